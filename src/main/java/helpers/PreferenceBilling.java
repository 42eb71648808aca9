/*
 * Wraps one private SharedPreferences file with typed getters and setters. The premium flag is
 * kept under premium_active and the plan under plan_type. Every write uses apply, so later reads
 * in the process see the value at once while the disk write happens in the background.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.R;

/**
 * The app's preferences, opened under the app_name string as the watch service opens them, with
 * the premium status the purchase and promo-code paths record.
 */
public final class PreferenceBilling {
    public final SharedPreferences sharedPreferences;

    public PreferenceBilling(Context context) {
        // The file name comes from a string resource, so any code that opens the same resource
        // name shares these values.
        sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean isSubscribed() {
        // Reads only premium_active, and gives false when that key has never been written.
        return getBoolean("premium_active", false);
    }

    public void setPremiumActive(boolean active) {
        putBoolean("premium_active", active);
    }

    /** 1 is the promo-code plan. */
    public void setPlanType(int planType) {
        putInt("plan_type", planType);
    }
}

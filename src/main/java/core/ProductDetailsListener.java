/*
 * Reconciles the stored premium flag with the purchases query result handed to a, using the splash
 * activity's preferences.
 */
package core;

import java.util.List;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSplashActivity;
import helpers.PreferenceBilling;

/**
 * Hears the owned in-app purchases at launch and records whether the user owns "all_features".
 * A premium granted by the promo code (plan type 1) is kept when no purchase is owned.
 */
public final class ProductDetailsListener implements g3.PurchasesResponseListener {
    public final UKFlagSplashActivity activity;

    public ProductDetailsListener(UKFlagSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g3.e_2 result, List<g3.Purchase> purchases) {
        // A failed query returns before anything is written, so a failed lookup never changes the
        // stored premium state.
        if (result.a != 0) {
            return;
        }
        boolean owned = false;
        for (g3.Purchase purchase : purchases) {
            // The OR keeps owned true once any purchase matches; other products and duplicates
            // change nothing, and an empty list leaves it false.
            owned |= "all_features".equals(purchase.productId);
        }
        PreferenceBilling preferences = activity.preferences;
        // Owning sets premium on. Not owning sets it off unless plan_type is 1, the promo case,
        // which is left as it is. plan_type defaults to 0 when unset, so no purchase and no promo
        // turns premium off.
        if (owned || preferences.getInt("plan_type", 0) != 1) {
            preferences.setPremiumActive(owned);
        }
    }
}

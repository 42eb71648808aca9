/*
 * onCreate makes the window full-screen and copies the last digital and analog positions into the
 * current-selection keys. It then starts InAppUpdate for request 123 with a flexible update type,
 * loads an app-open ad and starts a SplashCountDownTimer. When request 123 returns,
 * onActivityResult either finishes or calls initBilling, which creates the g3.b_2 client and
 * registers a BillingSetupListener. routeNextScreen opens UKFlagSelectWatchBGActivity for
 * subscribers and UKFlagSubscribeActivity otherwise.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.google.nativetemplates.utils.BaseApplication;

import core.UpdateType;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.subscribe.SplashCountDownTimer;

import helpers.PreferenceBilling;

import inappupdate.updateimmediate.updateflexible.InAppUpdate;

import ja.NullChecks;

import androidx.appcompat.app.AppCompatActivity;

import app.subscribe.NoOpBillingCallback;

/**
 * Entry screen that performs app-update checks, initializes billing, and launches the next UI.
 */
public final class UKFlagSplashActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Multiplied by 1000 in onCreate, so the timer gets 5000 ms.
     */
    public final long splashDelaySeconds;
    public g3.b_2 billingClient;
    public AppUpdateManager appUpdateManager;
    public PreferenceBilling preferences;

    public UKFlagSplashActivity() {
        super();
        splashDelaySeconds = 5L;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.e("MY__HOME", "splash: ");
        this.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        AppUpdateManager manager = AppUpdateManagerFactory.create(this);
        NullChecks.checkNotNullExpressionValue(manager, "create(this)");
        this.appUpdateManager = manager;

        preferences = new PreferenceBilling(this);

        // The last positions become the current ones, e.g. a stored selected_digital_last_pos of 3
        // becomes selected_digital_pos 3. Missing keys reset both to 0.
        int digitalPos = preferences.getInt("selected_digital_last_pos", 0);
        int analogPos = preferences.getInt("selected_analog_last_pos", 0);

        preferences.putInt("selected_digital_pos", digitalPos);
        preferences.putInt("selected_analog_pos", analogPos);

        Intent updateIntent = new Intent(this, InAppUpdate.class);
        updateIntent.putExtra("key", UpdateType.FLEXIBLE);
        // Request code 123 must match the check in onActivityResult, or billing never starts.
        startActivityForResult(updateIntent, 123);
        final long delaySeconds = splashDelaySeconds;
        BaseApplication.appOpenAdManager.loadAd(this);
        final SplashCountDownTimer countDown = new SplashCountDownTimer(this, delaySeconds * 1000);
        countDown.start();

    }

    public final void initBilling() {
        try {
            NoOpBillingCallback purchasesListener = NoOpBillingCallback.INSTANCE;
            // Each call creates a new client, and the field keeps the latest one. The same client
            // is also given to the listener so it can call back into it.
            g3.b_2 client = new g3.b_2(true, this, purchasesListener);
            billingClient = client;
            client.V(new BillingSetupListener(client, this));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void routeNextScreen(final UKFlagSplashActivity activity) {
        Intent intent;
        // A new PreferenceBilling is created so the subscription state is read at the moment of
        // routing.
        activity.preferences = new PreferenceBilling(activity);
        if (activity.preferences.isSubscribed()) {
            Log.e("MY__HOME", "----isss:----");
            intent = new Intent(activity, UKFlagSelectWatchBGActivity.class);
        } else {
            intent = new Intent(activity, UKFlagSubscribeActivity.class);
            intent.putExtra("FROM", "Splash");
        }
        activity.startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("MY__HOME", "----onActivityResult:----");
        if (requestCode == 123) {
            // Billing starts unless the update screen both returned a non-OK result and set "from"
            // to 123456. RESULT_CANCELED with from = 123456 finishes the splash, while
            // RESULT_CANCELED with no data continues.
            if (resultCode == android.app.Activity.RESULT_OK || data == null || data.getIntExtra("from", 0) != 123456) {
                initBilling();
            } else {
                finish();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets checked exceptions from billing setup pass through initBilling
        // without being declared.
        throw (T) thrown;
    }

}

/*
 * Each subscribe call builds a new g3.b_2 for the activity with NoOpBillingCallback.INSTANCE. It
 * then passes that instance, through V, a SubscriptionPurchaseListener that holds both the
 * activity and that same instance. Nothing is kept between calls.
 */
package helpers;

import android.app.Activity;

import app.subscribe.NoOpBillingCallback;
import app.subscribe.SubscriptionPurchaseListener;

/** Starts the purchase of the app's premium from any screen. */
public final class SubscriptionHelper {
    public final Activity activity;

    public SubscriptionHelper(Activity activity) {
        this.activity = activity;
    }

    public void subscribe() {
        g3.b_2 client = new g3.b_2(true, activity, NoOpBillingCallback.INSTANCE);
        client.V(new SubscriptionPurchaseListener(activity, client));
    }
}

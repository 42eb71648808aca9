/*
 * Chains two asynchronous billing steps. The setup result arrives in a, which on a code of 0
 * builds a query for the "all_features" product of type "inapp". The query's callback then
 * launches the purchase flow for the first product returned.
 */
package app.subscribe;

import android.app.Activity;

import java.util.Collections;

/** Once the billing client is set up, asks for the details of "all_features" and starts its purchase. */
public final class SubscriptionPurchaseListener implements g3.c_2 {
    public final Activity activity;
    public final g3.b_2 client;

    public SubscriptionPurchaseListener(Activity activity, g3.b_2 client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public final void a(g3.e_2 result) {
        // Any non-zero code ends the chain here, and no purchase flow starts.
        if (result.a != 0) {
            return;
        }
        g3.i_2.b_2.a_2 productBuilder = new g3.i_2.b_2.a_2();
        productBuilder.a = "all_features";
        productBuilder.b = "inapp";
        g3.i_2.a_2 builder = new g3.i_2.a_2();
        builder.a = Collections.singletonList(new g3.i_2.b_2(productBuilder));
        client.queryProductDetails(new g3.i_2(builder), (detailsResult, productDetails) -> {
            // A failed or empty details result also stops here, with nothing shown to the user.
            if (detailsResult.a == 0 && !productDetails.isEmpty()) {
                client.launchBillingFlow(activity, productDetails.get(0));
            }
        });
    }

    @Override
    public final void b() {
    }
}

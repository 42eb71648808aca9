/*
 * Reacts when the billing client created in UKFlagSplashActivity.initBilling reports back. a()
 * checks that a result was passed and logs. It then builds a j_2 parameter object with its builder
 * field a set to "inapp", and passes it to the same client's R method along with a
 * ProductDetailsListener for the splash activity. b() does nothing.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity;

import android.util.Log;


import core.ProductDetailsListener;

import g3.e_2;
import g3.j_2;

import ja.NullChecks;

public final class BillingSetupListener implements g3.c_2 {
    public final g3.b_2 client;
    public final UKFlagSplashActivity activity;

    public BillingSetupListener(g3.b_2 fetcher, UKFlagSplashActivity activity) {
        super();
        client = fetcher;
        this.activity = activity;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void a(e_2 billingResult) {
        NullChecks.checkNotNullParameter(billingResult, "billingResult");
        Log.e("onBillingSetup", "onBillingSetupFinished: ");
        g3.b_2 fetcher = client;
        j_2.a_2 builder = j_2.a();
        builder.a = "inapp";
        j_2 params = builder.a();
        UKFlagSplashActivity activityRef = activity;
        fetcher.R(params, new ProductDetailsListener(activityRef));
    }
}

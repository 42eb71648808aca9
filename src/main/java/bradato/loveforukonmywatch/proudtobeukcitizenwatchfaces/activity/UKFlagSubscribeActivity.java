/*
 * Sets up the subscribe screen: it creates a billing client, starts its connection with a handler
 * bound to this activity, and binds the subscribe and promo buttons to listeners that receive the
 * activity. Public fields expose the clients, preferences, promo code and price view to those
 * listeners. A product-details listener writes the price into priceView.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.subscribe.ActivityNavigationClickListener;
import app.subscribe.BillingConnectionHandler;
import app.subscribe.NoOpBillingCallback;
import app.subscribe.SubscribeClickListener;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.R;
import helpers.PreferenceBilling;

/** Offers the purchase of all features and the promo code. */
public final class UKFlagSubscribeActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 1001;
    public UKFlagSubscribeActivity context;
    /** The client that asks for the product's details while the screen is open. */
    public g3.b_2 billingClient;
    /** The client of the purchase the subscribe button starts. */
    public g3.b_2 subscriptionBilling;
    public PreferenceBilling preferenceBilling;
    /** The promo code that unlocks premium; the app gives it no value. */
    public String promoCode;
    /**
     * Assigned in onCreate before the billing connection starts, so a details callback finds it
     * set.
     */
    public TextView priceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        context = this;
        preferenceBilling = new PreferenceBilling(this);
        priceView = findViewById(R.id.priceView);
        findViewById(R.id.subscribeButton).setOnClickListener(new ActivityNavigationClickListener(this, 1));
        findViewById(R.id.promoButton).setOnClickListener(new SubscribeClickListener(this, 1));
        billingClient = new g3.b_2(true, this, NoOpBillingCallback.INSTANCE);
        // The connection starts only after the views and preferences above are ready, so its
        // callbacks can use them.
        billingClient.V(new BillingConnectionHandler(this));
    }

    /** Opened by the splash, back goes on to the select screen; otherwise it closes this screen. */
    @Override
    public void onBackPressed() {
        // Calling equals on the literal means a missing extra, which is null, does not throw; any
        // other origin simply closes.
        if ("Splash".equals(getIntent().getStringExtra("FROM"))) {
            startActivity(new Intent(this, UKFlagSelectWatchBGActivity.class));
        }
        // Runs in both cases, so this screen always finishes on back.
        finish();
    }
}

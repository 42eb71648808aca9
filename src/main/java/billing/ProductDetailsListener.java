/*
 * Bridges a billing details callback to the subscribe screen. Only the first entry of a
 * successful, non-empty response is used, and its text is set on the UI thread.
 */
package billing;

import java.util.List;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSubscribeActivity;

/** Hears the details of "all_features" and shows them on the subscribe screen. */
public final class ProductDetailsListener implements g3.ProductDetailsResponseListener {
    public final UKFlagSubscribeActivity activity;

    public ProductDetailsListener(UKFlagSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g3.e_2 result, List<g3.ProductDetails> productDetails) {
        if (result.a == 0 && !productDetails.isEmpty()) {
            g3.ProductDetails details = productDetails.get(0);
            // runOnUiThread keeps the view update on the main thread whichever thread delivers the
            // callback; title and price are joined by one space.
            activity.runOnUiThread(() -> activity.priceView.setText(details.title + " " + details.price));
        }
    }
}

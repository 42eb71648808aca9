package g3;

import java.util.concurrent.Callable;

/** Stand-in for the product details query run on the billing client's thread. */
public final class b0_2 implements Callable<Object> {
    private final b_2 client;
    private final i_2 params;
    private final ProductDetailsResponseListener listener;

    public b0_2(b_2 client, i_2 params, ProductDetailsResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        client.queryProductDetails(params, listener);
        return null;
    }
}

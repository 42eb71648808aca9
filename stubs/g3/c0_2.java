package g3;

import java.util.ArrayList;

/** Stand-in for the product details query's timeout: the listener hears a timeout and no product. */
public final class c0_2 implements Runnable {
    private final ProductDetailsResponseListener listener;

    public c0_2(ProductDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(w_2.timeout, new ArrayList<>());
    }
}

package g3;

import java.util.List;

/** Stand-in for the listener that hears the answer to a product details query. */
public interface ProductDetailsResponseListener {
    void a(e_2 result, List<ProductDetails> productDetails);
}

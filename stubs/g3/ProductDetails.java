package g3;

/** Stand-in for the details of a product that can be bought. */
public final class ProductDetails {
    public final String productId;
    public final String productType;
    public final String title;
    public final String price;

    public ProductDetails(String productId, String productType, String title, String price) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.price = price;
    }
}

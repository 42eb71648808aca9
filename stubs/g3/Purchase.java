package g3;

/** Stand-in for an owned purchase of one product. */
public final class Purchase {
    public final String productId;
    public final String productType;

    public Purchase(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}

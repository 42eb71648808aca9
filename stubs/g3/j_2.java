package g3;

/** Stand-in for the parameters of an owned purchases query: a is the product type. */
public final class j_2 {
    public final String a;

    j_2(String productType) {
        a = productType;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static final class a_2 {
        public String a;

        public j_2 a() {
            return new j_2(a);
        }
    }
}

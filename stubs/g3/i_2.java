package g3;

import java.util.List;

/** Stand-in for the parameters of a product details query: a is the list of products. */
public final class i_2 {
    public final List<b_2> a;

    public i_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public List<b_2> a;
    }

    /** One product: a is its id, b its type. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class a_2 {
            public String a;
            public String b;
        }
    }
}

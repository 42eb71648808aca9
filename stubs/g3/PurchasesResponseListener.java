package g3;

import java.util.List;

/** Stand-in for the listener that hears the answer to an owned purchases query. */
public interface PurchasesResponseListener {
    void a(e_2 result, List<Purchase> purchases);
}

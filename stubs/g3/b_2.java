package g3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the Play Billing client (a shrunk build's name). Play Billing is not served, so this
 * client only answers: it connects with code 0, owns no purchase, knows no product and never
 * completes a purchase. Only a test's own call may add an owned purchase or a product to the lists
 * below.
 */
public class b_2 {
    public static final List<Purchase> ownedPurchases = new CopyOnWriteArrayList<>();
    public static final List<ProductDetails> products = new CopyOnWriteArrayList<>();
    /** Product ids whose purchase was started, newest last. */
    public static final List<String> launchedPurchases = new CopyOnWriteArrayList<>();

    /** Connection state: 0 disconnected, 2 connected, 3 closed. */
    public int a;
    public final Receiver d = new Receiver();
    public final Context e;
    public Object f;
    public v_2 g;
    /** Whether product details can be queried. */
    public boolean o = true;
    public ExecutorService r;
    public final h_2 purchasesListener;

    public b_2(boolean enablePendingPurchases, Context context, h_2 listener) {
        e = context;
        purchasesListener = listener;
    }

    /** Starts the connection; the listener hears the setup result. */
    public void V(c_2 listener) {
        a = 2;
        if (r == null) {
            r = Executors.newSingleThreadExecutor();
        }
        // Setup finishes at once on the caller's thread with code 0, where the real client reports
        // setup later, once its billing service connects.
        listener.a(new e_2(0));
    }

    /** Answers the owned purchases of the asked product type. */
    public void R(j_2 params, PurchasesResponseListener listener) {
        if (!r0()) {
            listener.a(w_2.j, new ArrayList<>());
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : ownedPurchases) {
            if (purchase.productType.equals(params.a)) {
                owned.add(purchase);
            }
        }
        listener.a(new e_2(0), owned);
    }

    public boolean r0() {
        return a == 2;
    }

    public Handler s0() {
        return new Handler(Looper.getMainLooper());
    }

    /** The result given when a query could not be started. */
    public e_2 u0() {
        return a == 2 ? new e_2(6) : w_2.j;
    }

    /** Runs the query on the client's thread; onTimeout runs on the handler if it takes too long. */
    public Future v0(Callable<?> query, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (r == null || r.isShutdown()) {
            return null;
        }
        Future<?> future = r.submit(query);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    /** Answers the details of the asked products that are known. */
    public void queryProductDetails(i_2 params, ProductDetailsResponseListener listener) {
        if (!r0()) {
            listener.a(w_2.j, new ArrayList<>());
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (i_2.b_2 product : params.a) {
            for (ProductDetails details : products) {
                if (details.productId.equals(product.a) && details.productType.equals(product.b)) {
                    found.add(details);
                }
            }
        }
        listener.a(new e_2(0), found);
    }

    /** Starts a purchase. No purchase is ever completed: the purchases listener hears code 1 (cancelled). */
    public e_2 launchBillingFlow(Activity activity, ProductDetails details) {
        if (!r0()) {
            return w_2.j;
        }
        launchedPurchases.add(details.productId);
        // No purchase screen opens: the listener hears USER_CANCELED (1) at once with a null list,
        // while Play Billing would show its purchase screen.
        e_2 result = new e_2(1);
        purchasesListener.e(result, null);
        return result;
    }

    /** Receives purchase updates; b() stops it. */
    public static final class Receiver {
        public boolean registered = true;

        public void b() {
            registered = false;
        }
    }
}

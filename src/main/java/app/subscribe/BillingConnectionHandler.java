/*
 * Receives the billing client's setup and disconnect callbacks for the subscribe activity. After a
 * successful setup it builds a query for one in-app product and passes it to the activity's
 * client, and a ProductDetailsListener gets either the query result or an immediate failure code.
 * After a disconnect it clears the client's connection state, sets its state to 3, and starts a
 * new connection with a fresh handler, so this cycle repeats on each drop. Both methods need
 * activity.billingClient to be non-null, and checkNotNull enforces this.
 */
package app.subscribe;

import java.util.ArrayList;
import java.util.HashSet;

import billing.ProductDetailsListener;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSubscribeActivity;

public final class BillingConnectionHandler implements g3.c_2 {
    public final UKFlagSubscribeActivity activity;

    // Once billing is set up, queries the details of the one-time "all_features" product.
    @Override
    public final void a(g3.e_2 result) {
        // Only response code 0 goes on to query; any other code leaves the method without calling
        // the listener.
        if (result.a == 0) {
            UKFlagSubscribeActivity subscribeActivity = activity;
            g3.i_2.a_2 builder = new g3.i_2.a_2();
            g3.i_2.b_2.a_2 productBuilder = new g3.i_2.b_2.a_2();
            productBuilder.a = "all_features";
            productBuilder.b = "inapp";

            g3.i_2.b_2 product = new g3.i_2.b_2(productBuilder);

            y8.c0_2 products = y8.c0_2.j(new g3.i_2.b_2[]{product});

            // With a single product built just above, the list is never empty.
            if (products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet set = new HashSet();
            for (g3.i_2.b_2 productItem : (y8.c0_2<g3.i_2.b_2>) products) {
                // Entries of type "play_pass_subs" are left out of the type check. The one "inapp"
                // product puts one entry in the set, so the check below passes.
                if (!"play_pass_subs".equals(productItem.b)) {
                    set.add(productItem.b);
                }
            }
            if (set.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }

            builder.a = n6.s_2.s(products);
            g3.i_2 inAppParams = new g3.i_2(builder);
            g3.b_2 billing = subscribeActivity.billingClient;

            ja.NullChecks.checkNotNull(billing);

            ProductDetailsListener listener = new ProductDetailsListener(subscribeActivity);
            // When r0() is false, no query is made and the listener is called at once with w_2.j
            // and an empty list.
            if (!billing.r0()) {
                listener.a(g3.w_2.j, new ArrayList());
            } else if (!billing.o) {
                n6.i_2.f("BillingClient", "Querying product details is not supported.");
                listener.a(g3.w_2.o, new ArrayList());
            } else if (billing.v0(new g3.b0_2(billing, inAppParams, listener), 30000L, new g3.c0_2(listener), billing.s0()) != null) {
                // The query was started and reports to the listener itself.
            } else {
                // v0 returned null, meaning the 30000 ms task was not scheduled, so the listener
                // gets u0()'s result and an empty list.
                listener.a(billing.u0(), new ArrayList());
            }
        }
    }

    // Ends the lost connection and starts a new one.
    @Override
    public final void b() {
        g3.b_2 client = activity.billingClient;
        ja.NullChecks.checkNotNull(client);
        try {
            // d.b() runs first, before the service connection fields are touched.
            client.d.b();
            if (client.g != null) {
                g3.v_2 serviceConnection = client.g;
                // The two fields are changed while holding the lock on i, so other code that locks
                // i sees them change together.
                synchronized (serviceConnection.i) {
                    serviceConnection.k_2 = null;
                    serviceConnection.j = true;
                }
            }
            // Unbinding happens only when both g and f are set; f is cleared afterwards either
            // way.
            if (client.g != null && client.f != null) {
                n6.i_2.e("BillingClient", "Unbinding from service.");
                client.e.unbindService(client.g);
                client.g = null;
            }
            client.f = null;
            if (client.r != null) {
                client.r.shutdownNow();
                client.r = null;
            }
        } catch (Exception e) {
            // Failures during teardown are logged but not rethrown, so the reconnect below still
            // runs.
            n6.i_2.g("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            // The state is set to 3 even when teardown throws, before the new connection starts.
            client.a = 3;
        }

        UKFlagSubscribeActivity subActivity = activity;
        g3.b_2 subClient = subActivity.billingClient;
        ja.NullChecks.checkNotNull(subClient);

        BillingConnectionHandler connectionHandler = new BillingConnectionHandler(subActivity);

        // The new connection gets its own handler, so a later disconnect repeats this teardown and
        // reconnect.
        subClient.V(connectionHandler);
    }

    public BillingConnectionHandler(UKFlagSubscribeActivity activity) {
        super();
        this.activity = activity;
    }
}

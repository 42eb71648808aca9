/*
 * Robolectric tests of UKFlagSubscribeActivity cover the billing product it shows and the purchase
 * it starts, recovery after a lost billing connection, the promotion code dialog and the back key.
 * Product and launched-purchase lists reached through g3.b_2 are filled before an activity opens
 * and emptied after every test, because each test reads them. open passes the FROM extra that the
 * screen reads to decide what follows a successful activation or a back press. openPromoDialog
 * taps the promo button and takes the newest dialog Robolectric has recorded.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.subscribe.BillingConnectionHandler;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSelectWatchBGActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSubscribeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {
    /**
     * Empties both lists after each test so a product or purchase from one test is not seen by the
     * next. The no-product test depends on the product list starting empty.
     */
    @After
    public void clearBilling() {
        g3.b_2.products.clear();
        g3.b_2.launchedPurchases.clear();
    }

    /**
     * A null from still stores a FROM extra holding null, which the tests use for every path other
     * than the splash screen. setup() takes the activity through create, start and resume before
     * it is returned.
     */
    private UKFlagSubscribeActivity open(String from) {
        Intent intent = new Intent().putExtra("FROM", from);
        return Robolectric.buildActivity(UKFlagSubscribeActivity.class, intent).setup().get();
    }

    private Dialog openPromoDialog(UKFlagSubscribeActivity activity) {
        activity.findViewById(R.id.promoButton).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheProductAndStartsItsPurchaseWhichStaysUnpaid() {
        // One product whose title and price the screen is expected to join with a single space,
        // giving "All features £1.99".
        g3.b_2.products.add(new g3.ProductDetails("all_features", "inapp", "All features", "£1.99"));
        UKFlagSubscribeActivity activity = open(null);
        // Runs the pending main-thread work so whatever the activity queued after querying
        // products has finished before the price text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("All features £1.99", activity.priceView.getText().toString());

        activity.findViewById(R.id.subscribeButton).performClick();

        // The click must hand this product's id to the purchase launch, which is recorded as the
        // first entry.
        assertEquals("all_features", g3.b_2.launchedPurchases.get(0));
        // Starting the purchase flow alone must not mark the user subscribed, since nothing here
        // completes a payment.
        assertFalse(activity.preferenceBilling.isSubscribed());
    }

    @Test
    public void withoutProductNothingIsLaunchedAndTheScreenStaysUsable() {
        UKFlagSubscribeActivity activity = open(null);
        // With the product list empty, tapping subscribe must neither launch anything nor throw,
        // and the price view keeps the empty string.
        activity.findViewById(R.id.subscribeButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(g3.b_2.launchedPurchases.isEmpty());
        assertEquals("", activity.priceView.getText().toString());
    }

    @Test
    public void lostConnectionIsEndedAndStartedAgain() {
        UKFlagSubscribeActivity activity = open(null);
        // The executor is captured before the handler runs so the test can tell a replaced
        // executor from the same one reused.
        java.util.concurrent.ExecutorService oldExecutor = activity.billingClient.r;
        // BillingConnectionHandler.b() is called directly, as the test name puts it, for a lost
        // connection. The old executor must then be shut down and a different one installed, with
        // r0() true and d.registered false.
        new BillingConnectionHandler(activity).b();
        assertTrue(oldExecutor.isShutdown());
        assertNotSame(oldExecutor, activity.billingClient.r);
        assertTrue(activity.billingClient.r0());
        assertFalse(activity.billingClient.d.registered);
    }

    @Test
    public void wrongPromoCodeShowsTheErrorAndCloseDismisses() {
        UKFlagSubscribeActivity activity = open(null);
        Dialog dialog = openPromoDialog(activity);
        TextView apply = dialog.findViewById(R.id.btn_apply);
        EditText code = dialog.findViewById(R.id.edtPromoCode);
        // Apply stays disabled while the code field is empty and becomes enabled once the field
        // holds text.
        assertFalse(apply.isEnabled());
        code.setText("WRONG");
        assertTrue(apply.isEnabled());

        // A code that does not match must show the error view, disable apply again, toast the
        // message and leave the subscription off.
        apply.performClick();

        assertEquals(View.VISIBLE, dialog.findViewById(R.id.errorView).getVisibility());
        assertFalse(apply.isEnabled());
        assertEquals("Enter valid promotion code", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.preferenceBilling.isSubscribed());
        // The close icon alone must dismiss the dialog.
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void matchingPromoCodeActivatesPremiumAndGoesOnFromSplash() {
        UKFlagSubscribeActivity activity = open("Splash");
        // promoCode is null after opening, so the test sets it directly to the value it then
        // types.
        assertNull(activity.promoCode);
        activity.promoCode = "TESTCODE";
        Dialog dialog = openPromoDialog(activity);
        ((EditText) dialog.findViewById(R.id.edtPromoCode)).setText("TESTCODE");

        dialog.findViewById(R.id.btn_apply).performClick();

        // A match must store subscribed true and plan_type 1 and toast success. Because FROM is
        // Splash, it must also start UKFlagSelectWatchBGActivity and finish this screen.
        assertTrue(activity.preferenceBilling.isSubscribed());
        assertEquals(1, activity.preferenceBilling.getInt("plan_type", 0));
        assertEquals("Premium Activated Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(UKFlagSelectWatchBGActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backWhenNotFromSplashOnlyCloses() {
        // With FROM null, back must finish the screen and start nothing, unlike the splash path.
        UKFlagSubscribeActivity activity = open(null);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

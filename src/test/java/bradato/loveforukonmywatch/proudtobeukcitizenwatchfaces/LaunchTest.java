/*
 * Checks where start-up lands and what it records. By default it opens the subscribe screen,
 * tagged as coming from the splash. With an owned premium purchase, or premium granted with plan
 * 1, it opens the select screen. The splash's reaction to the update screen's result is checked
 * too. preferences opens the same app file the activities use, so values written here before
 * launch are the ones the splash reads. The static purchase list is emptied after each test.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSelectWatchBGActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSplashActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSubscribeActivity;
import helpers.PreferenceBilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final PreferenceBilling preferences = new PreferenceBilling(RuntimeEnvironment.getApplication());

    @After
    public void clearBilling() {
        g3.b_2.ownedPurchases.clear();
    }

    @Test
    public void launchCopiesPositionsStartsBillingAndOpensSubscribeScreen() {
        // The stored digital position 1 should be copied into selected_digital_pos. The analog
        // position was never set, so it should come out as 0 rather than the -1 default of the
        // read.
        preferences.putInt("selected_digital_last_pos", 1);

        Intent next = AppStart.launch();

        assertEquals(UKFlagSubscribeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Splash", next.getStringExtra("FROM"));
        assertEquals(1, preferences.getInt("selected_digital_pos", -1));
        assertEquals(0, preferences.getInt("selected_analog_pos", -1));
        assertFalse(preferences.isSubscribed());
    }

    @Test
    public void ownedPremiumOpensSelectScreen() {
        // An owned all_features purchase must both open the select screen and switch premium on in
        // the preferences.
        g3.b_2.ownedPurchases.add(new g3.Purchase("all_features", "inapp"));

        Intent next = AppStart.launch();

        assertEquals(UKFlagSelectWatchBGActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(preferences.isSubscribed());
    }

    @Test
    public void premiumGoesWithThePurchaseButAPromoPremiumStays() {
        // Premium set by hand, with no purchase and no plan type, is cleared by the launch. The
        // same flag with plan type 1 survives and opens the select screen.
        preferences.setPremiumActive(true);
        AppStart.launch();
        assertFalse(preferences.isSubscribed());

        preferences.setPremiumActive(true);
        preferences.setPlanType(1);
        Intent next = AppStart.launch();
        assertTrue(preferences.isSubscribed());
        assertEquals(UKFlagSelectWatchBGActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void updateResults() {
        UKFlagSplashActivity splash = Robolectric.buildActivity(UKFlagSplashActivity.class).setup().get();
        Intent update = shadowOf(splash).getNextStartedActivityForResult().intent;
        // A cancelled update result carrying a from extra of 123456 makes the splash finish
        // without creating billingClient.
        shadowOf(splash).receiveResult(update, Activity.RESULT_CANCELED, new Intent().putExtra("from", 123456));
        assertTrue(splash.isFinishing());
        assertNull(splash.billingClient);

        splash = Robolectric.buildActivity(UKFlagSplashActivity.class).setup().get();
        // A cancelled result with no data lets start-up go on instead. billingClient exists, and
        // its r0 is expected to return true.
        shadowOf(splash).receiveResult(update, Activity.RESULT_CANCELED, null);
        assertTrue(splash.billingClient.r0());
    }
}

/*
 * Runs the app's start-up headlessly and returns the screen it ends on. LaunchTest reuses launch,
 * and start calls it on its own. The order matters: the splash has to start its update screen
 * first, that screen is built from the same intent, and its result is copied back before the main
 * looper runs. Only then can the splash decide which screen comes next.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSplashActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its host does: Robolectric launches the manifest's launcher activity,
 * runs the screen it asks for a result (the update check) and hands the result back, lets the main
 * looper run, and prints each screen shown. Run by the README's start command; not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** Launches the splash and runs it until it opens the next screen, which is returned. */
    public static Intent launch() {
        UKFlagSplashActivity splash = Robolectric.buildActivity(UKFlagSplashActivity.class).setup().get();
        System.out.println("Shown: " + splash.getClass().getSimpleName());
        Intent update = shadowOf(splash).getNextStartedActivityForResult().intent;
        // The update screen's class is looked up from the intent's component, so whichever
        // activity the splash asked for is the one that runs.
        Activity updateScreen = Robolectric.buildActivity(updateClass(update), update).setup().get();
        shadowOf(splash).receiveResult(update, shadowOf(updateScreen).getResultCode(), shadowOf(updateScreen).getResultIntent());
        // Five seconds of looper time lets posted and delayed work run before the next started
        // activity is read. If nothing has been started by then, next is null and the following
        // print throws.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Shown: " + next.getComponent().getShortClassName());
        return next;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> updateClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() {
        launch();
    }
}

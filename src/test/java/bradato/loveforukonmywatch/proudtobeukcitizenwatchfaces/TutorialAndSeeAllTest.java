/*
 * Robolectric tests of two simple screens. The tutorial's close button must finish it. The see-all
 * grid must hand back the tapped watch face as an OK result holding its position and asset path.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces;

import android.app.Activity;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSeeAllWatchFacesActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagTutorialActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TutorialAndSeeAllTest {
    @Test
    public void tutorialCloses() {
        UKFlagTutorialActivity activity = Robolectric.buildActivity(UKFlagTutorialActivity.class).setup().get();
        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappedWatchFaceIsReturned() {
        UKFlagSeeAllWatchFacesActivity activity = Robolectric.buildActivity(UKFlagSeeAllWatchFacesActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.watchFacesGrid);
        // The grid is expected to hold exactly three faces.
        assertEquals(3, grid.getAdapter().getCount());
        // Asks the adapter for the view at position 1 with no view to reuse, so it builds a fresh
        // ImageView that must already show an image.
        android.widget.ImageView face = (android.widget.ImageView) grid.getAdapter().getView(1, null, grid);
        assertNotNull(face.getDrawable());

        // Tapping that view must finish with RESULT_OK, position 1 and the path faces/face_1.png.
        // This shows the result follows the tapped position, not the first entry.
        face.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
        assertEquals("faces/face_1.png", shadowOf(activity).getResultIntent().getStringExtra("path"));
    }
}

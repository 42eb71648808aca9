/*
 * Returns the tapped watch face to the screen that started this list. The index and the watchFaces
 * entry at that index go into a result intent as position and path. The result code is -1
 * (Activity.RESULT_OK), and then the activity finishes.
 */
package app.subscribe;

import android.content.Intent;
import android.util.Log;

import dropdown.WatchFaceAdapter;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSeeAllWatchFacesActivity;

public final class SeeAllWatchFacesItemListener implements WatchFaceAdapter.ItemClickListener {
    public final UKFlagSeeAllWatchFacesActivity activity;

    public SeeAllWatchFacesItemListener(UKFlagSeeAllWatchFacesActivity activity) {
        this.activity = activity;
    }

    @Override // dropdown.WatchFaceAdapter.ItemClickListener
    public final void onWatchFaceSelected(int i) {
        Log.e("itemClick", "itemClick: " + this.activity.watchFaces.get(i));
        Intent intent = new Intent();
        intent.putExtra("position", i);
        intent.putExtra("path", this.activity.watchFaces.get(i));
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}

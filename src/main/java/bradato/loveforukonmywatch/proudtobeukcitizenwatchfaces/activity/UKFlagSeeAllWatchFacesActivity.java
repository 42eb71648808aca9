/*
 * Collects the entries of the assets folder faces, each prefixed with the folder so that it forms
 * a full asset path. The paths are shown in a grid through WatchFaceAdapter, and taps go to a
 * listener built around this activity.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.subscribe.SeeAllWatchFacesItemListener;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.R;
import dropdown.WatchFaceAdapter;

/** Lists the watch faces the app ships; a tap returns that face's position and path. */
public final class UKFlagSeeAllWatchFacesActivity extends AppCompatActivity {
    public final List<String> watchFaces = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all_watch_faces);
        try {
            for (String name : getAssets().list("faces")) {
                watchFaces.add("faces/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        GridView grid = findViewById(R.id.watchFacesGrid);
        grid.setAdapter(new WatchFaceAdapter(this, watchFaces, new SeeAllWatchFacesItemListener(this)));
    }
}

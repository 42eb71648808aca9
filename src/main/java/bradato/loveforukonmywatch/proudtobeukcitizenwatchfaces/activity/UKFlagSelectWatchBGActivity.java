/*
 * Reads the watch type from preferences, lists the background images in the matching assets folder
 * and shows them in a checkable grid. The adapter's tap callback keeps selectedPos and the grid's
 * checked item in step. The apply, shortcuts and subscribe buttons each receive this activity,
 * whose public fields hold the current selection.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.nativetemplates.utils.AdUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import adhandlers.ActionHandler;
import app.subscribe.ActivityClickListener;
import app.subscribe.ActivityNavigationClickListener;
import app.subscribe.SubscribeClickListener;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.R;
import dropdown.WatchFaceAdapter;
import helpers.PreferenceBilling;

/** Lists the backgrounds for the watch type; apply sends the selected one to the watch. */
public final class UKFlagSelectWatchBGActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate, and null before that.
     */
    public UKFlagSelectWatchBGActivity context;
    /** The asset paths of the backgrounds offered. */
    public final List<String> selectedUrls = new ArrayList<>();
    /**
     * Index into selectedUrls of the highlighted background; BackgroundSelectedCallback reads it
     * when sending.
     */
    public int selectedPos;
    /**
     * Picks the assets folder, the per-type preference keys and which fields are sent to the
     * watch.
     */
    public boolean isDigitalWatch;
    /**
     * Created once per activity; getActionHandler always returns this same instance.
     */
    private final ActionHandler actionHandler = new ActionHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_watch_bg);
        context = this;
        PreferenceBilling preferences = new PreferenceBilling(this);
        // Defaults to digital when no type has been stored.
        isDigitalWatch = preferences.getBoolean("watch_type_digital", true);
        // Each path becomes folder + "/" + name, which is both the asset the adapter opens and the
        // url whose last segment names the file sent to the watch.
        String folder = isDigitalWatch ? "backgrounds/digital" : "backgrounds/analog";
        try {
            for (String name : getAssets().list(folder)) {
                selectedUrls.add(folder + "/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Restored from a per-type key; the default 0 selects the first background.
        selectedPos = preferences.getInt(isDigitalWatch ? "selected_digital_pos" : "selected_analog_pos", 0);
        GridView grid = findViewById(R.id.backgroundsGrid);
        // A tap updates both selectedPos and the checked item, which the adapter's cells show as
        // their activated frame.
        grid.setAdapter(new WatchFaceAdapter(this, selectedUrls, position -> {
            selectedPos = position;
            grid.setItemChecked(position, true);
        }));
        // Checks the restored position before any tap so the saved choice is framed when the
        // screen opens.
        grid.setItemChecked(selectedPos, true);
        findViewById(R.id.applyButton).setOnClickListener(new ActivityClickListener(this, 0));
        findViewById(R.id.shortcutsButton).setOnClickListener(new ActivityNavigationClickListener(this, 0));
        findViewById(R.id.subscribeButton).setOnClickListener(new SubscribeClickListener(this, 0));
        AdUtils.loadBanner(this, this, findViewById(R.id.bannerContainer));
    }

    public final ActionHandler getActionHandler() {
        return actionHandler;
    }
}

/*
 * Inflates activity_ukflag_base once and caches, in final fields, every view the shortcut and
 * complication screens touch, so callers reach them without repeated lookups. inflate is the only
 * way to build one, and it inflates without a parent. The caller must therefore set rootView as
 * content for the views to appear. Each field is found by id under the root, and an id missing
 * from the layout leaves its field null instead of failing here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.R;
import views.WatchPreviewView;

/** The views of the shortcut and complication screens' layout (activity_ukflag_base). */
public final class BaseActivityBinding {
    /**
     * The inflated root; the activity passes it to setContentView.
     */
    public final LinearLayout rootView;
    public final FrameLayout bannerContainer;
    public final LinearLayout adsLayout;
    public final Toolbar homeToolbar;
    public final Toolbar shortcutToolbar;
    /**
     * The complication screen drives this preview through updatePreview.
     */
    public final WatchPreviewView watchPreview;
    public final LinearLayout styleLayout;
    public final LinearLayout themeLayout;
    public final FrameLayout shortcutLayout;
    /**
     * Shows the stored on/off state, restored by the screen in onCreate.
     */
    public final SwitchCompat shortcutSwitch;
    public final Button infoButton;
    public final View disabledOverlay;
    public final LinearLayout topLeftLayout;
    public final LinearLayout topRightLayout;
    public final LinearLayout bottomLeftLayout;
    public final LinearLayout bottomRightLayout;
    /**
     * Input wrappers around the dropdowns; their end icons can carry actions, as bottomLeftInput
     * does on the complication screen.
     */
    public final TextInputLayout topLeftInput;
    public final TextInputLayout topRightInput;
    public final TextInputLayout bottomLeftInput;
    public final TextInputLayout bottomRightInput;
    /**
     * Dropdowns that show the name at each corner's position; the click listeners dismiss the
     * others so only one list shows at a time.
     */
    public final AutoCompleteTextView topLeftDropDown;
    public final AutoCompleteTextView topRightDropDown;
    public final AutoCompleteTextView bottomLeftDropDown;
    public final AutoCompleteTextView bottomRightDropDown;
    public final LinearLayout bottomLayout;
    public final Button doneButton;
    public final Button applyButton;

    /**
     * Private, so instances come only from inflate, with the root already inflated.
     */
    private BaseActivityBinding(LinearLayout root) {
        rootView = root;
        bannerContainer = root.findViewById(R.id.bannerContainer);
        adsLayout = root.findViewById(R.id.adsLayout);
        homeToolbar = root.findViewById(R.id.homeToolbar);
        shortcutToolbar = root.findViewById(R.id.shortcutToolbar);
        watchPreview = root.findViewById(R.id.watchPreview);
        styleLayout = root.findViewById(R.id.styleLayout);
        themeLayout = root.findViewById(R.id.themeLayout);
        shortcutLayout = root.findViewById(R.id.shortcutLayout);
        shortcutSwitch = root.findViewById(R.id.shortcutSwitch);
        infoButton = root.findViewById(R.id.infoButton);
        disabledOverlay = root.findViewById(R.id.disabledOverlay);
        topLeftLayout = root.findViewById(R.id.topLeftLayout);
        topRightLayout = root.findViewById(R.id.topRightLayout);
        bottomLeftLayout = root.findViewById(R.id.bottomLeftLayout);
        bottomRightLayout = root.findViewById(R.id.bottomRightLayout);
        topLeftInput = root.findViewById(R.id.topLeftInput);
        topRightInput = root.findViewById(R.id.topRightInput);
        bottomLeftInput = root.findViewById(R.id.bottomLeftInput);
        bottomRightInput = root.findViewById(R.id.bottomRightInput);
        topLeftDropDown = root.findViewById(R.id.topLeftDropDown);
        topRightDropDown = root.findViewById(R.id.topRightDropDown);
        bottomLeftDropDown = root.findViewById(R.id.bottomLeftDropDown);
        bottomRightDropDown = root.findViewById(R.id.bottomRightDropDown);
        bottomLayout = root.findViewById(R.id.bottomLayout);
        doneButton = root.findViewById(R.id.doneButton);
        applyButton = root.findViewById(R.id.applyButton);
    }

    public static BaseActivityBinding inflate(LayoutInflater inflater) {
        // The cast requires a LinearLayout root; with a null parent and attachToRoot false,
        // inflate returns the root itself without parent layout params.
        return new BaseActivityBinding((LinearLayout) inflater.inflate(R.layout.activity_ukflag_base, null, false));
    }
}

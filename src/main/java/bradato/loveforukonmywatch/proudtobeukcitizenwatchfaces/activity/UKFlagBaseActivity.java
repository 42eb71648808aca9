/*
 * Gives subclasses cached access to the shared layout binding and the preferences wrapper, each
 * created on first use, plus icon lookups from resource arrays. getBinding inflates on its first
 * call and returns the same instance afterwards. setContentView and every later view access must
 * therefore go through it to reach the views on screen. Subclasses set and clear selectionChanged
 * themselves.
 */
package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity;

import android.content.res.TypedArray;

import androidx.appcompat.app.AppCompatActivity;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.R;
import databinding.BaseActivityBinding;
import helpers.PreferenceBilling;
import helpers.SubscriptionHelper;

/**
 * Base of the shortcut and complication screens: one layout with the watch preview and the corner
 * pickers, the preferences, and the unsaved-changes flag.
 */
public class UKFlagBaseActivity extends AppCompatActivity {
    /** The folder under assets/ that holds the face's ukflag_data.json. */
    public String assetFolder = "ukflag";
    /** Set when the user changes something that is not yet saved. */
    public boolean selectionChanged;
    private BaseActivityBinding binding;
    private PreferenceBilling preferenceBilling;
    /**
     * Cached by getRes and reused, unlike the shortcut array, which is recycled after each lookup.
     */
    private TypedArray complicationIcons;

    public final BaseActivityBinding getBinding() {
        if (binding == null) {
            binding = BaseActivityBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    public final PreferenceBilling getPreferenceBilling() {
        if (preferenceBilling == null) {
            preferenceBilling = new PreferenceBilling(this);
        }
        return preferenceBilling;
    }

    /** The icon of a shortcut entry (an index into the shortcut list); 0 for "None". */
    public final int getShortcutIcon(int position) {
        // Obtains and recycles the array on every call, so each lookup reads the resource afresh;
        // the default 0 comes back when the entry holds no resource.
        TypedArray icons = getResources().obtainTypedArray(R.array.shortcut_icons);
        int icon = icons.getResourceId(position, 0);
        icons.recycle();
        return icon;
    }

    /** The icons of the complication entries. */
    public final TypedArray getRes() {
        if (complicationIcons == null) {
            complicationIcons = getResources().obtainTypedArray(R.array.complication_icons);
        }
        return complicationIcons;
    }

    public final SubscriptionHelper getSubscriptionHelper() {
        // Creates a new helper on every call instead of caching one as the binding and preferences
        // are.
        return new SubscriptionHelper(this);
    }
}

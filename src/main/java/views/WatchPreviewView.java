/*
 * A FrameLayout that draws the watch-face image as its background and pins four ImageViews to its
 * corners through layout gravity. The constructor creates the corners once, in the order top-left,
 * top-right, bottom-left, bottom-right. The setters only swap drawables or visibility on those
 * same views, so the public fields stay valid for callers and tests. Corners are filled either one
 * by one with the set methods or all at once with updatePreview.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.R;

/** The watch preview: a round face with an icon in each corner (shortcuts or complications). */
public final class WatchPreviewView extends FrameLayout {
    public final ImageView topLeft;
    public final ImageView topRight;
    public final ImageView bottomLeft;
    public final ImageView bottomRight;

    public WatchPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.watch_face);
        topLeft = addCorner(Gravity.TOP | Gravity.START);
        topRight = addCorner(Gravity.TOP | Gravity.END);
        bottomLeft = addCorner(Gravity.BOTTOM | Gravity.START);
        bottomRight = addCorner(Gravity.BOTTOM | Gravity.END);
    }

    private ImageView addCorner(int gravity) {
        ImageView icon = new ImageView(getContext());
        // Each corner icon is 36 dp turned into pixels; at density 2.0 that is a 72 px square.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size, gravity);
        // Margins of half the icon size on every side push each icon in from its corner. With a 72
        // px icon, that puts it 36 px from both edges.
        params.setMargins(size / 2, size / 2, size / 2, size / 2);
        addView(icon, params);
        return icon;
    }

    public void setTopLeft(int icon) {
        topLeft.setImageResource(icon);
    }

    public void setTopRight(int icon) {
        topRight.setImageResource(icon);
    }

    public void setBottomLeft(int icon) {
        bottomLeft.setImageResource(icon);
    }

    public void setBottomRight(int icon) {
        bottomRight.setImageResource(icon);
    }

    /** Shows or hides the shortcut icons. */
    public void setShortCutVisible(boolean visible) {
        // INVISIBLE, not GONE, keeps each icon's size and place in the layout while it is hidden.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        topLeft.setVisibility(visibility);
        topRight.setVisibility(visibility);
        bottomLeft.setVisibility(visibility);
        bottomRight.setVisibility(visibility);
    }

    /**
     * Shows the complications: left (top left, shown only with premium), right (top right) and
     * center (bottom left).
     */
    public void updatePreview(int leftIcon, int rightIcon, int centerIcon, boolean premiumEnabled, boolean premiumPicked, int pickedPos, int otherPos, boolean isBottomWatch) {
        // Resource id 0 clears an image, so the top-left corner is empty without premium and the
        // bottom-right corner is always cleared. ComplicationTest reads such a corner as 0 through
        // iconOf.
        topLeft.setImageResource(premiumEnabled ? leftIcon : 0);
        topRight.setImageResource(rightIcon);
        bottomLeft.setImageResource(centerIcon);
        bottomRight.setImageResource(0);
    }
}

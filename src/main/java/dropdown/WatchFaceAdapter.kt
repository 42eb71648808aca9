/*
 * Backs a GridView with asset paths: the count, items and ids come straight from the list, and
 * getView decodes the image at a cell's path. Taps do not go through the grid's item click; each
 * cell's own click listener reports its position to the ItemClickListener.
 */
package dropdown

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.R

/**
 * Shows images from the app's assets, one per path, framed when activated (the grid's checked item),
 * and reports a tapped one to the listener.
 */
class WatchFaceAdapter(private val context: Context, private val paths: List<String>, private val listener: ItemClickListener) :
    BaseAdapter() {

    interface ItemClickListener {
        fun onWatchFaceSelected(position: Int)
    }

    override fun getCount(): Int = paths.size

    override fun getItem(position: Int): Any = paths[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled cell is reused as it is; only new cells get the size, scaling, padding and
        // background, so every cell must be an ImageView.
        val view = convertView as ImageView? ?: ImageView(context).apply {
            // Heights and padding are in dp converted to pixels: at density 2.0, 160 dp is 320 px
            // and 4 dp of padding is 8 px.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (160 * resources.displayMetrics.density).toInt())
            scaleType = ImageView.ScaleType.CENTER_CROP
            val padding = (4 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            // Cropping to the padding keeps the image inside it, so the background drawable stays
            // visible as a frame.
            cropToPadding = true
            setBackgroundResource(R.drawable.watch_face_item_background)
        }
        // Decodes the full image on every bind; use closes the asset stream after decoding, even
        // when decoding throws.
        context.assets.open(paths[position]).use { view.setImageBitmap(BitmapFactory.decodeStream(it)) }
        // The listener is set again on each bind so a recycled cell reports its current position.
        view.setOnClickListener { listener.onWatchFaceSelected(position) }
        return view
    }
}

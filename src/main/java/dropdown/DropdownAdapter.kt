/*
 * Supplies dropdown rows from a string array, drawing the row whose index equals selectedPosition
 * in the title color and every other row in the dialog text color.
 */
package dropdown

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.R

class DropdownAdapter(context: Context, items: Array<String>) :
    ArrayAdapter<String>(context, R.layout.dropdown_menu_popup_item, items) {

    /**
     * -1 matches no position, so every row gets the default color until a caller sets this.
     */
    @JvmField
    var selectedPosition = -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The base adapter inflates or reuses the row and fills in the item text; the cast assumes
        // the row layout is a TextView.
        val view = super.getView(position, convertView, parent) as TextView

        Log.e("ItemPosition__", "getView: $selectedPosition")

        // Highlight the selected item, the others get the default color
        if (position == selectedPosition) {
            view.setTextColor(ContextCompat.getColor(context, R.color.title_color))
        } else {
            // Setting the color here also resets a recycled row that was highlighted before.
            view.setTextColor(ContextCompat.getColor(context, R.color.dialog_text_color))
        }

        return view
    }
}

/*
 * Builds the row view for a bottom-sheet action that shows text with an optional icon, optional
 * colour overrides and an optional trailing arrow indicator. The action goes to the action item
 * base class, and each inflateView call creates a new row from the icon-text layout without
 * attaching it to the root.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat

import drug.vokrug.setVisibility
import drug.vokrug.uikit.R
import drug.vokrug.uikit.modalactions.model.ModalAction

class IconTextBSActionItem<T: ModalAction>(
        override val action: T,
        private val mainText: CharSequence,
        private val itemActionIcon: Drawable?,
        private val iconColor: ColorStateList? = null,
        private val textColor: ColorStateList? = null,
        private val showArrow: Boolean = false,
) : BSActionItem<T>(action) {

    override fun inflateView(root: ViewGroup): View {
        val view = LayoutInflater
            .from(root.context)
            .inflate(R.layout.list_item_bottomsheet_action_text_icon, root, false)
        view.findViewById<TextView>(R.id.text).text = mainText
        // With no drawable, the icon view keeps whatever background the layout gives it.
        itemActionIcon?.let { icon ->
            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicWidth)
            view.findViewById<View>(R.id.icon).background = icon
        }

        if (textColor != null) {
            view.findViewById<TextView>(R.id.text).setTextColor(textColor)
        }

        if (iconColor != null) {
            // The tint applies to the icon view's background, which is where the drawable above is
            // placed.
            ViewCompat.setBackgroundTintList(view.findViewById(R.id.icon), iconColor)
        }

        view.findViewById<View>(R.id.has_more_indicator).setVisibility(showArrow)
        return view
    }
}

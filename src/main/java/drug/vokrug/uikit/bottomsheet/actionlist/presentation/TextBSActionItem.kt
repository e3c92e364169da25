/*
 * Builds the row view for a bottom-sheet action that shows text only.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import drug.vokrug.uikit.R
import drug.vokrug.uikit.modalactions.model.ModalAction

class TextBSActionItem<T: ModalAction>(
    override val action: T, private val mainText: CharSequence
) : BSActionItem<T>(action) {
    override fun inflateView(root: ViewGroup): View {
        // inflate view
        val view = LayoutInflater
            .from(root.context)
            .inflate(R.layout.list_item_bottomsheet_action_text, root, false) as TextView
        // set text
        view.text = mainText
        return view
    }
}

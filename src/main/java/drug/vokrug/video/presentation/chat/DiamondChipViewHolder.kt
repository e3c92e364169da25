/*
 * Binds one diamond-amount chip by setting its label. On click it first runs the given action,
 * then reports to the listener either the preset's label or that the other option was chosen.
 */
package drug.vokrug.video.presentation.chat

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.video.R

class DiamondChipViewHolder(
    private val root: View,
    private val chipOnClickListener: IChipOnClickListener
) : RecyclerView.ViewHolder(root) {
    private val textView = root.findViewById<AppCompatTextView>(R.id.text)

    fun bind(isPreset: Boolean, text: String, action: () -> Unit = { }) {
        textView.text = text
        // Each bind replaces the previous click listener, so a recycled chip acts only on its
        // latest text and action.
        root.setOnClickListener {
            action()
            if (isPreset) {
                chipOnClickListener.onClickPreset(text)
            } else {
                chipOnClickListener.onClickOther()
            }
        }
    }
}

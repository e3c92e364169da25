/*
 * Shows the preset diamond amounts as chips, followed by one trailing chip for another amount, and
 * tracks which chip is selected. On bind, a preset is selected when its string equals
 * enteredAmount. A click on a preset moves the selection in place, while the trailing chip clears
 * it and defers to the listener. updateData swaps both inputs and rebinds every chip.
 */
package drug.vokrug.video.presentation.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.L10n
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.ChipView

import kotlin.reflect.cast

class DiamondChipsAdapter(
    var showcase: Array<String>,
    var enteredAmount: String,
    private val chipOnClickListener: IChipOnClickListener
) : RecyclerView.Adapter<DiamondChipViewHolder>() {
    private enum class ViewHolderType(val value: Int) {
        PRESET(0),
        OTHER(1)
    }

    var lastChecked: ChipView? = null
    var lastCheckedPos = -1

    fun updateData(showcase: Array<String>, enteredAmount: String) {
        this.showcase = showcase
        this.enteredAmount = enteredAmount
        notifyDataSetChanged()
    }

    /**
     * The slot just past the presets is the trailing chip. With three presets, position 3 is OTHER
     * and positions 0 to 2 are PRESET.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == showcase.size) {
            ViewHolderType.OTHER.value
        } else {
            ViewHolderType.PRESET.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiamondChipViewHolder {
        // The inflated root must be a ChipView, or the cast throws.
        val view = ChipView::class.cast(LayoutInflater
            .from(parent.context)
            .inflate(R.layout.viewholder_diamond_chip, parent, false))

        if (viewType == ViewHolderType.OTHER.value) {
            view.findViewById<AppCompatImageView>(R.id.left_icon).visibility = View.GONE
        }

        return DiamondChipViewHolder(view, chipOnClickListener)
    }

    /**
     * One extra slot for the trailing chip, so an empty showcase still shows it.
     */
    override fun getItemCount() = showcase.size + 1

    override fun onBindViewHolder(holder: DiamondChipViewHolder, position: Int) {
        val itemView = holder.itemView as ChipView

        // Recomputed on every bind: a preset equal to enteredAmount sets it to that position, and
        // any other position sets it to -1.
        lastCheckedPos = if (position < showcase.size
            && enteredAmount == showcase[position]) {
            position
        } else {
            -1
        }
        itemView.isSelected = position == lastCheckedPos
        if(itemView.isSelected) {
            lastChecked = itemView
        }

        if (position != showcase.size) {
            holder.bind(true, showcase[position]) {
                // Clicking a preset that is already selected changes nothing here, but the holder
                // still notifies the listener.
                if (!itemView.isSelected) {
                    lastChecked?.isSelected = false
                    itemView.isSelected = true
                    lastChecked = itemView
                    enteredAmount = showcase[position]
                    lastCheckedPos = position
                }
            }
        } else {
            // The localized label is uppercased and given a leading space.
            holder.bind(false, L10n.localize("preference_other").uppercase().let { " $it" }) {
                // Clears the tracked chip's selected look and drops it, without clearing enteredAmount.
                lastChecked?.isSelected = false
                lastChecked = null
                lastCheckedPos = -1
            }
        }
    }
}

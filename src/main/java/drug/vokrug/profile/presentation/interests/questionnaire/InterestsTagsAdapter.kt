/*
 * Renders each tag of a submitted list as a checkable Chip and reports taps to onTagClick with the
 * requested new state. DiffUtil matches rows by tag id and rebinds a row when any item field
 * changes.
 */
package drug.vokrug.profile.presentation.interests.questionnaire

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import drug.vokrug.profile.InterestTag

/**
 * The chips of one interests section: a checked chip is a selected tag; a tap asks to toggle it.
 */
class InterestsTagsAdapter(
    private val onTagClick: (tagItem: InterestTagAdapterItem, selected: Boolean) -> Unit
) : ListAdapter<InterestsTagsAdapter.InterestTagAdapterItem, InterestsTagsAdapter.ViewHolder>(Diff) {

    data class InterestTagAdapterItem(val tag: InterestTag, val isSelected: Boolean, val isEnabled: Boolean)

    class ViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(Chip(parent.context).apply { isCheckable = true })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.chip) {
            // Drops the listener captured for the chip's previous item while its text and states
            // are refreshed.
            setOnClickListener(null)
            text = item.tag.tagName
            isChecked = item.isSelected
            isEnabled = item.isEnabled
            // Reports the inverse of the bound isSelected, not the chip's own checked state: a
            // selected item reports false.
            setOnClickListener { onTagClick(item, !item.isSelected) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<InterestTagAdapterItem>() {
        override fun areItemsTheSame(oldItem: InterestTagAdapterItem, newItem: InterestTagAdapterItem) = oldItem.tag.id == newItem.tag.id
        /**
         * Data-class equality compares tag, isSelected and isEnabled, so toggling selection
         * rebinds the same row instead of replacing it.
         */
        override fun areContentsTheSame(oldItem: InterestTagAdapterItem, newItem: InterestTagAdapterItem) = oldItem == newItem
    }
}

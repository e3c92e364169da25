/*
 * Fills one row of post-stream statistics from an ItemViewState: icon, name, total count, an
 * optional "+N" added count and an arrow. setupView is the entry point and hands the added count
 * to setAddedCount. The clickable flag controls both whether the row takes clicks and whether the
 * arrow shows.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import drug.vokrug.video.databinding.StreamStatItemViewBinding

class StreamStatItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : ConstraintLayout(context, attrs, defStyleAttr ?: 0) {

    private val binding: StreamStatItemViewBinding =
        StreamStatItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupView(viewState: PostStreamStreamerViewModel.ItemViewState) = with(binding) {
        isClickable = viewState.isClickable
        itemIcon.setImageResource(viewState.icon)
        itemLabel.setText(viewState.itemName)

        setAddedCount(viewState.addedCount)
        itemTotal.text = viewState.totalCount.toString()

        arrowIcon.visibility = if (viewState.isClickable) View.VISIBLE else View.GONE
    }

    private fun setAddedCount(addedCount: Long) = with(binding) {
        // A zero added count hides both the "+N" text and the dot before it. Any nonzero value
        // shows both, so 5 renders as "+5" next to the dot.
        itemAdded.visibility = if (addedCount != 0L) VISIBLE else GONE
        dot.visibility = if (addedCount == 0L) GONE else VISIBLE
        itemAdded.text = "+$addedCount"
    }
}

/*
 * Binds one answer option to its row: the answer text always, with a check mark and green
 * highlight only while the option is selected.
 */
package drug.vokrug.profile.presentation.questionnaire

import android.view.View

import androidx.appcompat.content.res.AppCompatResources

import drug.vokrug.profile.R
import drug.vokrug.profile.databinding.ViewHolderAnswerAboutMyselfBinding
import drug.vokrug.setVisibility
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

internal class AnswerAboutMyselfItemDelegateViewHolder(
    view: View
) : DelegateViewHolder(view) {

    private val binding = ViewHolderAnswerAboutMyselfBinding.bind(view)

    fun onBind(item: AnswerAboutMyselfItemViewState) {
        with(binding) {
            anwerText.text = item.answer.value
            checkMark.setVisibility(item.isSelected)
            // Unselected rows must clear the background to null, since reused rows would otherwise
            // keep an earlier highlight.
            selectedBackground.background = if (item.isSelected) {
                AppCompatResources.getDrawable(itemView.context, R.drawable.bg_selected_row_green)
            } else {
                null
            }
            selectedBackground.isEnabled = false
        }
    }

}

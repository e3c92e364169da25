/*
 * Binds one about-myself question row. It sets the icon from a drawable resource and sets the
 * title, then rebuilds the chip group from the item's chip views.
 */
package drug.vokrug.profile.presentation.aboutmyself

import android.view.View
import android.view.ViewGroup
import drug.vokrug.profile.databinding.ViewHolderQuestionAboutMyselfBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

internal class AboutMyselfItemDelegateViewHolder(
    view: View
) : DelegateViewHolder(view) {
    private val binding = ViewHolderQuestionAboutMyselfBinding.bind(view)

    fun onBind(item: AboutMyselfQuestionItemViewState) = with(binding) {
        icon.setImageResource(item.icon)
        title.setText(item.title)
        chipGroup.removeAllViews()
        // Chips are view instances that may still be attached to another row's group, so each one
        // is detached first, because a view can have only one parent.
        item.chips.forEach { chip ->
            (chip.parent as? ViewGroup)?.removeView(chip)
            chipGroup.addView(chip)
        }
    }
}

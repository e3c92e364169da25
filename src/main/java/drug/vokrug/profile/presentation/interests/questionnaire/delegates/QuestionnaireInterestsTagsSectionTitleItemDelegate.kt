/*
 * Renders a section header row with a title and an optional drawable icon. isForViewType sends
 * ViewState items here. onCreateViewHolder inflates the layout into a holder that reaches its
 * views through view binding, and onBindViewHolder hands each item to that holder to fill in.
 */
package drug.vokrug.profile.presentation.interests.questionnaire.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.profile.R
import drug.vokrug.profile.databinding.ViewHolderInterestTagsSectionTitleBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class QuestionnaireInterestsTagsSectionTitleItemDelegate :
    DelegateBase<QuestionnaireInterestsTagsSectionTitleItemDelegate.ViewState>() {

    private val layoutId = R.layout.view_holder_interest_tags_section_title

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        (holder as ViewHolder).onBind(item)
    }

    override fun isForViewType(item: Any): Boolean = item is ViewState

    /**
     * id and content are both title.hashCode and type is the title string, so none of the three
     * reflects icon: two headers with equal titles but different icons return identical values.
     */
    class ViewState(val title: String, @DrawableRes val icon: Int? = null) : IComparableItem {
        override fun id(): Any = title.hashCode()
        override fun content(): Int = title.hashCode()
        override fun type(): Any = title
    }

    private inner class ViewHolder(view: View) : DelegateViewHolder(view) {
        private val binding = ViewHolderInterestTagsSectionTitleBinding.bind(view)

        fun onBind(item: ViewState) {
            binding.title.text = item.title

            // Visibility is set on every bind, and not only when an icon exists, because a
            // recycled holder may still show the previous item's icon. With icon = null the view
            // becomes GONE and the setImageResource call below is skipped.
            binding.icon.visibility = if (item.icon != null) View.VISIBLE else View.GONE
            item.icon?.let { icon ->
                binding.icon.setImageResource(icon)
            }
        }
    }
}

/*
 * Renders a single list row that shows a localized message and a button, and forwards button taps
 * to the listener given to the constructor. The adapter framework uses isForViewType to send the
 * ViewState object here. onCreateViewHolder then inflates the layout into a holder, and each bind
 * sets both texts and the click listener on that holder.
 */
package drug.vokrug.profile.presentation.interests.questionnaire.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import drug.vokrug.L10n
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.profile.R
import drug.vokrug.profile.databinding.ViewHolderInterestTagsAddCustomTagsBinding
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

/**
 * The one listener is stored here and handed to every bound holder, so all rows of this kind
 * trigger the same action.
 */
class QuestionnaireInterestsTagsAddCustomTagItemDelegate(private val onClick: View.OnClickListener) :
    DelegateBase<QuestionnaireInterestsTagsAddCustomTagItemDelegate.ViewState>() {

    private val layoutId = R.layout.view_holder_interest_tags_add_custom_tags

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    /**
     * The cast assumes the holder came from this delegate's onCreateViewHolder; a holder of any
     * other class would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        ( holder as ViewHolder).onBind(onClick)
    }

    override fun isForViewType(item: Any): Boolean = item is ViewState

    /**
     * A singleton whose id, content and type all return the constant 0, so the row carries no
     * per-item data and the bind reads nothing from it.
     */
    object ViewState : IComparableItem {
        override fun id(): Any = 0
        override fun content(): Int = 0
        override fun type(): Any = 0
    }

    private inner class ViewHolder(view: View) : DelegateViewHolder(view) {
        private val binding = ViewHolderInterestTagsAddCustomTagsBinding.bind(view)

        fun onBind(onClick: View.OnClickListener) {
            // Both texts and the listener are set again on every bind because a recycled holder
            // keeps whatever its previous bind left on its views.
            binding.title.text = L10n.localize("no_matching_interests")
            binding.button.setText(L10n.localize("choose_your_interests"))
            binding.button.setOnDebouncedClickListener(onClick)
        }
    }
}

/*
 * Renders one row that is itself a horizontally scrolling list of interest tags. Each holder gets
 * a two-row staggered grid and its own InterestsTagsAdapter once, when it is created. Later binds
 * only submit the item's tag list to that same adapter. A selection change inside the nested
 * adapter is reduced to the tag id and a selected flag, then passed to the constructor callback.
 */
package drug.vokrug.profile.presentation.interests.questionnaire.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.profile.R
import drug.vokrug.profile.databinding.ViewHolderInterestsTagsTagsSectionBinding
import drug.vokrug.profile.presentation.interests.questionnaire.InterestsTagsAdapter
import drug.vokrug.profile.presentation.interests.questionnaire.InterestsTagsAdapter.InterestTagAdapterItem
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

/**
 * Receives the tag's id rather than the whole tag item, from every nested adapter this delegate
 * creates.
 */
class QuestionnaireInterestsTagsTagsSectionItemDelegate(private val onTagSelected: (tagId: Long, selected: Boolean) -> Unit) :
    DelegateBase<QuestionnaireInterestsTagsTagsSectionItemDelegate.ViewState>() {

    private val layoutId = R.layout.view_holder_interests_tags_tags_section

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // onCreate runs right after construction so the nested adapter exists before the first
        // onBind. Without it, onBind's safe cast would find no adapter and the row would stay
        // empty.
        return ViewHolder(ViewHolderInterestsTagsTagsSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            .also(ViewHolder::onCreate)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        // A holder of another class is skipped silently instead of failing a cast.
        if (holder is ViewHolder) {
            holder.onBind(item)
        }
    }

    override fun isForViewType(item: Any): Boolean = item is ViewState

    /**
     * id is the caller-supplied string, type is 0 for every section, and content depends only on
     * tagItems.
     */
    class ViewState(val id: String, val tagItems: List<InterestTagAdapterItem>, val animate: Boolean = false) : IComparableItem {
        override fun id(): String {
            return this.id
        }

        override fun content(): Int {
            // Summing hashes ignores order: items hashing to 3 and 5 give 8 either way, so a
            // reordered list yields the same content value. Int addition also wraps on overflow.
            return this.tagItems.map { it.hashCode() }.sum()
        }

        override fun type(): Int = 0
    }

    inner class ViewHolder(private val binding: ViewHolderInterestsTagsTagsSectionBinding) : DelegateViewHolder(binding.root) {
        fun onCreate() {
            // Span count 2 with horizontal orientation gives two rows that scroll sideways
            // together.
            binding.root.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
            val interestAdapter = InterestsTagsAdapter { tagItem, selected -> onTagSelected(tagItem.tag.id, selected) }
            binding.root.adapter = interestAdapter
        }

        fun onBind(item: ViewState) {
            (binding.root.adapter as? InterestsTagsAdapter)?.submitList(item.tagItems)
        }
    }
}

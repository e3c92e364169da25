/*
 * Plugs question rows into a delegate-based recycler adapter: isForViewType claims
 * AboutMyselfQuestionItemViewState items, onCreateViewHolder inflates the question layout into an
 * AboutMyselfItemDelegateViewHolder, and onBindViewHolder hands each item to that holder.
 */
package drug.vokrug.profile.presentation.aboutmyself

import android.view.LayoutInflater
import android.view.ViewGroup

import drug.vokrug.profile.R
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class AboutMyselfQuestionItemDelegate : DelegateBase<AboutMyselfQuestionItemViewState>() {

    private val layoutId: Int = R.layout.view_holder_question_about_myself

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // Passing false leaves attaching the view to the RecyclerView itself.
        val root = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return AboutMyselfItemDelegateViewHolder(root)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: AboutMyselfQuestionItemViewState) {
        // Class.cast throws ClassCastException for any other holder type, so this relies on
        // holders made by onCreateViewHolder above.
        AboutMyselfItemDelegateViewHolder::class.java.cast(holder)?.onBind(item)
    }

    override fun isForViewType(item: Any): Boolean {
        return item is AboutMyselfQuestionItemViewState
    }
}

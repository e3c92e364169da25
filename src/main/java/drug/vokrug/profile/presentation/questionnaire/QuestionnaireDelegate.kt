/*
 * Renders AnswerAboutMyselfItemViewState entries in a delegate-based recycler list: isForViewType
 * claims those items, onCreateViewHolder inflates the answer layout into its own holder, and
 * onBindViewHolder fills it and forwards taps to onClick.
 */
package drug.vokrug.profile.presentation.questionnaire

import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.profile.R
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

internal class QuestionnaireDelegate(private val onClick: (AnswerAboutMyselfItemViewState) -> Unit) : DelegateBase<AnswerAboutMyselfItemViewState>() {

    override fun getLayoutId(): Int = R.layout.view_holder_answer_about_myself

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return AnswerAboutMyselfItemDelegateViewHolder(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: AnswerAboutMyselfItemViewState) {
        (holder as AnswerAboutMyselfItemDelegateViewHolder).onBind(item)
        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener {
            onClick(item)
        }
    }

    override fun isForViewType(item: Any) = item is AnswerAboutMyselfItemViewState
}

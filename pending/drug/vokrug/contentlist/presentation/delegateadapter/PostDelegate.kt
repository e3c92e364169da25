package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.contentlist.domain.entity.PostViewModel
import drug.vokrug.contentlist.presentation.IContentListPresenter
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.user.IUserUseCases

import javax.inject.Inject

class PostDelegate @Inject constructor(
    private val dateTimeUseCases: IDateTimeUseCases,
    private val userUseCases: IUserUseCases,
    private val contentListUseCases: IContentListUseCases
) : DelegateBase<PostViewModel>() {

    /**
     * Both fields are read only when a holder is created. Assign them before rows are inflated, or
     * those holders receive null.
     */
    var activity: FragmentActivity? = null
    var contentListPresenter: IContentListPresenter? = null

    private val layoutId = R.layout.view_post

    override fun getLayoutId() = layoutId

    override fun isForViewType(item: Any) = item is PostViewModel

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return PostViewHolder(view, activity, contentListPresenter, dateTimeUseCases, userUseCases, contentListUseCases)
    }

    /**
     * Only the post id reaches the holder, not the PostViewModel. The cast assumes the holder came
     * from onCreateViewHolder above.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: PostViewModel) {
        (holder as PostViewHolder).onBind(item.post.id)
    }
}

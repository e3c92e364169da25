/*
 * Turns NoticeViewModel list items into notice rows for a delegate-based RecyclerView adapter. The
 * delegate is built by injection with use cases and navigators, inflates the notice layout, and
 * hands all those dependencies plus the current activity to a new NoticeViewHolder. Binding then
 * passes only the notice and its place code to that holder, which does the remaining work.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import drug.vokrug.ICommonNavigator
import drug.vokrug.IRichTextInteractor
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.broadcast.IBroadcastNavigator
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.NoticeViewModel
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.moderation.IModerationNavigator
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases

import javax.inject.Inject

class NoticeDelegate @Inject constructor(
        private val accountUseCases: IAccountUseCases,
        private val userUseCases: IUserUseCases,
        private val friendsUseCases: IFriendsUseCases,
        private val broadcastUseCases: IBroadcastUseCases,
        private val richTextInteractor: IRichTextInteractor,
        private val userNavigator: IUserNavigator,
        private val messagingNavigator: IMessagingNavigator,
        private val moderationNavigator: IModerationNavigator,
        private val commonNavigator: ICommonNavigator,
        private val broadcastNavigator: IBroadcastNavigator
) : DelegateBase<NoticeViewModel>() {

    /**
     * Read each time a holder is created, so it must be set before rows are inflated; holders made
     * earlier keep the value they got, including null.
     */
    var activity: FragmentActivity? = null

    private val layoutId = R.layout.view_notice

    override fun getLayoutId() = layoutId

    /**
     * An item is claimed here only when it is a NoticeViewModel, whatever its fields hold.
     */
    override fun isForViewType(item: Any) = item is NoticeViewModel

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return NoticeViewHolder(view, activity, accountUseCases, userUseCases, friendsUseCases,
                broadcastUseCases, richTextInteractor, userNavigator, messagingNavigator,
                moderationNavigator, commonNavigator, broadcastNavigator)
    }

    /**
     * The cast holds only for holders made by onCreateViewHolder above; a holder of any other type
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: NoticeViewModel) {
        (holder as NoticeViewHolder).onBind(item.notice, item.placeCode)
    }
}

/*
 * Base for feed rows that show an Event. bind stores the event and then calls the subclass's
 * onBind, so subclasses can read event only after the first bind. The shared helpers log a user
 * action whose path ends in the class name minus "ViewHolder". They then open a profile or chat,
 * send a vote or gift through presenter callbacks, or apply a badge. Subscriptions collected in
 * the shared CompositeDisposable are disposed when the holder stops being used.
 */
package drug.vokrug.activity.mian.events.holder

import android.app.Activity
import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import drug.vokrug.activity.mian.IActivityResultListener
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.actionitem.ChangeBadgeAction
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.utils.StringUtils
import drug.vokrug.utils.dialog.BadgeChangedDialog

import io.reactivex.disposables.CompositeDisposable

abstract class EventViewHolder(
        itemView: View,
        protected val presenter: IEventViewHolderPresenter
) : ViewHolder<Event>(itemView),
    IActivityResultListener {

    protected lateinit var event: Event
    protected val activity: FragmentActivity
        get() = itemView.context as FragmentActivity
    /**
     * For example, BadgePromoEventViewHolder gives "BadgePromoEvent", which ends every statistics
     * path built below.
     */
    protected var sourceStatName = javaClass.simpleName.replace("ViewHolder", "")
    private val TAG = "EventViewHolder"
    protected var subscriptions = CompositeDisposable()

    protected abstract fun onBind()

    protected val isCurrentUserEvent: Boolean
        get() = presenter.userUseCases.isCurrentUser(event.userId)

    override fun bind(data: Event) {
        event = data
        onBind()
    }

    override fun onStopUsing() {
        subscriptions.dispose()
    }

    protected fun showProfile(userId: Long?, statKey: String?) {
        // With statKey "avatar" and class FriendshipCardItemEventViewHolder this logs
        // "profile.avatar.FriendshipCardItemEvent"; a null statKey gives
        // "profile.FriendshipCardItemEvent".
        val statPath = "profile" + (statKey?.let { ".$it" } ?: "") + "." + sourceStatName
        Statistics.userAction(statPath)
        ProfileActivity.startProfile(itemView.context as Activity, userId, "Events")
    }

    protected fun startChat(userId: Long?, view: View?) {
        Statistics.userAction("chat.$sourceStatName")
        ProfileActivity.startChat(itemView.context, userId, true, "Events")
    }

    protected fun sendVote(
        userId: Long?,
        @UnifyStatistics.VoteSourcesSource source: String
    ) {
        // A null user id returns before anything is logged or sent.
        userId ?: return
        Statistics.userAction("vote.$sourceStatName")
        presenter.sendVoteClick.invoke(userId, source)
    }

    protected fun setBadge(badgeId: Long?, withPrompt: Boolean, @UnifyStatistics.BadgeSourcesSource source: String) {
        val context = activity

        Statistics.userAction("badge.$sourceStatName")
        // With a prompt, the dialog handles the change. Without one, a ChangeBadgeAction built
        // from the badge looked up by id is performed at once. Both paths need a non-null badgeId.
        if (withPrompt) {
            BadgeChangedDialog.showCommon(context, badgeId!!, source)
        } else {
            val addStatusTextForBadge = false
            val action = ChangeBadgeAction.create(
                context, presenter.badgesComponent, presenter.badgesComponent.getBadge(badgeId!!),
                presenter.userUseCases, addStatusTextForBadge, source
            )
            action.perform()
        }
    }

    protected fun sendDirectPresent(presentId: Long, isPromo: Boolean) {
        val statPath = "presentById.$sourceStatName"
        Statistics.userAction(statPath)
        presenter.sendGiftClick.invoke(presentId, isPromo)
    }

    protected fun setTimeStr(infoTextView: TextView) {
        val time = event.time
        // An event whose time equals Event.UNKNOWN_INFO hides the time view. Otherwise, today's
        // events show a time and older ones show a day and month.
        if (Event.UNKNOWN_INFO != null && Event.UNKNOWN_INFO == time) {
            infoTextView.visibility = View.GONE
        } else {
            infoTextView.visibility = View.VISIBLE
            val text = if (DateUtils.isToday(time)) StringUtils.formatDateTime(time, false) else StringUtils.getDayAndMonth(time, false, true)
            infoTextView.text = text
        }
    }

    /**
     * Returning false reports that this holder does not consume any activity result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        return false
    }
}

/*
 * Starts the region picker and the notice composer for broadcasts, and turns the host activity's
 * result stream into Flowables of picked regions and notice drafts. Results are matched by request
 * code, so the host must be a BaseFragmentActivity that exposes rxActivityResult. Opening the
 * composer stores the region, theme, replied notice id and price in fields that are read when the
 * result arrives. A draft therefore carries the values of the most recent showCreateNoticeUi call.
 * Two processors relay in-app events: reply-scroll requests go only to current subscribers, while
 * the last requested broadcast position is replayed to new ones, starting at -1.
 */
package drug.vokrug.navigation

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.activity.material.main.RegionActivity
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity
import drug.vokrug.billing.PurchaseType
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.BroadcastSettingsActivity
import drug.vokrug.broadcast.IBroadcastNavigator
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.LiveTemplate
import drug.vokrug.broadcast.NoticeDraft
import drug.vokrug.broadcast.NoticeType
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class BroadcastNavigator @Inject constructor(
    private val userUseCases: IUserUseCases,
    private val broadcastUseCases: IBroadcastUseCases
) : IBroadcastNavigator {

    /**
     * Hot stream without replay: a reply-scroll request emitted before anyone subscribes is lost.
     */
    private val showNoticeReplyProcessor = PublishProcessor.create<Pair<String, Long>>()
    /**
     * Replays the latest position to each new subscriber, who sees -1 until
     * needOpenBroadcastPosition is called.
     */
    private val openSelfBroadcastProcessor = BehaviorProcessor.createDefault(-1)

    /**
     * Composer context kept between opening the composer and receiving its result; each
     * showCreateNoticeUi call overwrites it.
     */
    private var createNoticeUiRegionCode: String = ""
    private var createNoticeUiThemeCode: String = ""
    private var createNoticeUiReplyNoticeId: Long = 0
    private var createNoticeUiCost: Long = 0

    override fun showSelectRegionUi(activity: FragmentActivity, placeCode: String) : Flowable<String> {
        // Request code is made unique per place so results of different places don't mix
        RegionActivity.startWallSelection(activity, placeCode.hashCode() + 4646, userUseCases.getExtendedCurrentUser().regionCode)
        return getSelectRegionUiResult(activity, placeCode)
    }

    /**
     * Can be called on its own to subscribe to picker results. The request code is recomputed the
     * same way, so if placeCode hashes to 10 it matches 4656. Canceled results are dropped, and a
     * missing region extra maps to an empty string.
     */
    override fun getSelectRegionUiResult(activity: FragmentActivity, placeCode: String) : Flowable<String> {
        return (activity as BaseFragmentActivity).rxActivityResult
            .filter { result -> result.requestCode == placeCode.hashCode() + 4646 && result.resultCode == Activity.RESULT_OK }
            .map { result -> result.intent?.extras?.getString(RegionActivity.RESULT_REGION) ?: "" }
    }

    /**
     * Records statistics and launches the composer with the coin purchase type. The returned
     * Flowable emits a draft for each successful composer result.
     */
    override fun showCreateNoticeUi(activity: FragmentActivity, broadcast: Broadcast, repliedNoticeId: Long, statSource: String) : Flowable<NoticeDraft> {
        createNoticeUiRegionCode = broadcast.regionCode
        createNoticeUiThemeCode = broadcast.themeCode
        createNoticeUiReplyNoticeId = repliedNoticeId
        createNoticeUiCost = broadcast.price
        UnifyStatistics.clientScreenCreateNotice(
                broadcastUseCases.getBroadcastType(broadcast).stat,
                "fab",
                repliedNoticeId > 0,
                broadcast.regionCode,
                broadcast.themeCode,
                statSource
        )
        startActivity(activity, broadcast, PurchaseType.FOR_COINS, repliedNoticeId)
        return getCreateNoticeUiResult(activity)
    }

    override fun showSettingsUi(activity: FragmentActivity) {
        BroadcastSettingsActivity.start(activity)
    }

    /**
     * Only results with request code 600 and RESULT_OK pass. Each draft combines the stored
     * composer fields with the message template and purchase type returned in the result intent.
     */
    override fun getCreateNoticeUiResult(activity: FragmentActivity) : Flowable<NoticeDraft> {
        return (activity as BaseFragmentActivity).rxActivityResult
            .filter { result -> result.requestCode == REQUEST_CODE_CREATE_NOTICE && result.resultCode == Activity.RESULT_OK }
            .map { result -> NoticeDraft(
                createNoticeUiRegionCode,
                createNoticeUiThemeCode,
                createNoticeUiReplyNoticeId,
                createNoticeUiCost,
                result.intent?.getSerializableExtra("msg") as LiveTemplate,
                result.intent?.getSerializableExtra("purchaseType") as PurchaseType
            ) }
    }

    /**
     * Delivered only to current subscribers of showNoticeReplyFlow.
     */
    override fun scrollToNewNoticeReply(placeCode: String, noticeReplyId: Long) {
        showNoticeReplyProcessor.onNext(Pair(placeCode, noticeReplyId))
    }

    override fun showNoticeReplyFlow() : Flowable<Pair<String, Long>> = showNoticeReplyProcessor

    override fun getNeedOpenBroadcastPositionFlow() : Flowable<Int> = openSelfBroadcastProcessor

    override fun needOpenBroadcastPosition(position: Int) {
        openSelfBroadcastProcessor.onNext(position)
    }

    private fun startActivity(activity: FragmentActivity, broadcast: Broadcast, purchaseType: PurchaseType, replyNoticeId: Long) {
        // Checked before launching so the composer is told whether a rewarded action is available
        // for this region, theme and price.
        val hasRewardedAction = broadcastUseCases.rewardedActionAvailable(broadcast.regionCode, broadcast.themeCode, broadcast.price)

        val intent = Intent(activity, SelectMessageActivity::class.java)
        intent.putExtra("broadcast", broadcast)
        // The price is passed narrowed to Int, while the draft keeps the Long value.
        intent.putExtra("cost", broadcast.price.toInt())
        // The flag is true when TEXT is absent from the broadcast's allowedContent.
        intent.putExtra("hardcodedMessages", !broadcast.allowedContent.contains(NoticeType.TEXT))
        intent.putExtra("purchaseType", purchaseType)
        intent.putExtra("isReply", isReply(replyNoticeId))
        intent.putExtra("repliedNoticeId", replyNoticeId)
        intent.putExtra("rewardedActionAvailable", hasRewardedAction)
        activity.startActivityForResult(intent, REQUEST_CODE_CREATE_NOTICE)
    }

    /**
     * Any positive id marks a reply; 0 or a negative id means a new notice.
     */
    private fun isReply(replyNoticeId: Long) = replyNoticeId > 0

    companion object {
        private const val REQUEST_CODE_CREATE_NOTICE = 600
    }
}

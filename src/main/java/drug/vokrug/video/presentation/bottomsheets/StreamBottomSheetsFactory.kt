/*
 * Builds, shows and returns bottom sheets for complaining about a streamer or commentator and for
 * a moderator blocking a commentator or streamer. Each public method creates its sheet, attaches a
 * selection callback, shows it at once and returns it as a Dialog the caller can dismiss. On
 * selection the callback sends a server request and reports a moderation statistic through the
 * injected helper. Complaint sheets also show a localized toast. The block sheets turn the chosen
 * option into hours through getBlockHours.
 */
package drug.vokrug.video.presentation.bottomsheets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.subscribeWithLogError
import drug.vokrug.dagger.Components
import drug.vokrug.server.data.Command
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.video.commands.ComplaintOnStream
import drug.vokrug.videostreams.ComplaintOnCommentator
import drug.vokrug.video.presentation.VideoStreamModerationActionsStatHelper

import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop

import java.util.Locale

import javax.inject.Inject

class StreamBottomSheetsFactory @Inject constructor(private val moderationActionsStatHelper: VideoStreamModerationActionsStatHelper) {
    companion object {
        private const val HOURS_1 = 1
        private const val HOURS_12 = 12
        private const val HOURS_24 = 24
        private const val FOREVER = 34080
    }

    fun showComplaintOnStreamerBottomSheet(activity: FragmentActivity, userId: Long, streamId: Long, source: String): Dialog {
        val bottomSheet = ComplaintOnStreamerBottomSheet(activity)
        bottomSheet.setCallback { item ->
            ComplaintOnStream(userId, streamId, item.id.toLong()).send()
            // The statistic key is the selected item's class name, lowercased with Locale.ROOT so
            // it does not depend on the device locale.
            UnifyStatistics.clientTapComplaintOnStreamer(item::class.java.simpleName.lowercase(Locale.ROOT), "complaint_on_streamer_bottom_sheet")
            moderationActionsStatHelper.sendModerationActionStat("complaint", streamId, userId, source)
                    .subscribeWithLogError()
                    .disposeBy(activity.lifecycle.onStop)
            Toast.makeText(activity, L10n.localize("photos_complaint_sent"), Toast.LENGTH_LONG).show()
        }
        bottomSheet.show()
        return bottomSheet
    }

    fun showComplaintOnCommentatorBottomSheet(activity: FragmentActivity, userId: Long, streamId: Long, source: String): Dialog {
        val bottomSheet = ComplaintOnCommentatorBottomSheet(activity)
        bottomSheet.setCallback { item ->
            val useCase = Components.getVideoStreamsUseCases()
            // If no use-case instance is available, the complaint is skipped silently, but the
            // statistic and toast still follow.
            useCase?.sendComplaintOnCommentator(
                ComplaintOnCommentator(
                    streamId,
                    userId,
                    item.id
                )
            )
            moderationActionsStatHelper.sendModerationActionStat("complaint", streamId, userId, source)
                    .subscribeWithLogError()
                    .disposeBy(activity.lifecycle.onStop)
            Toast.makeText(activity, L10n.localize("photos_complaint_sent"), Toast.LENGTH_LONG).show()
        }
        bottomSheet.show()
        return bottomSheet
    }

    /**
     * Shared by both block sheets; the sheet is shown before it is returned, so callers only
     * receive an already visible dialog.
     */
    private fun createModerBottomSheet(context: Context, onItemSelected: (ModerBlockBSAction) -> Unit): Dialog {
        val bottomSheet = ModerBlockBottomSheet(context)
        bottomSheet.setCallback { item -> onItemSelected.invoke(item) }
        bottomSheet.show()
        return bottomSheet
    }

    fun showModerBlockCommentatorBottomSheet(activity: FragmentActivity, userId: Long?, streamId: Long): Dialog {
        return createModerBottomSheet(activity) { item ->
            val id = userId ?: 0L
            val command = Command(232, Components.getCommandQueueComponent())
            // The parameters are the user id, then the hours; for example, option 1 gives [id,
            // 12].
            command.addParam(longArrayOf(id, getBlockHours(item.id).toLong()))
            command.send()
            moderationActionsStatHelper.sendModerationActionStat("block_comments", streamId, id, "mini_profile")
                    .subscribeWithLogError()
                    .disposeBy(activity.lifecycle.onStop)
        }
    }

    fun showModerBlockStreamerBottomSheet(activity: FragmentActivity, ownerActivity: Activity?, hosterId: Long?, streamId: Long?): Dialog {
        return createModerBottomSheet(activity) { item ->
            if (streamId != null && hosterId != null) {
                val command = Command(226, Components.getCommandQueueComponent())
                // The parameter order is hoster id, stream id, then hours.
                command.addParam(longArrayOf(hosterId, streamId, getBlockHours(item.id).toLong()))
                command.send()
                moderationActionsStatHelper.sendModerationActionStat("block", streamId, hosterId, "mini_profile")
                        .subscribeWithLogError()
                        .disposeBy(activity.lifecycle.onStop)
                // After the block is sent, the owning activity is closed when one was supplied.
                ownerActivity?.finish()
            }
        }
    }

    // Maps the selected block option to a block duration in hours
    private fun getBlockHours(answerCode: Int): Int {
        // For example, code 2 gives 24 and code 3 gives FOREVER, while any code outside 0..3 gives
        // 0.
        return when (answerCode) {
            0 -> HOURS_1
            1 -> HOURS_12
            2 -> HOURS_24
            3 -> FOREVER
            else -> 0
        }
    }
}

/*
 * Builds the action list shown when a user in a stream's user list is tapped. The roles and flags
 * in StreamUserActionsBSArgs decide which items appear and in what order. Each item wraps a
 * StreamUserBSAction command with a localized label, an icon and optional theme colors. The
 * inherited command processor base class handles what happens when an item is picked. Building
 * items resolves drawables and theme colors, so it needs an attached context.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import android.content.res.ColorStateList
import androidx.appcompat.content.res.AppCompatResources
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.getAttrColor
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CommandProcessorBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.IconTextBSActionItem
import drug.vokrug.video.domain.StreamUserRole

class StreamUserActionsBS: CommandProcessorBasedActionListBottomSheet<StreamUserBSAction, StreamUserActionsBSArgs>() {
    override fun getCaption(args: StreamUserActionsBSArgs?): String = ""

    /**
     * moderatorStatus is the status the action will set, so true gives an "apply" item with the
     * shield icon and false gives a "revoke" item.
     */
    private fun getModerationActionItem(userId: Long, moderatorStatus: Boolean, maxModersAssigned: Boolean): BSActionItem<StreamUserBSAction> {
        val action = StreamUserBSAction.SetModerator(userId, moderatorStatus)
        val localization = if (moderatorStatus)
            "stream_apply_moderator_status" else "stream_revoke_moderator_status"
        val imageId = if (moderatorStatus)
            drug.vokrug.video.R.drawable.ic_moderator_shield else drug.vokrug.video.R.drawable.ic_user_minus
        // Only the granting item is dimmed when the moderator limit is reached; revoking stays in
        // the normal colors. The item is still added and still carries its action.
        val needFadeBecauseLimit = maxModersAssigned && moderatorStatus
        val iconColor = if (needFadeBecauseLimit)
            drug.vokrug.video.R.attr.themeLightBackgroundText_Dilute3 else defaultIconColorAttrRes
        val textColor = if (needFadeBecauseLimit)
            drug.vokrug.video.R.attr.themeLightBackgroundText_Dilute3 else defaultTextColorAttrRes
        return getItem(action, localization, imageId, iconColor, textColor)
    }

    private fun getKickAndRevokeModerationItem(userId: Long): BSActionItem<StreamUserBSAction> {
        val action = StreamUserBSAction.KickFromStreamAndRevokeModeration(userId)
        return getItem(action, "stream_kick_user_and_revoke_moderation", drug.vokrug.video.R.drawable.ic_chat_actions_leave)
    }

    /**
     * status is the value to set, so a user whose comments are allowed gets status false and the
     * "block comment" item with the crossed-out message icon.
     */
    private fun getCommentsAllowedActionItem(userId: Long, status: Boolean): BSActionItem<StreamUserBSAction> {
        val action = StreamUserBSAction.SetCommentsLock(userId, status)
        val localization = if (status)
            "stream_user_allow_comment" else "stream_user_block_comment"
        val imageId = if (status)
            drug.vokrug.video.R.drawable.ic_message else drug.vokrug.video.R.drawable.ic_message_off
        return getItem(action, localization, imageId, defaultIconColorAttrRes)
    }

    private fun getKickItem(userId: Long): BSActionItem<StreamUserBSAction> {
        val action = StreamUserBSAction.KickFromStream(userId)
        return getItem(action, "stream_kick_user", drug.vokrug.video.R.drawable.ic_chat_actions_leave)
    }

    private fun getInviteItem(userId: Long): BSActionItem<StreamUserBSAction> {
        val action = StreamUserBSAction.InviteToStream(userId)
        return getItem(action, "moderators_invite_to_stream", R.drawable.ic_inner_share, defaultIconColorAttrRes)
    }

    private fun getBlockItem(userId: Long): BSActionItem<StreamUserBSAction> {
        val action = StreamUserBSAction.BlockUser(userId)
        val color = R.attr.themeAccentRed
        return getItem(action, "streaming_ban_comment", drug.vokrug.video.R.drawable.ic_block, color, color)
    }

    private fun getComplaintItem(userId: Long): BSActionItem<StreamUserBSAction> {
        val action = StreamUserBSAction.ComplaintOnUser(userId)
        return getItem(action, "dialog_action_complain", drug.vokrug.video.R.drawable.ic_chat_actions_complaint_and_delete, showArrow = true)
    }

    private val defaultIconColorAttrRes = R.attr.themeOnSurfaceMedium
    private val defaultTextColorAttrRes = drug.vokrug.video.R.attr.themeOnSurfaceHigh

    /**
     * Color arguments are theme attribute ids, not colors; null passes no tint for that part, as
     * the kick and complaint items do.
     */
    private fun getItem(
        action: StreamUserBSAction,
        key: String,
        imageId: Int,
        iconColorAttr: Int? = null,
        textColorAttr: Int? = null,
        showArrow: Boolean = false
    ): BSActionItem<StreamUserBSAction> {
        // requireContext throws if the sheet is not attached, so items can only be built while it
        // is.
        val context = requireContext()
        // Resolves a theme attribute against the current theme and wraps that single color as a
        // ColorStateList.
        val getColor: (Int) -> ColorStateList = { attr ->
            ColorStateList.valueOf(context.getAttrColor(attr))
        }

        return IconTextBSActionItem(
            action,
            L10n.localize(key),
            AppCompatResources.getDrawable(requireContext(), imageId),
            iconColorAttr?.let(getColor),
            textColorAttr?.let(getColor),
            showArrow
        )
    }

    /**
     * Order matters because the array order is the display order. A null args gives an empty
     * array. Example: a streamer with moderation enabled and an online moderator as target gets
     * kick-and-revoke, revoke moderator and block, with no complaint.
     */
    override fun getItems(args: StreamUserActionsBSArgs?): Array<BSActionItem<StreamUserBSAction>> {
        val list = mutableListOf<BSActionItem<StreamUserBSAction>>()
        args?.let {
            // Only a streamer with moderation enabled can manage moderators. For a moderator
            // target, the first item depends on presence: kick and revoke when online, invite when
            // offline.
            if(args.currentUserRole == StreamUserRole.STREAMER && args.userModerationEnabled){
                val isTargetUserModerator = args.targetUserRole == StreamUserRole.MODERATOR
                if(isTargetUserModerator){
                    val item = if(args.isOnline){
                        getKickAndRevokeModerationItem(args.userId)
                    }else{
                        getInviteItem(args.userId)
                    }
                    list.add(item)
                }
                list.add(getModerationActionItem(userId = args.userId, moderatorStatus = !isTargetUserModerator, maxModersAssigned = args.maxModeratorsAssigned))
            }
            // The && binds tighter than ||, so this reads as (moderation enabled and not a viewer)
            // or streamer. Example: a moderator looking at a viewer gets the comment toggle and
            // kick, then complaint and no block.
            if(args.targetUserRole == StreamUserRole.VIEWER &&
                (args.userModerationEnabled && args.currentUserRole != StreamUserRole.VIEWER || args.currentUserRole == StreamUserRole.STREAMER)){
                list.add(getCommentsAllowedActionItem(userId = args.userId, status = !args.commentsAllowed))
                list.add(getKickItem(userId = args.userId))
            }

            // A complaint is offered unless a streamer is looking at a moderator, so a viewer
            // looking at a viewer sees only the complaint.
            if(args.currentUserRole != StreamUserRole.STREAMER || args.targetUserRole != StreamUserRole.MODERATOR){
                list.add(getComplaintItem(userId = args.userId))
            }
            if(args.currentUserRole == StreamUserRole.STREAMER){
                list.add(getBlockItem(userId = args.userId))
            }
        }
        return list.toTypedArray()
    }
}

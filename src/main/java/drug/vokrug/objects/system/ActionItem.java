package drug.vokrug.objects.system;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.L10n;
import drug.vokrug.activity.blacklist.presentation.BlackListActivity;
import drug.vokrug.objects.system.actionitem.ComplaintPhotoAction;
import drug.vokrug.objects.system.actionitem.SendPresentActionItem;
import drug.vokrug.system.command.DeleteLiveChatMessageCommand;
import drug.vokrug.system.command.SimpleActionCommand;
import drug.vokrug.utils.Statistics;

import fr.im.R;

/**
 * A menu action with a title and icon. The item is itself the listener handed to views and
 * forwards each click to a delegate set later. The static factories below build the concrete
 * actions.
 */
public class ActionItem implements View.OnClickListener {

    private final int iconResId;
    private final String title;
    /**
     * Optional: with null, getId falls back to the hash code.
     */
    private final Long id;
    private View.OnClickListener clickListener;
    private boolean enabled = true;

    public ActionItem(String title, int iconResId, Long id) {
        this.iconResId = iconResId;
        this.title = title;
        this.id = id;
    }

    public ActionItem(String title, int iconResId) {
        this(title, iconResId, null);
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // With no delegate set, a click does nothing.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Returns this item rather than the delegate. A view that registered it earlier still reaches
     * whatever delegate setClickListener installs later.
     */
    public View.OnClickListener getClickListener() {
        return this;
    }

    /**
     * Without an explicit id, the int hash code is widened to long. Among the factories here, only
     * the live-chat complaint item passes a fixed id.
     */
    public long getId() {
        return id == null ? hashCode() : id;
    }

    @Override
    public String toString() {
        return "ActionItem{" +
                "id=" + id +
                ", title='" + title + '\'' +
                '}';
    }

    // ---------- ACTION ITEMS ------------------
    public static ActionItem createAcceptFriendItem(final Long userId, final Activity activity, final String label) {
        // Each listener appends the label to its statistics event name, so one action can be
        // counted separately for each screen.
        ActionItem item = new ActionItem(L10n.translate("action_button_take"), R.drawable.ic_om_add_friend);
        item.setClickListener(new ActionItem$1(label, userId));
        return item;
    }

    public static ActionItem createRefuseFriendItem(final Long userId, final Activity activity, final String label) {
        ActionItem item = new ActionItem(L10n.translate("action_button_refuse"), R.drawable.ic_om_delete_friend);
        item.setClickListener(new ActionItem$2(userId));
        return item;
    }

    public static ActionItem createRemoveFriendItem(final Long userId, final FragmentActivity activity, final String label) {
        ActionItem item = new ActionItem(L10n.translate("delete"), R.drawable.ic_om_delete_friend);
        item.setClickListener(new ActionItem$3(label, userId, activity));
        return item;
    }

    public static ActionItem createSendPresentItem(final Long userId, final FragmentActivity activity, final String label) {
        // Present sending and photo complaints are ActionItem subclasses built from one
        // ActionItemParam bundle, not from a listener set here.
        return new SendPresentActionItem(new ActionItemParam(userId, label, activity));
    }

    public static ActionItem createComplaintPhotoItem(final Long userId, final FragmentActivity activity, final String label) {
        return new ComplaintPhotoAction(new ActionItemParam(userId, label, activity));
    }

    public static ActionItem createDeletePhotoItem(final Long userId, final FragmentActivity activity, final String label, boolean symShow) {
        ActionItem item = new ActionItem(L10n.translate("delete"), R.drawable.ic_om_delete_photo);
        item.setClickListener(new ActionItem$4(label, userId, activity));
        return item;
    }

    public static ActionItem createBlockPhotoItem(final Long userId, final boolean symShow, final FragmentActivity activity, final String label) {
        ActionItem item = new ActionItem(L10n.translate("action_button_block"), R.drawable.ic_om_block_photo);
        item.setClickListener(new ActionItem$5(label, userId, symShow, activity));
        return item;
    }

    public static ActionItem createLiveChatComplaintItem(final Long userId, final LiveChatItem chatItem, final FragmentActivity activity, final String label) {
        // The fixed id 4 keeps getId the same for every instance of this item instead of depending
        // on the hash code.
        ActionItem item = new ActionItem(L10n.translate("action_button_complaint_on_live_chat_message"), R.drawable.ic_om_sux_message, 4L);
        item.setClickListener(new ActionItem$6(label, userId, activity, chatItem));
        return item;
    }

    public static ActionItem createDeleteLiveMessageItem(final Long userId, final LiveComplaint liveComplaint, final Activity activity, final String label) {
        ActionItem actionItem = new ActionItem(L10n.translate("delete"), R.drawable.ic_om_delete_message);
        // The message is deleted at once on click, with no confirmation dialog, unlike
        // createDeleteLiveChatMessageItem.
        actionItem.setClickListener(new ActionItem$7(label, liveComplaint));
        return actionItem;
    }

    public static ActionItem createDeleteLiveChatMessageItem(final Long userId, final LiveChatItem liveChatItem, final FragmentActivity activity, final String label) {
        ActionItem actionItem = new ActionItem(L10n.translate("delete"), R.drawable.ic_om_delete_message);
        actionItem.setClickListener(new ActionItem$8(label, userId, activity, liveChatItem));
        return actionItem;
    }

    public static ActionItem createBlockLiveChatItem(final Long userId, final LiveComplaint liveComplaint, final Activity activity, final String label) {
        ActionItem actionItem = new ActionItem(L10n.translate("action_button_block"), R.drawable.ic_om_sux_message);
        // the message id is read when the item is created, not on click
        final long messageId = liveComplaint.getTargetId();
        actionItem.setClickListener(new ActionItem$9(userId, messageId, liveComplaint, label));
        return actionItem;
    }

    /**
     * This runs without a confirmation dialog. The steps go in order: log, ask the server to
     * delete the message, send action 71 for the user, then remove the local complaint. It is
     * public static so the listener can share it.
     */
    public static void blockLiveChat(final Long userId, final long messageId, final LiveComplaint liveComplaint, final String label) {
        Statistics.logStat("user.action", "block live chat." + label);
        new DeleteLiveChatMessageCommand(messageId).send();
        new SimpleActionCommand(71, userId).send();
        liveComplaint.report();
    }

    public static ActionItem createBlockLiveChatMessageItem(final Long userId, final LiveChatItem liveChatItem, final FragmentActivity activity, final String label) {
        ActionItem actionItem = new ActionItem(L10n.translate("action_button_block"), R.drawable.ic_om_sux_message);
        // This asks for confirmation first. The message id is read from the chat item only when
        // the user confirms.
        actionItem.setClickListener(new ActionItem$10(label, userId, activity, liveChatItem));
        return actionItem;
    }

    public static ActionItem createMarkItem(final Long userId, final Activity activity, final String label) {
        ActionItem item = new ActionItem(L10n.translate("action_button_mark"), R.drawable.ic_om_block);
        item.setClickListener(new ActionItem$11(label, userId));
        return item;
    }

    public static ActionItem createIgnoreItem(final Long userId, final FragmentActivity activity, final String label) {
        ActionItem item = new ActionItem(L10n.translate("action_button_ignore"), R.drawable.ic_om_block);
        item.setClickListener(new ActionItem$12(label, userId, activity));
        return item;
    }

    public static ActionItem createUnignoreItem(final Long userId, final BlackListActivity activity, final BlackListItemInfo item, final String label) {
        ActionItem actionItem = new ActionItem(L10n.translate("action_button_unignore"), R.drawable.ic_om_mark_normal);
        // The row is taken off the black list screen right after the command is sent.
        actionItem.setClickListener(new ActionItem$13(label, userId, activity, item));
        return actionItem;
    }

    /**
     * The address is passed to the listener as the device id.
     */
    public static ActionItem createDeviceMeetingsItem(final String address, final Activity activity, final String label) {
        ActionItem item = new ActionItem(L10n.translate("action_button_device_meetings"), R.drawable.ic_om_device_meetings);
        item.setClickListener(new ActionItem$14(label, activity, address));
        return item;
    }

    public static ActionItem createNotesItem(final String address, final Activity activity, final String label) {
        ActionItem actionItem = new ActionItem(L10n.translate("action_button_notes"), R.drawable.ic_om_device_notes);
        actionItem.setClickListener(new ActionItem$15(label, activity, address));
        return actionItem;
    }

    public static ActionItem createRemoveRequestedItem(final Long userId, final Activity activity, final String label) {
        ActionItem actionItem = new ActionItem(L10n.translate("delete"), R.drawable.ic_om_delete_friend);
        actionItem.setClickListener(new ActionItem$16(label, userId));
        return actionItem;
    }

    /**
     * These two take a primitive long, so no null user id can reach them, unlike the Long-based
     * factories.
     */
    public static ActionItem createRemoveFamiliarItem(final long userId, final Activity activity, final String label) {
        ActionItem actionItem = new ActionItem(L10n.translate("action_button_refuse"), R.drawable.ic_om_delete_friend);
        actionItem.setClickListener(new ActionItem$17(label, userId));
        return actionItem;
    }

    public static ActionItem createAddFamiliarItem(final long userId, final Activity activity, final String label) {
        ActionItem actionItem = new ActionItem(L10n.translate("action_button_add"), R.drawable.ic_om_add_friend);
        actionItem.setClickListener(new ActionItem$18(label, userId));
        return actionItem;
    }
}

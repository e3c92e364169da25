/*
 * Builds the entries of action menus for users, photos, live chat messages and devices. Each entry
 * holds a localized title, an icon resource and an optional numeric id, and passes clicks on to a
 * listener that is set after construction. The static factories pair a translation key and icon
 * with one of the nested listener classes, which capture the user id, statistics label and screen
 * they need when the item is created. On click, most listeners log a "user.action" statistic
 * ending in the caller's label, then call UserActions, send a server command, or start another
 * activity. The three live chat entries built from a LiveChatItem show a confirm dialog first and
 * do their network work in a nested OnConfirmed callback.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.L10n;
import drug.vokrug.activity.DeviceNotesActivity;
import drug.vokrug.activity.MeetingsOfDeviceActivity;
import drug.vokrug.activity.blacklist.presentation.BlackListActivity;
import drug.vokrug.objects.system.actionitem.ComplaintPhotoAction;
import drug.vokrug.objects.system.actionitem.SendPresentActionItem;
import drug.vokrug.system.ComplaintStorage;
import drug.vokrug.system.command.ComplaintLiveChatCommand;
import drug.vokrug.system.command.DeleteLiveChatMessageCommand;
import drug.vokrug.system.command.SimpleActionCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.dialog.ConfirmDialog;

import fr.im.R;

/**
 * A menu entry that is itself the View.OnClickListener. It stores the title and icon for display
 * and hands each click to a replaceable inner listener, so the listener can change even after a
 * view holds this item.
 */
public class ActionItem implements View.OnClickListener {

    /**
     * Drawable resource id, such as R.drawable.ic_om_block, supplied by the factories below.
     */
    private final int iconResId;
    private final String title;
    /**
     * Optional id chosen by the caller. When it is null, getId falls back to the hash code. Among
     * the factories here, only the live chat complaint entry sets one.
     */
    private final Long id;
    /**
     * Target of onClick. It stays null until setClickListener is called, and clicks are dropped
     * while it is null.
     */
    private View.OnClickListener clickListener;
    private boolean enabled = true;

    /**
     * Stores the values as given. Every factory passes a title that already went through
     * L10n.translate.
     */
    public ActionItem(String title, int iconResId, Long id) {
        this.iconResId = iconResId;
        this.title = title;
        this.id = id;
    }

    /**
     * Shorthand for an entry without an explicit id, so getId derives one from hashCode.
     */
    public ActionItem(String title, int iconResId) {
        this(title, iconResId, null);
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    /**
     * Replaces the delegate. onClick reads the field on every click, so the change also applies to
     * views that already hold this item.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // With this null check, an item without a listener does nothing on click instead of
        // throwing a NullPointerException.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Returns this wrapper rather than the stored delegate. Callers always get a non-null listener
     * that follows later setClickListener calls.
     */
    public View.OnClickListener getClickListener() {
        return this;
    }

    /**
     * Unboxes id when it is present; otherwise it widens the int hashCode to long. An item from
     * createLiveChatComplaintItem returns 4, while one built with the two-argument constructor
     * returns its own hash code.
     */
    public long getId() {
        return id == null ? hashCode() : id;
    }

    @Override
    public String toString() {
        // Prints the raw id field, so an item without an id shows id=null even though getId
        // returns a value derived from the hash.
        return "ActionItem{" +
                "id=" + id +
                ", title='" + title + '\'' +
                '}';
    }

    // ---------- ACTION ITEMS ------------------
    public static ActionItem createAcceptFriendItem(final Long userId, final Activity activity, final String label) {
        // Accepting calls UserActions.addToFriends with false and no activity, so the activity
        // argument is not captured by the listener.
        ActionItem item = new ActionItem(L10n.translate("action_button_take"), R.drawable.ic_om_add_friend);
        item.setClickListener(new AcceptFriendClickListener(label, userId));
        return item;
    }

    public static ActionItem createRefuseFriendItem(final Long userId, final Activity activity, final String label) {
        // Refusing ends in the same removeFromFriends(userId, false, null) call as the
        // remove-requested entry.
        ActionItem item = new ActionItem(L10n.translate("action_button_refuse"), R.drawable.ic_om_delete_friend);
        item.setClickListener(new RefuseFriendClickListener(userId));
        return item;
    }

    public static ActionItem createRemoveFriendItem(final Long userId, final FragmentActivity activity, final String label) {
        // Removing a friend passes true and the FragmentActivity to removeFromFriends, so this
        // listener holds a reference to the activity.
        ActionItem item = new ActionItem(L10n.translate("delete"), R.drawable.ic_om_delete_friend);
        item.setClickListener(new RemoveFriendClickListener(label, userId, activity));
        return item;
    }

    public static ActionItem createSendPresentItem(final Long userId, final FragmentActivity activity, final String label) {
        // Sending a present is handled by a subclass, which receives the user id, label and
        // activity bundled in an ActionItemParam instead of through a separate listener.
        return new SendPresentActionItem(new ActionItemParam(userId, label, activity));
    }

    public static ActionItem createComplaintPhotoItem(final Long userId, final FragmentActivity activity, final String label) {
        // Follows the same pattern as createSendPresentItem. The ActionItemParam carries the three
        // values that the other factories pass to their listeners.
        return new ComplaintPhotoAction(new ActionItemParam(userId, label, activity));
    }

    public static ActionItem createDeletePhotoItem(final Long userId, final FragmentActivity activity, final String label, boolean symShow) {
        // The listener calls UserActions.deletePhoto with a fixed false as its second argument.
        ActionItem item = new ActionItem(L10n.translate("delete"), R.drawable.ic_om_delete_photo);
        item.setClickListener(new DeletePhotoClickListener(label, userId, activity));
        return item;
    }

    public static ActionItem createBlockPhotoItem(final Long userId, final boolean symShow, final FragmentActivity activity, final String label) {
        // symShow is passed on unchanged and stored as the listener's flag, which becomes the
        // second argument of UserActions.blockPhoto.
        ActionItem item = new ActionItem(L10n.translate("action_button_block"), R.drawable.ic_om_block_photo);
        item.setClickListener(new BlockPhotoClickListener(label, userId, symShow, activity));
        return item;
    }

    public static ActionItem createLiveChatComplaintItem(final Long userId, final LiveChatItem chatItem, final FragmentActivity activity, final String label) {
        // The explicit id 4 gives this entry a fixed getId value instead of one based on its hash
        // code.
        ActionItem item = new ActionItem(L10n.translate("action_button_complaint_on_live_chat_message"), R.drawable.ic_om_sux_message, 4L);
        item.setClickListener(new LiveChatComplaintClickListener(label, userId, activity, chatItem));
        return item;
    }

    public static ActionItem createDeleteLiveMessageItem(final Long userId, final LiveComplaint liveComplaint, final Activity activity, final String label) {
        // Acts on a LiveComplaint rather than a LiveChatItem. A click deletes the complaint's
        // target message at once, with no confirm dialog.
        ActionItem actionItem = new ActionItem(L10n.translate("delete"), R.drawable.ic_om_delete_message);
        actionItem.setClickListener(new DeleteLiveMessageClickListener(label, liveComplaint));
        return actionItem;
    }

    public static ActionItem createDeleteLiveChatMessageItem(final Long userId, final LiveChatItem liveChatItem, final FragmentActivity activity, final String label) {
        // Same title and icon as createDeleteLiveMessageItem, but this entry confirms through a
        // dialog and then clears the stored complaint by message id instead of calling report.
        ActionItem actionItem = new ActionItem(L10n.translate("delete"), R.drawable.ic_om_delete_message);
        actionItem.setClickListener(new DeleteLiveChatMessageClickListener(label, userId, activity, liveChatItem));
        return actionItem;
    }

    public static ActionItem createBlockLiveChatItem(final Long userId, final LiveComplaint liveComplaint, final Activity activity, final String label) {
        // Uses the same title and icon as createBlockLiveChatMessageItem, but it blocks
        // immediately on click through blockLiveChat, with no dialog.
        ActionItem actionItem = new ActionItem(L10n.translate("action_button_block"), R.drawable.ic_om_sux_message);
        // the message id is read when the item is created, not on click
        final long messageId = liveComplaint.getTargetId();
        actionItem.setClickListener(new BlockLiveChatClickListener(userId, messageId, liveComplaint, label));
        return actionItem;
    }

    /**
     * Shared body of the block path that has no dialog. It logs the statistic, deletes the
     * message, sends action code 71 for the user, then reports the complaint.
     * BlockConfirmedListener sends the same two commands but ends by removing the entry from
     * ComplaintStorage rather than calling report.
     */
    public static void blockLiveChat(final Long userId, final long messageId, final LiveComplaint liveComplaint, final String label) {
        // The label is appended after a dot, so the label "profile" logs "block live
        // chat.profile".
        Statistics.logStat("user.action", "block live chat." + label);
        new DeleteLiveChatMessageCommand(messageId).send();
        new SimpleActionCommand(71, userId).send();
        liveComplaint.report();
    }

    public static ActionItem createBlockLiveChatMessageItem(final Long userId, final LiveChatItem liveChatItem, final FragmentActivity activity, final String label) {
        // The listener reads the message id from the LiveChatItem only when the dialog is
        // confirmed.
        ActionItem actionItem = new ActionItem(L10n.translate("action_button_block"), R.drawable.ic_om_sux_message);
        actionItem.setClickListener(new BlockLiveChatMessageClickListener(label, userId, activity, liveChatItem));
        return actionItem;
    }

    public static ActionItem createMarkItem(final Long userId, final Activity activity, final String label) {
        // Mark and ignore share the ic_om_block icon. Mark reports the user; ignore goes through
        // UserActions.ignoreUser.
        ActionItem item = new ActionItem(L10n.translate("action_button_mark"), R.drawable.ic_om_block);
        item.setClickListener(new MarkClickListener(label, userId));
        return item;
    }

    public static ActionItem createIgnoreItem(final Long userId, final FragmentActivity activity, final String label) {
        ActionItem item = new ActionItem(L10n.translate("action_button_ignore"), R.drawable.ic_om_block);
        item.setClickListener(new IgnoreClickListener(label, userId, activity));
        return item;
    }

    public static ActionItem createUnignoreItem(final Long userId, final BlackListActivity activity, final BlackListItemInfo item, final String label) {
        // The listener needs the BlackListActivity itself, not a plain Activity, because it
        // removes the row from that screen after sending the command.
        ActionItem actionItem = new ActionItem(L10n.translate("action_button_unignore"), R.drawable.ic_om_mark_normal);
        actionItem.setClickListener(new UnignoreClickListener(label, userId, activity, item));
        return actionItem;
    }

    public static ActionItem createDeviceMeetingsItem(final String address, final Activity activity, final String label) {
        // The address is handed to the listener as deviceId and then to
        // MeetingsOfDeviceActivity.start3 on click.
        ActionItem item = new ActionItem(L10n.translate("action_button_device_meetings"), R.drawable.ic_om_device_meetings);
        item.setClickListener(new DeviceMeetingsClickListener(label, activity, address));
        return item;
    }

    public static ActionItem createNotesItem(final String address, final Activity activity, final String label) {
        // The listener opens DeviceNotesActivity with an explicit Intent rather than through a
        // start helper.
        ActionItem actionItem = new ActionItem(L10n.translate("action_button_notes"), R.drawable.ic_om_device_notes);
        actionItem.setClickListener(new NotesClickListener(label, activity, address));
        return actionItem;
    }

    public static ActionItem createRemoveRequestedItem(final Long userId, final Activity activity, final String label) {
        ActionItem actionItem = new ActionItem(L10n.translate("delete"), R.drawable.ic_om_delete_friend);
        actionItem.setClickListener(new RemoveRequestedClickListener(label, userId));
        return actionItem;
    }

    public static ActionItem createRemoveFamiliarItem(final long userId, final Activity activity, final String label) {
        // Takes a primitive long, so a null user id fails at the call site instead of reaching the
        // listener, unlike the factories based on Long.
        ActionItem actionItem = new ActionItem(L10n.translate("action_button_refuse"), R.drawable.ic_om_delete_friend);
        actionItem.setClickListener(new RemoveFamiliarClickListener(label, userId));
        return actionItem;
    }

    public static ActionItem createAddFamiliarItem(final long userId, final Activity activity, final String label) {
        // Ends in the same addToFriends call as accepting a request; only the statistic text
        // differs.
        ActionItem actionItem = new ActionItem(L10n.translate("action_button_add"), R.drawable.ic_om_add_friend);
        actionItem.setClickListener(new AddFamiliarClickListener(label, userId));
        return actionItem;
    }

    /**
     * Logs the acceptance and adds the user as a friend. It needs no activity.
     */
    static final class AcceptFriendClickListener implements View.OnClickListener {
        final String label;
        final Long userId;

        AcceptFriendClickListener(String label, Long userId) {
            this.label = label;
            this.userId = userId;
        }

        public void onClick(View view) {
            // With the label "profile", this logs "agree to friends request.profile".
            Statistics.logStat("user.action", "agree to friends request." + this.label);
            UserActions.addToFriends(this.userId, false, null);
        }
    }

    /**
     * Holds everything the block confirmation needs, so the dialog callback can read it later
     * through its parent reference.
     */
    static final class BlockLiveChatMessageClickListener implements View.OnClickListener {
        final FragmentActivity activity;
        final LiveChatItem chatItem;
        final String label;
        final Long userId;

        BlockLiveChatMessageClickListener(String label, Long userId, FragmentActivity activity, LiveChatItem chatItem) {
            this.label = label;
            this.userId = userId;
            this.activity = activity;
            this.chatItem = chatItem;
        }

        /**
         * The statistic is logged on click, before the dialog, so cancelled blocks are counted too. Only
         * confirming runs BlockConfirmedListener.
         */
        public void onClick(View view) {
            Statistics.logStat("user.action", "block live chat." + this.label);
            // The dialog text is built from a localization key, the user id and the activity.
            CharSequence message = UserActions.buildDialogText("dialog_text_block_live", this.userId, this.activity);
            // No cancel callback is passed; only the confirm path does any work.
            DialogBuilder.showConfirmDialog(this.activity, message, "action_button_block", "cancel", new BlockConfirmedListener(this), null);
        }

        /**
         * A static nested class that reaches the outer listener's fields through parent, which
         * keeps the chat item and user id reachable until the dialog is answered.
         */
        static class BlockConfirmedListener implements ConfirmDialog.OnConfirmed {
            final BlockLiveChatMessageClickListener parent;

            BlockConfirmedListener(BlockLiveChatMessageClickListener parent) {
                this.parent = parent;
            }

            public void run() {
                // The message id is read at confirmation time, not when the item or dialog was
                // created.
                Long messageId = this.parent.chatItem.getMsgId();
                // The delete request is sent first, then action code 71 for the user, and the
                // local complaint entry keyed by the same message id is dropped last.
                new DeleteLiveChatMessageCommand(messageId).send();
                new SimpleActionCommand(71, this.parent.userId).send();
                ComplaintStorage.getInstance().removeLiveComplaint(messageId);
            }
        }
    }

    /**
     * Logs a "mark." statistic and reports the user through UserActions.reportUser.
     */
    static final class MarkClickListener implements View.OnClickListener {
        final String label;

        final Long userId;

        MarkClickListener(String label, Long userId) {
            this.label = label;
            this.userId = userId;
        }

        public void onClick(View view) {
            Statistics.logStat("user.action", "mark." + this.label);
            // Needs no activity, unlike the ignore path.
            UserActions.reportUser(this.userId);
        }
    }

    /**
     * Ignores the user. The activity is passed along for whatever UI UserActions.ignoreUser shows.
     */
    static final class IgnoreClickListener implements View.OnClickListener {
        final FragmentActivity activity;

        final String label;

        final Long userId;

        IgnoreClickListener(String label, Long userId, FragmentActivity activity) {
            this.label = label;
            this.userId = userId;
            this.activity = activity;
        }

        public void onClick(View view) {
            Statistics.logStat("user.action", "ignore." + this.label);
            // Passes true and the activity, which the mark path does not supply.
            UserActions.ignoreUser(this.userId, true, this.activity);
        }
    }

    /**
     * Undoes an ignore from the blacklist screen and updates that screen's list in place.
     */
    static final class UnignoreClickListener implements View.OnClickListener {
        final BlackListActivity activity;

        final BlackListItemInfo item;

        final String label;

        final Long userId;

        UnignoreClickListener(String label, Long userId, BlackListActivity activity, BlackListItemInfo item) {
            this.label = label;
            this.userId = userId;
            this.activity = activity;
            this.item = item;
        }

        public void onClick(View view) {
            Statistics.logStat("user.action", "unignore." + this.label);
            // Action code 97 is sent for the user, and the local row is removed right after send
            // returns.
            new SimpleActionCommand(97, this.userId).send();
            this.activity.removeItem(this.item);
        }
    }

    /**
     * Opens the meetings screen for one device, identified by the address string.
     */
    static final class DeviceMeetingsClickListener implements View.OnClickListener {
        final Activity activity;

        final String deviceId;

        final String label;

        DeviceMeetingsClickListener(String label, Activity activity, String deviceId) {
            this.label = label;
            this.activity = activity;
            this.deviceId = deviceId;
        }

        public void onClick(View view) {
            Statistics.logStat("user.action", "meetings of device." + this.label);
            // The launching activity is reused as the context for the new screen, so it must still
            // be alive when the item is clicked.
            MeetingsOfDeviceActivity.start3(this.activity, this.deviceId);
        }
    }

    /**
     * Opens the notes screen for a device, passing the address through the intent.
     */
    static final class NotesClickListener implements View.OnClickListener {
        final Activity activity;

        final String deviceId;

        final String label;

        NotesClickListener(String label, Activity activity, String deviceId) {
            this.label = label;
            this.activity = activity;
            this.deviceId = deviceId;
        }

        public void onClick(View view) {
            Statistics.logStat("user.action", "notes." + this.label);
            // The device address travels as the DeviceNotesActivity.btAddressExtra extra.
            Intent intent = new Intent(this.activity, DeviceNotesActivity.class);
            intent.putExtra(DeviceNotesActivity.btAddressExtra, this.deviceId);
            this.activity.startActivity(intent);
        }
    }

    /**
     * Withdraws a friend request without any UI context.
     */
    static final class RemoveRequestedClickListener implements View.OnClickListener {
        final String label;

        final Long userId;

        RemoveRequestedClickListener(String label, Long userId) {
            this.label = label;
            this.userId = userId;
        }

        public void onClick(View view) {
            Statistics.logStat("user.action", "remove from requested." + this.label);
            // Passes false and a null activity, the same call that the refuse and familiar-removal
            // listeners make.
            UserActions.removeFromFriends(this.userId, false, null);
        }
    }

    /**
     * Same removal as RemoveRequestedClickListener, with its own statistic text.
     */
    static final class RemoveFamiliarClickListener implements View.OnClickListener {
        final String label;

        /**
         * A primitive long, so unlike the Long fields elsewhere it can never hold null.
         */
        final long userId;

        RemoveFamiliarClickListener(String label, long userId) {
            this.label = label;
            this.userId = userId;
        }

        public void onClick(View view) {
            Statistics.logStat("user.action", "remove from familiar." + this.label);
            UserActions.removeFromFriends(this.userId, false, null);
        }
    }

    /**
     * Adds a familiar user as a friend, storing the id as a primitive long.
     */
    static final class AddFamiliarClickListener implements View.OnClickListener {
        final String label;

        final long userId;

        AddFamiliarClickListener(String label, long userId) {
            this.label = label;
            this.userId = userId;
        }

        /**
         * The primitive userId is boxed with Long.valueOf, the same call AcceptFriendClickListener makes with a Long.
         */
        public void onClick(View view) {
            Statistics.logStat("user.action", "add from familiar." + this.label);
            UserActions.addToFriends(Long.valueOf(this.userId), false, null);
        }
    }

    /**
     * The only listener here that takes no label.
     */
    static final class RefuseFriendClickListener implements View.OnClickListener {
        final Long userId;

        RefuseFriendClickListener(Long userId) {
            this.userId = userId;
        }

        public void onClick(View view) {
            // Logs no statistic, unlike the other friend listeners.
            UserActions.removeFromFriends(this.userId, false, null);
        }
    }

    /**
     * Removes a friend. Unlike the other removal listeners, it passes true and its activity to
     * removeFromFriends.
     */
    static final class RemoveFriendClickListener implements View.OnClickListener {
        final FragmentActivity activity;

        final String label;

        final Long userId;

        RemoveFriendClickListener(String label, Long userId, FragmentActivity activity) {
            this.label = label;
            this.userId = userId;
            this.activity = activity;
        }

        public void onClick(View view) {
            Statistics.logStat("user.action", "remove from friends." + this.label);
            UserActions.removeFromFriends(this.userId, true, this.activity);
        }
    }

    /**
     * Deletes the user's photo, passing false and the activity to UserActions.deletePhoto.
     */
    static final class DeletePhotoClickListener implements View.OnClickListener {
        final FragmentActivity activity;

        final String label;

        final Long userId;

        DeletePhotoClickListener(String label, Long userId, FragmentActivity activity) {
            this.label = label;
            this.userId = userId;
            this.activity = activity;
        }

        public void onClick(View view) {
            Statistics.logStat("user.action", "delete photo." + this.label);
            UserActions.deletePhoto(this.userId, false, this.activity);
        }
    }

    /**
     * Blocks the user's photo. The flag and activity are handed to UserActions.blockPhoto.
     */
    static final class BlockPhotoClickListener implements View.OnClickListener {
        final FragmentActivity activity;

        final String label;

        final Long userId;

        /**
         * Copied from the symShow argument of createBlockPhotoItem.
         */
        final boolean flag;

        BlockPhotoClickListener(String label, Long userId, boolean flag, FragmentActivity activity) {
            this.label = label;
            this.userId = userId;
            this.flag = flag;
            this.activity = activity;
        }

        public void onClick(View view) {
            Statistics.logStat("user.action", "block photo." + this.label);
            UserActions.blockPhoto(this.userId, this.flag, this.activity);
        }
    }

    /**
     * Sends a complaint about a single live chat message after the user confirms.
     */
    static final class LiveChatComplaintClickListener implements View.OnClickListener {
        final FragmentActivity activity;

        final LiveChatItem chatItem;

        final String label;

        final Long userId;

        LiveChatComplaintClickListener(String label, Long userId, FragmentActivity activity, LiveChatItem chatItem) {
            this.label = label;
            this.userId = userId;
            this.activity = activity;
            this.chatItem = chatItem;
        }

        public void onClick(View view) {
            Statistics.logStat("user.action", "complaint live chat message." + this.label);
            // The statistic is logged before the dialog appears, so cancelled complaints are
            // counted too.
            CharSequence message = UserActions.buildDialogText("dialog_text_complaint_on_live", this.userId, this.activity);
            DialogBuilder.showConfirmDialog(this.activity, message, "dialog_action_complain", "cancel", new ComplaintConfirmedListener(this), null);
        }

        /**
         * Reads the chat item through parent when the complaint is confirmed.
         */
        static class ComplaintConfirmedListener implements ConfirmDialog.OnConfirmed {
            final LiveChatComplaintClickListener parent;

            ComplaintConfirmedListener(LiveChatComplaintClickListener parent) {
                this.parent = parent;
            }

            public void run() {
                // Only the complaint command is sent. The message is neither deleted nor removed
                // from ComplaintStorage on this path.
                new ComplaintLiveChatCommand(this.parent.chatItem.getMsgId()).send();
            }
        }
    }

    /**
     * Acts on an existing LiveComplaint, deleting the message it points at.
     */
    static final class DeleteLiveMessageClickListener implements View.OnClickListener {
        final LiveComplaint complaint;

        final String label;

        DeleteLiveMessageClickListener(String label, LiveComplaint complaint) {
            this.label = label;
            this.complaint = complaint;
        }

        public void onClick(View view) {
            Statistics.logStat("user.action", "delete live chat message." + this.label);
            // Deletes the message by the complaint's target id at click time, then reports the
            // complaint. There is no confirmation step.
            new DeleteLiveChatMessageCommand(this.complaint.getTargetId()).send();
            this.complaint.report();
        }
    }

    /**
     * Deletes a live chat message after confirmation, holding the chat item until then.
     */
    static final class DeleteLiveChatMessageClickListener implements View.OnClickListener {
        final FragmentActivity activity;

        final LiveChatItem chatItem;

        final String label;

        final Long userId;

        DeleteLiveChatMessageClickListener(String label, Long userId, FragmentActivity activity, LiveChatItem chatItem) {
            this.label = label;
            this.userId = userId;
            this.activity = activity;
            this.chatItem = chatItem;
        }

        /**
         * The statistic is logged before the dialog, so cancelled deletions are counted too.
         * DeleteConfirmedListener runs only on confirmation.
         */
        public void onClick(View view) {
            Statistics.logStat("user.action", "delete live chat message." + this.label);
            CharSequence message = UserActions.buildDialogText("dialog_action_complain", this.userId, this.activity);
            DialogBuilder.showConfirmDialog(this.activity, message, "delete", "cancel", new DeleteConfirmedListener(this), null);
        }

        /**
         * Same structure as BlockConfirmedListener, reaching the outer fields through parent.
         */
        static class DeleteConfirmedListener implements ConfirmDialog.OnConfirmed {
            final DeleteLiveChatMessageClickListener parent;

            DeleteConfirmedListener(DeleteLiveChatMessageClickListener parent) {
                this.parent = parent;
            }

            public void run() {
                // Unlike BlockConfirmedListener, no action command is sent for the user. Only the
                // message is deleted and its stored complaint is cleared.
                Long messageId = this.parent.chatItem.getMsgId();
                new DeleteLiveChatMessageCommand(messageId).send();
                ComplaintStorage.getInstance().removeLiveComplaint(messageId);
            }
        }
    }

    /**
     * Runs the block immediately on click. It holds the message id as a value rather than reading
     * it from the complaint.
     */
    static final class BlockLiveChatClickListener implements View.OnClickListener {
        final LiveComplaint complaint;

        final String label;

        /**
         * A primitive copy, so later changes to the complaint do not alter which message is
         * deleted.
         */
        final long messageId;

        final Long userId;

        BlockLiveChatClickListener(Long userId, long messageId, LiveComplaint complaint, String label) {
            this.userId = userId;
            this.messageId = messageId;
            this.complaint = complaint;
            this.label = label;
        }

        public void onClick(View view) {
            // All work is delegated to the public static blockLiveChat, which can also be called
            // without building an item.
            ActionItem.blockLiveChat(this.userId, this.messageId, this.complaint, this.label);
        }
    }
}

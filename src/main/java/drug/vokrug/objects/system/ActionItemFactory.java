/*
 * Builds ordered maps of menu actions for a user or a Bluetooth device, where each integer key
 * sets an item's position. createActionMap takes one of two paths: the system user gets a fixed
 * chat, profile, present and vote list, and any other user gets a list shaped by their relation to
 * the current user. Apart from the current user's own menu, both paths then pass through
 * applyContextActions, which can replace or extend the list depending on the screen and the
 * clicked item. The single instance is created lazily, and its class depends on the account at
 * that moment; subclasses can reorder maps with removeActionItem and moveActionItem.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.activity.BigPhotoActivity;
import drug.vokrug.activity.blacklist.presentation.BlackListActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.actionitem.AskForFriendshipAction;
import drug.vokrug.objects.system.actionitem.StartChatAction;
import drug.vokrug.objects.system.actionitem.StartProfileAction;
import drug.vokrug.objects.system.actionitem.VoteAction;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class ActionItemFactory {

    /**
     * volatile, so a thread that sees a non-null instance also sees it fully built under the
     * double-checked locking below.
     */
    private static volatile ActionItemFactory instance;
    private static final Object lock = new Object();

    protected ActionItemFactory() {
    }

    /**
     * The null check is repeated inside the lock so that two threads passing the first check
     * together create only one instance; the class chosen then stays fixed because the field is
     * never reset here.
     */
    public static ActionItemFactory getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    CurrentUserInfo user = UserInfoStorage.getCurrentUser();
                    if (user == null) {
                        instance = new ActionItemFactory();
                    } else {
                        // A logged-in moderator gets ModeratorActionItemFactory. A missing user or
                        // any other user gets the base factory.
                        instance = Components.getAccountUseCases().isModerator() ? new ModeratorActionItemFactory() : new ActionItemFactory();
                    }
                }
            }
        }
        return instance;
    }

    public SortedMap<Integer, ActionItem> createActionMap(Long userId, FragmentActivity context, OrangeMenu.Identifiable itemData, String place) {
        // Same as the full overload, with no view holder.
        return createActionMap(userId, context, itemData, place, null);
    }

    public SortedMap<Integer, ActionItem> createActionMap(Long userId, FragmentActivity context, OrangeMenu.Identifiable itemData, String place, BaseViewHolder viewHolder) {
        SortedMap<Integer, ActionItem> actionMap;
        ActionItemParam param = new ActionItemParam(userId, place, context);
        // userId must be non-null: a null id fails this check and is then unboxed with longValue
        // on the other branch.
        if (UserInfoStorage.getSystemUserId().equals(userId)) {
            actionMap = new TreeMap<>();
            actionMap.put(0, new StartChatAction(param, viewHolder));
            actionMap.put(1, new StartProfileAction(param, viewHolder));
            actionMap.put(2, ActionItem.createSendPresentItem(userId, context, place));
            actionMap.put(3, new VoteAction(param, true));
            actionMap.put(4, new VoteAction(param, false));
            // The system user's map also goes through the context step, so on BigPhotoActivity it
            // is replaced in full.
            actionMap = applyContextActions(actionMap, itemData, param, viewHolder);
        } else {
            UserActions.UserRelations relation = UserActions.getUserRelations(userId.longValue());
            actionMap = createUserActionMap(itemData, relation, param, viewHolder);
        }
        return actionMap;
    }

    private SortedMap<Integer, ActionItem> createUserActionMap(OrangeMenu.Identifiable itemData, UserActions.UserRelations relation, ActionItemParam param, BaseViewHolder viewHolder) {
        Long userId = param.userId;
        String place = param.text;
        FragmentActivity context = param.activity;
        CurrentUserInfo user = UserInfoStorage.getCurrentUser();
        SortedMap<Integer, ActionItem> actionMap = new TreeMap<>();
        // When the current user views their own entry, the menu holds only the profile item and
        // skips the context step; a null current user falls to the full menu.
        if (user != null && user.getId().equals(userId)) {
            actionMap.put(0, new StartProfileAction(param, viewHolder));
        } else {
            // Keys are spaced in tens so that relation-specific items can sit between the shared
            // ones; for an incoming request the order is accept 19, profile 20, refuse 21, chat
            // 22, present 30, votes 40 and 50, complaint 70.
            ActionItem chatAction = new StartChatAction(param, viewHolder);
            actionMap.put(20, new StartProfileAction(param, viewHolder));
            actionMap.put(30, ActionItem.createSendPresentItem(userId, context, place));
            actionMap.put(40, new VoteAction(param, true));
            actionMap.put(50, new VoteAction(param, false));
            actionMap.put(70, ActionItem.createComplaintPhotoItem(userId, context, place));
            // relation must be non-null, since a switch on a null enum throws; any relation not
            // listed gets chat plus a friendship request.
            switch (relation) {
                case FRIEND:
                    actionMap.put(10, chatAction);
                    // Remove-friend at 69 lands just before the photo complaint at 70.
                    actionMap.put(69, ActionItem.createRemoveFriendItem(userId, context, place));
                    break;
                case FAMILIAR:
                    actionMap.put(10, chatAction);
                    actionMap.put(21, ActionItem.createRemoveRequestedItem(userId, context, place));
                    break;
                case INCOME_REQUEST:
                    actionMap.put(19, ActionItem.createAcceptFriendItem(userId, context, place));
                    actionMap.put(21, ActionItem.createRefuseFriendItem(userId, context, place));
                    actionMap.put(22, chatAction);
                    break;
                case FRESH_FAMILIAR:
                    actionMap.put(10, chatAction);
                    actionMap.put(19, ActionItem.createAddFamiliarItem(userId.longValue(), context, place));
                    actionMap.put(21, ActionItem.createRemoveFamiliarItem(userId.longValue(), context, place));
                    break;
                default:
                    actionMap.put(10, chatAction);
                    actionMap.put(21, new AskForFriendshipAction(param));
                    break;
            }
            actionMap = applyContextActions(actionMap, itemData, param, viewHolder);
        }
        return actionMap;
    }

    /**
     * Returns either the given map, possibly with one item added in place, or a new map, so
     * callers must use the return value; BigPhotoActivity is checked first and wins even when
     * itemData is set.
     */
    protected SortedMap<Integer, ActionItem> applyContextActions(SortedMap<Integer, ActionItem> commonActions, OrangeMenu.Identifiable itemData, ActionItemParam param, BaseViewHolder viewHolder) {
        Long userId = param.userId;
        String place = param.text;
        FragmentActivity context = param.activity;
        SortedMap<Integer, ActionItem> contextActions = commonActions;
        if (context instanceof BigPhotoActivity) {
            // In the photo viewer only the votes, present and complaint remain, at keys 0 to 3,
            // and the relation-based list is dropped.
            contextActions = new TreeMap<>();
            contextActions.put(0, new VoteAction(param, true));
            contextActions.put(1, new VoteAction(param, false));
            contextActions.put(2, ActionItem.createSendPresentItem(userId, context, place));
            contextActions.put(3, ActionItem.createComplaintPhotoItem(userId, context, place));
        } else if (itemData != null) {
            // This replaces any map built above.
            if (context instanceof BlackListActivity
                    && itemData instanceof BlackListItemInfo.ClickSource) {
                // From the black list only unignore at 1 and profile at 3 are kept.
                contextActions = new TreeMap<>();
                contextActions.put(1, ActionItem.createUnignoreItem(userId, (BlackListActivity) context
                        , ((BlackListItemInfo.ClickSource) itemData).getItemInfo(), place));

                contextActions.put(3, new StartProfileAction(param, viewHolder));
            } else if (itemData instanceof LiveChatItem) {
                ActionItem complaintAction = ActionItem.createLiveChatComplaintItem(userId, (LiveChatItem) itemData, context, place);
                // The live chat complaint goes at 71, just after the photo complaint at 70, and is
                // added to the incoming map.
                contextActions.put(71, complaintAction);
            }
        }
        return contextActions;
    }

    public SortedMap<Integer, ActionItem> createDeviceActionMap(BTDeviceInfo deviceInfo, Activity context) {
        SortedMap<Integer, ActionItem> actionMap = new TreeMap<>();
        // The device name serves as the key for the notes and meetings items.
        String address = deviceInfo.getName();
        actionMap.put(1, ActionItem.createNotesItem(address, context, "user menu"));
        actionMap.put(2, ActionItem.createDeviceMeetingsItem(address, context, "user menu"));
        return actionMap;
    }

    /**
     * Removes the first entry in key order whose item id equals id and returns its item, or null
     * if none matches. The break right after the removal is needed because iterating further after
     * changing the map through remove would fail.
     */
    protected ActionItem removeActionItem(SortedMap<Integer, ActionItem> actionMap, long id) {
        ActionItem actionItem = null;
        for (Map.Entry<Integer, ActionItem> item : actionMap.entrySet()) {
            if (item.getValue().getId() == id) {
                actionItem = item.getValue();
                actionMap.remove(item.getKey());
                break;
            }
        }

        return actionItem;
    }

    protected void moveActionItem(SortedMap<Integer, ActionItem> actionMap, long id,
                                  int where) {
        // If no item has that id, nothing is put; if where already holds an item, that item is
        // replaced.
        ActionItem actionItem = removeActionItem(actionMap, id);

        if (actionItem != null) {
            actionMap.put(where, actionItem);
        }
    }
}

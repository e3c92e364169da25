/*
 * Builds the moderator's context menu for a list item on top of the actions the parent factory
 * adds. Entries live in a sorted map keyed by integer, so each key fixes an entry's place in the
 * order. Live complaints get a fresh, fixed set of six moderation actions. Live chat items get
 * extra entries mixed into the inherited ones. Any other item gets photo delete and block entries
 * only when the inherited set held key 3.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.objects.system.actionitem.StartProfileAction;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu;

import java.util.SortedMap;
import java.util.TreeMap;

class ModeratorActionItemFactory extends ActionItemFactory {

	@Override
	protected SortedMap<Integer, ActionItem> applyContextActions(
			SortedMap<Integer, ActionItem> actions,
			OrangeMenu.Identifiable item,
			ActionItemParam param,
			BaseViewHolder extra) {
		Long userId = param.userId;
		String userName = param.text;
		FragmentActivity activity = param.activity;
		actions = super.applyContextActions(actions, item, param, extra);
		// Key 3 is removed here whatever the item is. A non-null result means it was present, and
		// that is what switches on the photo entries in the last branch.
		boolean isPhoto = (removeActionItem(actions, 3L) != null);
        if (item instanceof LiveComplaint) {
        	// The inherited map is dropped, so only the six entries put below, keyed 0 to 5, are
        	// returned.
        	actions = new TreeMap<>();
			actions.put(0, ActionItem.createBlockPhotoItem(userId, false, activity, userName));
			actions.put(1, ActionItem.createMarkItem(userId, (Activity) activity, userName));
			actions.put(2, new StartProfileAction(param, extra));
			actions.put(3, ActionItem.createDeleteLiveMessageItem(userId, (LiveComplaint)item, activity, userName));
			actions.put(4, ActionItem.createDeletePhotoItem(userId, activity, userName, false));
			actions.put(5, ActionItem.createBlockLiveChatItem(userId, 
        			(LiveComplaint)item, activity, userName));
        } else if (item instanceof LiveChatItem) {
        	// These entries go into the map the parent filled, and the calls after them then
        	// adjust the parent's keys 1, 2 and 4.
        	actions.put(0, ActionItem.createDeleteLiveChatMessageItem(userId, 
        			(LiveChatItem)item, activity, userName));
        	actions.put(1, ActionItem.createDeletePhotoItem(userId, activity, userName, true));
        	actions.put(11, ActionItem.createBlockLiveChatMessageItem(userId, 
        			(LiveChatItem)item, activity, userName));
        	actions.put(12, ActionItem.createBlockPhotoItem(userId, true, activity, userName));
            moveActionItem(actions, 2L, 10);
            moveActionItem(actions, 1L, 20);
            removeActionItem(actions, 4L);
        } else if(isPhoto) {
        	// Keys 71 and 72 place both photo entries after any inherited entry with a smaller
        	// key.
        	actions.put(71, ActionItem.createDeletePhotoItem(userId, activity, userName, true));
        	actions.put(72, ActionItem.createBlockPhotoItem(userId, true, activity, userName));
        }
        return actions;
	}
}

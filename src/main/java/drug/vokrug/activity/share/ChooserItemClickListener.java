/*
 * Keeps the set of user ids chosen in the friends list and ends the hosting activity with them. A
 * tap or long tap on a user row either finishes at once (mode 0) or toggles the id. A toggle also
 * updates the row's mark and posts a SelectorEvent so ChooserActivity refreshes its count. confirm
 * later returns the ids. Preselected ids are locked: they count toward the selection but cannot be
 * toggled off and are left out of the result.
 */
package drug.vokrug.activity.share;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.activity.mian.friends.FriendsListAdapter;
import drug.vokrug.bus.EventBus;
import drug.vokrug.widget.IOrangeMenu;
import drug.vokrug.widget.OrangeMenu;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ChooserItemClickListener extends OrangeMenu.CommonItemClickListener implements ISelector {

	private final Set<Long> selectedIds = new HashSet<Long>();
	/**
	 * Holds the locked ids from the constructor. addSelected does not add to this set, so ids
	 * added there can still be toggled.
	 */
	private final Set<Long> initialIds = new HashSet<Long>();
	private final int mode;
	private final FragmentActivity activity;

	public ChooserItemClickListener(int mode, IOrangeMenu menu, FragmentActivity activity,long[] preSelected) {
		super(menu);
		this.mode = mode;
		this.activity = activity;
		if (preSelected != null) {
			for (long l : preSelected) {
				selectedIds.add(l);
				initialIds.add(l);
			}
		}
	}

	@Override
	public boolean handleLongClick(View view) {
		handleTagClick(view);
		// Returning true consumes the long tap, so it acts like a plain tap.
		return true;
	}

	@Override
	public void handleClick(View view) {
		handleTagClick(view);
	}

	private void handleTagClick(View view) {
		Long id = getUserIdOf(view);

		if (id == null) {
			// Only the rows of users carry an id.
			return;
		}

		// mode 0 is single choice
		if (mode == 0) {
			finishWithUser(id);
			return;
		}

		if (initialIds.contains(id)) {
			// not allow unselect
			return;
		}

		boolean selected = false;
		// Toggle: an id that is present is removed, otherwise it is added and selected becomes
		// true.
		boolean hasDeleted = selectedIds.remove(id);
		if (!hasDeleted) {
			selected = selectedIds.add(id);
		}

		Object viewHolder = null;
		// Walks up from the clicked view to the first ancestor tagged with a friends list
		// ViewHolder, so a tap on an inner child still reaches its row.
		while (view != null) {
			viewHolder = view.getTag();
			if (viewHolder != null && viewHolder instanceof FriendsListAdapter.ViewHolder) break;
			view = (View)view.getParent();
		}

		if (viewHolder != null && viewHolder instanceof ISelectableHolder) {
			((ISelectableHolder)viewHolder).setSelected(true, selected);
		}

		EventBus.instance.post(new SelectorEvent());
	}

	@Override
	public int getSelectedCount() {
		return selectedIds.size();
	}

	@Override
	public void confirm() {
		// remove locked items
		selectedIds.removeAll(initialIds);
		// Example: preselected {1, 2} and a tap on 3 give {1, 2, 3} and a count of 3, but the
		// result under "users" is {3}.
		finishWithUsers(getSelectedIds());
	}

	public long[] getSelectedIds() {
		// The order follows HashSet iteration, which is unspecified.
		long[] selectedIdsCopy = new long[selectedIds.size()];
		Iterator<Long> iterator = selectedIds.iterator();
		for (int i = 0; i < selectedIdsCopy.length; i++) {
			selectedIdsCopy[i] = iterator.next();
		}
		return selectedIdsCopy;
	}

	@Override
	public boolean isSelected(Long id) {
		return selectedIds.contains(id);
	}

	private void finishWithUser(long id) {
		Intent intent = new Intent();
		intent.putExtra("user", id);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	private void finishWithUsers(long[] id) {
		Intent intent = new Intent();
		intent.putExtra("users", id);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	public void addSelected(long[] longArrayExtra) {
		for (long l : longArrayExtra) {
			selectedIds.add(l);
		}
	}
}

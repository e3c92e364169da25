/*
 * Handles clicks on list rows. A click on a row's child view goes up to the parent row, reads the
 * BaseViewHolder stored in that row's tag, and opens the holder user's profile. The profile is
 * opened with the "ava_click" label and the source string given at construction. Child clicks in
 * an expandable list are left unhandled here.
 */
package drug.vokrug.widget;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.actionitem.StartProfileAction;

public class BaseClicker implements View.OnClickListener, ExpandableListView.OnChildClickListener {

    protected final String source;

    /**
     * Package-private, so instances come from subclasses or classes in this package.
     */
    BaseClicker(String source) {
        this.source = source;
    }

    public void avaClick(View parent) {
        // The row's tag must be a BaseViewHolder, or the cast throws. An untagged row is ignored.
        BaseViewHolder holder = (BaseViewHolder) parent.getTag();
        if (holder == null) {
            return;
        }
        Context context = parent.getContext();
        Long userId = holder.getUserId();
        if (userId != null) {
            openProfile(context, userId, holder.avatar);
        }
    }

    protected void openProfile(Context context, Long userId, View view) {
        // The view's context must be a FragmentActivity, because it is cast directly.
        new StartProfileAction(new ActionItemParam(userId, "ava_click", (FragmentActivity) context), source).onClick(view);
    }

    public final Long getUserId(View row) {
        BaseViewHolder holder = (BaseViewHolder) row.getTag();
        if (holder == null) {
            return null;
        }
        return holder.getUserId();
    }

    @Override
    public final void onClick(View v) {
        // The clicked view's parent is treated as the row, so this listener belongs on a direct
        // child of the tagged row view.
        avaClick((View) v.getParent());
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning false reports the child click as not consumed.
        return false;
    }
}

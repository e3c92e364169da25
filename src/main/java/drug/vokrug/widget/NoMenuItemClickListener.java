/*
 * Opens a chat with the user behind an expandable-list child row. If that user is the current
 * user, it opens their profile instead. Avatar clicks still open the profile, with the same holder
 * lookup as the base class. Each action gets the "list_item_click" label together with the row's
 * holder and the source string.
 */
package drug.vokrug.widget;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.actionitem.StartChatAction;
import drug.vokrug.objects.system.actionitem.StartProfileAction;

public class NoMenuItemClickListener extends BaseClicker {
    public NoMenuItemClickListener(String source) {
        super(source);
    }

    @Override
    public void avaClick(View parent) {
        // Receives the row, not the clicked view, because the base onClick passes the clicked
        // view's parent.
        tryShowProfile(parent);
    }

    private void tryShowProfile(View row) {
        BaseViewHolder holder = (BaseViewHolder) row.getTag();
        if (holder == null) {
            return;
        }
        Context context = row.getContext();
        Long userId = holder.getUserId();
        if (userId != null) {
            openProfile(context, userId, holder.avatar);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        tryShowChat(v);
        // Returns false even after starting an action, so the list still treats the click as
        // unhandled.
        return false;
    }

    private void tryShowChat(View row) {
        BaseViewHolder holder = (BaseViewHolder) row.getTag();
        if (holder == null) {
            return;
        }
        Context context = row.getContext();
        Long userId = holder.getUserId();
        if (userId != null) {
            // для текущего пользователя открываем профиль вместо чата
            if (Components.getUserStorageComponent().isCurrentUser(userId)) {
                new StartProfileAction(new ActionItemParam(userId, "list_item_click", (FragmentActivity) context), holder, source).onClick(row);
            } else {
                new StartChatAction(new ActionItemParam(userId, "list_item_click", (FragmentActivity) context), holder, source).onClick(row);
            }
        }
    }
}

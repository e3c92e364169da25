/*
 * Row that adds one fixed action button, fast_menu, at the row's edge beside the avatar, on top of
 * ListItemInfo's row and pop-over menu. createView and bindView build the base row, then replace
 * any old button with a freshly inflated one. They lay out the main text to end before the button
 * and raise an open pop-over menu and the avatar above it. A null from createFastMenuItem gives a
 * plain base row. createFastMenuItem is called more than once per build, and each result is used
 * separately.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.utils.MenuBuilder;
import drug.vokrug.utils.Utils;

import fr.im.R;

import java.util.SortedMap;
import java.util.TreeMap;

public abstract class ListItemInfoWithFastMenu extends ListItemInfo {

    public ListItemInfoWithFastMenu(Long userId) {
        super(userId);
    }

    private View fastMenuView;

    @Override
    public View createView(LIIAdapter adapter, FragmentActivity activity, int position) {
        Pair<Integer, ActionItem> fastMenuAction = createFastMenuItem((Activity) activity);
        // Null means this row has no fast action, and the base row is used as it is.
        if (fastMenuAction == null) {
            return super.createView(adapter, activity, position);
        }

        // The list_item root is cast to RelativeLayout, which the layout rules below require.
        RelativeLayout res = (RelativeLayout) super.createView(adapter, activity, position);
        attachFastMenu(activity, res);
        setTextRightOfFastMenu(res);

        // The button was added last, so it draws above earlier children; bringing the open menu
        // and then the avatar to the front keeps them on top.
        View menuView = res.findViewById(R.id.menu);
        if (menuView != null) {
            menuView.bringToFront();
            ViewHolder holder = (ViewHolder) res.getTag();
            holder.icon.bringToFront();
        }
        return res;

    }

    public void setTextRightOfFastMenu(RelativeLayout res) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) res.findViewById(R.id.list_item_main_text).getLayoutParams();
        // The main text ends at the button, left of it in LTR and right of it in RTL, so it does
        // not run under the button.
        if (Utils.isRtl()) {
            params.addRule(RelativeLayout.RIGHT_OF, R.id.fast_menu);
        } else {
            params.addRule(RelativeLayout.LEFT_OF, R.id.fast_menu);
        }
        res.findViewById(R.id.list_item_main_text).setLayoutParams(params);
    }

    private void attachFastMenu(Activity activity, RelativeLayout res) {
        View oldFastMenu = res.findViewById(R.id.fast_menu);
        // Removed first so that rebinding a row never stacks two buttons.
        if (oldFastMenu != null) {
            res.removeView(oldFastMenu);
        }
        RelativeLayout.LayoutParams fastMenuParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The button spans the avatar's height and sits at the right edge in LTR and at the left
        // edge in RTL.
        fastMenuParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.list_item_icon);
        fastMenuParams.addRule(RelativeLayout.ALIGN_TOP, R.id.list_item_icon);
        if (Utils.isRtl()) {
            fastMenuParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            fastMenuParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        fastMenuView = LayoutInflater.from(activity).inflate(R.layout.fast_menu_legacy, res, false);
        // Given the fast_menu id so that later rebinds and setTextRightOfFastMenu can find it.
        fastMenuView.setId(R.id.fast_menu);
        SortedMap<Integer, ActionItem> actionItems = new TreeMap<Integer, ActionItem>();
        // Calls createFastMenuItem again; a null here would throw when the pair is read, so it
        // must return non-null whenever the first call did.
        Pair<Integer, ActionItem> fastMenuAction = createFastMenuItem(activity);
        actionItems.put(fastMenuAction.first, fastMenuAction.second);
        MenuBuilder.bindItem(null, fastMenuAction.second, fastMenuView);
        res.addView(fastMenuView, fastMenuParams);
    }

    @Override
    public View bindView(View existingView, LIIAdapter adapter, FragmentActivity activity, int position) {
        Pair<Integer, ActionItem> fastMenuAction = createFastMenuItem((Activity) activity);
        if (fastMenuAction == null) {
            return super.bindView(existingView, adapter, activity, position);
        }
        // Same steps as createView, after the base class has rebound the recycled view and removed
        // its old menus.
        RelativeLayout res = (RelativeLayout) super.bindView(existingView, adapter, activity, position);
        attachFastMenu(activity, res);
        setTextRightOfFastMenu(res);
        View view = res.findViewById(R.id.menu);
        if (view != null) {
            view.bringToFront();
            ViewHolder holder = (ViewHolder) res.getTag();
            holder.icon.bringToFront();
        }
        return res;
    }

    abstract protected Pair<Integer, ActionItem> createFastMenuItem(Activity activity);
}

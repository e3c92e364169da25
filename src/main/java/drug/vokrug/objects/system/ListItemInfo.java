/*
 * Base row for a user id in LIIAdapter lists. getView either rebinds a recycled view or inflates
 * list_item and tags it with a ViewHolder. It then fills the three texts from the subclass
 * builders, sets the nick colour, and routes clicks on the avatar and on the row to onItemClick. A
 * click toggles a pop-over menu of action items, built by MenuBuilder and placed beside the
 * avatar; menuShown, menuView and fastMenu hold that menu's state for each item. activity and
 * adapter are stored on each create or bind, so the menu and the default action items work only
 * after the item has produced a view.
 */
package drug.vokrug.objects.system;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.MenuBuilder;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.views.HorizontalScrollViewForMenu;
import drug.vokrug.views.shape.AvatarView;
import drug.vokrug.widget.OrangeMenu;

import fr.im.R;

import java.util.SortedMap;

public abstract class ListItemInfo implements IListItemInfo {
    /**
     * True while a pop-over menu is attached; getMenuScrollX and hideMenu depend on it.
     */
    public boolean menuShown = false;
    /**
     * User id that the row shows; informational rows use -1.
     */
    protected long id;
    /**
     * Scroll view inside the most recently built menu; set by createMenuView.
     */
    HorizontalScrollViewForMenu fastMenu;

    protected FragmentActivity activity;
    private LIIAdapter adapter;
    private View menuView;
    final AvatarStorage avatarStorage;

    public ListItemInfo(long id) {
        this.id = id;
        AvatarStorage instance = AvatarStorage.getInstance();
        // Construction fails with NullPointerException when AvatarStorage has no instance yet.
        if (instance == null) throw new NullPointerException();
        this.avatarStorage = instance;
    }

    @Override
    public UserInfo getUserInfo() {
        return UserInfoStorage.getUserInfo(id);
    }

    public SortedMap<Integer, ActionItem> getActionItems(FragmentActivity activity) {
        // The default menu comes from ActionItemFactory for this user, using the activity saved at
        // bind time.
        return ActionItemFactory.getInstance().createActionMap(id, activity, getMenuItem(), "user menu");
    }

    public OrangeMenu.Identifiable getMenuItem() {
        return null;
    }

    @Override
    public boolean isViewHolder(View v) {
        return v != null && v.getTag() != null && v.getTag() instanceof ViewHolder;
    }

    protected void onItemClick(View v) {
        if (menuShown) {
            hideMenu(true);
        } else {
            showDefaultMenu(v);
        }
    }

    private int bindAndGetId(View v) {
        // Points the avatar at this row's user and returns the avatar view's id, which
        // setClickListeners uses to find it.
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.icon.setUserId(id);
        return holder.icon.getId();
    }

    protected CharSequence buildSubtitle(Context context) {
        String nick = UserInfoStorage.getUserInfo(id).getNick();
        if (UserInfoStorage.contains(id)) {
            Integer age = UserInfoStorage.getUserInfo(id).getComputedAge();
            // An age of 0 from getComputedAge puts a bubble smile before the nick: SYS_SMILES
            // renders the prefix and SMILES renders the nick. A user missing from storage gets the
            // plain nick.
            if (age != null && age == 0) {
                return MessageBuilder.build(context, new String[]{"*bubble* ", nick}, new IRichTextInteractor.BuildType[]{IRichTextInteractor.BuildType.SYS_SMILES, IRichTextInteractor.BuildType.SMILES});
            }
        }
        return MessageBuilder.build(context, nick, MessageBuilder.BuildType.SMILES);
    }

    private void bindViewHolder(View v) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Texts are built with the stored activity as the Context, so activity must be set first,
        // as createView and bindView do.
        holder.mainText.setText(buildMainText(activity));
        holder.nickText.setText(buildSubtitle(activity));
        holder.nickText.setTextColor(UserInfoStorage.getColorProvider().getNickColor(id));
        holder.afterNickText.setText(buildAfterNickText(activity));
    }

    protected View bindView(View v, LIIAdapter adapter, FragmentActivity activity, int position) {
        this.activity = activity;
        this.adapter = adapter;
        bindViewHolder(v);
        setClickListeners(bindAndGetId(v), v);
        // A recycled view may still carry the previous item's pop-over menu or fast menu, so both
        // are removed before a new one can be added.
        removeChildView(v, R.id.menu);
        removeChildView(v, R.id.fast_menu);
        // position serves as the menu's horizontal scroll offset: getMenuScrollX reports -1 for a
        // hidden menu, and a negative value opens no menu.
        if (position >= 0) {
            showFastMenu(v, position);
        }
        return v;
    }

    private void removeChildView(View v, int id) {
        View child = v.findViewById(id);
        if (child != null) {
            ViewGroup parent = (ViewGroup) child.getParent();
            parent.removeView(child);
        }
    }

    @Override
    public View getView(LIIAdapter adapter, FragmentActivity activity, int position, View convertView, ViewGroup parent) {
        // A non-null convertView is assumed to carry a ViewHolder tag set by createView.
        if (convertView != null) {
            return bindView(convertView, adapter, activity, position);
        } else {
            return createView(adapter, activity, position);
        }
    }

    protected View createView(LIIAdapter adapter, FragmentActivity activity, int position) {
        this.activity = activity;
        this.adapter = adapter;
        View v = LayoutInflater.from(activity).inflate(R.layout.list_item, null);
        // The tag is set before binding because bindAndGetId and bindViewHolder read it.
        v.setTag(new ViewHolder(this, v));
        int viewId = bindAndGetId(v);
        bindViewHolder(v);
        setClickListeners(viewId, v);
        if (position >= 0) {
            showFastMenu(v, position);
        }
        return v;
    }

    private void setClickListeners(int viewId, final View v) {
        v.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                // Both listeners pass the whole row, not the clicked view, because showFastMenu
                // reads the row's ViewHolder tag.
                onItemClick(v);
            }
        });
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                onItemClick(v);
            }
        });
    }

    private void showDefaultMenu(View view) {
        // Opens at scroll offset 0.
        showFastMenu(view, 0);
    }

    protected void showFastMenu(View parent, final int position) {
        adapter.setAllSelected(true);
        if (parent != null) {
            // Needs the adapter and activity from an earlier create or bind, and the row root must
            // be a ViewGroup.
            menuView = createMenuView(parent, getActionItems(activity));
            ((ViewGroup) parent).addView(menuView);
            // restore the scroll position once the menu is laid out
            fastMenu.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    // Scrolling before layout would have no content width to scroll over, so this
                    // waits for the first pre-draw, then removes itself so later draws don't reset
                    // the offset.
                    fastMenu.scrollTo(position, 0);
                    fastMenu.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });

            menuView.setVisibility(View.VISIBLE);
            menuShown = true;

            ViewHolder holder = (ViewHolder) parent.getTag();
            // In LTR the left padding pushes the menu past the avatar's right edge; in RTL the
            // right padding equals the avatar width. The height matches the avatar's bottom, so
            // the menu covers the row beside the avatar.
            if (Utils.isRtl()) {
                menuView.setPadding(0, 0, holder.icon.getWidth(), 0);
            } else {
                menuView.setPadding(holder.icon.getRight(), 0, 0, 0);
            }
            menuView.getLayoutParams().height = holder.icon.getBottom();
            menuShown = true;
            // The menu comes to the front first and the avatar second, so the avatar draws above
            // the menu.
            menuView.bringToFront();
            holder.icon.bringToFront();
        }
    }

    @Override
    public void hideMenu(boolean animate) {
        if (menuShown) {
            menuView.setVisibility(View.GONE);
            menuShown = false;
            ViewGroup parent = (ViewGroup) menuView.getParent();
            if (parent != null) {
                parent.removeView(menuView);
            }
            // Clears each drawable's callback so the drawables no longer refer back to the removed
            // views.
            for (Drawable drawable : Utils.collectDrawables(menuView)) {
                drawable.setCallback(null);
            }
            menuView = null;
        }
    }

    protected View createMenuView(View parent, SortedMap<Integer, ActionItem> actionItems) {
        // Inflated with the row as parent only for its layout params, not attached; it stays GONE
        // until showFastMenu shows it.
        View menuLayout = LayoutInflater.from(activity).inflate(R.layout.menu, (ViewGroup) parent, false);
        menuLayout.setVisibility(View.GONE);
        fastMenu = (HorizontalScrollViewForMenu) menuLayout.findViewById(R.id.menu_scroll);
        // The Runnable closes this menu whenever MenuBuilder invokes it.
        MenuBuilder.createMenu(fastMenu, actionItems, activity, new Runnable() {
            @Override
            public void run() {
                hideMenu(true);
            }
        });
        return menuLayout;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only for the same concrete class and the same id, so two row types for one user
        // are unequal.
        return o != null && o.getClass().equals(getClass()) && ((ListItemInfo) o).id == this.id;
    }

    @Override
    public int getMenuScrollX() {
        // -1 when hidden; otherwise the menu's current scroll, which can be passed back as
        // position to reopen the menu at the same offset.
        return !menuShown ? -1 : fastMenu.getScrollX();
    }

    /**
     * Caches the row's child views; it is stored as the row's tag, which isViewHolder checks for.
     */
    public static class ViewHolder {
        final ListItemInfo listItem;
        final View view;
        final TextView mainText;
        final TextView nickText;
        final TextView afterNickText;
        final AvatarView icon;

        public ViewHolder(ListItemInfo listItem, View v) {
            this.listItem = listItem;
            this.view = v;
            this.mainText = (TextView) v.findViewById(R.id.list_item_main_text);
            this.nickText = (TextView) v.findViewById(R.id.list_item_nick_text);
            this.afterNickText = (TextView) v.findViewById(R.id.list_item_after_nick_text);
            this.icon = (AvatarView) v.findViewById(R.id.list_item_icon);
        }
    }

    public abstract CharSequence buildMainText(Context context);

    public abstract CharSequence buildAfterNickText(Context context);
}

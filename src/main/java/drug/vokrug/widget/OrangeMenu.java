/*
 * Shows at most one horizontal action menu inside a list row, beside the row's avatar, and keeps
 * it on the right item while rows are recycled. The open menu is remembered by its owner's item
 * id, its view and the dimmed main-text view. Adapters call onViewBound on each bind, which takes
 * the menu out of a recycled row and rebuilds it in whichever row now shows the owner, restoring
 * its horizontal scroll. The nested listeners connect clicks and scrolling to an IOrangeMenu.
 */
package drug.vokrug.widget;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;

import com.nineoldandroids.view.ViewHelper;

import drug.vokrug.L10n;
import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.objects.system.ActionItem;
import drug.vokrug.objects.system.ActionItemFactory;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.actionitem.StartProfileAction;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.MenuBuilder;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.emptyness.OptionalOnScrollListener;
import drug.vokrug.views.HorizontalScrollViewForMenu;
import drug.vokrug.views.shape.AvatarView;

import fr.im.R;

import java.util.SortedMap;
import java.util.TreeMap;

public class OrangeMenu implements IOrangeMenu {

    private final LayoutInflater inflater;
    private View menuView;
    private final Context context;
    private View anchorView;
    /**
     * Id of the item whose row owns the open menu; null when closed.
     */
    private Long menuOwnerId;
    /**
     * Last non-zero avatar bottom and menu offset, reused when the avatar has not been laid out
     * yet.
     */
    private Integer savedBottom = null;
    private int savedOffset;
    /**
     * Scroll position of the last closed menu, kept until restoreScroll applies it to a rebuilt
     * menu.
     */
    private Integer savedScrollX;

    public OrangeMenu(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    protected View buildMenuView(SortedMap<Integer, ActionItem> actions, ViewGroup parent, BaseViewHolder convertView) {
        View menuView = inflater.inflate(R.layout.menu, parent, false);
        HorizontalScrollViewForMenu menu = (HorizontalScrollViewForMenu) menuView.findViewById(R.id.menu_scroll);
        ViewGroup.LayoutParams params = menuView.getLayoutParams();
        // The menu's height matches the avatar's bottom, and its start padding clears the avatar;
        // in RTL, for example, a row width of 720 and an avatar left of 600 give a right padding
        // of 120.
        int newHeight = convertView.avatar.getBottom();
        final boolean rtl = Utils.isRtl();
        int offset = rtl
                ? convertView.itemView.getWidth() - convertView.avatar.getLeft()
                : convertView.avatar.getRight();
        // A zero bottom means the row is not laid out yet, so the values from the last laid-out
        // row are used; before any such row the height stays 0.
        if (newHeight != 0) {
            savedBottom = newHeight;
            savedOffset = offset;
        } else {
            if (savedBottom != null) {
                newHeight = savedBottom;
                offset = savedOffset;
            }
        }
        params.height = newHeight;
        if (rtl) {
            menuView.setPadding(0, 0, offset, 0);
        } else {
            menuView.setPadding(offset, 0, 0, 0);
        }
        menuView.setTag(menu);
        MenuBuilder.createMenu(menu, actions, context, new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
        return menuView;
    }

    @Override
    public void show(ViewGroup convertView, Identifiable item) {
        // For the same owner this toggles the menu closed; otherwise any open menu is closed
        // first, so only one exists.
        if (menuOwnerId != null && menuOwnerId.equals(item.getId())) {
            close();
        } else {
            close();
            openMenu(convertView, item);
        }
    }

    protected void openMenu(ViewGroup convertView, Identifiable item) {
        BaseViewHolder viewHolder = (BaseViewHolder) convertView.getTag();
        AvatarView avatar = viewHolder.avatar;

        Long userId = item.getUserId();
        UsersRepository userCache = UserStorageComponent.get();
        // When the user id is set and the repository reports that user as loaded, a translated
        // info dialog is shown and no menu opens; the row's context must then be a
        // FragmentActivity.
        if (userId != null && userCache.getUser(userId).isLoaded()) {
            DialogBuilder.showInfoDialog((CharSequence) L10n.translate("delete_profile_action_item_user_is_deleted"), (FragmentActivity) convertView.getContext());
            return;
        }
        menuOwnerId = item.getId();
        menuView = buildMenuView(buildActions(item, viewHolder), convertView, viewHolder);
        anchorView = viewHolder.mainText;
        // This order sets the stacking: the menu above the row content, the avatar above the menu,
        // and the holder's root view, when set, above both.
        convertView.addView(menuView);
        menuView.bringToFront();
        avatar.bringToFront();
        View rootView = viewHolder.getRootView();
        if (rootView != null) {
            rootView.bringToFront();
        }
        viewHolder.onMenuShown();
        if (anchorView != null) {
            // Dims the main text while the menu covers it; close restores full opacity.
            ViewHelper.setAlpha(anchorView, 0.2f);
        }
    }

    @Override
    public boolean close() {
        if (menuView == null) {
            return false;
        }
        // The scroll is saved before the view is dropped, so a rebuild on rebind can restore it.
        saveScroll();
        View view = menuView;
        ViewGroup parent = (ViewGroup) menuView.getParent();
        // A menu already detached by onViewBound has no parent, and its holder was notified there.
        if (parent != null) {
            parent.removeView(view);
            ((BaseViewHolder)parent.getTag()).onMenuHidden();
        }
        if (anchorView != null) {
            ViewHelper.setAlpha(anchorView, 1f);
        }
        menuView = null;
        anchorView = null;
        menuOwnerId = null;
        return true;
    }

    private SortedMap<Integer, ActionItem> buildActions(Identifiable item, BaseViewHolder viewHolder) {
        ActionItemFactory factory = ActionItemFactory.getInstance();
        final Long userId = item.getUserId();
        final FragmentActivity ctx = (FragmentActivity) context;
        Identifiable itemData = item.getData();
        // Items without a user get device actions when their data is a BTDeviceInfo, and an empty
        // menu otherwise.
        if (userId == null) {
            if (itemData instanceof BTDeviceInfo) {
                return factory.createDeviceActionMap((BTDeviceInfo) itemData, ctx);
            }
            return new TreeMap<Integer, ActionItem>();
        }
        // The source label names the data's class, for example user menu.UserInfo, or user
        // menu.null when there is no data.
        return factory
                .createActionMap(userId,
                ctx,
                itemData,
                "user menu." + (itemData == null ? "null" : itemData.getClass().getSimpleName())
                , viewHolder
        );
    }

    public void onViewBound(View convertView) {
        if (convertView == null) {
            throw new NullPointerException("convertView is null");
        }
        // The row's tag must be an Identifiable, normally its BaseViewHolder; an untagged row is
        // left alone.
        Identifiable item = (Identifiable) convertView.getTag();
        if (item == null) {
            return;
        }
        Long itemId = item.getId();
        // The menu sits in this recycled row but may no longer belong to its item, so it is taken
        // out; menuView and menuOwnerId stay set, so the menu reappears once the owner's item is
        // bound to a row again.
        if (menuView != null && menuView.getParent() == convertView) {
            ViewGroup convertView2 = (ViewGroup) menuView.getParent();
            convertView2.removeView(menuView);
            BaseViewHolder viewHolder = (BaseViewHolder) convertView2.getTag();
            viewHolder.onMenuHidden();
            if (viewHolder.mainText != null) {
                ViewHelper.setAlpha(viewHolder.mainText, 1f);
            }
        }
        // The owner is bound here: close finds the menu detached and saves its scroll, then a new
        // menu is built in this row and that scroll is reapplied.
        if (itemId != null && itemId.equals(menuOwnerId)) {
            close();
            openMenu((ViewGroup)convertView, item);
            restoreScroll();
        }
    }

    private void restoreScroll() {
        // With no saved position the new menu's own scroll is read, so the later scrollTo keeps it
        // where it is.
        if (savedScrollX == null) {
            saveScroll();
        }
        if (savedScrollX == null || savedScrollX == null) {
            return;
        }
        final int scrollX = savedScrollX;
        final HorizontalScrollView scrollView = (HorizontalScrollView) menuView.getTag();
        final View view = menuView;
        // apply the saved scroll position once the new menu is about to be drawn
        view.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        scrollView.scrollTo(scrollX, 0);
                        view.getViewTreeObserver()
                                .removeOnPreDrawListener(this);
                        return true;
                    }
                });
        savedScrollX = null;
    }

    private void saveScroll() {
        if (menuView != null) {
            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) menuView.getTag();
            this.savedScrollX = horizontalScrollView.getScrollX();
        }
    }

    /**
     * Row item as the menu sees it: getId picks the menu's owner, getUserId chooses user actions,
     * and getData is the object passed to the action factory.
     */
    public interface Identifiable {
        Long getId();
        Long getUserId();
        Identifiable getData();
    }

    public interface Closable {
        boolean close();
    }

    static class BaseClicker implements View.OnClickListener {

        private final IOrangeMenu menu;

        BaseClicker(IOrangeMenu menu) {
            this.menu = menu;
        }

        /**
         * Item and child clicks route here, so a row tap always goes to the menu, never to the
         * profile.
         */
        public boolean handleLongClick(View view) {
            return handleTagClick(view);
        }

        public void handleClick(View view) {
            BaseViewHolder holder = (BaseViewHolder) view.getTag();
            if (holder == null) {
                return;
            }
            Context context = view.getContext();
            Long userId = holder.getUserId();
            // A holder with a user opens that user's profile; only items without a user open the
            // menu on this path.
            if (userId != null) {
                openProfile(context, userId, holder.avatar);
                return;
            }
            handleTagClick(view);
        }

        private void openProfile(Context context, Long userId, View icon) {
            final ActionItemParam itemParam = new ActionItemParam(userId, "ava_click", (FragmentActivity) context);
            final StartProfileAction action = new StartProfileAction(itemParam);
            action.onClick(icon);
        }

        /**
         * Shows the menu for the view's holder and reports whether the view carried one.
         */
        private boolean handleTagClick(View view) {
            boolean canShow = view.getTag() instanceof BaseViewHolder;
            if (canShow) {
                BaseViewHolder tag = (BaseViewHolder) view.getTag();
                menu.show(tag.itemView, tag);
            }
            return canShow;
        }

        public final Long getUserIdOf(View view) {
            BaseViewHolder viewHolder = (BaseViewHolder) view.getTag();
            return viewHolder == null ? null : viewHolder.getUserId();
        }

        @Override
        public final void onClick(View view) {
            // The clicked view is a child of the row, such as its avatar, so the row's holder is
            // read from its parent.
            View tag = (View) view.getParent();
            handleClick(tag);
        }
    }

    public static class ScrollListener extends OptionalOnScrollListener {
        private final IOrangeMenu menu;

        public ScrollListener(IOrangeMenu menu) {
            this.menu = menu;
        }

        @Override public void onScrollStateChanged(AbsListView view, int state) {
            // Any change of scroll state, including the list coming to rest, closes the open menu.
            menu.close();
        }
    }

    static public class CommonItemClickListener extends BaseClicker
            implements AdapterView.OnItemClickListener, ExpandableListView.OnChildClickListener {
        public CommonItemClickListener(IOrangeMenu menu) {
            super(menu);
        }
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // A tap on a row toggles its menu; here the row view itself carries the holder.
            handleLongClick(view);
        }

        @Override
        public final boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i2, long l) {
            return handleLongClick(view);
        }
    }

}

/*
 * Holds typed references to a blacklist row, whose root must be a ListItemView. The row holds a
 * button container, an icon, nick and after-nick texts, a JellyBeanSpanFixTextView for main text,
 * a VIP image and an unignore image. inflate builds the row and passes its root to bind. bind
 * looks up seven child ids in a fixed order and throws naming the first one absent.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.uikit.widget.ListItemView;

public final class BlacklistItemBinding implements ViewBinding {
    /**
     * The root is typed as ListItemView, so getRoot returns that type without a cast by the
     * caller.
     */
    @NonNull
    private final ListItemView rootView;

    /**
     * fastMenuButtons is a LinearLayout container found by id among the row's descendants.
     */
    @NonNull
    public final LinearLayout fastMenuButtons;

    @NonNull
    public final TextView listItemAfterNickText;

    @NonNull
    public final ImageView listItemIcon;

    @NonNull
    public final JellyBeanSpanFixTextView listItemMainText;

    @NonNull
    public final TextView listItemNickText;

    @NonNull
    public final AppCompatImageView listItemVip;

    /**
     * unignore is an ImageView with id unignore. Its behavior is set by code that uses this
     * holder.
     */
    @NonNull
    public final ImageView unignore;

    private BlacklistItemBinding(@NonNull ListItemView rootView,
            @NonNull LinearLayout fastMenuButtons, @NonNull TextView listItemAfterNickText,
            @NonNull ImageView listItemIcon, @NonNull JellyBeanSpanFixTextView listItemMainText,
            @NonNull TextView listItemNickText, @NonNull AppCompatImageView listItemVip,
            @NonNull ImageView unignore) {
        this.rootView = rootView;
        this.fastMenuButtons = fastMenuButtons;
        this.listItemAfterNickText = listItemAfterNickText;
        this.listItemIcon = listItemIcon;
        this.listItemMainText = listItemMainText;
        this.listItemNickText = listItemNickText;
        this.listItemVip = listItemVip;
        this.unignore = unignore;
    }

    @Override
    @NonNull
    public ListItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the row its layout params without adding
        // it. The manual addView below keeps the returned view as the row root.
        View root = inflater.inflate(R.layout.blacklist_item, parent, false);
        // Set attachToParent only when parent is non-null; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlacklistItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Seven ids are tried in order: fast_menu_buttons, list_item_after_nick_text,
        // list_item_icon, list_item_main_text, list_item_nick_text, list_item_vip, unignore. If
        // list_item_vip and unignore are both missing, the first five pass, id stops at
        // R.id.list_item_vip, and only that name is reported.
        missingId: {
            id = R.id.fast_menu_buttons;
            LinearLayout fastMenuButtons = ViewBindings.findChildViewById(rootView, id);
            if (fastMenuButtons == null) {
                break missingId;
            }

            id = R.id.list_item_after_nick_text;
            TextView listItemAfterNickText = ViewBindings.findChildViewById(rootView, id);
            if (listItemAfterNickText == null) {
                break missingId;
            }

            id = R.id.list_item_icon;
            ImageView listItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (listItemIcon == null) {
                break missingId;
            }

            id = R.id.list_item_main_text;
            // findChildViewById returns the found view cast to the declared type. A view with this
            // id of another class fails at this assignment instead of returning null.
            JellyBeanSpanFixTextView listItemMainText = ViewBindings.findChildViewById(rootView, id);
            if (listItemMainText == null) {
                break missingId;
            }

            id = R.id.list_item_nick_text;
            TextView listItemNickText = ViewBindings.findChildViewById(rootView, id);
            if (listItemNickText == null) {
                break missingId;
            }

            id = R.id.list_item_vip;
            AppCompatImageView listItemVip = ViewBindings.findChildViewById(rootView, id);
            if (listItemVip == null) {
                break missingId;
            }

            id = R.id.unignore;
            ImageView unignore = ViewBindings.findChildViewById(rootView, id);
            if (unignore == null) {
                break missingId;
            }

            // A root that is not a ListItemView throws ClassCastException here, even after every
            // child was found.
            return new BlacklistItemBinding((ListItemView) rootView, fastMenuButtons,
                    listItemAfterNickText, listItemIcon, listItemMainText, listItemNickText,
                    listItemVip, unignore);
        }
        // Only the first missing id reaches this message, so rows missing several views need
        // repeated runs to find them all.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

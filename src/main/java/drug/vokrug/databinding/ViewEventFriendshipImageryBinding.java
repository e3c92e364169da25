/*
 * Binds a FrameLayout-rooted layout with twelve required children to public fields: a LinearLayout
 * and a RelativeLayout, two ForegroundImageViews, three ImageViews, three TextViews, a plain View
 * and a UserInfoView. inflate creates the tree, attaches it to parent only on request, and passes
 * it to bind. bind looks up each child by id under the root, mixing ids from fr.im.R and the app's
 * R. It returns a binding only if all twelve are found; otherwise it throws a NullPointerException
 * naming the first id it missed.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.views.ForegroundImageView;

public final class ViewEventFriendshipImageryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout actions;

    @NonNull
    public final ForegroundImageView addFriend;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final View badgePlace;

    @NonNull
    public final RelativeLayout caption;

    @NonNull
    public final TextView friendNick;

    @NonNull
    public final TextView info;

    @NonNull
    public final ForegroundImageView message;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final TextView time;

    @NonNull
    public final UserInfoView userInfo;

    private ViewEventFriendshipImageryBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout actions, @NonNull ForegroundImageView addFriend,
            @NonNull ImageView avatar, @NonNull ImageView badge, @NonNull View badgePlace,
            @NonNull RelativeLayout caption, @NonNull TextView friendNick, @NonNull TextView info,
            @NonNull ForegroundImageView message, @NonNull ImageView photo, @NonNull TextView time,
            @NonNull UserInfoView userInfo) {
        this.rootView = rootView;
        this.actions = actions;
        this.addFriend = addFriend;
        this.avatar = avatar;
        this.badge = badge;
        this.badgePlace = badgePlace;
        this.caption = caption;
        this.friendNick = friendNick;
        this.info = info;
        this.message = message;
        this.photo = photo;
        this.time = time;
        this.userInfo = userInfo;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEventFriendshipImageryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEventFriendshipImageryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params only. Attaching is done by addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_event_friendship_imagery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEventFriendshipImageryBinding bind(@NonNull View rootView) {
        // id holds the first required view that was not found, for the error message.
        int id;
        // The lookups run in field order, actions through user_info. A null result breaks out with
        // id still set to the failing lookup, so once one view is missing the later ones are never
        // searched.
        missingId: {
            id = fr.im.R.id.actions;
            LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
            if (actions == null) {
                break missingId;
            }

            // add_friend and message are both ForegroundImageView. A view under either id that has
            // another type fails at the assignment with ClassCastException rather than being
            // reported as missing.
            id = R.id.add_friend;
            ForegroundImageView addFriend = ViewBindings.findChildViewById(rootView, id);
            if (addFriend == null) {
                break missingId;
            }

            id = fr.im.R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = fr.im.R.id.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.badge_place;
            // badgePlace is declared as a plain View, so this lookup can fail only when the view
            // is absent, never because of its type.
            View badgePlace = ViewBindings.findChildViewById(rootView, id);
            if (badgePlace == null) {
                break missingId;
            }

            id = R.id.caption;
            RelativeLayout caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.friend_nick;
            TextView friendNick = ViewBindings.findChildViewById(rootView, id);
            if (friendNick == null) {
                break missingId;
            }

            // info comes from fr.im.R, while the neighbouring friend_nick and message come from
            // the app's R; both kinds are searched under the same root.
            id = fr.im.R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.message;
            ForegroundImageView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = fr.im.R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = fr.im.R.id.user_info;
            UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }

            // Reached only when every one of the twelve lookups returned non-null. The root must
            // be a FrameLayout or this cast throws.
            return new ViewEventFriendshipImageryBinding((FrameLayout) rootView, actions, addFriend,
                    avatar, badge, badgePlace, caption, friendNick, info, message, photo, time,
                    userInfo);
        }
        // Example: if photo is the first missing view, id is fr.im.R.id.photo here and the message
        // becomes "Missing required view with ID: " plus that id's resource name. In that case
        // time and user_info are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

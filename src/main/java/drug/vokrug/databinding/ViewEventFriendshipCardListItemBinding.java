/*
 * Binds a ConstraintLayout-rooted layout with four required children: a nested ConstraintLayout, a
 * TextView, an ImageView and a UserInfoView. inflate builds the view tree, adds it to parent only
 * when asked and then calls bind. bind looks up each child under the root by id, with all ids from
 * the app's R, and either constructs the binding or throws naming the first missing id. A
 * constructed binding therefore has every field non-null.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;

public final class ViewEventFriendshipCardListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout btnAction;

    @NonNull
    public final TextView btnActionText;

    @NonNull
    public final ImageView friendAva;

    @NonNull
    public final UserInfoView friendInfo;

    private ViewEventFriendshipCardListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout btnAction, @NonNull TextView btnActionText,
            @NonNull ImageView friendAva, @NonNull UserInfoView friendInfo) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.btnActionText = btnActionText;
        this.friendAva = friendAva;
        this.friendInfo = friendInfo;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEventFriendshipCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEventFriendshipCardListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed for layout params alone. When attachToParent is true, parent must be
        // non-null because addView is invoked on it.
        View root = inflater.inflate(R.layout.view_event_friendship_card_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEventFriendshipCardListItemBinding bind(@NonNull View rootView) {
        // id holds the first required view that was not found, for the error message.
        int id;
        // Lookups run btn_action, btn_action_text, friend_ava, friend_info, and each miss breaks
        // out, skipping the return.
        missingId: {
            id = R.id.btn_action;
            ConstraintLayout btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btn_action_text;
            TextView btnActionText = ViewBindings.findChildViewById(rootView, id);
            if (btnActionText == null) {
                break missingId;
            }

            id = R.id.friend_ava;
            ImageView friendAva = ViewBindings.findChildViewById(rootView, id);
            if (friendAva == null) {
                break missingId;
            }

            id = R.id.friend_info;
            UserInfoView friendInfo = ViewBindings.findChildViewById(rootView, id);
            if (friendInfo == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view is not a ConstraintLayout, since
            // nothing checks the root's type earlier.
            return new ViewEventFriendshipCardListItemBinding((ConstraintLayout) rootView, btnAction,
                    btnActionText, friendAva, friendInfo);
        }
        // Example: with btn_action found but friend_ava absent, id is R.id.friend_ava. The thrown
        // message reads "Missing required view with ID: " followed by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a LinearLayout-rooted layout with six required children (two ImageViews, three TextViews
 * and a UserInfoView) to public fields. The lookup ids come from two resource classes, fr.im.R and
 * the app's R, yet all are searched under the same root view. inflate creates the tree and always
 * routes through bind. bind either fills every field or throws naming the first id it could not
 * find, so a built binding has no null fields.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;

public final class ViewEventBadgeFriendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView btnAction;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView time;

    @NonNull
    public final UserInfoView userInfo;

    private ViewEventBadgeFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
            @NonNull ImageView badge, @NonNull TextView btnAction, @NonNull TextView text,
            @NonNull TextView time, @NonNull UserInfoView userInfo) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.badge = badge;
        this.btnAction = btnAction;
        this.text = text;
        this.time = time;
        this.userInfo = userInfo;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEventBadgeFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEventBadgeFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps layout params that match the parent's
        // type. addView then attaches the view when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_event_badge_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEventBadgeFriendBinding bind(@NonNull View rootView) {
        // id holds the first required view that was not found, for the error message.
        int id;
        // Checks run in field order: avatar, badge, btn_action, text, time, user_info. A null
        // result breaks out of the block with id left at the failing entry.
        missingId: {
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

            id = R.id.btn_action;
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = fr.im.R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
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

            // Reached only when all six lookups succeeded. The root cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ViewEventBadgeFriendBinding((LinearLayout) rootView, avatar, badge, btnAction,
                    text, time, userInfo);
        }
        // Example: if text is absent, id is fr.im.R.id.text when the block exits, and
        // getResourceName turns it into the name shown in the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

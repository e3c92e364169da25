/*
 * Binds the fragment_post_streaming_layout layout, rooted in a ConstraintLayout, to six typed
 * child-view fields. The inflate overloads create the view tree and hand it to bind, which checks
 * each required id in turn and either builds the instance or throws naming the first absent one.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.widget.BadgeView;
import drug.vokrug.video.R;

public final class FragmentPostStreamingLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout avatarLayout;

    @NonNull
    public final BadgeView badge;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView nick;

    @NonNull
    public final ImageView postStreamUserAvatar;

    @NonNull
    public final FrameLayout statsContent;

    /**
     * Only bind calls this, after all six lookups returned non-null views.
     */
    private FragmentPostStreamingLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout avatarLayout, @NonNull BadgeView badge, @NonNull ImageView close,
            @NonNull TextView nick, @NonNull ImageView postStreamUserAvatar,
            @NonNull FrameLayout statsContent) {
        this.rootView = rootView;
        this.avatarLayout = avatarLayout;
        this.badge = badge;
        this.close = close;
        this.nick = nick;
        this.postStreamUserAvatar = postStreamUserAvatar;
        this.statsContent = statsContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPostStreamingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPostStreamingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so the inflater only uses parent for
        // layout params and the explicit addView below does the attaching; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_post_streaming_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPostStreamingLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's resource id.
        int id;
        // Lookups follow the field order avatar_layout, badge, close, nick,
        // post_stream_user_avatar, stats_content; the constructor is reached only if none of them
        // broke out.
        missingId: {
            id = R.id.avatar_layout;
            FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = R.id.badge;
            BadgeView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.nick;
            TextView nick = ViewBindings.findChildViewById(rootView, id);
            if (nick == null) {
                break missingId;
            }

            id = R.id.post_stream_user_avatar;
            ImageView postStreamUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (postStreamUserAvatar == null) {
                break missingId;
            }

            id = R.id.stats_content;
            FrameLayout statsContent = ViewBindings.findChildViewById(rootView, id);
            if (statsContent == null) {
                break missingId;
            }

            // Requires rootView itself to be a ConstraintLayout; otherwise the cast throws
            // ClassCastException after the lookups succeed.
            return new FragmentPostStreamingLayoutBinding((ConstraintLayout) rootView, avatarLayout,
                    badge, close, nick, postStreamUserAvatar, statsContent);
        }
        // For example, with close absent, id is R.id.close here and getResourceName gives its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

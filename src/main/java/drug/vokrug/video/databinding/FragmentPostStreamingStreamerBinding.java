/*
 * Binds the fragment_post_streaming_streamer layout to fifteen typed views under a
 * ConstraintLayout root. inflate builds the tree from the layout resource and, when asked, adds it
 * to a parent; bind then resolves every child by id and builds the instance only when all fifteen
 * exist, otherwise throwing with the name of the first missing id. The resulting object does not
 * change after construction, since its fields are final and set once in the private constructor.
 * Two fields, avatarStroke and statusBarShadow, are typed as plain View, so callers get no
 * subtype-specific methods for them.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.AvatarView;
import drug.vokrug.uikit.widget.WavesView;
import drug.vokrug.video.R;

public final class FragmentPostStreamingStreamerBinding implements ViewBinding {
    /**
     * Private root; callers reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout avaContainter;

    @NonNull
    public final AvatarView avatar;

    /**
     * Typed as plain View, so the lookup below accepts any view class for this id.
     */
    @NonNull
    public final View avatarStroke;

    @NonNull
    public final ImageView bgBlur;

    @NonNull
    public final ConstraintLayout blockedIcon;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final LinearLayout itemsContainter;

    @NonNull
    public final TextView nick;

    @NonNull
    public final TextView postStreamCaption;

    @NonNull
    public final View statusBarShadow;

    @NonNull
    public final TextView streamBlockedCaption;

    @NonNull
    public final TextView streamTime;

    @NonNull
    public final LocalizedTextView streamingIsOverLabel;

    @NonNull
    public final WavesView waves;

    /**
     * Argument order must match the call in bind; several parameters share a type, such as the
     * three ConstraintLayouts and four TextViews, so a swap would still compile.
     */
    private FragmentPostStreamingStreamerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout avaContainter, @NonNull AvatarView avatar,
            @NonNull View avatarStroke, @NonNull ImageView bgBlur,
            @NonNull ConstraintLayout blockedIcon, @NonNull ImageView close,
            @NonNull ConstraintLayout header, @NonNull LinearLayout itemsContainter,
            @NonNull TextView nick, @NonNull TextView postStreamCaption,
            @NonNull View statusBarShadow, @NonNull TextView streamBlockedCaption,
            @NonNull TextView streamTime, @NonNull LocalizedTextView streamingIsOverLabel,
            @NonNull WavesView waves) {
        // Stores each reference as given; no lookups or checks happen here, so the non-null
        // guarantee rests on bind.
        this.rootView = rootView;
        this.avaContainter = avaContainter;
        this.avatar = avatar;
        this.avatarStroke = avatarStroke;
        this.bgBlur = bgBlur;
        this.blockedIcon = blockedIcon;
        this.close = close;
        this.header = header;
        this.itemsContainter = itemsContainter;
        this.nick = nick;
        this.postStreamCaption = postStreamCaption;
        this.statusBarShadow = statusBarShadow;
        this.streamBlockedCaption = streamBlockedCaption;
        this.streamTime = streamTime;
        this.streamingIsOverLabel = streamingIsOverLabel;
        this.waves = waves;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root unchanged; it is the same ConstraintLayout that bind received.
        return rootView;
    }

    @NonNull
    public static FragmentPostStreamingStreamerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPostStreamingStreamerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that attachment happens only through addView when
        // attachToParent is true; in that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_post_streaming_streamer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads converge here, so a layout missing any required id fails the same
        // way as a direct bind call.
        return bind(root);
    }

    @NonNull
    public static FragmentPostStreamingStreamerBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's resource id.
        int id;
        // Fifteen lookups in declaration order; a missing header, for instance, stops the block
        // before items_containter and later ids are ever searched.
        missingId: {
            id = R.id.ava_containter;
            ConstraintLayout avaContainter = ViewBindings.findChildViewById(rootView, id);
            if (avaContainter == null) {
                break missingId;
            }

            id = R.id.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_stroke;
            View avatarStroke = ViewBindings.findChildViewById(rootView, id);
            if (avatarStroke == null) {
                break missingId;
            }

            id = R.id.bg_blur;
            ImageView bgBlur = ViewBindings.findChildViewById(rootView, id);
            if (bgBlur == null) {
                break missingId;
            }

            id = R.id.blocked_icon;
            ConstraintLayout blockedIcon = ViewBindings.findChildViewById(rootView, id);
            if (blockedIcon == null) {
                break missingId;
            }

            // The close id is also looked up by the post-streaming layout binding; each binding
            // resolves it only under its own rootView.
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.items_containter;
            LinearLayout itemsContainter = ViewBindings.findChildViewById(rootView, id);
            if (itemsContainter == null) {
                break missingId;
            }

            id = R.id.nick;
            TextView nick = ViewBindings.findChildViewById(rootView, id);
            if (nick == null) {
                break missingId;
            }

            id = R.id.post_stream_caption;
            TextView postStreamCaption = ViewBindings.findChildViewById(rootView, id);
            if (postStreamCaption == null) {
                break missingId;
            }

            id = R.id.status_bar_shadow;
            View statusBarShadow = ViewBindings.findChildViewById(rootView, id);
            if (statusBarShadow == null) {
                break missingId;
            }

            id = R.id.stream_blocked_caption;
            TextView streamBlockedCaption = ViewBindings.findChildViewById(rootView, id);
            if (streamBlockedCaption == null) {
                break missingId;
            }

            id = R.id.stream_time;
            TextView streamTime = ViewBindings.findChildViewById(rootView, id);
            if (streamTime == null) {
                break missingId;
            }

            id = R.id.streaming_is_over_label;
            LocalizedTextView streamingIsOverLabel = ViewBindings.findChildViewById(rootView, id);
            if (streamingIsOverLabel == null) {
                break missingId;
            }

            // waves is the last required view, so reaching the constructor means all fifteen ids
            // resolved.
            id = R.id.waves;
            WavesView waves = ViewBindings.findChildViewById(rootView, id);
            if (waves == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; any other root type throws
            // ClassCastException here, after all lookups passed.
            return new FragmentPostStreamingStreamerBinding((ConstraintLayout) rootView,
                    avaContainter, avatar, avatarStroke, bgBlur, blockedIcon, close, header,
                    itemsContainter, nick, postStreamCaption, statusBarShadow, streamBlockedCaption,
                    streamTime, streamingIsOverLabel, waves);
        }
        // Reached only through a break; with waves absent, for example, id equals R.id.waves and
        // the message carries that id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

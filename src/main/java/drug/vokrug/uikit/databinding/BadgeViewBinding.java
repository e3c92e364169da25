/*
 * Holds typed references to the badge layout: the FrameLayout root itself, two image views and a
 * LocalizedTextView with id ttl. inflate builds the layout and passes the root to bind. bind
 * checks three child ids in order and throws on the first one missing.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class BadgeViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the same object as rootView. bind takes it from a cast of the root, because
     * ViewBindings.findChildViewById searches only the root's descendants and would not match the
     * root itself.
     */
    @NonNull
    public final FrameLayout badge;

    @NonNull
    public final ImageView badgeBg;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final LocalizedTextView ttl;

    private BadgeViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout badge,
            @NonNull ImageView badgeBg, @NonNull ImageView badgeImage,
            @NonNull LocalizedTextView ttl) {
        this.rootView = rootView;
        this.badge = badge;
        this.badgeBg = badgeBg;
        this.badgeImage = badgeImage;
        this.ttl = ttl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadgeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params here. Any attaching happens below, and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.badge_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Before any lookup, bind casts the root to FrameLayout for the badge field. So a root of
     * another type throws ClassCastException even when every child exists.
     */
    @NonNull
    public static BadgeViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        FrameLayout badge = (FrameLayout) rootView;

        int id;
        // Checks badge_bg, then badge_image, then ttl. For example, with only ttl missing, the
        // first two pass, id ends as R.id.ttl, and the message names ttl.
        missingId: {
            id = R.id.badge_bg;
            ImageView badgeBg = ViewBindings.findChildViewById(rootView, id);
            if (badgeBg == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.ttl;
            LocalizedTextView ttl = ViewBindings.findChildViewById(rootView, id);
            if (ttl == null) {
                break missingId;
            }

            // rootView is passed for both the root and badge, so getRoot() and badge return the
            // same view.
            return new BadgeViewBinding((FrameLayout) rootView, badge, badgeBg, badgeImage, ttl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

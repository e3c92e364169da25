/*
 * Holds typed references to the small badge layout: its FrameLayout root, also exposed as badge,
 * and one image view. inflate builds the layout and passes the root to bind. bind looks up only
 * badge_image and throws with its resource name if it is absent.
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

public final class BadgeViewSmallBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * badge is the root view itself, set from a cast in bind rather than found by id.
     */
    @NonNull
    public final FrameLayout badge;

    @NonNull
    public final ImageView badgeImage;

    private BadgeViewSmallBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout badge,
            @NonNull ImageView badgeImage) {
        this.rootView = rootView;
        this.badge = badge;
        this.badgeImage = badgeImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadgeViewSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view returned here is always the inflated root, because attachToRoot is false. The
        // optional attach step below requires parent to be non-null.
        View root = inflater.inflate(R.layout.badge_view_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to FrameLayout before the lookup, so a root of another type fails with
     * ClassCastException before any missing-view check.
     */
    @NonNull
    public static BadgeViewSmallBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        FrameLayout badge = (FrameLayout) rootView;

        int id;
        // There is only one lookup. A failure here leaves id as R.id.badge_image, so that is the
        // only name this message can report.
        missingId: {
            id = R.id.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // The same root object fills both the root and badge fields.
            return new BadgeViewSmallBinding((FrameLayout) rootView, badge, badgeImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

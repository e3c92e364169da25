/*
 * Binds the seven required children of the post_streams_list_preview_item layout under a
 * ConstraintLayout root. The root comes either from inflate, which hands it to bind, or directly
 * from a caller's existing view. bind looks up each child by id in a fixed order and stops at the
 * first one that is absent. On success it builds the binding through the private constructor;
 * otherwise it throws, naming that id. The fields are final and public, so callers read views
 * straight from the binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class PostStreamsListPreviewItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind's cast requires the root passed in to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final AppCompatImageView dotImage;

    @NonNull
    public final LinearLayout gradient;

    @NonNull
    public final AppCompatImageView hotIcon;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView nick;

    @NonNull
    public final TextView sexAge;

    /**
     * Private, so each instance comes from bind with every argument already checked for null.
     */
    private PostStreamsListPreviewItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView avatar, @NonNull AppCompatImageView dotImage,
            @NonNull LinearLayout gradient, @NonNull AppCompatImageView hotIcon,
            @NonNull ImageView img, @NonNull TextView nick, @NonNull TextView sexAge) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.dotImage = dotImage;
        this.gradient = gradient;
        this.hotIcon = hotIcon;
        this.img = img;
        this.nick = nick;
        this.sexAge = sexAge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostStreamsListPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostStreamsListPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent lets the inflater build the root's LayoutParams, while false keeps the
        // layout root, rather than the parent, as the returned view.
        View root = inflater.inflate(R.layout.post_streams_list_preview_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent has to be non-null, since addView is called on
            // it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostStreamsListPreviewItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves this labeled block with id still set to the failing id.
        // Success returns from inside the block.
        missingId: {
            // A view found under this id but of another class fails at the assignment with a
            // ClassCastException, not through the missing-id path.
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.dot_image;
            AppCompatImageView dotImage = ViewBindings.findChildViewById(rootView, id);
            if (dotImage == null) {
                break missingId;
            }

            id = R.id.gradient;
            LinearLayout gradient = ViewBindings.findChildViewById(rootView, id);
            if (gradient == null) {
                break missingId;
            }

            id = R.id.hot_icon;
            AppCompatImageView hotIcon = ViewBindings.findChildViewById(rootView, id);
            if (hotIcon == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.nick;
            TextView nick = ViewBindings.findChildViewById(rootView, id);
            if (nick == null) {
                break missingId;
            }

            id = R.id.sex_age;
            TextView sexAge = ViewBindings.findChildViewById(rootView, id);
            if (sexAge == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned views.
            return new PostStreamsListPreviewItemBinding((ConstraintLayout) rootView, avatar,
                    dotImage, gradient, hotIcon, img, nick, sexAge);
        }
        // If hot_icon and nick are both missing, lookup stops at hot_icon, so only that name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a returned binding never holds a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

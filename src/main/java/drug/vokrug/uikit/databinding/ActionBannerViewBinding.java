/*
 * Holds typed references to the icon, button, description text and title text of the action banner
 * layout, whose root must be a ConstraintLayout. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and builds the holder only when all four are found. Otherwise
 * it throws with the resource name of the first id that could not be found.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import drug.vokrug.uikit.R;

public final class ActionBannerViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bannerIcon;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * The constructor is private, so instances come only from bind, after every child lookup has
     * returned a non-null view.
     */
    private ActionBannerViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerIcon,
            @NonNull MaterialButton button, @NonNull MaterialTextView descriptionText,
            @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.bannerIcon = bannerIcon;
        this.button = button;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, and the caller must add
        // it to a container before it shows.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionBannerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. Attaching separately below means bind always gets the
        // inflated root itself, not the parent.
        View root = inflater.inflate(R.layout.action_banner_view, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionBannerViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id just
        // tried, which is the id reported after the block.
        missingId: {
            id = R.id.banner_icon;
            ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
            if (bannerIcon == null) {
                break missingId;
            }

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.description_text;
            MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.title_text;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new ActionBannerViewBinding((ConstraintLayout) rootView, bannerIcon, button,
                    descriptionText, titleText);
        }
        // For example, if the icon is found but the button is not, id is R.id.button and the
        // message ends with a name of the form package:id/button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the profile_presents_two layout: a LinearLayout root, two
 * numbered present images and an image view with the new id. Both inflate overloads inflate the
 * layout and return bind on its root. bind also accepts an already inflated view, checking the
 * three children in order and throwing on the first missing one, so returned fields are never
 * null.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ProfilePresentsTwoBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final AppCompatImageView profilePresent1;

    @NonNull public final AppCompatImageView profilePresent2;

    @NonNull public final AppCompatImageView profilePresentNew;

    private ProfilePresentsTwoBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView profilePresent1,
            @NonNull AppCompatImageView profilePresent2,
            @NonNull AppCompatImageView profilePresentNew) {
        this.rootView = rootView;
        this.profilePresent1 = profilePresent1;
        this.profilePresent2 = profilePresent2;
        this.profilePresentNew = profilePresentNew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfilePresentsTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfilePresentsTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the layout's top view; parent is used only for layout
        // params unless attachToParent is true, when it must also be non-null for addView.
        View root = inflater.inflate(R.layout.profile_presents_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfilePresentsTwoBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched, so breaking out carries the missing child's id to
        // the code after the block. For example, a missing profile_present_new gives a message
        // naming profile_present_new.
        missingId: {
            id = R.id.profile_present_1;
            AppCompatImageView profilePresent1 = ViewBindings.findChildViewById(rootView, id);
            if (profilePresent1 == null) {
                break missingId;
            }

            id = R.id.profile_present_2;
            AppCompatImageView profilePresent2 = ViewBindings.findChildViewById(rootView, id);
            if (profilePresent2 == null) {
                break missingId;
            }

            id = R.id.profile_present_new;
            AppCompatImageView profilePresentNew = ViewBindings.findChildViewById(rootView, id);
            if (profilePresentNew == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children are found.
            return new ProfilePresentsTwoBinding((LinearLayout) rootView, profilePresent1,
                    profilePresent2, profilePresentNew);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

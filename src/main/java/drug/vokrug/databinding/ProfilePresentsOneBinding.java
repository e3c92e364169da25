/*
 * Gives typed access to the views of the profile_presents_one layout: a LinearLayout root, one
 * present image and a second image view with the new id. The inflate overloads inflate the layout
 * and hand its root to bind. bind resolves both children by id before building the object, so a
 * returned binding never holds null views.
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

public final class ProfilePresentsOneBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final AppCompatImageView profilePresent1;

    @NonNull public final AppCompatImageView profilePresentNew;

    private ProfilePresentsOneBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView profilePresent1,
            @NonNull AppCompatImageView profilePresentNew) {
        this.rootView = rootView;
        this.profilePresent1 = profilePresent1;
        this.profilePresentNew = profilePresentNew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfilePresentsOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfilePresentsOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so root is the layout's top view; it is added to parent
        // only afterwards, and only when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.profile_presents_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfilePresentsOneBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so after a break it holds the id of the missing child
        // for the exception message built below the block.
        missingId: {
            id = R.id.profile_present_1;
            AppCompatImageView profilePresent1 = ViewBindings.findChildViewById(rootView, id);
            if (profilePresent1 == null) {
                break missingId;
            }

            id = R.id.profile_present_new;
            AppCompatImageView profilePresentNew = ViewBindings.findChildViewById(rootView, id);
            if (profilePresentNew == null) {
                break missingId;
            }

            // The cast runs only after both children are found, so a root that is not a
            // LinearLayout fails here with ClassCastException, not with the missing-view error.
            return new ProfilePresentsOneBinding((LinearLayout) rootView, profilePresent1,
                    profilePresentNew);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

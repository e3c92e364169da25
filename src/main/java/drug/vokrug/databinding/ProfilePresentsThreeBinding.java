/*
 * Gives typed access to the views of the profile_presents_three layout: a LinearLayout root, three
 * numbered present images and a fourth image view with the new id. Callers inflate through either
 * overload, both of which funnel into bind, or call bind on an existing view. bind checks the four
 * children in a fixed order (1, 2, 3, new) and stops at the first that is absent, so a returned
 * binding has all four views non-null.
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

public final class ProfilePresentsThreeBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final AppCompatImageView profilePresent1;

    @NonNull public final AppCompatImageView profilePresent2;

    @NonNull public final AppCompatImageView profilePresent3;

    @NonNull public final AppCompatImageView profilePresentNew;

    private ProfilePresentsThreeBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView profilePresent1,
            @NonNull AppCompatImageView profilePresent2,
            @NonNull AppCompatImageView profilePresent3,
            @NonNull AppCompatImageView profilePresentNew) {
        this.rootView = rootView;
        this.profilePresent1 = profilePresent1;
        this.profilePresent2 = profilePresent2;
        this.profilePresent3 = profilePresent3;
        this.profilePresentNew = profilePresentNew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfilePresentsThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfilePresentsThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so root is the layout's own top view. It is
        // added to parent separately and only when attachToParent is true; in that case a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.profile_presents_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfilePresentsThreeBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so a break leaves id at the first view not found.
        // For example, with profile_present_3 absent, the lookup for profile_present_new never
        // runs and the message names profile_present_3.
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

            id = R.id.profile_present_3;
            AppCompatImageView profilePresent3 = ViewBindings.findChildViewById(rootView, id);
            if (profilePresent3 == null) {
                break missingId;
            }

            id = R.id.profile_present_new;
            AppCompatImageView profilePresentNew = ViewBindings.findChildViewById(rootView, id);
            if (profilePresentNew == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a non-LinearLayout root
            // with every child present fails with ClassCastException.
            return new ProfilePresentsThreeBinding((LinearLayout) rootView, profilePresent1,
                    profilePresent2, profilePresent3, profilePresentNew);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

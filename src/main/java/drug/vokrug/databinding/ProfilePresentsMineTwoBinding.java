/*
 * Gives typed access to the views of the profile_presents_mine_two layout: a LinearLayout root and
 * two image views. Both inflate overloads inflate the layout and then pass its root to bind. A
 * view that is already inflated can also go straight to bind. bind finds each required child by id
 * and throws if one is missing, so every field of a returned object is non-null.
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

public final class ProfilePresentsMineTwoBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final AppCompatImageView profilePresent1;

    @NonNull public final AppCompatImageView profilePresent2;

    private ProfilePresentsMineTwoBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView profilePresent1,
            @NonNull AppCompatImageView profilePresent2) {
        this.rootView = rootView;
        this.profilePresent1 = profilePresent1;
        this.profilePresent2 = profilePresent2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfilePresentsMineTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfilePresentsMineTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout's own root rather
        // than parent, while parent still supplies its layout params. With attachToParent true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.profile_presents_mine_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfilePresentsMineTwoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so breaking out leaves id naming the first child
        // not found. For example, if profile_present_1 exists but profile_present_2 does not, the
        // exception names profile_present_2.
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

            return new ProfilePresentsMineTwoBinding((LinearLayout) rootView, profilePresent1,
                    profilePresent2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

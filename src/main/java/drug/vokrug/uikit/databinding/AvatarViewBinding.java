/*
 * Holds typed references to two image views in the avatar layout, whose root must be a
 * FrameLayout. inflate builds the layout and hands its root to bind. bind finds avatar and then
 * avatar_binding among the root's descendants and fails on the first one missing.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class AvatarViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final AppCompatImageView avatarBinding;

    private AvatarViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView avatar,
            @NonNull AppCompatImageView avatarBinding) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarBinding = avatarBinding;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the inflated root. That is
        // the view bind needs to cast to FrameLayout.
        View root = inflater.inflate(R.layout.avatar_view, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Lookup order decides the report: if both views are missing, only avatar is named,
        // because the block is left at the first failure.
        missingId: {
            id = R.id.avatar;
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_binding;
            AppCompatImageView avatarBinding = ViewBindings.findChildViewById(rootView, id);
            if (avatarBinding == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null. A root that is not a FrameLayout
            // throws ClassCastException here.
            return new AvatarViewBinding((FrameLayout) rootView, avatar, avatarBinding);
        }
        // getResourceName turns the numeric id into a readable name such as
        // package:id/avatar_binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

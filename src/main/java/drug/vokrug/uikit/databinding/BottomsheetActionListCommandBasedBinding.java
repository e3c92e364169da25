/*
 * Wraps the command-based action list layout, whose root must be a ConstraintLayout. getRoot is
 * its only view accessor. inflate builds the layout and hands the root to bind. bind rejects a
 * null root, casts it, and checks no child ids.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class BottomsheetActionListCommandBasedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private BottomsheetActionListCommandBasedBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetActionListCommandBasedBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetActionListCommandBasedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is always the layout root that bind
        // casts.
        View root = inflater.inflate(R.layout.bottomsheet_action_list_command_based, parent, false
        );
        if (attachToParent) {
            // This addView is reached only with attachToParent true, and throws
            // NullPointerException if parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetActionListCommandBasedBinding bind(@NonNull View rootView) {
        // A null root is reported here by the argument name rootView, before the cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // With no children to check, the cast is the only way bind can fail after the null check.
        return new BottomsheetActionListCommandBasedBinding((ConstraintLayout) rootView);
    }
}

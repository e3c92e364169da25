/*
 * Wraps the callback-based action list layout, whose root must be a ConstraintLayout and which
 * exposes no child views. inflate builds the layout and passes its root to bind. bind only checks
 * for null and casts, so it does no id lookups and cannot fail on a missing child.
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

public final class BottomsheetActionListCallbackBasedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private BottomsheetActionListCallbackBasedBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetActionListCallbackBasedBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetActionListCallbackBasedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params. The root is attached below when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottomsheet_action_list_callback_based, parent, false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetActionListCallbackBasedBinding bind(@NonNull View rootView) {
        // This check gives a null root a NullPointerException naming rootView, instead of a
        // failure at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new BottomsheetActionListCallbackBasedBinding((ConstraintLayout) rootView);
    }
}

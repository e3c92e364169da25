/*
 * Gives typed access to the views of the push_disable_snackbar layout: a LinearLayout root and one
 * title text view. The inflate overloads inflate the layout and pass its root to bind. bind needs
 * only the title lookup, since the root field is the cast root view itself. Because there is just
 * one required child, the failure path sits inline instead of in a labeled block.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class PushDisableSnackbarBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, exposed under the name root.
     */
    @NonNull public final LinearLayout root;

    @NonNull public final TextView title;

    private PushDisableSnackbarBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout root, @NonNull TextView title) {
        this.rootView = rootView;
        this.root = root;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PushDisableSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushDisableSnackbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so root is the layout's top view; it is added only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.push_disable_snackbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PushDisableSnackbarBinding bind(@NonNull View rootView) {
        // The cast runs before the title lookup, so a root of another type fails with
        // ClassCastException even when the title exists.
        LinearLayout root = (LinearLayout) rootView;
        // The title id is read from fr.im.R rather than drug.vokrug.R.
        TextView title = ViewBindings.findChildViewById(rootView, fr.im.R.id.title);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(fr.im.R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // root is passed twice, filling both rootView and the root field with the same
        // LinearLayout.
        return new PushDisableSnackbarBinding(root, root, title);
    }
}

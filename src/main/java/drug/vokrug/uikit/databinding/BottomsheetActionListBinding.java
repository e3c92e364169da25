/*
 * Holds typed references to an action list layout whose root LinearLayout is exposed both as the
 * binding root and as the field root, plus a title TextView. inflate builds the layout and passes
 * the root to bind. bind performs one lookup, for title, and throws with its resource name if
 * absent.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class BottomsheetActionListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * root is the same object that getRoot returns; bind takes it from a cast of the root, not
     * from an id lookup.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    private BottomsheetActionListBinding(@NonNull LinearLayout rootView,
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
    public static BottomsheetActionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetActionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the view passed to bind is the inflated LinearLayout, not the
        // parent.
        View root = inflater.inflate(R.layout.bottomsheet_action_list, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout; the cast before the lookup throws ClassCastException for
     * any other type.
     */
    @NonNull
    public static BottomsheetActionListBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        LinearLayout root = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // root is passed twice, so rootView and root hold the same LinearLayout.
            return new BottomsheetActionListBinding(root, root, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

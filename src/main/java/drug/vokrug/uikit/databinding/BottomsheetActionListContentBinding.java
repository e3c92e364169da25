/*
 * Holds typed references to the action list content layout: a ConstraintLayout root, a
 * LinearLayout with id root, a ScrollView and a title TextView. inflate builds the layout and
 * passes the root to bind. bind looks up the three children in order and builds the holder only if
 * all exist, otherwise throwing with the first missing id.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class BottomsheetActionListContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Unlike getRoot, this root field is a child LinearLayout found by id root, so the two are
     * different views of different types.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView title;

    private BottomsheetActionListContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout root, @NonNull ScrollView scrollView, @NonNull TextView title) {
        this.rootView = rootView;
        this.root = root;
        this.scrollView = scrollView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetActionListContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetActionListContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent shapes the root's layout params only. Attaching is done separately so bind
        // receives the inflated ConstraintLayout.
        View root = inflater.inflate(R.layout.bottomsheet_action_list_content, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetActionListContentBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Order is root, scrollView, title. For example, if the root child exists but scrollView
        // does not, id is left as R.id.scrollView and title is never looked up.
        missingId: {
            id = R.id.root;
            LinearLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The outer view must be a ConstraintLayout, or this cast throws ClassCastException
            // after all three lookups succeed.
            return new BottomsheetActionListContentBinding((ConstraintLayout) rootView, root,
                    scrollView, title);
        }
        // getResourceName gives the readable entry for the last id tried, such as
        // package:id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

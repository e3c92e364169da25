/*
 * Binds the material_tab_tem layout: a FrameLayout root holding one WrapWidthTextView with id
 * tab_title. inflate creates the layout and passes it to bind, which finds the title or throws a
 * NullPointerException naming the missing id. getRoot and tabTitle then give access to the two
 * views.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.activity.material.view.WrapWidthTextView;

public final class MaterialTabTemBinding implements ViewBinding{
    @NonNull
    private final FrameLayout rootView;

    /** The reference to the {@code R.id.tab_title} view with ID {@code tab_title}. */
    @NonNull
    public final WrapWidthTextView tabTitle;

    private MaterialTabTemBinding(@NonNull  FrameLayout rootView, @NonNull  WrapWidthTextView tabTitle
  ) {
        this.rootView = rootView;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public  FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static  MaterialTabTemBinding inflate(@NonNull  LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static  MaterialTabTemBinding inflate(@NonNull  LayoutInflater inflater,
        @Nullable  ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params; attaching below requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.material_tab_tem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static  MaterialTabTemBinding bind(@NonNull  View rootView) {
        int id;
        // Even with a single lookup the labeled block keeps its shape: a null result breaks out to
        // the throw, and a found view returns from inside.
        missingId: {
            id = R.id.tab_title;
            WrapWidthTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other type throws
            // ClassCastException after the title was found.
            return new MaterialTabTemBinding((FrameLayout) rootView, tabTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

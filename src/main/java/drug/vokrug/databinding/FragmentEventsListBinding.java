/*
 * Wraps the fragment_events_list layout in a typed holder for its NestedCoordinatorLayout root and
 * four required children: two fragment containers, a floating action button and a loader. Both
 * inflate overloads end in bind, and bind can also be called directly on a view inflated
 * elsewhere. bind looks the children up in a fixed order and builds the holder only when all four
 * are present; the first absent id ends the search and is named in a NullPointerException.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.NestedCoordinatorLayout;

public final class FragmentEventsListBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which narrows the return type to
     * NestedCoordinatorLayout so callers need no cast.
     */
    @NonNull
    private final NestedCoordinatorLayout rootView;

    @NonNull
    public final FragmentContainerView eventListFragment;

    @NonNull
    public final FloatingActionButton floatingButton;

    @NonNull
    public final ConstraintLayout loader;

    @NonNull
    public final FragmentContainerView saleInfo;

    private FragmentEventsListBinding(@NonNull NestedCoordinatorLayout rootView,
            @NonNull FragmentContainerView eventListFragment,
            @NonNull FloatingActionButton floatingButton, @NonNull ConstraintLayout loader,
            @NonNull FragmentContainerView saleInfo) {
        this.rootView = rootView;
        this.eventListFragment = eventListFragment;
        this.floatingButton = floatingButton;
        this.loader = loader;
        this.saleInfo = saleInfo;
    }

    @Override
    @NonNull
    public NestedCoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEventsListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the root detached and without layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEventsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params; attaching
        // happens solely through addView below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_events_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEventsListBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so after any break the variable still holds
        // the id that was not found.
        missingId: {
            id = R.id.event_list_fragment;
            FragmentContainerView eventListFragment = ViewBindings.findChildViewById(rootView, id);
            if (eventListFragment == null) {
                break missingId;
            }

            id = R.id.floating_button;
            FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingButton == null) {
                break missingId;
            }

            id = fr.im.R.id.loader;
            ConstraintLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.sale_info;
            FragmentContainerView saleInfo = ViewBindings.findChildViewById(rootView, id);
            if (saleInfo == null) {
                break missingId;
            }

            // Requires the layout root to be a NestedCoordinatorLayout; any other root type fails
            // here with ClassCastException instead of the missing-view error.
            return new FragmentEventsListBinding((NestedCoordinatorLayout) rootView,
                    eventListFragment, floatingButton, loader, saleInfo);
        }
        // Example: if floating_button is absent, the first lookup passes, the second breaks, and
        // the message ends in id/floating_button, because getResourceName returns a
        // package:type/entry string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

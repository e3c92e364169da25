/*
 * Binds the fragment_stream_categories layout, whose root is a NestedCoordinatorLayout, to four
 * typed child views, among them a ViewPager and a TabLayout. Inflation always goes through bind,
 * which resolves each id in order and throws naming the first absent one; only a full match yields
 * an instance.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import drug.vokrug.uikit.widget.NestedCoordinatorLayout;
import drug.vokrug.video.R;

public final class FragmentStreamCategoriesBinding implements ViewBinding {
    /**
     * Typed as the custom NestedCoordinatorLayout, so getRoot exposes that type instead of View.
     */
    @NonNull
    private final NestedCoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton floatingButton;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final FrameLayout streamTabs;

    @NonNull
    public final TabLayout tabs;

    private FragmentStreamCategoriesBinding(@NonNull NestedCoordinatorLayout rootView,
            @NonNull FloatingActionButton floatingButton, @NonNull ViewPager pager,
            @NonNull FrameLayout streamTabs, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.floatingButton = floatingButton;
        this.pager = pager;
        this.streamTabs = streamTabs;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public NestedCoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStreamCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStreamCategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater only reads layout params from parent; addView below does
        // the attaching, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_stream_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStreamCategoriesBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's resource id.
        int id;
        // The checked order is floating_button, pager, stream_tabs, tabs; if pager and tabs were
        // both missing, only pager is reported.
        missingId: {
            id = R.id.floating_button;
            FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingButton == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.stream_tabs;
            FrameLayout streamTabs = ViewBindings.findChildViewById(rootView, id);
            if (streamTabs == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // The root must be a NestedCoordinatorLayout, or this cast throws ClassCastException
            // even though all four children were found.
            return new FragmentStreamCategoriesBinding((NestedCoordinatorLayout) rootView,
                    floatingButton, pager, streamTabs, tabs);
        }
        // getResourceName expands the int id into a package:type/entry string, so a missing tabs
        // view is reported by its tabs entry name, not a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the three views of material_search_params_fragment under a ConstraintLayout root: a
 * ViewPager, a FrameLayout tab bar and a TabLayout. inflate builds the layout and calls bind. bind
 * looks up pager, tab bar and tabs in that order and stops at the first missing one with a
 * NullPointerException naming its id. Only a complete binding is ever returned, so the three
 * fields are never null.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import drug.vokrug.R;

public final class MaterialSearchParamsFragmentBinding implements ViewBinding{
    @NonNull
    private final ConstraintLayout rootView;

    /** The reference to the {@code fr.im.R.id.pager} view with ID {@code pager}. */
    @NonNull
    public final ViewPager pager;

    /** The reference to the {@code R.id.tab_bar} view with ID {@code tab_bar}. */
    @NonNull
    public final FrameLayout tabBar;

    /** The reference to the {@code fr.im.R.id.tabs} view with ID {@code tabs}. */
    @NonNull
    public final TabLayout tabs;

    private MaterialSearchParamsFragmentBinding(@NonNull  ConstraintLayout rootView,
    @NonNull  ViewPager pager, @NonNull  FrameLayout tabBar,
    @NonNull  TabLayout tabs) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabBar = tabBar;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public  ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static  MaterialSearchParamsFragmentBinding inflate(@NonNull  LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static  MaterialSearchParamsFragmentBinding inflate(@NonNull  LayoutInflater inflater,
        @Nullable  ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params; attaching is done separately and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.material_search_params_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static  MaterialSearchParamsFragmentBinding bind(@NonNull  View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves the missing view's id in it for the message
        // below.
        missingId: {
            // pager and tabs use ids from fr.im.R, while tab_bar uses drug.vokrug.R;
            // findChildViewById compares only the integer ids.
            id = fr.im.R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tab_bar;
            FrameLayout tabBar = ViewBindings.findChildViewById(rootView, id);
            if (tabBar == null) {
                break missingId;
            }

            id = fr.im.R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // The root cast comes last, after all children are found; a root that is not a
            // ConstraintLayout throws ClassCastException.
            return new MaterialSearchParamsFragmentBinding((ConstraintLayout) rootView, pager,
            tabBar, tabs);
        }
        // Reached only through a break. The resource name keeps the message readable, e.g. it
        // names tabs rather than a numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

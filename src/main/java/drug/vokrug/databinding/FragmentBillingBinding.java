/*
 * Holds the views of the billing screen: a frame for the tabs, a ViewPager and a TabLayout, under
 * a FrameLayout root. The inflate overloads both finish in bind. bind finds the three views by id
 * in order and builds the binding, or throws a NullPointerException that names the first id it
 * cannot find. All fields are final and set once.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import drug.vokrug.R;

public final class FragmentBillingBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * A child FrameLayout, separate from rootView even though both have the same type.
     */
    @NonNull
    public final FrameLayout billingTabs;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabsLayout;

    private FragmentBillingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout billingTabs,
            @NonNull ViewPager pager, @NonNull TabLayout tabsLayout) {
        this.rootView = rootView;
        this.billingTabs = billingTabs;
        this.pager = pager;
        this.tabsLayout = tabsLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the result detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives correct layout params without attaching; the manual
        // addView below attaches only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_billing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBillingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one shared exit, the error path below.
        missingId: {
            // id is updated before each lookup. If pager is missing, the error names pager because
            // id was set to fr.im.R.id.pager just before the null check.
            id = R.id.billing_tabs;
            FrameLayout billingTabs = ViewBindings.findChildViewById(rootView, R.id.billing_tabs);
            if (billingTabs == null) {
                break missingId;
            }

            id = fr.im.R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, fr.im.R.id.pager);
            if (pager == null) {
                break missingId;
            }

            id = fr.im.R.id.tabs_layout;
            TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, fr.im.R.id.tabs_layout);
            if (tabsLayout == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentBillingBinding((FrameLayout) rootView, billingTabs, pager, tabsLayout);
        }
        // Reached only after a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

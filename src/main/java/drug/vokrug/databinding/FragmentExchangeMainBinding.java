/*
 * Wraps the fragment_exchange_main layout in a typed holder for its ConstraintLayout root, a
 * ViewPager, a TabLayout and a FrameLayout. inflate always ends in bind, and bind fills the holder
 * only when all three children are found, otherwise throwing a NullPointerException that names the
 * first missing id.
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

public final class FragmentExchangeMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final FrameLayout withdrawalTabs;

    private FragmentExchangeMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager pager, @NonNull TabLayout tabs,
            @NonNull FrameLayout withdrawalTabs) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabs = tabs;
        this.withdrawalTabs = withdrawalTabs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExchangeMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExchangeMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_exchange_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExchangeMainBinding bind(@NonNull View rootView) {
        int id;
        // Order decides what is reported: with pager missing, tabs and withdrawal_tabs are never
        // searched and the message names pager.
        missingId: {
            id = fr.im.R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = fr.im.R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.withdrawal_tabs;
            FrameLayout withdrawalTabs = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalTabs == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails with ClassCastException here rather than
            // through the missing-view path.
            return new FragmentExchangeMainBinding((ConstraintLayout) rootView, pager, tabs,
                    withdrawalTabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

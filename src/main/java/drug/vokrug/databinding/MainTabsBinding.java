/*
 * Wraps the main_tabs layout, whose root LinearLayout is itself the tabs container. bind checks
 * the root for null and casts it. The same object is stored both as the private root and as the
 * public tabsContainer field, so getRoot() and tabsContainer always refer to the same view.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class MainTabsBinding implements ViewBinding{
    @NonNull
    private final LinearLayout rootView;

    /** The reference to the {@link #rootView}. */
    @NonNull
    public final LinearLayout tabsContainer;

    private MainTabsBinding(@NonNull  LinearLayout rootView, @NonNull  LinearLayout tabsContainer
  ) {
        this.rootView = rootView;
        this.tabsContainer = tabsContainer;
    }

    @Override
    @NonNull
    public  LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static  MainTabsBinding inflate(@NonNull  LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static  MainTabsBinding inflate(@NonNull  LayoutInflater inflater,
        @Nullable  ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params; attaching is done separately and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.main_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static  MainTabsBinding bind(@NonNull  View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup because the container is the root, so this method never throws
        // a missing-id error. It fails only with ClassCastException if the root is not a
        // LinearLayout.
        LinearLayout tabsContainer = (LinearLayout) rootView;

        return new MainTabsBinding((LinearLayout) rootView, tabsContainer);
    }
}

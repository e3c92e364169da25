/*
 * Binds the menu layout: a FrameLayout root, a HorizontalScrollViewForMenu with id menu_scroll and
 * a LinearLayout with id menu_items_container. bind casts the root once and stores it twice, as
 * the private root and as the public menu field. It then looks up the container and the scroll
 * view, and throws a NullPointerException naming the first id it cannot find.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.views.HorizontalScrollViewForMenu;

public final class MenuBinding implements ViewBinding{
    @NonNull
    private final FrameLayout rootView;

    /** The reference to the {@link #rootView}. */
    @NonNull
    public final FrameLayout menu;

    /** The reference to the {@code R.id.menu_items_container} view with ID {@code menu_items_container}. */
    @NonNull
    public final LinearLayout menuItemsContainer;

    /** The reference to the {@code R.id.menu_scroll} view with ID {@code menu_scroll}. */
    @NonNull
    public final HorizontalScrollViewForMenu menuScroll;

    private MenuBinding(@NonNull  FrameLayout rootView, @NonNull  FrameLayout menu,
    @NonNull  LinearLayout menuItemsContainer, @NonNull  HorizontalScrollViewForMenu menuScroll) {
        this.rootView = rootView;
        this.menu = menu;
        this.menuItemsContainer = menuItemsContainer;
        this.menuScroll = menuScroll;
    }

    @Override
    @NonNull
    public  FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static  MenuBinding inflate(@NonNull  LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static  MenuBinding inflate(@NonNull  LayoutInflater inflater,
        @Nullable  ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params; attaching below requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static  MenuBinding bind(@NonNull  View rootView) {
        int id;
        missingId: {
            // The root cast comes before any lookup, so a root of the wrong type fails with
            // ClassCastException even when both children exist.
            FrameLayout menu = (FrameLayout) rootView;

            // The container is looked up before the scroll view, so if both are missing the error
            // names menu_items_container.
            id = R.id.menu_items_container;
            LinearLayout menuItemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (menuItemsContainer == null) {
                break missingId;
            }

            id = R.id.menu_scroll;
            HorizontalScrollViewForMenu menuScroll = ViewBindings.findChildViewById(rootView, id);
            if (menuScroll == null) {
                break missingId;
            }

            // menu is passed for both rootView and menu, so getRoot() and the menu field always
            // hold the same view.
            return new MenuBinding(menu, menu, menuItemsContainer, menuScroll);
        }
        // Reached only through a break, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

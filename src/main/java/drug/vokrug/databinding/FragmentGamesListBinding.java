/*
 * Wraps fragment_games_list in a typed holder for its CoordinatorLayout root and six views: a
 * banner container, the coordinator, a token TextView, a RecyclerView, a Toolbar and an
 * AppBarLayout. inflate always finishes in bind, which resolves five children by id in order and
 * takes the coordinator from the root itself. The holder is built only when every lookup succeeds;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;

public final class FragmentGamesListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout bannerCarouselContainer;

    /**
     * The same object as rootView, so this field and getRoot() refer to one view.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView kamaToken;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppBarLayout toolbarArea;

    private FragmentGamesListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout bannerCarouselContainer, @NonNull CoordinatorLayout coordinator,
            @NonNull TextView kamaToken, @NonNull RecyclerView recycler,
            @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea) {
        this.rootView = rootView;
        this.bannerCarouselContainer = bannerCarouselContainer;
        this.coordinator = coordinator;
        this.kamaToken = kamaToken;
        this.recycler = recycler;
        this.toolbar = toolbar;
        this.toolbarArea = toolbarArea;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGamesListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGamesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done only by addView below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_games_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGamesListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves the failing id in place for the message.
        missingId: {
            id = R.id.banner_carousel_container;
            FrameLayout bannerCarouselContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerCarouselContainer == null) {
                break missingId;
            }

            // The root view itself serves as the coordinator.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            // The coordinator cast above has already run, so a root of the wrong type throws
            // ClassCastException even when kama_token or a later id is missing.
            id = R.id.kama_token;
            TextView kamaToken = ViewBindings.findChildViewById(rootView, id);
            if (kamaToken == null) {
                break missingId;
            }

            id = fr.im.R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = fr.im.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The AppBarLayout and the Toolbar are each searched from the root, so neither lookup
            // depends on where the other sits in the tree.
            id = R.id.toolbar_area;
            AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
            if (toolbarArea == null) {
                break missingId;
            }

            // This cast repeats the one made for coordinator and cannot fail once that one
            // succeeded.
            return new FragmentGamesListBinding((CoordinatorLayout) rootView,
                    bannerCarouselContainer, coordinator, kamaToken, recycler, toolbar, toolbarArea);
        }
        // If the id is not in rootView's resources, getResourceName throws
        // Resources.NotFoundException before the message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

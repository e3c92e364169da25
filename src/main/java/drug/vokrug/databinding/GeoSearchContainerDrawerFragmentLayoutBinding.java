/*
 * Binds the geo_search_container_drawer_fragment_layout layout: a FrameLayout root holding three
 * FrameLayout containers with ids empty_state_fragment, request_permission_fragment and
 * search_list_fragment. inflate creates the view tree, optionally adds it to a parent, and passes
 * the root to bind. bind resolves the three containers in that order and either builds the holder
 * or throws, naming the first missing id.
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

public final class GeoSearchContainerDrawerFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three container fields share the FrameLayout type, so mixing them up is not caught at
   * compile time; bind assigns each from its own id.
   */
  @NonNull
  public final FrameLayout emptyStateFragment;

  @NonNull
  public final FrameLayout requestPermissionFragment;

  @NonNull
  public final FrameLayout searchListFragment;

  /**
   * Private, so a holder exists only once bind has found all three containers.
   */
  private GeoSearchContainerDrawerFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyStateFragment, @NonNull FrameLayout requestPermissionFragment,
      @NonNull FrameLayout searchListFragment) {
    this.rootView = rootView;
    this.emptyStateFragment = emptyStateFragment;
    this.requestPermissionFragment = requestPermissionFragment;
    this.searchListFragment = searchListFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoSearchContainerDrawerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchContainerDrawerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching, so the returned view is the FrameLayout
    // root that bind casts.
    View root = inflater.inflate(R.layout.geo_search_container_drawer_fragment_layout, parent, false);
    // Callers passing true here must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoSearchContainerDrawerFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    // Moving a lookup above its assignment would make the message name the previous view.
    missingId: {
      id = R.id.empty_state_fragment;
      FrameLayout emptyStateFragment = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFragment == null) {
        break missingId;
      }

      id = R.id.request_permission_fragment;
      FrameLayout requestPermissionFragment = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionFragment == null) {
        break missingId;
      }

      id = R.id.search_list_fragment;
      FrameLayout searchListFragment = ViewBindings.findChildViewById(rootView, id);
      if (searchListFragment == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; other types throw ClassCastException here.
      return new GeoSearchContainerDrawerFragmentLayoutBinding((FrameLayout) rootView,
          emptyStateFragment, requestPermissionFragment, searchListFragment);
    }
    // Reached only through a break, when one of the three containers was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the geo_search_container_fragment_layout layout, whose FrameLayout root serves as
 * mainContent and holds two FrameLayout children, search_list_fragment and search_params_fragment.
 * inflate builds the tree. bind casts the root, looks up the two children in order, and throws
 * naming the first one not found.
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

public final class GeoSearchContainerFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final FrameLayout searchListFragment;

  @NonNull
  public final FrameLayout searchParamsFragment;

  private GeoSearchContainerFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainContent, @NonNull FrameLayout searchListFragment,
      @NonNull FrameLayout searchParamsFragment) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.searchListFragment = searchListFragment;
    this.searchParamsFragment = searchParamsFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoSearchContainerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchContainerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only, so the returned view is the root FrameLayout
    // rather than parent.
    View root = inflater.inflate(R.layout.geo_search_container_fragment_layout, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoSearchContainerFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Taken from the root by a cast rather than by id, so this view can never be the cause of
      // the missing-view exception. A root that is not a FrameLayout throws ClassCastException
      // here, before any lookup.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = R.id.search_list_fragment;
      FrameLayout searchListFragment = ViewBindings.findChildViewById(rootView, id);
      if (searchListFragment == null) {
        break missingId;
      }

      id = R.id.search_params_fragment;
      FrameLayout searchParamsFragment = ViewBindings.findChildViewById(rootView, id);
      if (searchParamsFragment == null) {
        break missingId;
      }

      // The root view is passed twice, once as rootView and once as mainContent.
      return new GeoSearchContainerFragmentLayoutBinding((FrameLayout) rootView, mainContent,
          searchListFragment, searchParamsFragment);
    }
    // Only the two lookups can break, so id has always been assigned by the time this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the geo_search_drawer_list_button_item layout, which exposes no child views, so the holder
 * carries only its FrameLayout root.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class GeoSearchDrawerListButtonItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Stores only the root, as there are no child views to resolve.
   */
  private GeoSearchDrawerListButtonItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoSearchDrawerListButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchDrawerListButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it, so bind gets the
    // FrameLayout itself.
    View root = inflater.inflate(R.layout.geo_search_drawer_list_button_item, parent, false);
    // A true attachToParent needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoSearchDrawerListButtonItemBinding bind(@NonNull View rootView) {
    // This null check is the only one bind makes; a non-null root that is not a FrameLayout fails
    // with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GeoSearchDrawerListButtonItemBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps a loader layout made of a LinearLayout root around one progress bar. inflate inflates the
 * layout and passes its root to bind, and bind fails if the progress bar is not found under that
 * root.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class GeoSearchLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialProgressBar progressbar;

  private GeoSearchLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialProgressBar progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoSearchLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new view itself, while the parent still supplies layout
    // params; it is added to parent by hand only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.geo_search_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoSearchLoaderBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if it is missing.
    int id;
    // A missing progress bar breaks out of this block to the throw below instead of reaching the
    // constructor.
    missingId: {
      id = R.id.progressbar;
      MaterialProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails with a
      // ClassCastException.
      return new GeoSearchLoaderBinding((LinearLayout) rootView, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

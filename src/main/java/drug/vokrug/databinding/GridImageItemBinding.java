/*
 * Wraps a grid item layout whose root is a single ImageView with no child views. inflate inflates
 * the layout and passes it to bind, which only checks for null and casts.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class GridImageItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private GridImageItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the image view itself, while the parent still supplies layout
    // params; it is attached by hand only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.grid_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridImageItemBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the root is not an ImageView.
    return new GridImageItemBinding((ImageView) rootView);
  }
}

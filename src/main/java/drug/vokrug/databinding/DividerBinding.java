/*
 * Binds the divider layout, whose root is itself an ImageView with no children to look up. bind
 * checks for null, casts the view, and stores the same object both as the root and as
 * singleListUpperDivider.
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

public final class DividerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This field and rootView always refer to the same ImageView object.
   */
  @NonNull
  public final ImageView singleListUpperDivider;

  private DividerBinding(@NonNull ImageView rootView, @NonNull ImageView singleListUpperDivider) {
    this.rootView = rootView;
    this.singleListUpperDivider = singleListUpperDivider;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    // This null check is the only validation, because bind performs no child lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the given view is not an ImageView, this cast throws ClassCastException before any holder
    // is created.
    ImageView singleListUpperDivider = (ImageView) rootView;

    return new DividerBinding((ImageView) rootView, singleListUpperDivider);
  }
}

/*
 * Wraps the view_camera_item layout, whose root is a SquareFrameLayout holding one required
 * FrameLayout child, ripple. Inflate builds the tree from the resource and delegates to bind. Bind
 * returns a binding only when ripple is present.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.SquareFrameLayout;

public final class ViewCameraItemBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final FrameLayout ripple;

  private ViewCameraItemBinding(@NonNull SquareFrameLayout rootView, @NonNull FrameLayout ripple) {
    this.rootView = rootView;
    this.ripple = ripple;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching stays false so that the inflated
    // root is returned. When attachToParent is true, the root is added afterwards, and the parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ripple;
      FrameLayout ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      // The root is cast to SquareFrameLayout, so the layout's top element must be that class or a
      // subclass. Otherwise this throws ClassCastException even though ripple was found.
      return new ViewCameraItemBinding((SquareFrameLayout) rootView, ripple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

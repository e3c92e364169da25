/*
 * Binds the bs_loader_small layout, whose root view is itself the MaterialProgressBar, so no child
 * lookup is needed.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class BsLoaderSmallBinding implements ViewBinding {
  @NonNull
  private final MaterialProgressBar rootView;

  @NonNull
  public final MaterialProgressBar avatar;

  private BsLoaderSmallBinding(@NonNull MaterialProgressBar rootView,
      @NonNull MaterialProgressBar avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public MaterialProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static BsLoaderSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsLoaderSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bs_loader_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsLoaderSmallBinding bind(@NonNull View rootView) {
    // The view is used directly rather than searched for, so this check is the only validation; a
    // null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both rootView and avatar; a root that is not a MaterialProgressBar
    // throws ClassCastException here instead of the missing-ID error the other bindings use.
    MaterialProgressBar avatar = (MaterialProgressBar) rootView;

    return new BsLoaderSmallBinding((MaterialProgressBar) rootView, avatar);
  }
}

/*
 * Binds the fullscreen_loader_layout layout, whose RelativeLayout root holds a single ImageView
 * with id loader. inflate builds the tree, and bind resolves that one child or throws naming it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FullscreenLoaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loader;

  /**
   * Private, so instances come only from bind once loader is known to be non-null.
   */
  private FullscreenLoaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenLoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenLoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is not attached here, so the returned view
    // is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fullscreen_loader_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenLoaderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // There is only one lookup, so the loader id is the only id the exception message can ever
    // name.
    missingId: {
      id = fr.im.R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FullscreenLoaderLayoutBinding((RelativeLayout) rootView, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a footer whose square root frame contains one loader image. inflate builds the footer from
 * its layout resource and passes it to bind. bind looks the image up by ID, casts the root and
 * throws with the resource name if the image is missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.SquareFrameLayout;

public final class ViewSearchFooterBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView loaderIv;

  private ViewSearchFooterBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView loaderIv) {
    this.rootView = rootView;
    this.loaderIv = loaderIv;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params; adding happens below on request, so true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.view_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchFooterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.loader_iv;
      ImageView loaderIv = ViewBindings.findChildViewById(rootView, id);
      if (loaderIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SquareFrameLayout.
      return new ViewSearchFooterBinding((SquareFrameLayout) rootView, loaderIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

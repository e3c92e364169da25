/*
 * Binds the close_ad_layout layout, whose whole tree is one ImageButton exposed as both the root
 * and closeAd. No ids are looked up, so bind only checks for null and casts.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class CloseAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton closeAd;

  private CloseAdLayoutBinding(@NonNull ImageButton rootView, @NonNull ImageButton closeAd) {
    this.rootView = rootView;
    this.closeAd = closeAd;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.close_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAdLayoutBinding bind(@NonNull View rootView) {
    // The message gives the parameter name, because there is no resource id to name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageButton. After this line closeAd and
    // rootView hold the same object.
    ImageButton closeAd = (ImageButton) rootView;

    return new CloseAdLayoutBinding((ImageButton) rootView, closeAd);
  }
}

/*
 * Binds the banner_placeholder_layout, whose root FrameLayout is itself the banner placeholder.
 * inflate builds the view and bind stores that single root in both fields without any child
 * lookup.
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

public final class BannerPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerPlaceholder;

  private BannerPlaceholderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerPlaceholder) {
    this.rootView = rootView;
    this.bannerPlaceholder = bannerPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this explicit check gives a null root a
    // NullPointerException with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bannerPlaceholder is the root itself; getRoot and the public field return the same
    // FrameLayout.
    FrameLayout bannerPlaceholder = (FrameLayout) rootView;

    return new BannerPlaceholderLayoutBinding((FrameLayout) rootView, bannerPlaceholder);
  }
}

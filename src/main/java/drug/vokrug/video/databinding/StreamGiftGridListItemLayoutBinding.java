/*
 * Wraps the grid gift item layout, whose root is a SquareFrameLayout; it exposes no child views,
 * only the root. Both inflate overloads end in bind, which just checks the root for null and casts
 * it.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.widget.SquareFrameLayout;
import drug.vokrug.video.R;

public final class StreamGiftGridListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  private StreamGiftGridListItemLayoutBinding(@NonNull SquareFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    // This is the only view this holder exposes.
    return rootView;
  }

  @NonNull
  public static StreamGiftGridListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamGiftGridListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent's layout params; the
    // addView below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.stream_gift_grid_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamGiftGridListItemLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, and it reports the
    // parameter name instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a SquareFrameLayout.
    return new StreamGiftGridListItemLayoutBinding((SquareFrameLayout) rootView);
  }
}

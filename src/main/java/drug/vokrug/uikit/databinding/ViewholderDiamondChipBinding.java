/*
 * Inflates or wraps the diamond chip view holder layout, whose root is a ChipView, and exposes
 * that root through ViewBinding. Both inflate overloads end in bind, which does the cast.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.ChipView;

public final class ViewholderDiamondChipBinding implements ViewBinding {
  @NonNull
  private final ChipView rootView;

  private ViewholderDiamondChipBinding(@NonNull ChipView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ChipView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDiamondChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDiamondChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching is
    // done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_diamond_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDiamondChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root view is not a ChipView.
    return new ViewholderDiamondChipBinding((ChipView) rootView);
  }
}

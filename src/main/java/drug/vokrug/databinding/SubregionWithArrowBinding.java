/*
 * Binds a layout whose root is a LinearLayout with no child references, so the binding holds
 * nothing but that root.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class SubregionWithArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SubregionWithArrowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubregionWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are built and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubregionWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so its layout params apply; adding below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.subregion_with_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubregionWithArrowBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView instead of passing through the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new SubregionWithArrowBinding((LinearLayout) rootView);
  }
}

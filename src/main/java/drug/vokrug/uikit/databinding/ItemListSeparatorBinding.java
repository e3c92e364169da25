/*
 * Wraps a layout that exposes only its ConstraintLayout root. Bind does no id lookups, so binding
 * succeeds for any ConstraintLayout.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class ItemListSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemListSeparatorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams, and addView below attaches it. That requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSeparatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check; any other root type throws ClassCastException.
    return new ItemListSeparatorBinding((ConstraintLayout) rootView);
  }
}

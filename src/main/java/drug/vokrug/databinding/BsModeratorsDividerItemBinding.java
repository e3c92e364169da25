/*
 * Wraps the bs_moderators_divider_item layout, whose root is a plain View with no child views to
 * expose, so the binding holds only that root.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class BsModeratorsDividerItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BsModeratorsDividerItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BsModeratorsDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsModeratorsDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the check below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bs_moderators_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsModeratorsDividerItemBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a null root fails here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BsModeratorsDividerItemBinding(rootView);
  }
}

/*
 * Binds the bs_title layout, whose root is a lone TextView with no separate field; callers reach
 * it through getRoot. inflate creates the view and passes it to bind, which only null-checks and
 * casts it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class BsTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BsTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached, then attaches by hand. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bs_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsTitleBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so null is rejected here before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BsTitleBinding((TextView) rootView);
  }
}

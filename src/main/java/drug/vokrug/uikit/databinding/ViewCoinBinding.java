/*
 * Wraps the view_coin layout, whose root is a single TextView. Bind exposes that root both through
 * getRoot and as the public price field.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class ViewCoinBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView price;

  private ViewCoinBinding(@NonNull TextView rootView, @NonNull TextView price) {
    this.rootView = rootView;
    this.price = price;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoinBinding bind(@NonNull View rootView) {
    // The parameter annotation does not stop a null at runtime, so this check gives an explicit
    // NullPointerException instead of a failure inside the cast or constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // price is the root itself, not a child found by id. Setting text on price or on getRoot
    // therefore updates the same view, and the layout's root must be a TextView for the cast to
    // succeed.
    TextView price = (TextView) rootView;

    return new ViewCoinBinding((TextView) rootView, price);
  }
}

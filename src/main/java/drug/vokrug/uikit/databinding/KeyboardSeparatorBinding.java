/*
 * Wraps the keyboard_separator layout, whose root is a plain View with nothing inside to bind.
 * Both inflate overloads funnel into bind, which stores the root after a null check.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

import java.util.Objects;

public final class KeyboardSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private KeyboardSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. addView below does the attaching, so
    // passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.keyboard_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardSeparatorBinding bind(@NonNull View rootView) {
    // A null argument fails fast with a NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    return new KeyboardSeparatorBinding(rootView);
  }
}

/*
 * Binds a layout whose root is itself a TextInputEditText. The binding exposes that same view
 * twice: once as the root and once as the input field.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import drug.vokrug.uikit.R;

public final class InputFocusableBinding implements ViewBinding {
  @NonNull
  private final TextInputEditText rootView;

  @NonNull
  public final TextInputEditText input;

  private InputFocusableBinding(@NonNull TextInputEditText rootView,
      @NonNull TextInputEditText input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public TextInputEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFocusableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFocusableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching through addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.input_focusable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFocusableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The input is not searched for among children. It is the root view itself, so input and
    // getRoot() return the same object.
    TextInputEditText input = (TextInputEditText) rootView;

    return new InputFocusableBinding((TextInputEditText) rootView, input);
  }
}

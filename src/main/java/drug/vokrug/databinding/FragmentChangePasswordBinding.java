/*
 * Binds the change-password layout, whose root is a LinearLayout, to a submit view and three pairs
 * of edit text and TextInputLayout for the old, new and repeated password. The inflate overloads
 * inflate the layout and hand the root to bind. bind resolves all seven children or throws, so a
 * returned binding never has a missing field.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedHintAppCompatEditText;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any widget for this id and callers get only View
   * methods.
   */
  @NonNull
  public final View changeButton;

  @NonNull
  public final LocalizedHintAppCompatEditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final LocalizedHintAppCompatEditText oldPassword;

  @NonNull
  public final TextInputLayout oldPasswordLayout;

  @NonNull
  public final LocalizedHintAppCompatEditText repeatPassword;

  @NonNull
  public final TextInputLayout repeatPasswordLayout;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull View changeButton,
      @NonNull LocalizedHintAppCompatEditText newPassword,
      @NonNull TextInputLayout newPasswordLayout,
      @NonNull LocalizedHintAppCompatEditText oldPassword,
      @NonNull TextInputLayout oldPasswordLayout,
      @NonNull LocalizedHintAppCompatEditText repeatPassword,
      @NonNull TextInputLayout repeatPasswordLayout) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.newPassword = newPassword;
    this.newPasswordLayout = newPasswordLayout;
    this.oldPassword = oldPassword;
    this.oldPasswordLayout = oldPasswordLayout;
    this.repeatPassword = repeatPassword;
    this.repeatPasswordLayout = repeatPasswordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is a separate addView below. With
    // attachToParent true a parent is required, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so id always names the view being tried. A null result
    // breaks out of the block, skipping the remaining lookups and reaching the error path with
    // that id.
    missingId: {
      id = R.id.change_button;
      View changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.new_password;
      // The result is assigned to the declared type without a check, so a view of another type
      // under this id throws ClassCastException here rather than returning null.
      LocalizedHintAppCompatEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_layout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.old_password;
      LocalizedHintAppCompatEditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.old_password_layout;
      TextInputLayout oldPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordLayout == null) {
        break missingId;
      }

      id = R.id.repeat_password;
      LocalizedHintAppCompatEditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.repeat_password_layout;
      TextInputLayout repeatPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, changeButton, newPassword,
          newPasswordLayout, oldPassword, oldPasswordLayout, repeatPassword, repeatPasswordLayout);
    }
    // Example: if the first four views resolve and old_password_layout does not, id holds
    // R.id.old_password_layout and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

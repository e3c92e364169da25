/*
 * Binds the billing_validate_header layout, a LinearLayout holding a phone-number edit field and a
 * text view. inflate builds the tree and delegates to bind. bind finds phoneNumber and then text
 * by id and stops at the first one missing, throwing NullPointerException with that id's resource
 * name. A returned binding therefore always has all three fields set to views of the one inflated
 * tree.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedHintAppCompatEditText;

public final class BillingValidateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedHintAppCompatEditText phoneNumber;

  @NonNull
  public final TextView text;

  private BillingValidateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedHintAppCompatEditText phoneNumber, @NonNull TextView text) {
    this.rootView = rootView;
    this.phoneNumber = phoneNumber;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingValidateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingValidateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. The view is attached by
    // the addView below, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.billing_validate_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingValidateHeaderBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // id is updated before each search, so the error path names the view that failed. For example,
    // if phone_number is found but text is not, the message names text.
    missingId: {
      id = R.id.phone_number;
      LocalizedHintAppCompatEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = fr.im.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose root is not a LinearLayout fails
      // here with ClassCastException.
      return new BillingValidateHeaderBinding((LinearLayout) rootView, phoneNumber, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

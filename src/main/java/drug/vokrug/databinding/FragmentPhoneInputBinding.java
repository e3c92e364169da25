/*
 * Binds the phone input layout, a LinearLayout root with two LocalizedHintAppCompatEditText
 * fields, phone and prefix, and the TextInputLayout phoneWrapper. inflate creates the tree and
 * bind looks up the three children, all by fr.im.R IDs, throwing a NullPointerException with the
 * missing ID's name if any one is absent.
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

public final class FragmentPhoneInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedHintAppCompatEditText phone;

  @NonNull
  public final TextInputLayout phoneWrapper;

  @NonNull
  public final LocalizedHintAppCompatEditText prefix;

  private FragmentPhoneInputBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedHintAppCompatEditText phone, @NonNull TextInputLayout phoneWrapper,
      @NonNull LocalizedHintAppCompatEditText prefix) {
    this.rootView = rootView;
    this.phone = phone;
    this.phoneWrapper = phoneWrapper;
    this.prefix = prefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run phone, phone_wrapper, prefix; a break from any of them skips construction.
    missingId: {
      id = fr.im.R.id.phone;
      LocalizedHintAppCompatEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = fr.im.R.id.phone_wrapper;
      TextInputLayout phoneWrapper = ViewBindings.findChildViewById(rootView, id);
      if (phoneWrapper == null) {
        break missingId;
      }

      id = fr.im.R.id.prefix;
      LocalizedHintAppCompatEditText prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      // Only reached with all three views non-null; the cast needs a LinearLayout root. phone and
      // prefix share a type, so their argument order alone decides which field gets which view.
      return new FragmentPhoneInputBinding((LinearLayout) rootView, phone, phoneWrapper, prefix);
    }
    // Example: if prefix is missing, id was last set to fr.im.R.id.prefix, and that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

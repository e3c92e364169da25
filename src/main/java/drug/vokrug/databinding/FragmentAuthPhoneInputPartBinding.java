/*
 * Wraps the fragment_auth_phone_input_part layout, whose root must be a LinearLayout holding two
 * FilledOutlinedTextInput children, phone and prefix. Both inflate paths end in bind, which finds
 * the two children by id and fails at once if either is absent.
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

import drug.vokrug.R;
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput;

public final class FragmentAuthPhoneInputPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilledOutlinedTextInput phone;

  @NonNull
  public final FilledOutlinedTextInput prefix;

  private FragmentAuthPhoneInputPartBinding(@NonNull LinearLayout rootView,
      @NonNull FilledOutlinedTextInput phone, @NonNull FilledOutlinedTextInput prefix) {
    this.rootView = rootView;
    this.phone = phone;
    this.prefix = prefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthPhoneInputPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthPhoneInputPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to parent afterwards, so passing attachToParent as
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auth_phone_input_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthPhoneInputPartBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing;
    // for example, if phone is found but prefix is not, the message names the prefix id.
    missingId: {
      id = fr.im.R.id.phone;
      FilledOutlinedTextInput phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = fr.im.R.id.prefix;
      FilledOutlinedTextInput prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentAuthPhoneInputPartBinding((LinearLayout) rootView, phone, prefix);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

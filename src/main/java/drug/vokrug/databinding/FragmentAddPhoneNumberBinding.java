/*
 * Wraps the add-phone-number layout under a ScrollView root: a description text, a container for
 * the phone editor and a registration button. inflate builds the tree and calls bind. bind checks
 * the three children in order and throws naming the first absent id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentAddPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout editPhoneContainer;

  @NonNull
  public final View registrationButton;

  private FragmentAddPhoneNumberBinding(@NonNull ScrollView rootView,
      @NonNull TextView description, @NonNull FrameLayout editPhoneContainer,
      @NonNull View registrationButton) {
    this.rootView = rootView;
    this.description = description;
    this.editPhoneContainer = editPhoneContainer;
    this.registrationButton = registrationButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and attaching is done separately. attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_add_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order description, edit_phone_container, registration_button. If both
    // the container and the button are missing, the message names edit_phone_container.
    missingId: {
      id = fr.im.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit_phone_container;
      FrameLayout editPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneContainer == null) {
        break missingId;
      }

      id = fr.im.R.id.registration_button;
      // The button is held as a plain View, so any view type with this id is accepted.
      View registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView.
      return new FragmentAddPhoneNumberBinding((ScrollView) rootView, description,
          editPhoneContainer, registrationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

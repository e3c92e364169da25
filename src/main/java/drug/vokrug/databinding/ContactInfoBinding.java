/*
 * Holds typed references to the views of the contact_info layout: a RelativeLayout root, a
 * CheckBox, two LocalizedTextViews and an ImageView. Both inflate overloads end in bind, which
 * looks up each child by id and either builds the binding or throws with the first id it could not
 * find. Fields are final and set once in the private constructor, so instances come only from
 * bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ContactInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox contactChosen;

  @NonNull
  public final LocalizedTextView contactName;

  @NonNull
  public final LocalizedTextView contactPhoneNumber;

  @NonNull
  public final ImageView contactPhoto;

  private ContactInfoBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox contactChosen,
      @NonNull LocalizedTextView contactName, @NonNull LocalizedTextView contactPhoneNumber,
      @NonNull ImageView contactPhoto) {
    this.rootView = rootView;
    this.contactChosen = contactChosen;
    this.contactName = contactName;
    this.contactPhoneNumber = contactPhoneNumber;
    this.contactPhoto = contactPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the inflated root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while attachment
    // is left to the next step. attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it holding the id that came back null. For
    // example, if contact_name is absent, the message names contact_name and contact_phone_number
    // and contact_photo are never checked.
    int id;
    missingId: {
      id = R.id.contact_chosen;
      CheckBox contactChosen = ViewBindings.findChildViewById(rootView, id);
      if (contactChosen == null) {
        break missingId;
      }

      id = R.id.contact_name;
      LocalizedTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_phone_number;
      LocalizedTextView contactPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneNumber == null) {
        break missingId;
      }

      id = R.id.contact_photo;
      ImageView contactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ContactInfoBinding((RelativeLayout) rootView, contactChosen, contactName,
          contactPhoneNumber, contactPhoto);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

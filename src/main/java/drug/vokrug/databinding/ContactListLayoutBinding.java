/*
 * Binds the contact_list_layout tree to typed fields for a ListView and a LocalizedButton. Its
 * LinearLayout root doubles as the contactListLl field. inflate creates the tree and passes it to
 * bind, which resolves the two children by id in order and throws on the first one that is
 * missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedButton;

public final class ContactListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactListLl;

  @NonNull
  public final ListView contactsList;

  @NonNull
  public final LocalizedButton selectContacts;

  private ContactListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactListLl, @NonNull ListView contactsList,
      @NonNull LocalizedButton selectContacts) {
    this.rootView = rootView;
    this.contactListLl = contactListLl;
    this.contactsList = contactsList;
    this.selectContacts = selectContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. attachToParent true requires it to
    // be non-null for addView.
    View root = inflater.inflate(R.layout.contact_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is contactListLl, so contactListLl and rootView refer to the same object.
      // It needs no lookup and can never be the id reported as missing.
      LinearLayout contactListLl = (LinearLayout) rootView;

      // contacts_list is checked before select_contacts. If both are absent, the message names
      // contacts_list.
      id = R.id.contacts_list;
      ListView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.select_contacts;
      LocalizedButton selectContacts = ViewBindings.findChildViewById(rootView, id);
      if (selectContacts == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as contactListLl.
      return new ContactListLayoutBinding((LinearLayout) rootView, contactListLl, contactsList,
          selectContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the contacts_empty_stub_layout tree: a ConstraintLayout root, exposed both as rootView and
 * as empty, plus one LocalizedTextView. bind casts the root, looks up label_description, and
 * either builds the binding or throws with that id's resource name.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ContactsEmptyStubLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final LocalizedTextView labelDescription;

  private ContactsEmptyStubLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout empty, @NonNull LocalizedTextView labelDescription) {
    this.rootView = rootView;
    this.empty = empty;
    this.labelDescription = labelDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsEmptyStubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsEmptyStubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.contacts_empty_stub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsEmptyStubLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root of another type fails with
    // ClassCastException before any lookup.
    ConstraintLayout empty = (ConstraintLayout) rootView;

    // With only one lookup, a thrown message always names label_description.
    int id;
    missingId: {
      id = R.id.label_description;
      LocalizedTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      return new ContactsEmptyStubLayoutBinding((ConstraintLayout) rootView, empty, labelDescription);
    }
    // getResourceName gives the readable package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the contacts_permission_request_layout tree: a LinearLayout root with a LocalizedButton
 * and a LocalizedTextView. inflate builds the tree and passes it to bind. bind resolves both
 * children by id in a fixed order and throws with the first id that returns null.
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
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ContactsPermissionRequestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton allowPermission;

  @NonNull
  public final LocalizedTextView permanentBlockInfo;

  private ContactsPermissionRequestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton allowPermission, @NonNull LocalizedTextView permanentBlockInfo) {
    this.rootView = rootView;
    this.allowPermission = allowPermission;
    this.permanentBlockInfo = permanentBlockInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsPermissionRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsPermissionRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contacts_permission_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsPermissionRequestLayoutBinding bind(@NonNull View rootView) {
    // id tracks the id most recently looked up, so the error names the view that failed.
    int id;
    missingId: {
      // allow_permission is checked first. If it is missing, permanent_block_info is never looked
      // up and the message names allow_permission.
      id = R.id.allow_permission;
      LocalizedButton allowPermission = ViewBindings.findChildViewById(rootView, id);
      if (allowPermission == null) {
        break missingId;
      }

      id = R.id.permanent_block_info;
      LocalizedTextView permanentBlockInfo = ViewBindings.findChildViewById(rootView, id);
      if (permanentBlockInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ContactsPermissionRequestLayoutBinding((LinearLayout) rootView, allowPermission,
          permanentBlockInfo);
    }
    // The int id is turned into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

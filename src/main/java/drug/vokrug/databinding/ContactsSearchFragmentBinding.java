/*
 * Binds the contacts_search_fragment tree: a FrameLayout root with two LocalizedButtons, a
 * RecyclerView, two LocalizedTextViews, a ProgressBar and a ConstraintLayout. inflate creates the
 * tree and passes it to bind. bind resolves all seven children by id in a fixed order and throws
 * on the first null. Every child is required, so the binding exists only when the layout has all
 * of them.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ContactsSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LocalizedButton addAllButton;

  @NonNull
  public final LocalizedButton allowPermission;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LocalizedTextView labelDescription;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ConstraintLayout permissionStub;

  @NonNull
  public final LocalizedTextView permissionsInfo;

  private ContactsSearchFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LocalizedButton addAllButton, @NonNull LocalizedButton allowPermission,
      @NonNull RecyclerView contentList, @NonNull LocalizedTextView labelDescription,
      @NonNull ProgressBar loader, @NonNull ConstraintLayout permissionStub,
      @NonNull LocalizedTextView permissionsInfo) {
    this.rootView = rootView;
    this.addAllButton = addAllButton;
    this.allowPermission = allowPermission;
    this.contentList = contentList;
    this.labelDescription = labelDescription;
    this.loader = loader;
    this.permissionStub = permissionStub;
    this.permissionsInfo = permissionsInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but is attached to only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contacts_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsSearchFragmentBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the seven lookups, so on break it still names the view that
    // was null. For example, if loader and permissions_info are both absent, the message names
    // loader, because loader is checked first.
    int id;
    missingId: {
      id = R.id.add_all_button;
      LocalizedButton addAllButton = ViewBindings.findChildViewById(rootView, id);
      if (addAllButton == null) {
        break missingId;
      }

      // allow_permission and label_description are id constants also used by other bindings. The
      // lookup searches only below this rootView, so views in other layouts do not match.
      id = R.id.allow_permission;
      LocalizedButton allowPermission = ViewBindings.findChildViewById(rootView, id);
      if (allowPermission == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.label_description;
      LocalizedTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      // The id constant comes from fr.im.R rather than drug.vokrug.R. The lookup and the error
      // path treat it the same way.
      id = fr.im.R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // permissionStub is found below the root like the others. The binding holds it as its own
      // field alongside the views looked up here.
      id = R.id.permission_stub;
      ConstraintLayout permissionStub = ViewBindings.findChildViewById(rootView, id);
      if (permissionStub == null) {
        break missingId;
      }

      id = R.id.permissions_info;
      LocalizedTextView permissionsInfo = ViewBindings.findChildViewById(rootView, id);
      if (permissionsInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new ContactsSearchFragmentBinding((FrameLayout) rootView, addAllButton, allowPermission,
          contentList, labelDescription, loader, permissionStub, permissionsInfo);
    }
    // getResourceName gives the readable package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_permissions_stub_panel layout: a ConstraintLayout root holding a localized button
 * and a localized description. inflate builds the tree and hands the root to bind. bind finds the
 * two children by id, casts the root into layoutRoot, and throws naming the first missing id if
 * either child is absent.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedTextView;

/**
 * A view binding class for the view drug/vokrug/uikit/R.layout#view_permissions_stub_panel.
 */
public final class ViewPermissionsStubPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedButton btnRequestPermissions;

  @NonNull
  public final LocalizedTextView description;

  /**
   * Same object as the private root returned by getRoot, obtained by casting rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  private ViewPermissionsStubPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedButton btnRequestPermissions, @NonNull LocalizedTextView description,
      @NonNull ConstraintLayout layoutRoot) {
    this.rootView = rootView;
    this.btnRequestPermissions = btnRequestPermissions;
    this.description = description;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionsStubPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionsStubPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. The optional addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_permissions_stub_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionsStubPanelBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // A missing button or description breaks out of this block, and the button is checked first. A
    // child of the wrong class throws ClassCastException at the assignment instead.
    missingId: {
      id = R.id.btn_request_permissions;
      LocalizedButton btnRequestPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermissions == null) {
        break missingId;
      }

      id = R.id.description;
      LocalizedTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root cannot be matched by the child search, hence the cast. It throws
      // ClassCastException if the layout root is another type.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      return new ViewPermissionsStubPanelBinding((ConstraintLayout) rootView, btnRequestPermissions,
          description, layoutRoot);
    }
    // id still holds the value from the failed lookup. getResourceName throws
    // Resources.NotFoundException if it does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds permission_summary_layout: a ConstraintLayout root holding a LocalizedButton and a
 * LocalizedTextView. Bind checks the two children in order and throws naming the first one
 * missing. The third field, layoutRoot, is not looked up but taken from the root, so it is the
 * same object that getRoot returns.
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
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class PermissionSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedButton buttonNext;

  @NonNull
  public final LocalizedTextView labelDescription;

  @NonNull
  public final ConstraintLayout layoutRoot;

  private PermissionSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedButton buttonNext, @NonNull LocalizedTextView labelDescription,
      @NonNull ConstraintLayout layoutRoot) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.labelDescription = labelDescription;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, which the caller must add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and addView below does the attaching. So
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.permission_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionSummaryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks button_next first, then label_description. If both are missing, the message names
      // button_next.
      id = R.id.button_next;
      LocalizedButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.label_description;
      LocalizedTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      // Taken from rootView rather than searched for, because findChildViewById only looks below
      // rootView and would never return the root itself.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // The cast requires the layout root to be a ConstraintLayout.
      return new PermissionSummaryLayoutBinding((ConstraintLayout) rootView, buttonNext,
          labelDescription, layoutRoot);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

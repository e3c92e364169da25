/*
 * Binds the full-screen edit layout, exposing its message panel and a shadow FrameLayout under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks the two children in
 * order, message panel first, and fails on the first that is absent. One instance therefore
 * guarantees both references are non-null for the screen that uses it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;

public final class ActivityFullScreenEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessagePanel messagePanel;

  @NonNull
  public final FrameLayout shadow;

  /**
   * Only bind calls this, once both children have been found.
   */
  private ActivityFullScreenEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessagePanel messagePanel, @NonNull FrameLayout shadow) {
    this.rootView = rootView;
    this.messagePanel = messagePanel;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_full_screen_edit, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenEditBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // A view with this id of another class throws ClassCastException at the assignment instead
      // of reaching the null check.
      MessagePanel messagePanel = ViewBindings.findChildViewById(rootView, fr.im.R.id.message_panel);
      if (messagePanel == null) {
        id = fr.im.R.id.message_panel;
        break missingId;
      }
      FrameLayout shadow = ViewBindings.findChildViewById(rootView, R.id.shadow);
      if (shadow == null) {
        // Example: with the message panel present but no shadow view, the first check passes, id
        // becomes the shadow id and the exception names it.
        id = R.id.shadow;
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ActivityFullScreenEditBinding((ConstraintLayout) rootView, messagePanel, shadow);
    }
    // Converts the missing id to its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

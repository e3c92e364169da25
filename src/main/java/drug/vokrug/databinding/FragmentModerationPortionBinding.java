/*
 * Binds the moderation portion layout: a FrameLayout root holding three MaterialButtons, a
 * LinearLayout and a FrameLayout named taskRoot. The inflate overloads read the layout and pass
 * its root to bind. bind looks up all five children by ID in a fixed order and builds the binding
 * only when none is missing. A missing child stops the lookups and raises a NullPointerException
 * naming its resource.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;

public final class FragmentModerationPortionBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; taskRoot is a separate field, looked up by its own ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnNeutral;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final LinearLayout buttonsPanel;

  @NonNull
  public final FrameLayout taskRoot;

  private FragmentModerationPortionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnNeutral,
      @NonNull MaterialButton btnPositive, @NonNull LinearLayout buttonsPanel,
      @NonNull FrameLayout taskRoot) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnNeutral = btnNeutral;
    this.btnPositive = btnPositive;
    this.buttonsPanel = buttonsPanel;
    this.taskRoot = taskRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModerationPortionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModerationPortionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_moderation_portion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModerationPortionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_negative, btn_neutral, btn_positive, buttons_panel, task_root; the first
    // null breaks out with id set to that view's ID, and later views are not searched.
    missingId: {
      id = R.id.btn_negative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_neutral;
      MaterialButton btnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.buttons_panel;
      LinearLayout buttonsPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonsPanel == null) {
        break missingId;
      }

      id = R.id.task_root;
      FrameLayout taskRoot = ViewBindings.findChildViewById(rootView, id);
      if (taskRoot == null) {
        break missingId;
      }

      // All five views are non-null at this point; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new FragmentModerationPortionBinding((FrameLayout) rootView, btnNegative, btnNeutral,
          btnPositive, buttonsPanel, taskRoot);
    }
    // Example: if only buttons_panel is absent, the three button lookups pass, id becomes
    // R.id.buttons_panel, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

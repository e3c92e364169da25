/*
 * View binding for sharing_bottom_sheet_confirm_button: a ConstraintLayout root holding a frame
 * area, a floating confirm button, and a counter text inside its own container. bind checks four
 * child ids in a fixed order and throws for the first one missing, naming it. The fifth field is
 * not looked up at all; it is the root itself. inflate only creates the view tree, optionally adds
 * it to a parent, and passes the root to bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.R;

public final class SharingBottomSheetConfirmButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout areaBtnConfirm;

  @NonNull
  public final AppCompatTextView btnConfirmCounter;

  @NonNull
  public final FrameLayout btnConfirmCounterContainer;

  @NonNull
  public final FloatingActionButton confirmButton;

  /**
   * This is the same object as rootView, exposed under its own name rather than found as a child.
   */
  @NonNull
  public final ConstraintLayout confirmButtonConstraint;

  private SharingBottomSheetConfirmButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout areaBtnConfirm, @NonNull AppCompatTextView btnConfirmCounter,
      @NonNull FrameLayout btnConfirmCounterContainer, @NonNull FloatingActionButton confirmButton,
      @NonNull ConstraintLayout confirmButtonConstraint) {
    this.rootView = rootView;
    this.areaBtnConfirm = areaBtnConfirm;
    this.btnConfirmCounter = btnConfirmCounter;
    this.btnConfirmCounterContainer = btnConfirmCounterContainer;
    this.confirmButton = confirmButton;
    this.confirmButtonConstraint = confirmButtonConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingBottomSheetConfirmButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingBottomSheetConfirmButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root. The explicit addView then attaches it,
    // and throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.sharing_bottom_sheet_confirm_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingBottomSheetConfirmButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.area_btn_confirm;
      FrameLayout areaBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (areaBtnConfirm == null) {
        break missingId;
      }

      // Lookups run area, counter, container, button. When several views are absent, the error
      // names the first one in that order.
      id = R.id.btn_confirm_counter;
      AppCompatTextView btnConfirmCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCounter == null) {
        break missingId;
      }

      id = R.id.btn_confirm_counter_container;
      FrameLayout btnConfirmCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCounterContainer == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      FloatingActionButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // No lookup is done here, so this view cannot be reported missing. A root that is not a
      // ConstraintLayout throws ClassCastException on this cast.
      ConstraintLayout confirmButtonConstraint = (ConstraintLayout) rootView;

      return new SharingBottomSheetConfirmButtonBinding((ConstraintLayout) rootView, areaBtnConfirm,
          btnConfirmCounter, btnConfirmCounterContainer, confirmButton, confirmButtonConstraint);
    }
    // id holds the lookup that failed. For example, if the first three views are found and
    // confirm_button is not, the message names confirm_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

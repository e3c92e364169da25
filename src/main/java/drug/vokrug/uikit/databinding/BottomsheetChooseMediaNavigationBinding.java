/*
 * Gives typed access to the views of the bottomsheet_choose_media_navigation layout through
 * Android view binding. inflate builds the view tree from the layout and passes its root to bind.
 * bind looks up the confirm area, the confirm button, its counter text and counter container, and
 * the navigate button by id, stopping at the first one that is missing. The root ConstraintLayout
 * is also exposed as areaNavigation, so one view is held under two names.
 */
package drug.vokrug.uikit.databinding;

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

import drug.vokrug.uikit.R;

public final class BottomsheetChooseMediaNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout areaBtnConfirm;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is never a separate child
   * view.
   */
  @NonNull
  public final ConstraintLayout areaNavigation;

  @NonNull
  public final FloatingActionButton btnConfirm;

  /**
   * Looked up separately from btnConfirmCounterContainer, so both must exist in the layout even
   * though they are different views.
   */
  @NonNull
  public final AppCompatTextView btnConfirmCounter;

  @NonNull
  public final FrameLayout btnConfirmCounterContainer;

  @NonNull
  public final FloatingActionButton btnNavigate;

  private BottomsheetChooseMediaNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout areaBtnConfirm, @NonNull ConstraintLayout areaNavigation,
      @NonNull FloatingActionButton btnConfirm, @NonNull AppCompatTextView btnConfirmCounter,
      @NonNull FrameLayout btnConfirmCounterContainer, @NonNull FloatingActionButton btnNavigate) {
    this.rootView = rootView;
    this.areaBtnConfirm = areaBtnConfirm;
    this.areaNavigation = areaNavigation;
    this.btnConfirm = btnConfirm;
    this.btnConfirmCounter = btnConfirmCounter;
    this.btnConfirmCounterContainer = btnConfirmCounterContainer;
    this.btnNavigate = btnNavigate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChooseMediaNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChooseMediaNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that inflate returns the layout root; passing parent
    // still gives it layout parameters for that container.
    View root = inflater.inflate(R.layout.bottomsheet_choose_media_navigation, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChooseMediaNavigationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any missing child ends the block with id set to that child, so the code after the block
    // reports exactly the first view not found.
    missingId: {
      id = R.id.area_btn_confirm;
      FrameLayout areaBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (areaBtnConfirm == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot be missing and needs no id
      // check; the cast fails if the root is not a ConstraintLayout.
      ConstraintLayout areaNavigation = (ConstraintLayout) rootView;

      id = R.id.btn_confirm;
      FloatingActionButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm_counter;
      AppCompatTextView btnConfirmCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCounter == null) {
        break missingId;
      }

      id = R.id.btn_confirm_counter_container;
      // The container and the counter text inside it are both required, so a layout with only one
      // of them fails binding.
      FrameLayout btnConfirmCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCounterContainer == null) {
        break missingId;
      }

      id = R.id.btn_navigate;
      FloatingActionButton btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      // rootView and areaNavigation are the same object, so changes made through either name
      // affect the same view.
      return new BottomsheetChooseMediaNavigationBinding((ConstraintLayout) rootView,
          areaBtnConfirm, areaNavigation, btnConfirm, btnConfirmCounter,
          btnConfirmCounterContainer, btnNavigate);
    }
    // getResourceName gives a name in the form package:id/name, e.g. ending in id/btn_navigate
    // when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

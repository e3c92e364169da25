/*
 * Binds a FrameLayout overlay whose only required child is a VerticalIconTextButton. inflate
 * builds the root, adds it to parent when asked, and passes it to bind. bind returns the binding
 * if the button is found under the root; otherwise it throws a NullPointerException naming the
 * button's id.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.buttons.VerticalIconTextButton;

public final class ViewKeyboardOverlayEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VerticalIconTextButton iconTextButtonView;

  private ViewKeyboardOverlayEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull VerticalIconTextButton iconTextButtonView) {
    this.rootView = rootView;
    this.iconTextButtonView = iconTextButtonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardOverlayEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardOverlayEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done manually, so with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.view_keyboard_overlay_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardOverlayEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required child, so a break here always reports icon_text_button_view.
      id = R.id.icon_text_button_view;
      VerticalIconTextButton iconTextButtonView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextButtonView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewKeyboardOverlayEmptyBinding((FrameLayout) rootView, iconTextButtonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

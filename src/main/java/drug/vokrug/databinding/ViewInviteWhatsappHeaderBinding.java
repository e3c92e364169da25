/*
 * Binds a header whose root LinearLayout is itself the container exposed as buttons. inflate
 * builds it from the layout resource and hands it to bind, which only null-checks and casts and
 * does no child lookup.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class ViewInviteWhatsappHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so views added to buttons land directly in the root.
   */
  @NonNull
  public final LinearLayout buttons;

  private ViewInviteWhatsappHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttons) {
    this.rootView = rootView;
    this.buttons = buttons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteWhatsappHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteWhatsappHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_invite_whatsapp_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteWhatsappHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID is made; the root is reused, so a root that is not a LinearLayout fails here
    // with ClassCastException.
    LinearLayout buttons = (LinearLayout) rootView;

    return new ViewInviteWhatsappHeaderBinding((LinearLayout) rootView, buttons);
  }
}

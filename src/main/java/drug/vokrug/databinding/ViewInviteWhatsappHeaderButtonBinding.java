/*
 * Binds a LinearLayout row holding two buttons. Both inflate overloads build the row from its
 * layout resource and pass it to bind. bind looks up the first button and then the second by ID.
 * It constructs the binding only when both are present; otherwise it throws naming the missing
 * one.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ViewInviteWhatsappHeaderButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button firstInviteBtn;

  @NonNull
  public final Button secondInviteBtn;

  private ViewInviteWhatsappHeaderButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button firstInviteBtn, @NonNull Button secondInviteBtn) {
    this.rootView = rootView;
    this.firstInviteBtn = firstInviteBtn;
    this.secondInviteBtn = secondInviteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteWhatsappHeaderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteWhatsappHeaderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can produce fitting layout params. Attaching
    // is done separately, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_invite_whatsapp_header_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteWhatsappHeaderButtonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.first_invite_btn;
      Button firstInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstInviteBtn == null) {
        break missingId;
      }

      // This is reached only once the first button is found. If this one is missing, id holds
      // R.id.second_invite_btn and that name is reported.
      id = R.id.second_invite_btn;
      Button secondInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondInviteBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ViewInviteWhatsappHeaderButtonBinding((LinearLayout) rootView, firstInviteBtn,
          secondInviteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

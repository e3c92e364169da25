/*
 * Binds a layout whose only referenced child is a large icon image inside a ConstraintLayout root.
 * Inflate builds the view and bind looks up that one child by id, throwing with its resource name
 * if it is absent.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class InAppPushGameInstalledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView inAppPushBigIcon;

  private InAppPushGameInstalledBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView inAppPushBigIcon) {
    this.rootView = rootView;
    this.inAppPushBigIcon = inAppPushBigIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppPushGameInstalledBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, leaving it detached and its root layout_* attributes
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppPushGameInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, and attaching is left to addView. That call needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.in_app_push_game_installed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppPushGameInstalledBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, used for the error message.
    int id;
    missingId: {
      id = R.id.in_app_push_big_icon;
      AppCompatImageView inAppPushBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (inAppPushBigIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new InAppPushGameInstalledBinding((ConstraintLayout) rootView, inAppPushBigIcon);
    }
    // With a single lookup, this message can only name in_app_push_big_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

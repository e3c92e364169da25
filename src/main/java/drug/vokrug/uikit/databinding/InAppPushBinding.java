/*
 * Binds an in-app notification layout: a title, a description, large and small icons, and a
 * MaterialButton, under a ConstraintLayout root. Inflate creates the tree and hands it to bind.
 * Bind looks up the five children by id in a fixed order and throws naming the first absent one,
 * so a returned binding always has every field set.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.uikit.R;

public final class InAppPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView inAppDescription;

  @NonNull
  public final AppCompatImageView inAppPushBigIcon;

  @NonNull
  public final AppCompatImageView inAppPushSmallIcon;

  @NonNull
  public final AppCompatTextView inAppTitle;

  /**
   * Private; reached only from bind after every lookup has succeeded.
   */
  private InAppPushBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull AppCompatTextView inAppDescription, @NonNull AppCompatImageView inAppPushBigIcon,
      @NonNull AppCompatImageView inAppPushSmallIcon, @NonNull AppCompatTextView inAppTitle) {
    this.rootView = rootView;
    this.button = button;
    this.inAppDescription = inAppDescription;
    this.inAppPushBigIcon = inAppPushBigIcon;
    this.inAppPushSmallIcon = inAppPushSmallIcon;
    this.inAppTitle = inAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not turned into LayoutParams, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct LayoutParams. The explicit
    // addView then requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.in_app_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppPushBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, used for the error message.
    int id;
    // Order matters only for the error: the button is checked first, the title last.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.in_app_description;
      AppCompatTextView inAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (inAppDescription == null) {
        break missingId;
      }

      id = R.id.in_app_push_big_icon;
      AppCompatImageView inAppPushBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (inAppPushBigIcon == null) {
        break missingId;
      }

      id = R.id.in_app_push_small_icon;
      AppCompatImageView inAppPushSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (inAppPushSmallIcon == null) {
        break missingId;
      }

      id = R.id.in_app_title;
      AppCompatTextView inAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (inAppTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws even after every child was
      // found.
      return new InAppPushBinding((ConstraintLayout) rootView, button, inAppDescription,
          inAppPushBigIcon, inAppPushSmallIcon, inAppTitle);
    }
    // id holds the id that failed. A missing small icon, for example, yields
    // "package:id/in_app_push_small_icon" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

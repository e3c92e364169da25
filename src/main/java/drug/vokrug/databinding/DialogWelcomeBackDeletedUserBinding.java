/*
 * Binds the dialog_welcome_back_deleted_user layout, a LinearLayout root holding a localized
 * button named good and an ImageView named img. Each inflate overload inflates without attaching,
 * adds the root to the parent only on request, and then calls bind. bind resolves good before img
 * and throws as soon as one is missing, so a returned holder has both fields set.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedButton;

public final class DialogWelcomeBackDeletedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton good;

  @NonNull
  public final ImageView img;

  private DialogWelcomeBackDeletedUserBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton good, @NonNull ImageView img) {
    this.rootView = rootView;
    this.good = good;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeBackDeletedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeBackDeletedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so bind receives the inflated root even
    // when a parent is supplied.
    View root = inflater.inflate(R.layout.dialog_welcome_back_deleted_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeBackDeletedUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block gives a single failure exit. A break leaves id set to the view that was
    // not found, and a full match returns from inside the block.
    missingId: {
      id = R.id.good;
      LocalizedButton good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new DialogWelcomeBackDeletedUserBinding((LinearLayout) rootView, good, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

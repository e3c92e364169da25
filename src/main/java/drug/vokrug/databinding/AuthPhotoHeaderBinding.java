/*
 * Binds the auth_photo_header layout, whose single view is a LocalizedTextView root with no
 * children to look up. inflate builds the view and bind casts it into the binding.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class AuthPhotoHeaderBinding implements ViewBinding {
  @NonNull
  private final LocalizedTextView rootView;

  private AuthPhotoHeaderBinding(@NonNull LocalizedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LocalizedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_photo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthPhotoHeaderBinding bind(@NonNull View rootView) {
    // A null cast would not throw, so without this check a binding holding a null root would be
    // created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AuthPhotoHeaderBinding((LocalizedTextView) rootView);
  }
}

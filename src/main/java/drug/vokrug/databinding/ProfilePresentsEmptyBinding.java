/*
 * Wraps an empty-presents layout whose root is a LinearLayout and whose child views are not
 * referenced by id, so the binding holds only its root. inflate builds profile_presents_empty, and
 * bind just checks the view and casts it.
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

public final class ProfilePresentsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ProfilePresentsEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePresentsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePresentsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done during inflation. With attachToParent true, addView is called, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.profile_presents_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePresentsEmptyBinding bind(@NonNull View rootView) {
    // A null root raises NullPointerException with the message "rootView" here, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind does no lookups here. It throws ClassCastException if the root is not a LinearLayout.
    return new ProfilePresentsEmptyBinding((LinearLayout) rootView);
  }
}

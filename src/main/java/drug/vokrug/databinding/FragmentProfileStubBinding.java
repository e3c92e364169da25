/*
 * Wraps a layout whose root is a single ImageView with no child views to find, so bind only checks
 * for null and casts.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class FragmentProfileStubBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private FragmentProfileStubBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the ImageView itself; it is added to parent below only when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileStubBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only failure path besides the ImageView cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentProfileStubBinding((ImageView) rootView);
  }
}

/*
 * Binds the launcher layout, whose root is itself a FragmentContainerView, so bind does no child
 * lookup and the root field and getRoot refer to one view.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView root;

  private ActivityLauncherBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    // Returns the same object as the root field.
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the container view itself is returned to bind.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // A null cast would not fail, so this explicit check is the only guard against a null root
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, not a child; a root of another type throws ClassCastException.
    FragmentContainerView root = (FragmentContainerView) rootView;

    return new ActivityLauncherBinding((FragmentContainerView) rootView, root);
  }
}

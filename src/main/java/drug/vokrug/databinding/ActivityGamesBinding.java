/*
 * Binds the games layout, whose root is itself a FragmentContainerView, so bind looks up no
 * children and the container field and getRoot return the same view.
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

public final class ActivityGamesBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityGamesBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    // Returns the same object as fragmentContainer.
    return rootView;
  }

  @NonNull
  public static ActivityGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the container itself comes back; attaching is handled below.
    View root = inflater.inflate(R.layout.activity_games, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamesBinding bind(@NonNull View rootView) {
    // Casting null would pass silently, so this check is what rejects a null root, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup: the root view is the container, and a root of another type throws
    // ClassCastException.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ActivityGamesBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}

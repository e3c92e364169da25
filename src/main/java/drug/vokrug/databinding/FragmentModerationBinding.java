/*
 * Binds the moderation fragment layout, whose root is itself a FrameLayout exposed as
 * nestedFragment. inflate reads the layout and hands its root to bind, which does no child lookup
 * at all.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class FragmentModerationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout nestedFragment;

  private FragmentModerationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout nestedFragment) {
    this.rootView = rootView;
    this.nestedFragment = nestedFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_moderation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModerationBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming the parameter when a caller passes null
    // despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // nestedFragment and rootView end up as the same object, so getRoot() and nestedFragment both
    // return the inflated root; the cast throws ClassCastException for any other root type.
    FrameLayout nestedFragment = (FrameLayout) rootView;

    return new FragmentModerationBinding((FrameLayout) rootView, nestedFragment);
  }
}

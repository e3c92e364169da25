/*
 * Maps settings_messaging_layout onto a holder exposing its LinearLayout root and the
 * FragmentContainerView with the id settings_fragment. inflate builds the views and calls bind.
 * bind performs the single child lookup and returns a binding only if the container exists;
 * otherwise it raises an exception naming the missing id. Each binding is immutable after
 * construction.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class SettingsMessagingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView settingsFragment;

  private SettingsMessagingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView settingsFragment) {
    this.rootView = rootView;
    this.settingsFragment = settingsFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMessagingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMessagingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is taken out of the inflater's hands and done by the addView below, so a null
    // parent is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.settings_messaging_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMessagingLayoutBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first missing child view.
    int id;
    // The one-argument inflate reaches here through the same path, so a missing container fails
    // identically whichever overload was used.
    missingId: {
      id = R.id.settings_fragment;
      FragmentContainerView settingsFragment = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragment == null) {
        break missingId;
      }

      // A root element that is not a LinearLayout throws ClassCastException at this cast.
      return new SettingsMessagingLayoutBinding((LinearLayout) rootView, settingsFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps settings_about_layout, a LinearLayout whose only bound child is a FragmentContainerView
 * with the id settings_fragment. inflate produces the view tree and passes it to bind. bind
 * resolves that single id and either builds the binding or throws with the id's resource name. No
 * partly built binding can escape, because the constructor is private and is called only after the
 * lookup succeeds.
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

public final class SettingsAboutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView settingsFragment;

  private SettingsAboutLayoutBinding(@NonNull LinearLayout rootView,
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
  public static SettingsAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the explicit addView below; the inflater call itself always
    // leaves the root detached.
    View root = inflater.inflate(R.layout.settings_about_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAboutLayoutBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first missing child view.
    int id;
    // With a single required child, the break path can only report settings_fragment.
    missingId: {
      id = R.id.settings_fragment;
      FragmentContainerView settingsFragment = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragment == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root element type throws
      // ClassCastException.
      return new SettingsAboutLayoutBinding((LinearLayout) rootView, settingsFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

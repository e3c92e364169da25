/*
 * Binds the advanced_notification_preferenses_layout, whose LinearLayout root holds one
 * FragmentContainerView. inflate builds the view tree and passes it to bind. bind finds the
 * container by id and either returns a binding with both fields set or throws NullPointerException
 * naming the missing id.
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

public final class AdvancedNotificationPreferensesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView settingsFragment;

  private AdvancedNotificationPreferensesLayoutBinding(@NonNull LinearLayout rootView,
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
  public static AdvancedNotificationPreferensesLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedNotificationPreferensesLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. The manual addView
    // below then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.advanced_notification_preferenses_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedNotificationPreferensesLayoutBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // There is only one lookup, so a break here always reports settings_fragment. The cast below
    // fails with ClassCastException if the root is not a LinearLayout.
    missingId: {
      id = R.id.settings_fragment;
      FragmentContainerView settingsFragment = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragment == null) {
        break missingId;
      }

      return new AdvancedNotificationPreferensesLayoutBinding((LinearLayout) rootView,
          settingsFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose single view is a Material SwitchMaterial. The root and the switchWidget
 * field are that same view, so bind performs no child lookup and only checks for null and casts
 * the root.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import drug.vokrug.uikit.R;

public final class PreferenceSwitcherLayoutBinding implements ViewBinding {
  @NonNull
  private final SwitchMaterial rootView;

  /**
   * Holds the same object as rootView. Callers toggle or read the switch through either reference.
   */
  @NonNull
  public final SwitchMaterial switchWidget;

  private PreferenceSwitcherLayoutBinding(@NonNull SwitchMaterial rootView,
      @NonNull SwitchMaterial switchWidget) {
    this.rootView = rootView;
    this.switchWidget = switchWidget;
  }

  @Override
  @NonNull
  public SwitchMaterial getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceSwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceSwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_switcher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceSwitcherLayoutBinding bind(@NonNull View rootView) {
    // A cast of null would succeed silently, so a null root is rejected here instead of yielding a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a SwitchMaterial.
    SwitchMaterial switchWidget = (SwitchMaterial) rootView;

    return new PreferenceSwitcherLayoutBinding((SwitchMaterial) rootView, switchWidget);
  }
}

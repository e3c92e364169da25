/*
 * Holds the views of the settings_theme_dialog layout: a container and three checked text views,
 * stored as final fields. Every static entry point ends in ViewDataBinding. Inflation goes through
 * inflateInternal with this layout's id, and binding an existing view goes through the base bind.
 * The shorter overloads only add DataBindingUtil's default component and forward to the deprecated
 * forms. A concrete subclass finds the views and passes them, already cast, to the protected
 * constructor.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;

public abstract class SettingsThemeDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout darkThemeControls;

  @NonNull
  public final CheckedTextView radioDay;

  @NonNull
  public final CheckedTextView radioFollow;

  @NonNull
  public final CheckedTextView radioNight;

  /**
   * The subclass passes the located views plus the number of observable local fields that the base
   * class should track.
   */
  protected SettingsThemeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout darkThemeControls, CheckedTextView radioDay, CheckedTextView radioFollow,
      CheckedTextView radioNight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.darkThemeControls = darkThemeControls;
    this.radioDay = radioDay;
    this.radioFollow = radioFollow;
    this.radioNight = radioNight;
  }

  @NonNull
  public static SettingsThemeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the deprecated overloads name the layout id, so the public forms just add the default
    // component and delegate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsThemeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsThemeDialogBinding>inflateInternal(inflater, R.layout.settings_theme_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsThemeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsThemeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root gets no layout params from a
    // container.
    return ViewDataBinding.<SettingsThemeDialogBinding>inflateInternal(inflater, R.layout.settings_theme_dialog, null, false, component);
  }

  public static SettingsThemeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsThemeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the layout from the view. The cast throws ClassCastException if the
    // binding it returns is not of this type.
    return (SettingsThemeDialogBinding)bind(component, view, R.layout.settings_theme_dialog);
  }
}

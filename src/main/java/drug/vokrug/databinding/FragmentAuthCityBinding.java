/*
 * Declares the typed view fields for the auth city layout: title, subtitle, photo selector,
 * loader, city input, save button and the containers. Creation goes through the data binding
 * library. inflate calls inflateInternal with R.layout.fragment_auth_city, and bind calls
 * ViewDataBinding.bind with the same layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so a concrete implementation
 * supplies the view lookup and the binding logic.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import drug.vokrug.R;
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput;

public abstract class FragmentAuthCityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authPhotoSelector;

  @NonNull
  public final FilledOutlinedTextInput city;

  @NonNull
  public final LinearLayout inputLayouts;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final ExtendedFloatingActionButton save;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Each argument is stored as given. _localFieldCount is the number of observable fields the
   * subclass will watch, and it goes to the superclass constructor.
   */
  protected FragmentAuthCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView authPhotoSelector, FilledOutlinedTextInput city, LinearLayout inputLayouts,
      ImageView loader, ExtendedFloatingActionButton save, ScrollView scrollView, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authPhotoSelector = authPhotoSelector;
    this.city = city;
    this.inputLayouts = inputLayouts;
    this.loader = loader;
    this.save = save;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static FragmentAuthCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent(), which may be null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to inflateInternal, so with true the view is added to root,
    // which must then be non-null.
    return ViewDataBinding.<FragmentAuthCityBinding>inflateInternal(inflater, R.layout.fragment_auth_city, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentAuthCityBinding>inflateInternal(inflater, R.layout.fragment_auth_city, null, false, component);
  }

  @NonNull
  public static FragmentAuthCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library's bind is cast, so the view must come from
    // R.layout.fragment_auth_city for the cast to hold.
    return (FragmentAuthCityBinding)bind(component, view, R.layout.fragment_auth_city);
  }
}

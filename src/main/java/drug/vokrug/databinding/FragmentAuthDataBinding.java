/*
 * Gives typed access to the views of the fragment_auth_data layout: a nested photo selector
 * binding, three FilledOutlinedTextInput fields, two MaterialButton choices in a selector row,
 * labels, a scroll view and a save button. Static inflate overloads build the view hierarchy from
 * the layout resource. Static bind overloads wrap a view that was already inflated from that
 * layout. Every overload that is not given a component falls back to
 * DataBindingUtil.getDefaultComponent(), and a concrete subclass supplies the found views through
 * the protected constructor.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import drug.vokrug.R;
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput;

public abstract class FragmentAuthDataBinding extends ViewDataBinding {
  /**
   * Holds a binding object for the included photo selector, not a View; the views inside the
   * selector are reached through that binding's own fields.
   */
  @NonNull
  public final AuthPhotoSelectorBinding authPhotoSelector;

  @NonNull
  public final FilledOutlinedTextInput birthday;

  @NonNull
  public final FilledOutlinedTextInput city;

  @NonNull
  public final MaterialButton female;

  @NonNull
  public final LinearLayout inputLayouts;

  @NonNull
  public final MaterialButton male;

  @NonNull
  public final FilledOutlinedTextInput nick;

  @NonNull
  public final TextView photoLabel;

  @NonNull
  public final ExtendedFloatingActionButton save;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sexSelectors;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Only subclasses create instances, passing views that are already found and cast; each
   * reference is stored as passed, and _localFieldCount goes to ViewDataBinding as the number of
   * observable fields to track.
   */
  protected FragmentAuthDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AuthPhotoSelectorBinding authPhotoSelector, FilledOutlinedTextInput birthday,
      FilledOutlinedTextInput city, MaterialButton female, LinearLayout inputLayouts,
      MaterialButton male, FilledOutlinedTextInput nick, TextView photoLabel,
      ExtendedFloatingActionButton save, ScrollView scrollView, LinearLayout sexSelectors,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authPhotoSelector = authPhotoSelector;
    this.birthday = birthday;
    this.city = city;
    this.female = female;
    this.inputLayouts = inputLayouts;
    this.male = male;
    this.nick = nick;
    this.photoLabel = photoLabel;
    this.save = save;
    this.scrollView = scrollView;
    this.sexSelectors = sexSelectors;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static FragmentAuthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_auth_data, attaches it to root only when
    // attachToRoot is true, and returns the binding for the new hierarchy.
    return ViewDataBinding.<FragmentAuthDataBinding>inflateInternal(inflater, R.layout.fragment_auth_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<FragmentAuthDataBinding>inflateInternal(inflater, R.layout.fragment_auth_data, null, false, component);
  }

  public static FragmentAuthDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_auth_data, because the layout id
    // decides which binding class the library creates.
    return (FragmentAuthDataBinding)bind(component, view, R.layout.fragment_auth_data);
  }
}

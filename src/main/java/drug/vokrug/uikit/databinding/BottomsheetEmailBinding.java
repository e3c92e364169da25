/*
 * Declares the data-binding class for the bottomsheet_email layout, exposing six child views as
 * final fields set once in the constructor. Every static factory goes through ViewDataBinding's
 * inflateInternal or its static bind with the bottomsheet_email layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The concrete object returned is
 * produced by the data binding library for this layout.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public abstract class BottomsheetEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final MaterialProgressBar loader;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validateErrorTextView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the superclass
   * sizes its listener storage from it. _root is the layout root, and the view arguments come from
   * the subclass's mapped bindings array.
   */
  protected BottomsheetEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton continueButton, TextView description, TextInputEditText emailInput,
      MaterialProgressBar loader, TextView title, TextView validateErrorTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.description = description;
    this.emailInput = emailInput;
    this.loader = loader;
    this.title = title;
    this.validateErrorTextView = validateErrorTextView;
  }

  @NonNull
  public static BottomsheetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When no component is supplied, the default one set globally through DataBindingUtil is used,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight to inflateInternal, so
    // attaching is done by the library inflate call itself.
    return ViewDataBinding.<BottomsheetEmailBinding>inflateInternal(inflater, R.layout.bottomsheet_email, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the component overload below, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetEmailBinding>inflateInternal(inflater, R.layout.bottomsheet_email, null, false, component);
  }

  @NonNull
  public static BottomsheetEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls the inherited static bind with the layout id. The cast assumes that the binding
    // produced for bottomsheet_email is of this type.
    return (BottomsheetEmailBinding)bind(component, view, R.layout.bottomsheet_email);
  }
}

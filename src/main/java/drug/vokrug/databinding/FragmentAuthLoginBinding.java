/*
 * Exposes the views of the fragment_auth_login layout as typed fields: a nested phone-input
 * binding, a password input inside its container, a remind-password button, a login button and the
 * title labels. inflate overloads create the hierarchy from the layout resource, and bind
 * overloads wrap a view already inflated from it. Overloads that are not given a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and passes them in
 * through the protected constructor.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import drug.vokrug.R;
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput;

public abstract class FragmentAuthLoginBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton loginButton;

  @NonNull
  public final FilledOutlinedTextInput pass;

  @NonNull
  public final FrameLayout passContainer;

  /**
   * A view binding for the included phone part; its phone and prefix fields are the actual inputs.
   */
  @NonNull
  public final FragmentAuthPhoneInputPartBinding phoneInputPart;

  @NonNull
  public final Button remindPassword;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Stores each passed reference unchanged; _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected FragmentAuthLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton loginButton, FilledOutlinedTextInput pass,
      FrameLayout passContainer, FragmentAuthPhoneInputPartBinding phoneInputPart,
      Button remindPassword, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.pass = pass;
    this.passContainer = passContainer;
    this.phoneInputPart = phoneInputPart;
    this.remindPassword = remindPassword;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthLoginBinding>inflateInternal(inflater, R.layout.fragment_auth_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentAuthLoginBinding>inflateInternal(inflater, R.layout.fragment_auth_login, null, false, component);
  }

  public static FragmentAuthLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from fragment_auth_login, since the layout id selects the
    // binding class.
    return (FragmentAuthLoginBinding)bind(component, view, R.layout.fragment_auth_login);
  }
}

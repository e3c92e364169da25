/*
 * Holds typed references to the continue button, title and subtitle of the
 * fragment_auth_pass_recovery layout. Static inflate overloads build the hierarchy from that
 * layout, and bind overloads wrap an existing view. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used. A subclass supplies the views through the
 * protected constructor.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import drug.vokrug.R;

public abstract class FragmentAuthPassRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton continueButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Only the three views above are public; the subclass keeps the other views privately, including
   * the included phone-input part.
   */
  protected FragmentAuthPassRecoveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExtendedFloatingActionButton continueButton, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static FragmentAuthPassRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthPassRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding for its root view,
    // which is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAuthPassRecoveryBinding>inflateInternal(inflater, R.layout.fragment_auth_pass_recovery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthPassRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthPassRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<FragmentAuthPassRecoveryBinding>inflateInternal(inflater, R.layout.fragment_auth_pass_recovery, null, false, component);
  }

  public static FragmentAuthPassRecoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthPassRecoveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_auth_pass_recovery.
    return (FragmentAuthPassRecoveryBinding)bind(component, view, R.layout.fragment_auth_pass_recovery);
  }
}

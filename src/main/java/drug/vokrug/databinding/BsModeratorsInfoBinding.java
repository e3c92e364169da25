/*
 * Binding for the bs_moderators_info layout, built on the data binding library. Its single field,
 * content, is a nested BsModeratorsInfoContentBinding, so the OK button, title and text are
 * reached through content rather than directly. Every factory method ends in
 * ViewDataBinding.inflateInternal or bind with the bs_moderators_info layout ID. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;

public abstract class BsModeratorsInfoBinding extends ViewDataBinding {
  @NonNull
  public final BsModeratorsInfoContentBinding content;

  /**
   * The nested content binding is handed in by the subclass constructor and kept final for the
   * binding's life.
   */
  protected BsModeratorsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BsModeratorsInfoContentBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static BsModeratorsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsModeratorsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BsModeratorsInfoBinding>inflateInternal(inflater, R.layout.bs_moderators_info, root, attachToRoot, component);
  }

  @NonNull
  public static BsModeratorsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds a detached view tree, the same as passing a null root and attachToRoot false to the
   * four-argument overload.
   */
  @Deprecated
  @NonNull
  public static BsModeratorsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BsModeratorsInfoBinding>inflateInternal(inflater, R.layout.bs_moderators_info, null, false, component);
  }

  public static BsModeratorsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsModeratorsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (BsModeratorsInfoBinding)bind(component, view, R.layout.bs_moderators_info);
  }
}

/*
 * Abstract data-binding holder for the drawer_menu_body_container layout that exposes its
 * drawerMenuContainer LinearLayout. The inflate methods delegate to
 * ViewDataBinding.inflateInternal with this layout id. The bind methods cast the result of
 * ViewDataBinding.bind for the same id. The overloads without a component parameter pass
 * DataBindingUtil.getDefaultComponent(), so the deprecated overloads are where every call ends up.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;

public abstract class DrawerMenuBodyContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout drawerMenuContainer;

  /**
   * The binding component, the root and the local field count go to ViewDataBinding unchanged.
   * This class only keeps the container view.
   */
  protected DrawerMenuBodyContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout drawerMenuContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerMenuContainer = drawerMenuContainer;
  }

  @NonNull
  public static DrawerMenuBodyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerMenuBodyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives the caller's attachToRoot, so the data-binding library attaches the
    // root. Unlike the view-binding holders, this class adds nothing itself.
    return ViewDataBinding.<DrawerMenuBodyContainerBinding>inflateInternal(inflater, R.layout.drawer_menu_body_container, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerMenuBodyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerMenuBodyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false for attaching produces a detached view.
    return ViewDataBinding.<DrawerMenuBodyContainerBinding>inflateInternal(inflater, R.layout.drawer_menu_body_container, null, false, component);
  }

  @NonNull
  public static DrawerMenuBodyContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerMenuBodyContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the library creates for the drawer_menu_body_container
    // layout is of this type.
    return (DrawerMenuBodyContainerBinding)bind(component, view, R.layout.drawer_menu_body_container);
  }
}

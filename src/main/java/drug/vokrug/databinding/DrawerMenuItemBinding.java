/*
 * Abstract data-binding holder for the drawer_menu_item layout that exposes nine views. They are a
 * background ConstraintLayout, an icon, the item LinearLayout, a title, a right-hand label with an
 * icon on each side inside a HorizontalScrollView, and a WavesView. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, both keyed by the
 * drawer_menu_item layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take an
 * explicit component.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.WavesView;

public abstract class DrawerMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout menuBackground;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final LinearLayout menuItem;

  @NonNull
  public final TextView menuRightLabel;

  @NonNull
  public final AppCompatImageView menuRightLabelIconLeft;

  @NonNull
  public final AppCompatImageView menuRightLabelIconRight;

  @NonNull
  public final HorizontalScrollView menuRightLabelViewGroup;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final WavesView radioBg;

  /**
   * The nine views are assigned in parameter order after the base class is set up. Several
   * parameters share a type: three AppCompatImageViews and two TextViews. Swapping two of them
   * would still compile but would bind the wrong views.
   */
  protected DrawerMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout menuBackground, AppCompatImageView menuIcon, LinearLayout menuItem,
      TextView menuRightLabel, AppCompatImageView menuRightLabelIconLeft,
      AppCompatImageView menuRightLabelIconRight, HorizontalScrollView menuRightLabelViewGroup,
      TextView menuTitle, WavesView radioBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuBackground = menuBackground;
    this.menuIcon = menuIcon;
    this.menuItem = menuItem;
    this.menuRightLabel = menuRightLabel;
    this.menuRightLabelIconLeft = menuRightLabelIconLeft;
    this.menuRightLabelIconRight = menuRightLabelIconRight;
    this.menuRightLabelViewGroup = menuRightLabelViewGroup;
    this.menuTitle = menuTitle;
    this.radioBg = radioBg;
  }

  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched at each call and passed on, so this overload and the
    // deprecated one produce the same result whenever the default component is unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot are passed to the library as given, so attaching happens
    // inside inflateInternal.
    return ViewDataBinding.<DrawerMenuItemBinding>inflateInternal(inflater, R.layout.drawer_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false for attaching yields a detached item view with no parent-derived
    // layout params.
    return ViewDataBinding.<DrawerMenuItemBinding>inflateInternal(inflater, R.layout.drawer_menu_item, null, false, component);
  }

  @NonNull
  public static DrawerMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind producing this type for the drawer_menu_item layout
    // id.
    return (DrawerMenuItemBinding)bind(component, view, R.layout.drawer_menu_item);
  }
}

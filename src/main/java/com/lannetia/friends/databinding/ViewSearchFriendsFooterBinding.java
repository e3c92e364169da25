/*
 * Declares the data-binding type for the view_search_friends_footer layout: four public view
 * fields plus static factories. Each factory either inflates the layout or binds an existing view,
 * then casts the ViewDataBinding the library returns for that layout ID.
 * ViewSearchFriendsFooterBindingImpl extends this class with the actual binding logic. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.lannetia.friends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lannetia.friends.R;

import drug.vokrug.uikit.l10n.LocalizedTextView;

public abstract class ViewSearchFriendsFooterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSearchFriends;

  @NonNull
  public final LocalizedTextView stubHeader;

  @NonNull
  public final ImageView stubIcon;

  @NonNull
  public final LocalizedTextView stubText;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size the table of observed
   * fields; the concrete subclass passes 0.
   */
  protected ViewSearchFriendsFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSearchFriends, LocalizedTextView stubHeader, ImageView stubIcon,
      LocalizedTextView stubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchFriends = btnSearchFriends;
    this.stubHeader = stubHeader;
    this.stubIcon = stubIcon;
    this.stubText = stubText;
  }

  @NonNull
  public static ViewSearchFriendsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewSearchFriendsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching when attachToRoot is true, and
    // returns the binding the library creates for this layout ID; the cast narrows it to this
    // type.
    return (ViewSearchFriendsFooterBinding)ViewDataBinding.<ViewSearchFriendsFooterBinding>inflateInternal(inflater, R.layout.view_search_friends_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchFriendsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewSearchFriendsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return (ViewSearchFriendsFooterBinding)ViewDataBinding.<ViewSearchFriendsFooterBinding>inflateInternal(inflater, R.layout.view_search_friends_footer, null, false, component);
  }

  public static ViewSearchFriendsFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewSearchFriendsFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout ID, so the view must come from
    // view_search_friends_footer for the returned binding to have the right type.
    return (ViewSearchFriendsFooterBinding)bind(component, view, R.layout.view_search_friends_footer);
  }
}

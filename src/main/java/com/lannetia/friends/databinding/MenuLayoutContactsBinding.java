/*
 * Binds the menu_layout_contacts layout, exposing its menu icon and an inner ConstraintLayout as
 * typed fields. The inflate overloads inflate the layout and hand the root to bind. bind succeeds
 * only when both views are present; otherwise it throws with the resource name of the first one
 * missing.
 */
package com.lannetia.friends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.friends.R;

public final class MenuLayoutContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icMenu;

  @NonNull
  public final ConstraintLayout rootMenuView;

  private MenuLayoutContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icMenu, @NonNull ConstraintLayout rootMenuView) {
    this.rootView = rootView;
    this.icMenu = icMenu;
    this.rootMenuView = rootMenuView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLayoutContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLayoutContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_layout_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLayoutContactsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The ic_menu lookup runs first, so if both views are absent the message names ic_menu.
    missingId: {
      id = R.id.ic_menu;
      AppCompatImageView icMenu = ViewBindings.findChildViewById(rootView, id);
      if (icMenu == null) {
        break missingId;
      }

      id = R.id.root_menu_view;
      ConstraintLayout rootMenuView = ViewBindings.findChildViewById(rootView, id);
      if (rootMenuView == null) {
        break missingId;
      }

      // rootMenuView is looked up by ID, not taken from the root, so it is a separate view from
      // getRoot().
      return new MenuLayoutContactsBinding((ConstraintLayout) rootView, icMenu, rootMenuView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

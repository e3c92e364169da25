/*
 * Binds the menu_layout_search layout, holding typed references to its ic_menu icon and
 * root_menu_view container. Callers inflate through either inflate overload, or call bind on an
 * existing view. bind checks the two IDs in order and throws a NullPointerException naming the
 * first absent one.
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

public final class MenuLayoutSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icMenu;

  @NonNull
  public final ConstraintLayout rootMenuView;

  private MenuLayoutSearchBinding(@NonNull ConstraintLayout rootView,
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
  public static MenuLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view; when attachToParent is true, the root is added
    // afterwards with addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.menu_layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLayoutSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If ic_menu is found but root_menu_view is not, id still holds root_menu_view at the break,
    // and the message names it.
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

      // Casting rootView assumes the layout's top element is a ConstraintLayout.
      return new MenuLayoutSearchBinding((ConstraintLayout) rootView, icMenu, rootMenuView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

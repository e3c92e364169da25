/*
 * Binds one friend request row. The ConstraintLayout root holds an avatar, add and hide buttons, a
 * dot menu, a geo text, a user info container and a UserInfoView. inflate creates the row
 * unattached, attaches it if asked, and calls bind. bind resolves each child in a fixed order and
 * stops at the first missing one. The root itself also serves as itemCell, so the binding exposes
 * the same view as both getRoot() and itemCell.
 */
package com.lannetia.friends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lannetia.friends.R;

import drug.vokrug.uikit.UserInfoView;

public final class FriendRequestListItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnHide;

  @NonNull
  public final AppCompatImageView dotMenu;

  @NonNull
  public final TextView geoTextInfo;

  /**
   * Same object as the root view, not a separate child; changes made through itemCell affect the
   * whole row.
   */
  @NonNull
  public final ConstraintLayout itemCell;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  @NonNull
  public final UserInfoView userInfoView;

  private FriendRequestListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull MaterialButton btnAdd,
      @NonNull MaterialButton btnHide, @NonNull AppCompatImageView dotMenu,
      @NonNull TextView geoTextInfo, @NonNull ConstraintLayout itemCell,
      @NonNull ConstraintLayout userInfoContainer, @NonNull UserInfoView userInfoView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnAdd = btnAdd;
    this.btnHide = btnHide;
    this.dotMenu = dotMenu;
    this.geoTextInfo = geoTextInfo;
    this.itemCell = itemCell;
    this.userInfoContainer = userInfoContainer;
    this.userInfoView = userInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendRequestListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendRequestListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the row root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.friend_request_list_item_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendRequestListItemViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.avatar;
      // Lookups follow declaration order, so with both avatar and btn_add absent the error names
      // avatar.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      // Both buttons are resolved as MaterialButton; a plain button under this id would fail the
      // type cast.
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_hide;
      MaterialButton btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.dot_menu;
      AppCompatImageView dotMenu = ViewBindings.findChildViewById(rootView, id);
      if (dotMenu == null) {
        break missingId;
      }

      id = R.id.geo_text_info;
      TextView geoTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (geoTextInfo == null) {
        break missingId;
      }

      // No lookup is needed because the root is the cell; this cast and the one in the constructor
      // call both require a ConstraintLayout root.
      ConstraintLayout itemCell = (ConstraintLayout) rootView;

      id = R.id.user_info_container;
      ConstraintLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.user_info_view;
      // UserInfoView is a custom view from a shared UI kit; the row layout must declare that exact
      // class under this id.
      UserInfoView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      // Reached only when all seven looked-up children exist; the root is passed twice, once as
      // rootView and once as itemCell.
      return new FriendRequestListItemViewBinding((ConstraintLayout) rootView, avatar, btnAdd,
          btnHide, dotMenu, geoTextInfo, itemCell, userInfoContainer, userInfoView);
    }
    // id holds the failing lookup. Because itemCell sets no id, it can never be the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated friends_list_item_view layout and exposes its six child views as typed,
 * non-null fields. Both inflate overloads inflate the layout and pass the root to bind. bind can
 * also be called directly on a view inflated elsewhere. bind looks up each child by ID in a fixed
 * order and builds the binding only if all are found; otherwise it throws.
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

import com.lannetia.friends.R;

public final class FriendsListItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView avatarBinding;

  @NonNull
  public final AppCompatImageView btnSendMessage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nick;

  @NonNull
  public final ConstraintLayout nickNameContainer;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private FriendsListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView avatarBinding,
      @NonNull AppCompatImageView btnSendMessage, @NonNull TextView name, @NonNull TextView nick,
      @NonNull ConstraintLayout nickNameContainer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBinding = avatarBinding;
    this.btnSendMessage = btnSendMessage;
    this.name = name;
    this.nick = nick;
    this.nickNameContainer = nickNameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params, and then adds the root by hand; attaching therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.friends_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsListItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step stores its ID before the lookup, so after a break id names the missing view. For
    // example, if avatar and avatar_binding exist but btn_send_message does not, the message names
    // btn_send_message and the later lookups never run.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_binding;
      AppCompatImageView avatarBinding = ViewBindings.findChildViewById(rootView, id);
      if (avatarBinding == null) {
        break missingId;
      }

      id = R.id.btn_send_message;
      AppCompatImageView btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.nick_name_container;
      ConstraintLayout nickNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nickNameContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FriendsListItemViewBinding((ConstraintLayout) rootView, avatar, avatarBinding,
          btnSendMessage, name, nick, nickNameContainer);
    }
    // Converts the numeric ID into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a tab_friends layout, giving typed access to a counter background, a counter text and a
 * name text. The inflate overloads inflate the layout and pass the root to bind. bind requires the
 * three child IDs and throws naming the first one missing. Unlike the other children, tabRoot is
 * the root view itself rather than the result of a lookup.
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

public final class TabFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgCounter;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout tabRoot;

  /**
   * tabRoot and rootView receive the same object from bind, so tabRoot and getRoot() refer to one
   * view.
   */
  private TabFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgCounter, @NonNull TextView counter, @NonNull TextView name,
      @NonNull ConstraintLayout tabRoot) {
    this.rootView = rootView;
    this.bgCounter = bgCounter;
    this.counter = counter;
    this.name = name;
    this.tabRoot = tabRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached by the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFriendsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookups run in the order bg_counter, counter, name. If counter and name are both absent,
    // for example, only counter is reported.
    missingId: {
      id = R.id.bg_counter;
      AppCompatImageView bgCounter = ViewBindings.findChildViewById(rootView, id);
      if (bgCounter == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No lookup is done for tabRoot, so it can never be reported missing. It only fails through
      // this cast if the root is not a ConstraintLayout.
      ConstraintLayout tabRoot = (ConstraintLayout) rootView;

      return new TabFriendsBinding((ConstraintLayout) rootView, bgCounter, counter, name, tabRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the friends list layout: a FrameLayout root holding a RecyclerView and a nested
 * search-friends footer. inflate always inflates unattached, optionally adds the root to the
 * parent, and then calls bind. bind resolves children by id in a fixed order, binds the footer
 * through ViewSearchFriendsFooterBinding, and throws naming the first missing view.
 */
package com.lannetia.friends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.friends.R;

public final class FragmentFriendsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView friendsList;

  @NonNull
  public final ViewSearchFriendsFooterBinding stubFragment;

  private FragmentFriendsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView friendsList, @NonNull ViewSearchFriendsFooterBinding stubFragment) {
    this.rootView = rootView;
    this.friendsList = friendsList;
    this.stubFragment = stubFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the manual addView below gives
    // the same attachment.
    View root = inflater.inflate(R.layout.fragment_friends_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.friends_list;
      RecyclerView friendsList = ViewBindings.findChildViewById(rootView, id);
      if (friendsList == null) {
        break missingId;
      }

      id = R.id.stub_fragment;
      View stubFragment = ViewBindings.findChildViewById(rootView, id);
      if (stubFragment == null) {
        break missingId;
      }
      // Delegates checking of the footer's children to its own binding, so errors there name the
      // footer's missing id.
      ViewSearchFriendsFooterBinding binding_stubFragment = ViewSearchFriendsFooterBinding.bind(stubFragment);

      // The root view must be a FrameLayout, or the cast throws.
      return new FragmentFriendsListBinding((FrameLayout) rootView, friendsList,
          binding_stubFragment);
    }
    // id still holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

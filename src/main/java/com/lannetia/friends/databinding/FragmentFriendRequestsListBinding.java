/*
 * Holds typed references to the views of the friend requests list layout: a ConstraintLayout root
 * with a RecyclerView and an embedded search-friends footer. inflate creates the layout and bind
 * resolves each child by id. bind nests a ViewSearchFriendsFooterBinding for the stub_fragment
 * view, so the footer's own required children are checked too.
 */
package com.lannetia.friends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.friends.R;

public final class FragmentFriendRequestsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView requestsList;

  @NonNull
  public final ViewSearchFriendsFooterBinding stubFragment;

  private FragmentFriendRequestsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView requestsList, @NonNull ViewSearchFriendsFooterBinding stubFragment) {
    this.rootView = rootView;
    this.requestsList = requestsList;
    this.stubFragment = stubFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendRequestsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendRequestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the returned
    // root is the layout itself and not the parent; attaching happens manually below.
    View root = inflater.inflate(R.layout.fragment_friend_requests_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendRequestsListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.requests_list;
      // Lookups run in a fixed order; the first missing view decides which id appears in the
      // exception.
      RecyclerView requestsList = ViewBindings.findChildViewById(rootView, id);
      if (requestsList == null) {
        break missingId;
      }

      id = R.id.stub_fragment;
      View stubFragment = ViewBindings.findChildViewById(rootView, id);
      if (stubFragment == null) {
        break missingId;
      }
      // The footer's binding is validated here as well, so a footer missing its own views fails
      // inside this bind.
      ViewSearchFriendsFooterBinding binding_stubFragment = ViewSearchFriendsFooterBinding.bind(stubFragment);

      // The root must be a ConstraintLayout; another root type throws ClassCastException.
      return new FragmentFriendRequestsListBinding((ConstraintLayout) rootView, requestsList,
          binding_stubFragment);
    }
    // Resolves the numeric id of the failing lookup to its resource name, for example the name of
    // requests_list if the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

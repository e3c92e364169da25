/*
 * Binds the multiple-friendship event layout, which holds a header for the current user and a
 * RecyclerView of other users. Both inflate methods feed bind. bind resolves both children, wraps
 * the header view in its own ViewEventUserHeaderBinding, and throws a NullPointerException naming
 * the first missing id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ViewEventFriendshipMultipleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a plain view, so the header's children are reached through it;
   * its root is the view found under current_user_container.
   */
  @NonNull
  public final ViewEventUserHeaderBinding currentUserContainer;

  @NonNull
  public final RecyclerView listUsers;

  private ViewEventFriendshipMultipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEventUserHeaderBinding currentUserContainer,
      @NonNull RecyclerView listUsers) {
    this.rootView = rootView;
    this.currentUserContainer = currentUserContainer;
    this.listUsers = listUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventFriendshipMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventFriendshipMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the explicit addView does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_friendship_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventFriendshipMultipleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.current_user_container;
      View currentUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentUserContainer == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the header's bind never receives null; if list_users
      // is missing, this wrapping has already run before the throw.
      ViewEventUserHeaderBinding binding_currentUserContainer = ViewEventUserHeaderBinding.bind(currentUserContainer);

      id = R.id.list_users;
      RecyclerView listUsers = ViewBindings.findChildViewById(rootView, id);
      if (listUsers == null) {
        break missingId;
      }

      return new ViewEventFriendshipMultipleBinding((ConstraintLayout) rootView,
          binding_currentUserContainer, listUsers);
    }
    // Because id is reassigned before each lookup, a missing list_users reports list_users and not
    // current_user_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the single-friendship event layout, which combines the current user's header with one
 * other user's container, info view, photo and add-friend button. Both inflate methods end in
 * bind. bind looks up the five children in a fixed order, wraps the header in a
 * ViewEventUserHeaderBinding, and throws a NullPointerException naming the first id it cannot
 * find. As a result, a returned binding never has a null field.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;

public final class ViewEventFriendshipSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addFriend;

  /**
   * A nested binding for the header, whose own views are reached through it rather than through
   * fields of this class.
   */
  @NonNull
  public final ViewEventUserHeaderBinding currentUserContainer;

  @NonNull
  public final ConstraintLayout otherUserContainer;

  @NonNull
  public final UserInfoView otherUserInfo;

  @NonNull
  public final ImageView photo;

  private ViewEventFriendshipSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addFriend,
      @NonNull ViewEventUserHeaderBinding currentUserContainer,
      @NonNull ConstraintLayout otherUserContainer, @NonNull UserInfoView otherUserInfo,
      @NonNull ImageView photo) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.currentUserContainer = currentUserContainer;
    this.otherUserContainer = otherUserContainer;
    this.otherUserInfo = otherUserInfo;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventFriendshipSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventFriendshipSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root suitable layout params without attaching it;
    // attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_friendship_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventFriendshipSingleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.add_friend;
      AppCompatImageView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.current_user_container;
      View currentUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentUserContainer == null) {
        break missingId;
      }
      // Built only once the header view is known to exist; later lookups can still fail after this
      // step.
      ViewEventUserHeaderBinding binding_currentUserContainer = ViewEventUserHeaderBinding.bind(currentUserContainer);

      // Unlike the list item layout, where the container is the root, here the other user's
      // container is a separate child found by id.
      id = R.id.other_user_container;
      ConstraintLayout otherUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherUserContainer == null) {
        break missingId;
      }

      id = R.id.other_user_info;
      UserInfoView otherUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherUserInfo == null) {
        break missingId;
      }

      // The photo id comes from fr.im.R, while the other ids come from R; both are searched in the
      // same view tree under rootView.
      id = fr.im.R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws a
      // ClassCastException even when every child was found.
      return new ViewEventFriendshipSingleBinding((ConstraintLayout) rootView, addFriend,
          binding_currentUserContainer, otherUserContainer, otherUserInfo, photo);
    }
    // For example, if add_friend and current_user_container exist but other_user_container does
    // not, id holds other_user_container and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

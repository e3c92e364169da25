/*
 * Holds typed references to the views of the event friendship list item layout, so callers look
 * each view up only once. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind checks that each required child
 * exists and throws before any binding is built if one is absent, so every public field of a
 * returned binding is non-null.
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

public final class ViewEventFriendshipListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; otherUserContainer refers to this same object,
   * not to a separate child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addFriend;

  @NonNull
  public final ConstraintLayout otherUserContainer;

  @NonNull
  public final UserInfoView otherUserInfo;

  @NonNull
  public final ImageView photo;

  private ViewEventFriendshipListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addFriend, @NonNull ConstraintLayout otherUserContainer,
      @NonNull UserInfoView otherUserInfo, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.addFriend = addFriend;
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
  public static ViewEventFriendshipListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventFriendshipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false leaves
    // attaching to the explicit addView below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_event_friendship_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventFriendshipListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.add_friend;
      AppCompatImageView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than searched for among the children, so a
      // root that is not a ConstraintLayout fails with a ClassCastException.
      ConstraintLayout otherUserContainer = (ConstraintLayout) rootView;

      id = R.id.other_user_info;
      UserInfoView otherUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherUserInfo == null) {
        break missingId;
      }

      id = fr.im.R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ViewEventFriendshipListItemBinding((ConstraintLayout) rootView, addFriend,
          otherUserContainer, otherUserInfo, photo);
    }
    // id still holds the last id tried, so if other_user_info is missing, the message names that
    // entry in Android's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

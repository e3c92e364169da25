/*
 * Holds typed references to a constraint container and four floating action buttons that live
 * inside a parent view supplied by the caller. inflate adds the layout's views directly into that
 * parent and then binds the parent itself, so getRoot returns the caller's view rather than a
 * newly inflated one. bind looks up each child id in a fixed order and builds the holder only when
 * all five are found; otherwise it throws a NullPointerException naming the first id that was
 * absent.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.R;

public final class FragmentProfileDataFloatingButtonsBinding implements ViewBinding {
  /**
   * Set to the parent given to inflate, or to whatever view bind received; no cast is applied, so
   * any View type is accepted as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout fabsContainer;

  @NonNull
  public final FloatingActionButton floatingButtonChat;

  @NonNull
  public final FloatingActionButton floatingButtonGift;

  @NonNull
  public final FloatingActionButton floatingButtonSearchNext;

  @NonNull
  public final FloatingActionButton floatingButtonVoteUp;

  private FragmentProfileDataFloatingButtonsBinding(@NonNull View rootView,
      @NonNull ConstraintLayout fabsContainer, @NonNull FloatingActionButton floatingButtonChat,
      @NonNull FloatingActionButton floatingButtonGift,
      @NonNull FloatingActionButton floatingButtonSearchNext,
      @NonNull FloatingActionButton floatingButtonVoteUp) {
    this.rootView = rootView;
    this.fabsContainer = fabsContainer;
    this.floatingButtonChat = floatingButtonChat;
    this.floatingButtonGift = floatingButtonGift;
    this.floatingButtonSearchNext = floatingButtonSearchNext;
    this.floatingButtonVoteUp = floatingButtonVoteUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDataFloatingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the name "parent" because this layout can only be inflated into an existing
    // parent, and there is no overload here without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent; its return value is unused
    // because the lookups below search from parent.
    inflater.inflate(R.layout.fragment_profile_data_floating_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentProfileDataFloatingButtonsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters for the message: if both the container and the chat button are absent, id
      // still holds fabs_container at the break, so only that name is reported.
      id = R.id.fabs_container;
      ConstraintLayout fabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabsContainer == null) {
        break missingId;
      }

      id = R.id.floating_button_chat;
      FloatingActionButton floatingButtonChat = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonChat == null) {
        break missingId;
      }

      id = R.id.floating_button_gift;
      FloatingActionButton floatingButtonGift = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonGift == null) {
        break missingId;
      }

      id = R.id.floating_button_search_next;
      FloatingActionButton floatingButtonSearchNext = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonSearchNext == null) {
        break missingId;
      }

      id = R.id.floating_button_vote_up;
      FloatingActionButton floatingButtonVoteUp = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonVoteUp == null) {
        break missingId;
      }

      return new FragmentProfileDataFloatingButtonsBinding(rootView, fabsContainer,
          floatingButtonChat, floatingButtonGift, floatingButtonSearchNext, floatingButtonVoteUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

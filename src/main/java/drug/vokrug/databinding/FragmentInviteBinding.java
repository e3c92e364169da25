/*
 * Binds the fragment_invite layout, a FrameLayout root holding one ListView, to a typed object.
 * inflate builds the tree, and bind resolves the list by ID, throwing if it is absent.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentInviteBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a different root type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView invitesList;

  private FragmentInviteBinding(@NonNull FrameLayout rootView, @NonNull ListView invitesList) {
    this.rootView = rootView;
    this.invitesList = invitesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout attributes during inflation. The root is added to it
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by name.
    int id;
    missingId: {
      id = R.id.invites_list;
      ListView invitesList = ViewBindings.findChildViewById(rootView, id);
      if (invitesList == null) {
        break missingId;
      }

      return new FragmentInviteBinding((FrameLayout) rootView, invitesList);
    }
    // Reached only when invites_list is not found. id then holds that ID, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

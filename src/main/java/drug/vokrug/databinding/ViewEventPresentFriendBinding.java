/*
 * Gives typed access to the friend present layout: avatar, info text, message and present icons, a
 * present button, a time label and a user info view. inflate builds the tree and passes it to
 * bind. bind checks each of the seven children in turn and builds the binding only if all are
 * found. Otherwise it throws a NullPointerException naming the first missing one. Child IDs come
 * from two resource classes, fr.im.R and the app's own R, so both must define their IDs in this
 * layout.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ViewEventPresentFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView message;

  @NonNull
  public final ImageView present;

  /**
   * Typed as LocalizedTextView, so the view with this ID in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final LocalizedTextView presentBtn;

  @NonNull
  public final TextView time;

  @NonNull
  public final UserInfoView userInfo;

  private ViewEventPresentFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView info, @NonNull ImageView message, @NonNull ImageView present,
      @NonNull LocalizedTextView presentBtn, @NonNull TextView time,
      @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.info = info;
    this.message = message;
    this.present = present;
    this.presentBtn = presentBtn;
    this.time = time;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventPresentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPresentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but never attached by the inflater itself. A true
    // attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_present_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventPresentFriendBinding bind(@NonNull View rootView) {
    // Each step sets id before searching, so on a break it identifies the child that was not
    // found. The order checked is avatar, info, message, present, present_btn, time, user_info.
    int id;
    missingId: {
      // This ID and info, present and user_info come from fr.im.R. message, present_btn and time
      // come from the app's R.
      id = fr.im.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = fr.im.R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.message;
      ImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = fr.im.R.id.present;
      ImageView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      id = R.id.present_btn;
      LocalizedTextView presentBtn = ViewBindings.findChildViewById(rootView, id);
      if (presentBtn == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = fr.im.R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout is
      // detected only when all children exist.
      return new ViewEventPresentFriendBinding((LinearLayout) rootView, avatar, info, message,
          present, presentBtn, time, userInfo);
    }
    // getResourceName turns the failed ID into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

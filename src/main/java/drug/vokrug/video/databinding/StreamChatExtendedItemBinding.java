/*
 * Binds the stream_chat_extended_item layout to typed fields. The two inflate methods build the
 * view tree from that layout and pass its root to bind. bind looks up ten child views by id in a
 * fixed order and stops at the first one it cannot find. It reports that one id by name in an
 * exception, so a caller never gets an instance with a null field. The root must be a
 * ConstraintLayout, because bind casts it to that type before it calls the private constructor.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView;
import drug.vokrug.video.R;

public final class StreamChatExtendedItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarModeratorBadge;

  @NonNull
  public final ImageView avatarStroke;

  @NonNull
  public final ImageView avatarVipStroke;

  /**
   * The two Barrier fields are filled in only so that callers can reach them; nothing in this
   * class reads them.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final WrapWidthTextView message;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View messageBackground;

  @NonNull
  public final TextView time;

  @NonNull
  public final UserInfoView userInfo;

  private StreamChatExtendedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarModeratorBadge, @NonNull ImageView avatarStroke,
      @NonNull ImageView avatarVipStroke, @NonNull Barrier barrierEnd,
      @NonNull Barrier barrierStart, @NonNull WrapWidthTextView message,
      @NonNull View messageBackground, @NonNull TextView time, @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarModeratorBadge = avatarModeratorBadge;
    this.avatarStroke = avatarStroke;
    this.avatarVipStroke = avatarVipStroke;
    this.barrierEnd = barrierEnd;
    this.barrierStart = barrierStart;
    this.message = message;
    this.messageBackground = messageBackground;
    this.time = time;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChatExtendedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChatExtendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to attach. The parent
    // then serves only to build the root's layout params, and addView below does the attaching.
    // This way bind always gets the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.stream_chat_extended_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChatExtendedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the constructor. Control then falls
    // through to the code after the block, where id still holds the id that failed.
    missingId: {
      id = R.id.avatar;
      // Each lookup searches under rootView, and a null result ends the sequence. If both avatar
      // and time were absent, only avatar would be reported, because it is checked first.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_moderator_badge;
      ImageView avatarModeratorBadge = ViewBindings.findChildViewById(rootView, id);
      if (avatarModeratorBadge == null) {
        break missingId;
      }

      id = R.id.avatar_stroke;
      ImageView avatarStroke = ViewBindings.findChildViewById(rootView, id);
      if (avatarStroke == null) {
        break missingId;
      }

      id = R.id.avatar_vip_stroke;
      ImageView avatarVipStroke = ViewBindings.findChildViewById(rootView, id);
      if (avatarVipStroke == null) {
        break missingId;
      }

      id = R.id.barrier_end;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.barrier_start;
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.message;
      WrapWidthTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_background;
      View messageBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageBackground == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new StreamChatExtendedItemBinding((ConstraintLayout) rootView, avatar,
          avatarModeratorBadge, avatarStroke, avatarVipStroke, barrierEnd, barrierStart, message,
          messageBackground, time, userInfo);
    }
    // getResourceName turns the failing int id back into its full resource name, so the message
    // names the view. For example, a missing time view gives a name that ends in id/time.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with an exception is what lets every public field be declared NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the stream_chat_tts_item layout, the largest of these items, to twelve typed child fields.
 * Those include avatar images, two barriers, the message and its background, a user info view, a
 * diamond amount with its icon, and dot and sound icons. inflate builds the tree and passes the
 * root to bind, which resolves each child in a fixed order. The first absent child aborts the
 * binding with an exception that names its id. A successful bind casts the root to
 * ConstraintLayout and fills every field once, and no field is ever reassigned.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView;
import drug.vokrug.video.R;

public final class StreamChatTtsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the extended item, this binding has no avatarStroke field, only the VIP stroke and
   * moderator badge around the avatar.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarModeratorBadge;

  @NonNull
  public final ImageView avatarVipStroke;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierStart;

  /**
   * A plain TextView, while message uses WrapWidthTextView; the two text fields have different
   * types.
   */
  @NonNull
  public final TextView diamondAmountText;

  /**
   * diamondIcon, dotIcon and soundIcon are typed as AppCompatImageView, while the avatar fields
   * use ImageView. Callers get the narrower type that bind casts to.
   */
  @NonNull
  public final AppCompatImageView diamondIcon;

  @NonNull
  public final AppCompatImageView dotIcon;

  @NonNull
  public final WrapWidthTextView message;

  @NonNull
  public final View messageBackground;

  @NonNull
  public final AppCompatImageView soundIcon;

  @NonNull
  public final UserInfoView userInfo;

  private StreamChatTtsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarModeratorBadge, @NonNull ImageView avatarVipStroke,
      @NonNull Barrier barrierEnd, @NonNull Barrier barrierStart,
      @NonNull TextView diamondAmountText, @NonNull AppCompatImageView diamondIcon,
      @NonNull AppCompatImageView dotIcon, @NonNull WrapWidthTextView message,
      @NonNull View messageBackground, @NonNull AppCompatImageView soundIcon,
      @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarModeratorBadge = avatarModeratorBadge;
    this.avatarVipStroke = avatarVipStroke;
    this.barrierEnd = barrierEnd;
    this.barrierStart = barrierStart;
    this.diamondAmountText = diamondAmountText;
    this.diamondIcon = diamondIcon;
    this.dotIcon = dotIcon;
    this.message = message;
    this.messageBackground = messageBackground;
    this.soundIcon = soundIcon;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChatTtsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChatTtsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so that bind is handed the item's ConstraintLayout root rather than the
    // parent. addView then performs the attach the caller asked for.
    View root = inflater.inflate(R.layout.stream_chat_tts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChatTtsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break from this block skips the constructor and leaves id set to the lookup that failed.
    // The code after the block uses it to build the message.
    missingId: {
      id = R.id.avatar;
      // Twelve lookups follow in a fixed order. If diamond_icon and sound_icon were both absent,
      // diamond_icon would be reported, since it is checked earlier.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_moderator_badge;
      ImageView avatarModeratorBadge = ViewBindings.findChildViewById(rootView, id);
      if (avatarModeratorBadge == null) {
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

      id = R.id.diamond_amount_text;
      TextView diamondAmountText = ViewBindings.findChildViewById(rootView, id);
      if (diamondAmountText == null) {
        break missingId;
      }

      // Found by searching from rootView, like every lookup here, so the icon is located wherever
      // it sits under the root.
      id = R.id.diamond_icon;
      AppCompatImageView diamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (diamondIcon == null) {
        break missingId;
      }

      id = R.id.dot_icon;
      AppCompatImageView dotIcon = ViewBindings.findChildViewById(rootView, id);
      if (dotIcon == null) {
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

      id = R.id.sound_icon;
      AppCompatImageView soundIcon = ViewBindings.findChildViewById(rootView, id);
      if (soundIcon == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only when all twelve children were found. The ConstraintLayout cast throws
      // ClassCastException for a root of another type.
      return new StreamChatTtsItemBinding((ConstraintLayout) rootView, avatar,
          avatarModeratorBadge, avatarVipStroke, barrierEnd, barrierStart, diamondAmountText,
          diamondIcon, dotIcon, message, messageBackground, soundIcon, userInfo);
    }
    // Turns the failed int id into its resource name, so that, for example, a missing user_info
    // view shows as a name ending in id/user_info.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfacing the failure as an exception is what lets every field stay NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the video_stream_tts_paid_fragment layout to typed fields, so callers reach
 * the avatar, diamond amount, message text, sound icon, the two Lottie animations and the user
 * info view without their own lookups. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order and builds the object only when every one is present. The
 * first missing view ends the lookup and raises a NullPointerException naming that id. All fields
 * are final and set once by the private constructor, so an instance keeps pointing at the view
 * tree it was built from.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.video.R;

public final class VideoStreamTtsPaidFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as the public root
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarStroke;

  @NonNull
  public final TextView diamondAmountText;

  @NonNull
  public final AppCompatImageView diamondIcon;

  @NonNull
  public final AppCompatImageView dotIcon;

  @NonNull
  public final AppCompatImageView iconSound;

  @NonNull
  public final ConstraintLayout infoWrapper;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it always equals
   * rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LottieAnimationView ttsCountdownAnim;

  @NonNull
  public final LottieAnimationView ttsPlayingAnim;

  @NonNull
  public final UserInfoView userInfo;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * view lookup has succeeded.
   */
  private VideoStreamTtsPaidFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView avatarStroke,
      @NonNull TextView diamondAmountText, @NonNull AppCompatImageView diamondIcon,
      @NonNull AppCompatImageView dotIcon, @NonNull AppCompatImageView iconSound,
      @NonNull ConstraintLayout infoWrapper, @NonNull AppCompatTextView messageText,
      @NonNull ConstraintLayout root, @NonNull HorizontalScrollView scrollView,
      @NonNull LottieAnimationView ttsCountdownAnim, @NonNull LottieAnimationView ttsPlayingAnim,
      @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarStroke = avatarStroke;
    this.diamondAmountText = diamondAmountText;
    this.diamondIcon = diamondIcon;
    this.dotIcon = dotIcon;
    this.iconSound = iconSound;
    this.infoWrapper = infoWrapper;
    this.messageText = messageText;
    this.root = root;
    this.scrollView = scrollView;
    this.ttsCountdownAnim = ttsCountdownAnim;
    this.ttsPlayingAnim = ttsPlayingAnim;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamTtsPaidFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamTtsPaidFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the explicit addView below does the attaching; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_stream_tts_paid_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamTtsPaidFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that was not found; reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_stroke;
      ImageView avatarStroke = ViewBindings.findChildViewById(rootView, id);
      if (avatarStroke == null) {
        break missingId;
      }

      id = R.id.diamond_amount_text;
      TextView diamondAmountText = ViewBindings.findChildViewById(rootView, id);
      if (diamondAmountText == null) {
        break missingId;
      }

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

      id = R.id.icon_sound;
      AppCompatImageView iconSound = ViewBindings.findChildViewById(rootView, id);
      if (iconSound == null) {
        break missingId;
      }

      id = R.id.info_wrapper;
      ConstraintLayout infoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (infoWrapper == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // A cast rather than a lookup; a root view that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tts_countdown_anim;
      LottieAnimationView ttsCountdownAnim = ViewBindings.findChildViewById(rootView, id);
      if (ttsCountdownAnim == null) {
        break missingId;
      }

      id = R.id.tts_playing_anim;
      LottieAnimationView ttsPlayingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ttsPlayingAnim == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      return new VideoStreamTtsPaidFragmentBinding((ConstraintLayout) rootView, avatar, avatarStroke,
          diamondAmountText, diamondIcon, dotIcon, iconSound, infoWrapper, messageText, root,
          scrollView, ttsCountdownAnim, ttsPlayingAnim, userInfo);
    }
    // Example: if avatar and avatar_stroke are found but diamond_amount_text is not, id is
    // R.id.diamond_amount_text and the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

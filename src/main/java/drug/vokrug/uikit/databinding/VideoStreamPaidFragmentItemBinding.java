/*
 * Gives typed access to the video_stream_paid_fragment_item layout. The inflate overloads build
 * the tree from that resource and then call bind. Bind looks up thirteen required children under
 * the ConstraintLayout root, one after another. If every lookup succeeds, the private constructor
 * stores each view in a final public field. Otherwise bind throws a NullPointerException naming
 * the first missing id. The field set, the constructor parameters and the lookups in bind follow
 * one order, so adding or removing a view means editing all three together.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.text.BorderTextView;

public final class VideoStreamPaidFragmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two LottieAnimationView fields and the BorderTextView field come from libraries outside
   * the platform widgets. Their ids in the layout must be declared with those exact classes for
   * the assignments in bind to hold.
   */
  @NonNull
  public final LottieAnimationView animLike;

  @NonNull
  public final LottieAnimationView animStars;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView border;

  @NonNull
  public final TextView fromUserText;

  @NonNull
  public final TextView giftTypeText;

  @NonNull
  public final ImageView image;

  /**
   * Containers such as info_container, main_container, avatar_container and text_container are
   * bound like any other child. They are found by id among the root's descendants, not assumed to
   * be the root itself.
   */
  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final BorderTextView multiplierValue;

  @NonNull
  public final ImageView paidBackground;

  @NonNull
  public final LinearLayout textContainer;

  private VideoStreamPaidFragmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLike, @NonNull LottieAnimationView animStars,
      @NonNull ImageView avatar, @NonNull FrameLayout avatarContainer, @NonNull ImageView border,
      @NonNull TextView fromUserText, @NonNull TextView giftTypeText, @NonNull ImageView image,
      @NonNull ConstraintLayout infoContainer, @NonNull FrameLayout mainContainer,
      @NonNull BorderTextView multiplierValue, @NonNull ImageView paidBackground,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.animLike = animLike;
    this.animStars = animStars;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.border = border;
    this.fromUserText = fromUserText;
    this.giftTypeText = giftTypeText;
    this.image = image;
    this.infoContainer = infoContainer;
    this.mainContainer = mainContainer;
    this.multiplierValue = multiplierValue;
    this.paidBackground = paidBackground;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamPaidFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params are not created from the root's layout attributes. The root
    // must get params from whatever container it is added to later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamPaidFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Letting the inflater see the parent but not attach keeps the return value as the inflated
    // root. The optional addView then attaches it, which fails if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.video_stream_paid_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamPaidFragmentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break always reports the step that failed.
    // For example, if border is missing, the anim_like, anim_stars, avatar and avatar_container
    // lookups have already succeeded. id then equals R.id.border, and the nine lookups after it
    // never run.
    missingId: {
      id = R.id.anim_like;
      LottieAnimationView animLike = ViewBindings.findChildViewById(rootView, id);
      if (animLike == null) {
        break missingId;
      }

      id = R.id.anim_stars;
      LottieAnimationView animStars = ViewBindings.findChildViewById(rootView, id);
      if (animStars == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.from_user_text;
      TextView fromUserText = ViewBindings.findChildViewById(rootView, id);
      if (fromUserText == null) {
        break missingId;
      }

      id = R.id.gift_type_text;
      TextView giftTypeText = ViewBindings.findChildViewById(rootView, id);
      if (giftTypeText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.multiplier_value;
      BorderTextView multiplierValue = ViewBindings.findChildViewById(rootView, id);
      if (multiplierValue == null) {
        break missingId;
      }

      id = R.id.paid_background;
      ImageView paidBackground = ViewBindings.findChildViewById(rootView, id);
      if (paidBackground == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all thirteen children are found. A layout
      // with a different root type therefore fails here with ClassCastException rather than with
      // the missing-view message.
      return new VideoStreamPaidFragmentItemBinding((ConstraintLayout) rootView, animLike, animStars,
          avatar, avatarContainer, border, fromUserText, giftTypeText, image, infoContainer,
          mainContainer, multiplierValue, paidBackground, textContainer);
    }
    // The numeric id left at the break is turned into its package:type/entry resource name, so the
    // thrown message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the paid diamond item layout: a FrameLayout root carrying three Lottie animation views, a
 * gift image and a user info strip. inflate creates the view detached, optionally adds it to the
 * parent, and hands it to bind. bind looks up five children by id and exposes the root twice, as
 * getRoot() and as the field root.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.widget.animationview.UserInfoStripAnimView;
import drug.vokrug.video.R;

public final class VideoStreamDiamondPaidFragmentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView circleAnimationView;

  @NonNull
  public final LottieAnimationView dotsAnimationView;

  @NonNull
  public final LottieAnimationView giftAnimation;

  @NonNull
  public final ImageView giftImage;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final UserInfoStripAnimView stripView;

  private VideoStreamDiamondPaidFragmentItemBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView circleAnimationView,
      @NonNull LottieAnimationView dotsAnimationView,
      @NonNull LottieAnimationView giftAnimation, @NonNull ImageView giftImage,
      @NonNull FrameLayout root, @NonNull UserInfoStripAnimView stripView) {
    this.rootView = rootView;
    this.circleAnimationView = circleAnimationView;
    this.dotsAnimationView = dotsAnimationView;
    this.giftAnimation = giftAnimation;
    this.giftImage = giftImage;
    this.root = root;
    this.stripView = stripView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamDiamondPaidFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamDiamondPaidFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only provides layout parameters. addView
    // then attaches the view, which fails on a null parent.
    View root = inflater.inflate(R.layout.video_stream_diamond_paid_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamDiamondPaidFragmentItemBinding bind(@NonNull View rootView) {
    int id;
    // The ids checked are circle_animation_view, dots_animation_view, gift_animation, gift_image
    // and strip_view. Each is assigned to id before its lookup, so the thrown message names the
    // first one missing.
    missingId: {
      id = R.id.circle_animation_view;
      LottieAnimationView circleAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (circleAnimationView == null) {
        break missingId;
      }

      id = R.id.dots_animation_view;
      LottieAnimationView dotsAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (dotsAnimationView == null) {
        break missingId;
      }

      id = R.id.gift_animation;
      LottieAnimationView giftAnimation = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimation == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      // Taken from the root rather than searched, since findChildViewById does not look at
      // rootView itself. This step sets no id, so id keeps gift_image until strip_view replaces
      // it.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.strip_view;
      UserInfoStripAnimView stripView = ViewBindings.findChildViewById(rootView, id);
      if (stripView == null) {
        break missingId;
      }

      // The first and sixth arguments are the same FrameLayout.
      return new VideoStreamDiamondPaidFragmentItemBinding((FrameLayout) rootView,
          circleAnimationView, dotsAnimationView, giftAnimation, giftImage, root, stripView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

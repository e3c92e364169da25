/*
 * Binds the photo upload event layout, whose LinearLayout root holds a cancel action, the content
 * area with a square image and text, an avatar, a like button, a circular progress view, the time,
 * and user info. Both inflate methods lead to bind. bind resolves nine children in a fixed order
 * and throws at the first missing id, naming it. As a result, callers either get a binding whose
 * fields are all set or get an exception.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.hacks.SquareImageView;
import drug.vokrug.uikit.widget.progressbar.CircleProgress;
import drug.vokrug.views.DgvgLikeWithoutCounter;

public final class ViewEventPhotoUploadBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; it is not itself looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionCancel;

  @NonNull
  public final FrameLayout areaContent;

  @NonNull
  public final ImageView avatar;

  /**
   * Declared as SquareImageView, so the view under the image id must be that class or a subclass,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SquareImageView image;

  @NonNull
  public final DgvgLikeWithoutCounter like;

  /**
   * The progress indicator is a CircleProgress and must have that class in the layout, for the
   * same reason as the other custom views.
   */
  @NonNull
  public final CircleProgress progress;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final UserInfoView userInfo;

  private ViewEventPhotoUploadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionCancel, @NonNull FrameLayout areaContent,
      @NonNull ImageView avatar, @NonNull SquareImageView image,
      @NonNull DgvgLikeWithoutCounter like, @NonNull CircleProgress progress,
      @NonNull TextView textContent, @NonNull TextView time, @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.areaContent = areaContent;
    this.avatar = avatar;
    this.image = image;
    this.like = like;
    this.progress = progress;
    this.textContent = textContent;
    this.time = time;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it; the explicit
    // addView attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_event_photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventPhotoUploadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // Each step sets id before its lookup, so a break always leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.action_cancel;
      ImageView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.area_content;
      FrameLayout areaContent = ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      // The avatar, image, like, progress and user_info ids come from fr.im.R, and the rest come
      // from R; all are searched under the same root.
      id = fr.im.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = fr.im.R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = fr.im.R.id.like;
      DgvgLikeWithoutCounter like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = fr.im.R.id.progress;
      CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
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

      // The root is cast to LinearLayout only after all nine children resolve, so a root of
      // another type throws a ClassCastException here.
      return new ViewEventPhotoUploadBinding((LinearLayout) rootView, actionCancel, areaContent,
          avatar, image, like, progress, textContent, time, userInfo);
    }
    // For example, with action_cancel through text_content present but time absent, the message
    // names the time entry, and user_info is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the photo event layout, whose FrameLayout root holds the user info area, a badge and its
 * placeholder, info and time text, a photo, and the message, share and vote controls. Both inflate
 * methods end in bind. bind searches the root's descendants for ten ids in a fixed order and stops
 * at the first missing one. It then throws a NullPointerException with that id's resource name, so
 * a returned binding has every field set.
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
import drug.vokrug.views.ForegroundImageView;

public final class ViewEventPhotoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a FrameLayout so callers need no
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout areaUserInfo;

  @NonNull
  public final ImageView badge;

  /**
   * Typed as a plain View, so any view class under badge_place binds here without a cast failure.
   */
  @NonNull
  public final View badgePlace;

  @NonNull
  public final TextView info;

  /**
   * Each declared type must match the real view class, because findChildViewById is generic and a
   * mismatch surfaces as a ClassCastException at this assignment in bind.
   */
  @NonNull
  public final ForegroundImageView message;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final FrameLayout share;

  @NonNull
  public final TextView time;

  @NonNull
  public final UserInfoView userInfo;

  @NonNull
  public final ForegroundImageView vote;

  private ViewEventPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout areaUserInfo, @NonNull ImageView badge, @NonNull View badgePlace,
      @NonNull TextView info, @NonNull ForegroundImageView message, @NonNull ImageView photo,
      @NonNull FrameLayout share, @NonNull TextView time, @NonNull UserInfoView userInfo,
      @NonNull ForegroundImageView vote) {
    this.rootView = rootView;
    this.areaUserInfo = areaUserInfo;
    this.badge = badge;
    this.badgePlace = badgePlace;
    this.info = info;
    this.message = message;
    this.photo = photo;
    this.share = share;
    this.time = time;
    this.userInfo = userInfo;
    this.vote = vote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView, so attachToParent true
    // with a null parent cannot work.
    View root = inflater.inflate(R.layout.view_event_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventPhotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // The order of lookups decides which id is reported when several are missing: the first
    // failure breaks out, and later ids are never checked.
    missingId: {
      id = R.id.area_user_info;
      LinearLayout areaUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (areaUserInfo == null) {
        break missingId;
      }

      // Some ids come from fr.im.R and others from R; all are looked up under the same rootView.
      id = fr.im.R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badge_place;
      View badgePlace = ViewBindings.findChildViewById(rootView, id);
      if (badgePlace == null) {
        break missingId;
      }

      id = fr.im.R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.message;
      ForegroundImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = fr.im.R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = fr.im.R.id.share;
      FrameLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      id = fr.im.R.id.vote;
      ForegroundImageView vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // The root is cast only at this point, after all ten children are found, so a wrong root
      // type shows up as a ClassCastException rather than a missing-view error.
      return new ViewEventPhotoBinding((FrameLayout) rootView, areaUserInfo, badge, badgePlace,
          info, message, photo, share, time, userInfo, vote);
    }
    // For example, if every view up to share is found but time is absent, id still equals
    // R.id.time, and the message ends with that entry's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

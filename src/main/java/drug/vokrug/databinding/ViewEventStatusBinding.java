/*
 * Gives typed access to the status event layout: user header views, like and repost controls, and
 * a referer user view. inflate builds the tree and passes it to bind. bind resolves ten children
 * by ID in a fixed order and throws on the first one absent. The root LinearLayout is exposed by
 * getRoot and again as layoutRoot. referer and userInfo are both UserInfoView but are separate
 * views found under different IDs.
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
import drug.vokrug.views.DgvgLikeWithoutCounter;

public final class ViewEventStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaActions;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView info;

  /**
   * Same object as rootView. bind casts the root to get it because child lookups don't match the
   * root itself.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final DgvgLikeWithoutCounter like;

  @NonNull
  public final TextView likeCount;

  /**
   * A second UserInfoView, looked up under R.id.referer, distinct from userInfo under
   * fr.im.R.id.user_info.
   */
  @NonNull
  public final UserInfoView referer;

  @NonNull
  public final ImageView repost;

  @NonNull
  public final LinearLayout repostSpan;

  @NonNull
  public final TextView time;

  @NonNull
  public final UserInfoView userInfo;

  private ViewEventStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaActions, @NonNull ImageView avatar, @NonNull TextView info,
      @NonNull LinearLayout layoutRoot, @NonNull DgvgLikeWithoutCounter like,
      @NonNull TextView likeCount, @NonNull UserInfoView referer, @NonNull ImageView repost,
      @NonNull LinearLayout repostSpan, @NonNull TextView time, @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.areaActions = areaActions;
    this.avatar = avatar;
    this.info = info;
    this.layoutRoot = layoutRoot;
    this.like = like;
    this.likeCount = likeCount;
    this.referer = referer;
    this.repost = repost;
    this.repostSpan = repostSpan;
    this.time = time;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand when requested, so the returned binding wraps
    // the layout root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is area_actions, avatar, info, like, like_count, referer, repost, repost_span,
    // time, user_info. On a break, id names the first of these that was not found.
    missingId: {
      id = R.id.area_actions;
      LinearLayout areaActions = ViewBindings.findChildViewById(rootView, id);
      if (areaActions == null) {
        break missingId;
      }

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

      // This cast runs after three lookups have passed. A root that is not a LinearLayout throws
      // ClassCastException here, before like is searched.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = fr.im.R.id.like;
      DgvgLikeWithoutCounter like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.referer;
      UserInfoView referer = ViewBindings.findChildViewById(rootView, id);
      if (referer == null) {
        break missingId;
      }

      id = R.id.repost;
      ImageView repost = ViewBindings.findChildViewById(rootView, id);
      if (repost == null) {
        break missingId;
      }

      id = R.id.repost_span;
      LinearLayout repostSpan = ViewBindings.findChildViewById(rootView, id);
      if (repostSpan == null) {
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

      // rootView and layoutRoot receive the same object.
      return new ViewEventStatusBinding((LinearLayout) rootView, areaActions, avatar, info,
          layoutRoot, like, likeCount, referer, repost, repostSpan, time, userInfo);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the post event layout, whose LinearLayout root holds the action, content and menu areas,
 * the avatar, the comment and like controls with their count texts, a repost icon, the text
 * content, the time, and user info. Both inflate methods end in bind. bind finds twelve children
 * by id in a fixed order, takes layoutRoot from the root itself, and throws at the first missing
 * id. As a result, a returned binding has all fourteen references set, and two of them point to
 * the same object.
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
import drug.vokrug.views.DgvgLikeWithoutCounter;

public final class ViewEventPostBinding implements ViewBinding {
  /**
   * Returned by getRoot; layoutRoot holds this same object, so changes through either affect one
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaActions;

  @NonNull
  public final FrameLayout areaContent;

  @NonNull
  public final FrameLayout areaMenu;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout comment;

  /**
   * Both counts are plain TextViews, separate from the comment and like controls they sit beside.
   */
  @NonNull
  public final TextView commentCount;

  /**
   * Refers to the root itself rather than to a child, and is filled by a cast in bind without any
   * lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Must be a DgvgLikeWithoutCounter in the layout, because a different class fails the generic
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final DgvgLikeWithoutCounter like;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView repost;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final UserInfoView userInfo;

  private ViewEventPostBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout areaActions,
      @NonNull FrameLayout areaContent, @NonNull FrameLayout areaMenu, @NonNull ImageView avatar,
      @NonNull LinearLayout comment, @NonNull TextView commentCount,
      @NonNull LinearLayout layoutRoot, @NonNull DgvgLikeWithoutCounter like,
      @NonNull TextView likeCount, @NonNull ImageView repost, @NonNull TextView textContent,
      @NonNull TextView time, @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.areaActions = areaActions;
    this.areaContent = areaContent;
    this.areaMenu = areaMenu;
    this.avatar = avatar;
    this.comment = comment;
    this.commentCount = commentCount;
    this.layoutRoot = layoutRoot;
    this.like = like;
    this.likeCount = likeCount;
    this.repost = repost;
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
  public static ViewEventPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, while addView does the attaching, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_event_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventPostBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in the order the fields are declared; the first missing view ends the block, and
    // later ids are never checked.
    missingId: {
      id = R.id.area_actions;
      LinearLayout areaActions = ViewBindings.findChildViewById(rootView, id);
      if (areaActions == null) {
        break missingId;
      }

      id = R.id.area_content;
      FrameLayout areaContent = ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      id = R.id.area_menu;
      FrameLayout areaMenu = ViewBindings.findChildViewById(rootView, id);
      if (areaMenu == null) {
        break missingId;
      }

      // The avatar, like and user_info ids come from fr.im.R, while the others come from R; all
      // are searched under the same rootView.
      id = fr.im.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by id, so id keeps comment_count's value until the like
      // lookup reassigns it.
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

      id = R.id.repost;
      ImageView repost = ViewBindings.findChildViewById(rootView, id);
      if (repost == null) {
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

      // rootView is cast a second time and passed both as the root and, through layoutRoot, as a
      // field, so the two references are identical.
      return new ViewEventPostBinding((LinearLayout) rootView, areaActions, areaContent, areaMenu,
          avatar, comment, commentCount, layoutRoot, like, likeCount, repost, textContent, time,
          userInfo);
    }
    // For example, if all views through repost exist but text_content is missing, id equals
    // R.id.text_content, and the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

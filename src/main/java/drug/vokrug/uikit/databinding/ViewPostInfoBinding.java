/*
 * Binds the view_post_info layout to typed references: inflate builds the view tree and hands it
 * to bind, which looks up twenty required descendants by id and passes them, with the root, to the
 * private constructor. The lookups run one at a time in a fixed order. The first one that fails
 * ends the search, and bind throws a NullPointerException naming that id, so a returned binding
 * never holds a null view. The root is cast to RelativeLayout and is stored twice, as the private
 * rootView and as the public areaPostInfo. The binding keeps no state besides these final
 * references.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.expandabletextview.ExpandableTextView;

public final class ViewPostInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and it is the same object as areaPostInfo.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat areaActualPostInfo;

  @NonNull
  public final LinearLayoutCompat areaComment;

  @NonNull
  public final LinearLayoutCompat areaLike;

  @NonNull
  public final FrameLayout areaMore;

  @NonNull
  public final LinearLayoutCompat areaNewComment;

  @NonNull
  public final AppCompatImageView areaPostBackground;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it refers to the same
   * RelativeLayout as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout areaPostInfo;

  @NonNull
  public final FrameLayout areaShare;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView geo;

  @NonNull
  public final AppCompatImageView iconComment;

  @NonNull
  public final AppCompatImageView iconLike;

  @NonNull
  public final AppCompatImageView iconMore;

  @NonNull
  public final AppCompatImageView iconShare;

  @NonNull
  public final AppCompatTextView newCommentCap;

  @NonNull
  public final AppCompatImageView newCommentUserPic;

  @NonNull
  public final TabLayout pagerTabs;

  @NonNull
  public final ExpandableTextView text;

  @NonNull
  public final AppCompatTextView textCommentCount;

  @NonNull
  public final AppCompatTextView textLikeCount;

  @NonNull
  public final AppCompatImageView userPic;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor itself only stores them.
   */
  private ViewPostInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat areaActualPostInfo, @NonNull LinearLayoutCompat areaComment,
      @NonNull LinearLayoutCompat areaLike, @NonNull FrameLayout areaMore,
      @NonNull LinearLayoutCompat areaNewComment, @NonNull AppCompatImageView areaPostBackground,
      @NonNull RelativeLayout areaPostInfo, @NonNull FrameLayout areaShare,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView geo,
      @NonNull AppCompatImageView iconComment, @NonNull AppCompatImageView iconLike,
      @NonNull AppCompatImageView iconMore, @NonNull AppCompatImageView iconShare,
      @NonNull AppCompatTextView newCommentCap, @NonNull AppCompatImageView newCommentUserPic,
      @NonNull TabLayout pagerTabs, @NonNull ExpandableTextView text,
      @NonNull AppCompatTextView textCommentCount, @NonNull AppCompatTextView textLikeCount,
      @NonNull AppCompatImageView userPic) {
    this.rootView = rootView;
    this.areaActualPostInfo = areaActualPostInfo;
    this.areaComment = areaComment;
    this.areaLike = areaLike;
    this.areaMore = areaMore;
    this.areaNewComment = areaNewComment;
    this.areaPostBackground = areaPostBackground;
    this.areaPostInfo = areaPostInfo;
    this.areaShare = areaShare;
    this.date = date;
    this.geo = geo;
    this.iconComment = iconComment;
    this.iconLike = iconLike;
    this.iconMore = iconMore;
    this.iconShare = iconShare;
    this.newCommentCap = newCommentCap;
    this.newCommentUserPic = newCommentUserPic;
    this.pagerTabs = pagerTabs;
    this.text = text;
    this.textCommentCount = textCommentCount;
    this.textLikeCount = textLikeCount;
    this.userPic = userPic;
  }

  /**
   * Returns the root narrowed to RelativeLayout, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent,
   * and callers must add it to a container themselves.
   */
  @NonNull
  public static ViewPostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent;
    // the parent, if given, only shapes the root's layout params, and attachment is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_post_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostInfoBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so when a lookup fails the code after the block
    // can report exactly that id.
    int id;
    // Labeled block used as a forward jump: each break skips the constructor call and lands on the
    // error path, so later lookups are never attempted after a failure.
    missingId: {
      id = R.id.area_actual_post_info;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id; the result is cast to the declared type, so a view of another class under this id
      // raises ClassCastException instead.
      LinearLayoutCompat areaActualPostInfo = ViewBindings.findChildViewById(rootView, id);
      if (areaActualPostInfo == null) {
        break missingId;
      }

      id = R.id.area_comment;
      LinearLayoutCompat areaComment = ViewBindings.findChildViewById(rootView, id);
      if (areaComment == null) {
        break missingId;
      }

      id = R.id.area_like;
      LinearLayoutCompat areaLike = ViewBindings.findChildViewById(rootView, id);
      if (areaLike == null) {
        break missingId;
      }

      id = R.id.area_more;
      FrameLayout areaMore = ViewBindings.findChildViewById(rootView, id);
      if (areaMore == null) {
        break missingId;
      }

      id = R.id.area_new_comment;
      LinearLayoutCompat areaNewComment = ViewBindings.findChildViewById(rootView, id);
      if (areaNewComment == null) {
        break missingId;
      }

      id = R.id.area_post_background;
      AppCompatImageView areaPostBackground = ViewBindings.findChildViewById(rootView, id);
      if (areaPostBackground == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself plays this role, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout areaPostInfo = (RelativeLayout) rootView;

      id = R.id.area_share;
      FrameLayout areaShare = ViewBindings.findChildViewById(rootView, id);
      if (areaShare == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.geo;
      AppCompatTextView geo = ViewBindings.findChildViewById(rootView, id);
      if (geo == null) {
        break missingId;
      }

      id = R.id.icon_comment;
      AppCompatImageView iconComment = ViewBindings.findChildViewById(rootView, id);
      if (iconComment == null) {
        break missingId;
      }

      id = R.id.icon_like;
      AppCompatImageView iconLike = ViewBindings.findChildViewById(rootView, id);
      if (iconLike == null) {
        break missingId;
      }

      id = R.id.icon_more;
      AppCompatImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.icon_share;
      AppCompatImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.new_comment_cap;
      AppCompatTextView newCommentCap = ViewBindings.findChildViewById(rootView, id);
      if (newCommentCap == null) {
        break missingId;
      }

      id = R.id.new_comment_user_pic;
      AppCompatImageView newCommentUserPic = ViewBindings.findChildViewById(rootView, id);
      if (newCommentUserPic == null) {
        break missingId;
      }

      id = R.id.pager_tabs;
      TabLayout pagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (pagerTabs == null) {
        break missingId;
      }

      id = R.id.text;
      ExpandableTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_comment_count;
      AppCompatTextView textCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (textCommentCount == null) {
        break missingId;
      }

      id = R.id.text_like_count;
      AppCompatTextView textLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (textLikeCount == null) {
        break missingId;
      }

      id = R.id.user_pic;
      AppCompatImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; the root is cast again for the
      // rootView slot, giving the same object as areaPostInfo.
      return new ViewPostInfoBinding((RelativeLayout) rootView, areaActualPostInfo, areaComment,
          areaLike, areaMore, areaNewComment, areaPostBackground, areaPostInfo, areaShare, date,
          geo, iconComment, iconLike, iconMore, iconShare, newCommentCap, newCommentUserPic,
          pagerTabs, text, textCommentCount, textLikeCount, userPic);
    }
    // getResourceName turns the int id into its full name in package:type/entry form; for example,
    // if area_like is absent the message ends in id/area_like, and area_more and the lookups after
    // it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see a NullPointerException, not a resource or state exception, for any
    // missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

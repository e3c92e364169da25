/*
 * Gives typed access to the eleven children of the view_notice layout and to its ConstraintLayout
 * root. The children include a Barrier, a nested reply button with its label and icon, and a
 * UserInfoView. inflate creates the tree without letting the inflater attach it, then attaches it
 * to the parent when asked, then calls bind. bind resolves ten ids in a fixed order and takes the
 * root by a cast. Any absent id stops construction and is reported by name through a
 * NullPointerException.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.UserInfoView;

/**
 * A view binding class for the view drug/vokrug/uikit/R.layout#view_notice.
 */
public final class ViewNoticeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same object as the public layoutRoot field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView contentSticker;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatImageView iconMore;

  /**
   * Set from a cast of the root passed to bind, not from an id lookup, so it always equals
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final FrameLayout repliedNoticeLayout;

  @NonNull
  public final ConstraintLayout replyButton;

  @NonNull
  public final AppCompatTextView replyButtonLabel;

  @NonNull
  public final AppCompatImageView replyIcon;

  @NonNull
  public final UserInfoView userInfo;

  @NonNull
  public final AppCompatImageView userPic;

  /**
   * Reached only from bind after every lookup succeeded, so each final field is non-null once set.
   */
  private ViewNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView contentSticker, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatImageView iconMore, @NonNull ConstraintLayout layoutRoot,
      @NonNull FrameLayout repliedNoticeLayout, @NonNull ConstraintLayout replyButton,
      @NonNull AppCompatTextView replyButtonLabel, @NonNull AppCompatImageView replyIcon,
      @NonNull UserInfoView userInfo, @NonNull AppCompatImageView userPic) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentSticker = contentSticker;
    this.contentText = contentText;
    this.iconMore = iconMore;
    this.layoutRoot = layoutRoot;
    this.repliedNoticeLayout = repliedNoticeLayout;
    this.replyButton = replyButton;
    this.replyButtonLabel = replyButtonLabel;
    this.replyIcon = replyIcon;
    this.userInfo = userInfo;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root that has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root rather than the
    // parent. Supplying the parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.view_notice, parent, false);
    // parent is dereferenced here, so callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoticeBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null exits this block. If, say, reply_icon
    // and user_pic are both absent, only reply_icon is reported.
    missingId: {
      id = R.id.barrier;
      // A Barrier is found like any other child, since lookup is by id, not by visibility or kind.
      // A view of the wrong class with this id triggers ClassCastException, not the missing-view
      // error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content_sticker;
      AppCompatImageView contentSticker = ViewBindings.findChildViewById(rootView, id);
      if (contentSticker == null) {
        break missingId;
      }

      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.icon_more;
      AppCompatImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      // The child search excludes rootView itself, so the root is bound by cast. A
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.replied_notice_layout;
      FrameLayout repliedNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (repliedNoticeLayout == null) {
        break missingId;
      }

      id = R.id.reply_button;
      ConstraintLayout replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.reply_button_label;
      AppCompatTextView replyButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (replyButtonLabel == null) {
        break missingId;
      }

      id = R.id.reply_icon;
      AppCompatImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_pic;
      AppCompatImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // Only reached once all ten lookups returned views. rootView fills both the root and
      // layoutRoot.
      return new ViewNoticeBinding((ConstraintLayout) rootView, barrier, contentSticker,
          contentText, iconMore, layoutRoot, repliedNoticeLayout, replyButton, replyButtonLabel,
          replyIcon, userInfo, userPic);
    }
    // Turns the failing id into its full resource name for the exception text.
    // Resources.NotFoundException is thrown instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

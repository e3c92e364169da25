/*
 * Binds the view_replied_notice layout: inflate builds the view tree and hands it to bind, which
 * finds four required descendants by id in a fixed order and, only if all exist, wraps them with
 * the ConstraintLayout root. The first missing id stops the search and becomes a
 * NullPointerException that names it, so no field of a returned binding is null.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView;

public final class ViewRepliedNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final WrapWidthTextView message;

  @NonNull
  public final UserInfoView replyUserInfo;

  @NonNull
  public final ImageView sticker;

  private ViewRepliedNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull WrapWidthTextView message, @NonNull UserInfoView replyUserInfo,
      @NonNull ImageView sticker) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.message = message;
    this.replyUserInfo = replyUserInfo;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRepliedNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRepliedNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; the parent, if given, only
    // shapes its layout params, and the view is attached by addView when asked.
    View root = inflater.inflate(R.layout.view_replied_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRepliedNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path with id still set to that
    // lookup's id; for example, a missing reply_user_info means sticker is never searched.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message;
      WrapWidthTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.reply_user_info;
      UserInfoView replyUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (replyUserInfo == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout ends in
      // ClassCastException here.
      return new ViewRepliedNoticeBinding((ConstraintLayout) rootView, avatar, message,
          replyUserInfo, sticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one moderator row of the bs_moderators_list_item layout: a RelativeLayout root with an
 * activity status TextView, an avatar ImageView, a badge View, a btnMore AppCompatImageView and a
 * name TextView. Rows are created with inflate, optionally added to a parent, or an existing row
 * view is wrapped with bind. bind checks all five children in a fixed order and throws a
 * NullPointerException naming the first missing ID, so every field of a returned binding is
 * non-null.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class BsModeratorsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityStatus;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as a plain View, so the layout may use any view class for the badge.
   */
  @NonNull
  public final View badge;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final TextView name;

  private BsModeratorsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityStatus, @NonNull ImageView avatar, @NonNull View badge,
      @NonNull AppCompatImageView btnMore, @NonNull TextView name) {
    this.rootView = rootView;
    this.activityStatus = activityStatus;
    this.avatar = avatar;
    this.badge = badge;
    this.btnMore = btnMore;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsModeratorsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsModeratorsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bs_moderators_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsModeratorsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is activity_status, avatar, badge, btn_more, name; if only name is missing, the four
    // earlier lookups pass and id holds the name ID when the block is left.
    missingId: {
      id = R.id.activity_status;
      TextView activityStatus = ViewBindings.findChildViewById(rootView, id);
      if (activityStatus == null) {
        break missingId;
      }

      id = fr.im.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The avatar, badge and name IDs come from fr.im.R; activity_status and btn_more come from
      // this package's R.
      id = fr.im.R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = fr.im.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens only once all five children are found.
      return new BsModeratorsListItemBinding((RelativeLayout) rootView, activityStatus, avatar,
          badge, btnMore, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

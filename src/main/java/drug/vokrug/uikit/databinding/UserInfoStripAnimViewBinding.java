/*
 * Gives typed access to the views in the user_info_strip_anim_view layout, so callers can reach
 * them without repeated id lookups. An instance comes only from inflate or bind. Inflate builds
 * the view tree and may attach it to a parent, then hands the root to bind. Bind finds the six
 * required children by id, casts the root to ConstraintLayout, and stores everything in final
 * fields.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.R;

public final class UserInfoStripAnimViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once, from the child that bind found under the id of the same name.
   * Bind refuses to construct the object if any lookup returns null, so none of these fields is
   * ever null.
   */
  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final LottieAnimationView stripAnimationView;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final ImageView vip;

  private UserInfoStripAnimViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull ImageView avatar, @NonNull TextView name,
      @NonNull LottieAnimationView stripAnimationView, @NonNull ConstraintLayout userInfo,
      @NonNull ImageView vip) {
    this.rootView = rootView;
    this.action = action;
    this.avatar = avatar;
    this.name = name;
    this.stripAnimationView = stripAnimationView;
    this.userInfo = userInfo;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoStripAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoStripAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type from the
    // root's layout attributes. Attaching is still false so that the call returns the inflated
    // root rather than the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_info_strip_anim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoStripAnimViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup under way, so after a break it names the first missing child.
    // For example, if avatar is absent, the message is built from R.id.avatar and the name,
    // strip_animation_view, user_info and vip lookups never run.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.strip_animation_view;
      LottieAnimationView stripAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (stripAnimationView == null) {
        break missingId;
      }

      id = R.id.user_info;
      ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      return new UserInfoStripAnimViewBinding((ConstraintLayout) rootView, action, avatar, name,
          stripAnimationView, userInfo, vip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bs_paid_confirm layout: a LinearLayout root with an action button, a Lottie animIcon,
 * a cost TextView and an icon ImageView, plus content, which is the root itself. The inflate
 * overloads hand the new view tree to bind. bind resolves the four children by ID in order and
 * throws a NullPointerException naming the first ID not found.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.R;

public final class BsPaidConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton action;

  @NonNull
  public final LottieAnimationView animIcon;

  /**
   * Refers to the same LinearLayout object as rootView, so changes made through content show on
   * the root.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView cost;

  @NonNull
  public final ImageView icon;

  private BsPaidConfirmBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton action,
      @NonNull LottieAnimationView animIcon, @NonNull LinearLayout content,
      @NonNull TextView cost, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.action = action;
    this.animIcon = animIcon;
    this.content = content;
    this.cost = cost;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsPaidConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsPaidConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bs_paid_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsPaidConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All four looked-up IDs come from fr.im.R.
      id = fr.im.R.id.action;
      AppCompatButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = fr.im.R.id.anim_icon;
      LottieAnimationView animIcon = ViewBindings.findChildViewById(rootView, id);
      if (animIcon == null) {
        break missingId;
      }

      // The root layout itself serves as the content container
      LinearLayout content = (LinearLayout) rootView;

      // The content cast above never takes the missing-ID path, so a root that is not a
      // LinearLayout throws ClassCastException before cost and icon are checked.
      id = fr.im.R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = fr.im.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // rootView and content receive the same object, cast twice.
      return new BsPaidConfirmBinding((LinearLayout) rootView, action, animIcon, content, cost,
          icon);
    }
    // If action, animIcon and cost are found but icon is not, for example, id holds the icon ID
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

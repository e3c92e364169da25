/*
 * Binds a square grid cell that shows an avatar image, a nick text and two action icons. Both
 * inflate overloads create the view from the layout resource and pass it to bind. bind resolves
 * the four children by ID in a fixed order and builds the binding only when every one is found.
 * The first absent child stops the lookup, and its resource name goes into the thrown exception.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.SquareFrameLayout;

public final class ViewGridPhotoComplaintBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView actionLeft;

  @NonNull
  public final ImageView actionRight;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nick;

  private ViewGridPhotoComplaintBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView actionLeft, @NonNull ImageView actionRight, @NonNull ImageView avatar,
      @NonNull TextView nick) {
    this.rootView = rootView;
    this.actionLeft = actionLeft;
    this.actionRight = actionRight;
    this.avatar = avatar;
    this.nick = nick;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridPhotoComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridPhotoComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_grid_photo_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridPhotoComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.action_left;
      ImageView actionLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionLeft == null) {
        break missingId;
      }

      id = R.id.action_right;
      ImageView actionRight = ViewBindings.findChildViewById(rootView, id);
      if (actionRight == null) {
        break missingId;
      }

      // The avatar and nick IDs come from fr.im.R, while both action IDs come from this package's
      // R; the layout's children must carry these exact IDs.
      id = fr.im.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = fr.im.R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      return new ViewGridPhotoComplaintBinding((SquareFrameLayout) rootView, actionLeft,
          actionRight, avatar, nick);
    }
    // id still holds the ID of the lookup that failed. For example, if actionRight is absent, it
    // holds R.id.action_right, and that full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

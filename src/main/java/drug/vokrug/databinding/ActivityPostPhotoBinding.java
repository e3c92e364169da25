/*
 * Holds typed references into the activity_post_photo layout: a back image, the photo image, a
 * MessagePanel and the ConstraintLayout root. bind checks the three children in the order back,
 * message panel, photo. It stops at the first absent one and reports its resource name in a
 * NullPointerException. The inflate overloads just inflate the layout and delegate to bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;

public final class ActivityPostPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final MessagePanel messagePanel;

  @NonNull
  public final ImageView photo;

  private ActivityPostPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull ConstraintLayout layoutRoot,
      @NonNull MessagePanel messagePanel, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.layoutRoot = layoutRoot;
    this.messagePanel = messagePanel;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the inflated root rather than the parent. A
    // non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException before the
      // later lookups run. layoutRoot and getRoot then give the same object.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // The panel and photo ids come from fr.im.R rather than drug.vokrug.R, so the layout must
      // carry those ids for these lookups to succeed.
      id = fr.im.R.id.message_panel;
      MessagePanel messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }

      id = fr.im.R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new ActivityPostPhotoBinding((ConstraintLayout) rootView, actionBack, layoutRoot,
          messagePanel, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

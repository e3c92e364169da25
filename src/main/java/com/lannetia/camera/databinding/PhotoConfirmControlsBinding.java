/*
 * Binds the photo_confirm_controls layout: a ConstraintLayout root with a photo image view, load
 * and repeat image buttons, and a text label for each button. bind resolves the five children by
 * id in a fixed order and returns a binding only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first id not found. The root doubles as photoConfirmContainer,
 * and the inflate overloads create the tree and route it through bind.
 */
package com.lannetia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.camera.R;

public final class PhotoConfirmControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton loadBtn;

  @NonNull
  public final AppCompatTextView loadLabel;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final ConstraintLayout photoConfirmContainer;

  @NonNull
  public final AppCompatImageButton repeatBtn;

  @NonNull
  public final AppCompatTextView repeatLabel;

  private PhotoConfirmControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton loadBtn, @NonNull AppCompatTextView loadLabel,
      @NonNull AppCompatImageView photo, @NonNull ConstraintLayout photoConfirmContainer,
      @NonNull AppCompatImageButton repeatBtn, @NonNull AppCompatTextView repeatLabel) {
    this.rootView = rootView;
    this.loadBtn = loadBtn;
    this.loadLabel = loadLabel;
    this.photo = photo;
    this.photoConfirmContainer = photoConfirmContainer;
    this.repeatBtn = repeatBtn;
    this.repeatLabel = repeatLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoConfirmControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoConfirmControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true the root is added by
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.photo_confirm_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoConfirmControlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id assignment comes before its lookup so that, on break, id names exactly the missing
    // view. For example, with load_label and photo both absent, the message reports load_label.
    missingId: {
      id = R.id.load_btn;
      AppCompatImageButton loadBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadBtn == null) {
        break missingId;
      }

      id = R.id.load_label;
      AppCompatTextView loadLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadLabel == null) {
        break missingId;
      }

      id = R.id.photo;
      AppCompatImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // Taken from the root instead of looked up; the cast throws ClassCastException if the root
      // is not a ConstraintLayout, but only after load_btn, load_label and photo were found.
      ConstraintLayout photoConfirmContainer = (ConstraintLayout) rootView;

      id = R.id.repeat_btn;
      AppCompatImageButton repeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (repeatBtn == null) {
        break missingId;
      }

      id = R.id.repeat_label;
      AppCompatTextView repeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (repeatLabel == null) {
        break missingId;
      }

      return new PhotoConfirmControlsBinding((ConstraintLayout) rootView, loadBtn, loadLabel, photo,
          photoConfirmContainer, repeatBtn, repeatLabel);
    }
    // Only the break statements above lead here; a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

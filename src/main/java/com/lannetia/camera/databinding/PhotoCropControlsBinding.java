/*
 * Binds the photo_crop_controls layout, a ConstraintLayout root holding a TouchImageView photo, a
 * crop view with four shadow views, a help label, and load and repeat buttons with their labels.
 * bind looks up the eleven children by id in alphabetical order and takes the root itself as
 * photoConfirmContainer. It then either builds the binding or throws a NullPointerException naming
 * the first id it failed to find. The inflate overloads create the tree and pass it to bind.
 */
package com.lannetia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.camera.R;

import drug.vokrug.uikit.widget.touchimageview.TouchImageView;

public final class PhotoCropControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final View cropView;

  @NonNull
  public final AppCompatTextView helpLabel;

  @NonNull
  public final View leftShadow;

  @NonNull
  public final AppCompatImageButton loadBtn;

  @NonNull
  public final AppCompatTextView loadLabel;

  @NonNull
  public final TouchImageView photo;

  @NonNull
  public final ConstraintLayout photoConfirmContainer;

  @NonNull
  public final AppCompatImageButton repeatBtn;

  @NonNull
  public final AppCompatTextView repeatLabel;

  @NonNull
  public final View rightShadow;

  @NonNull
  public final View topShadow;

  private PhotoCropControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomShadow, @NonNull View cropView, @NonNull AppCompatTextView helpLabel,
      @NonNull View leftShadow, @NonNull AppCompatImageButton loadBtn,
      @NonNull AppCompatTextView loadLabel, @NonNull TouchImageView photo,
      @NonNull ConstraintLayout photoConfirmContainer, @NonNull AppCompatImageButton repeatBtn,
      @NonNull AppCompatTextView repeatLabel, @NonNull View rightShadow, @NonNull View topShadow) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.cropView = cropView;
    this.helpLabel = helpLabel;
    this.leftShadow = leftShadow;
    this.loadBtn = loadBtn;
    this.loadLabel = loadLabel;
    this.photo = photo;
    this.photoConfirmContainer = photoConfirmContainer;
    this.repeatBtn = repeatBtn;
    this.repeatLabel = repeatLabel;
    this.rightShadow = rightShadow;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCropControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoCropControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation; attachToParent true adds the
    // root afterwards with addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_crop_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCropControlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups go in alphabetical id order and stop at the first null. If bottom_shadow is
    // present but crop_view and top_shadow are both absent, the message names crop_view.
    missingId: {
      id = R.id.bottom_shadow;
      // The four shadow views and cropView are typed as plain View, so any view class under these
      // ids is accepted.
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.crop_view;
      View cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.help_label;
      AppCompatTextView helpLabel = ViewBindings.findChildViewById(rootView, id);
      if (helpLabel == null) {
        break missingId;
      }

      id = R.id.left_shadow;
      View leftShadow = ViewBindings.findChildViewById(rootView, id);
      if (leftShadow == null) {
        break missingId;
      }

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
      // The photo lookup is typed as TouchImageView, so a view of another class under this id
      // fails the assignment with ClassCastException.
      TouchImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The container is the root itself; this cast fails with ClassCastException for a root that
      // is not a ConstraintLayout, after the first seven lookups have succeeded.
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

      id = R.id.right_shadow;
      View rightShadow = ViewBindings.findChildViewById(rootView, id);
      if (rightShadow == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      return new PhotoCropControlsBinding((ConstraintLayout) rootView, bottomShadow, cropView,
          helpLabel, leftShadow, loadBtn, loadLabel, photo, photoConfirmContainer, repeatBtn,
          repeatLabel, rightShadow, topShadow);
    }
    // id still holds the value set just before the failed lookup, so the message identifies that
    // view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

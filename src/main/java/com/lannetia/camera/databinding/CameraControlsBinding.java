/*
 * Binds the camera_controls layout: a ConstraintLayout root holding flash, shutter and
 * switch-camera image buttons. bind looks up each button by id beneath the given root, then either
 * builds the binding or throws, naming the first id it could not find. The inflate overloads
 * create the tree and hand it to bind.
 */
package com.lannetia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.camera.R;

public final class CameraControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton cameraFlashButton;

  @NonNull
  public final ConstraintLayout cameraUiContainer;

  @NonNull
  public final AppCompatImageButton shutterButton;

  @NonNull
  public final AppCompatImageButton switchCamera;

  private CameraControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton cameraFlashButton,
      @NonNull ConstraintLayout cameraUiContainer,
      @NonNull AppCompatImageButton shutterButton,
      @NonNull AppCompatImageButton switchCamera) {
    this.rootView = rootView;
    this.cameraFlashButton = cameraFlashButton;
    this.cameraUiContainer = cameraUiContainer;
    this.shutterButton = shutterButton;
    this.switchCamera = switchCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; attaching happens below by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.camera_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraControlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in field order, so if shutter_button and switch_camera are both missing, the
    // message names shutter_button, the first one tried.
    missingId: {
      id = R.id.camera_flash_button;
      AppCompatImageButton cameraFlashButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlashButton == null) {
        break missingId;
      }

      // cameraUiContainer is the root itself, so it needs no lookup; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout cameraUiContainer = (ConstraintLayout) rootView;

      id = R.id.shutter_button;
      AppCompatImageButton shutterButton = ViewBindings.findChildViewById(rootView, id);
      if (shutterButton == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      AppCompatImageButton switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      return new CameraControlsBinding((ConstraintLayout) rootView, cameraFlashButton,
          cameraUiContainer, shutterButton, switchCamera);
    }
    // Reached only by break, with id still holding the resource id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the viewfinder_crop layout: a ConstraintLayout root with one child under the view_finder
 * id. bind finds that child and wraps both, throwing a NullPointerException with the id's resource
 * name if the child is absent. inflate builds the tree and delegates to bind.
 */
package com.lannetia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.camera.R;

public final class ViewfinderCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewFinder;

  private ViewfinderCropBinding(@NonNull ConstraintLayout rootView, @NonNull View viewFinder) {
    this.rootView = rootView;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewfinderCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewfinderCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params;
    // attachToParent true adds the root by addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.viewfinder_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewfinderCropBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_finder;
      View viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing child is reported before a wrong root
      // type would raise ClassCastException.
      return new ViewfinderCropBinding((ConstraintLayout) rootView, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

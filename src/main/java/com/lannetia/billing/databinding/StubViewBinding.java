/*
 * Binds the stub_view layout: a Lottie animation view for the background, a title text, a
 * description text and an image, under a ConstraintLayout root. Inflation goes through one inflate
 * method that builds the view, attaches it when asked and passes it to bind. bind searches for the
 * four children by id in a fixed order. It either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lannetia.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannetia.billing.R;

public final class StubViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView backgroundAnimView;

  @NonNull
  public final TextView descriptionStub;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView titleStub;

  private StubViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView backgroundAnimView, @NonNull TextView descriptionStub,
      @NonNull AppCompatImageView image, @NonNull TextView titleStub) {
    this.rootView = rootView;
    this.backgroundAnimView = backgroundAnimView;
    this.descriptionStub = descriptionStub;
    this.image = image;
    this.titleStub = titleStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here, so the view is added only by the explicit addView below.
    View root = inflater.inflate(R.layout.stub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_anim_view;
      // The animation view is looked up first, so if it is missing the other three views are never
      // searched.
      LottieAnimationView backgroundAnimView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAnimView == null) {
        break missingId;
      }

      id = R.id.description_stub;
      TextView descriptionStub = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStub == null) {
        break missingId;
      }

      id = R.id.image;
      // R.id.image is the same resource id used by HeaderBillingBinding. The search covers only
      // views under this root, so it returns this layout's image.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_stub;
      TextView titleStub = ViewBindings.findChildViewById(rootView, id);
      if (titleStub == null) {
        break missingId;
      }

      // The cast of the root assumes that the top-level element of stub_view is a
      // ConstraintLayout.
      return new StubViewBinding((ConstraintLayout) rootView, backgroundAnimView, descriptionStub,
          image, titleStub);
    }
    // The message gives the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

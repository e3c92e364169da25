/*
 * Binds the fragment_offerwall_ironsource layout by holding its ConstraintLayout root and seven
 * required child views found by ID. inflate builds the tree without attaching, optionally adds it
 * to the parent, and delegates to bind. bind resolves every child in a fixed order and either
 * returns a fully populated instance or throws on the first absent ID, so callers never receive a
 * partly bound object.
 */
package com.lannetia.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannetia.offerwall.R;

import drug.vokrug.uikit.widget.WavesView;
import drug.vokrug.uikit.widget.buttons.HorizontalIconTextButton;

public final class FragmentOfferwallIronsourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalIconTextButton button;

  @NonNull
  public final TextView descriptionStub;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final TextView titleStub;

  /**
   * A ConstraintLayout Group is not a parent container; it references other views by ID, so
   * changing its visibility shows or hides all of them together.
   */
  @NonNull
  public final Group viewGroupOfferwallAvailable;

  @NonNull
  public final WavesView waves;

  private FragmentOfferwallIronsourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalIconTextButton button, @NonNull TextView descriptionStub,
      @NonNull AppCompatImageView image, @NonNull LottieAnimationView loader,
      @NonNull TextView titleStub, @NonNull Group viewGroupOfferwallAvailable,
      @NonNull WavesView waves) {
    this.rootView = rootView;
    this.button = button;
    this.descriptionStub = descriptionStub;
    this.image = image;
    this.loader = loader;
    this.titleStub = titleStub;
    this.viewGroupOfferwallAvailable = viewGroupOfferwallAvailable;
    this.waves = waves;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferwallIronsourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferwallIronsourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here; a null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_offerwall_ironsource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferwallIronsourceBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup fails, it still holds the ID of the view
    // that was not found.
    int id;
    // Any break leaves this labeled block, skips the successful return and lands on the error path
    // below, which avoids nested ifs. The first missing view in lookup order decides the reported
    // ID: with both button and waves absent, only button is named.
    missingId: {
      id = R.id.button;
      HorizontalIconTextButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description_stub;
      TextView descriptionStub = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStub == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.title_stub;
      TextView titleStub = ViewBindings.findChildViewById(rootView, id);
      if (titleStub == null) {
        break missingId;
      }

      id = R.id.view_group_offerwall_available;
      Group viewGroupOfferwallAvailable = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupOfferwallAvailable == null) {
        break missingId;
      }

      id = R.id.waves;
      WavesView waves = ViewBindings.findChildViewById(rootView, id);
      if (waves == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the cast assumes the layout's top
      // element is a ConstraintLayout.
      return new FragmentOfferwallIronsourceBinding((ConstraintLayout) rootView, button,
          descriptionStub, image, loader, titleStub, viewGroupOfferwallAvailable, waves);
    }
    // getResourceName turns the integer ID into its resource name, so a missing loader gives a
    // message whose name ends in id/loader instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_offerwall_loader layout: a ConstraintLayout root that must contain one Lottie
 * animation view with the ID loader. Both inflate overloads create the tree without attaching,
 * optionally add it to the parent, and pass it to bind. bind looks up the loader and either wraps
 * both views or throws.
 */
package com.lannetia.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannetia.offerwall.R;

public final class FragmentOfferwallLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loader;

  private FragmentOfferwallLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferwallLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferwallLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so addView below is the only attach step; attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_offerwall_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferwallLoaderBinding bind(@NonNull View rootView) {
    // With a single lookup there is one way out of the labeled block: a null loader breaks out
    // while id still holds R.id.loader for the message.
    int id;
    missingId: {
      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new FragmentOfferwallLoaderBinding((ConstraintLayout) rootView, loader);
    }
    // Converts the numeric ID into its resource name, so the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

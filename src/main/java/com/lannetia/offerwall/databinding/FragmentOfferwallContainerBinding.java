/*
 * Wraps the inflated fragment_offerwall_container layout and exposes only its root, which must be
 * a ConstraintLayout. Both inflate overloads create the view tree and hand it to bind, which
 * checks the root for null, casts it and wraps it.
 */
package com.lannetia.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lannetia.offerwall.R;

public final class FragmentOfferwallContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentOfferwallContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferwallContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferwallContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the optional addView below is the
    // only place the view is attached; a null parent with attachToParent true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_offerwall_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferwallContainerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so null is rejected explicitly; a root
    // of another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentOfferwallContainerBinding((ConstraintLayout) rootView);
  }
}

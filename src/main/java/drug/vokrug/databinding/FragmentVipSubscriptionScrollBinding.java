/*
 * Wraps the fragment_vip_subscription_scroll layout, whose only bound view is its NestedScrollView
 * root; no child views get fields. Both inflate overloads pass the inflated view to bind, which
 * checks it for null and casts it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class FragmentVipSubscriptionScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentVipSubscriptionScrollBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipSubscriptionScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipSubscriptionScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_subscription_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipSubscriptionScrollBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null, so this check is what keeps getRoot from ever
    // returning null; with no children to look up, it is the only missing-view check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than NestedScrollView throws ClassCastException here.
    return new FragmentVipSubscriptionScrollBinding((NestedScrollView) rootView);
  }
}

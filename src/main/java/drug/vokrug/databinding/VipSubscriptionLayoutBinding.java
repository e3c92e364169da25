/*
 * Binds vip_subscription_layout, whose root is itself a VipSubscriptionItemView with no children
 * looked up. bind checks the root for null and casts it. The binding exposes that same object
 * through both getRoot and subscriptionItem.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.activity.vip.presentation.VipSubscriptionItemView;

public final class VipSubscriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final VipSubscriptionItemView rootView;

  /**
   * Always the same instance as rootView, since bind passes the one cast view for both.
   */
  @NonNull
  public final VipSubscriptionItemView subscriptionItem;

  private VipSubscriptionLayoutBinding(@NonNull VipSubscriptionItemView rootView,
      @NonNull VipSubscriptionItemView subscriptionItem) {
    this.rootView = rootView;
    this.subscriptionItem = subscriptionItem;
  }

  @Override
  @NonNull
  public VipSubscriptionItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_subscription_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipSubscriptionLayoutBinding bind(@NonNull View rootView) {
    // The only check bind makes, since there are no child lookups. The message is the parameter
    // name, not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    VipSubscriptionItemView subscriptionItem = (VipSubscriptionItemView) rootView;

    return new VipSubscriptionLayoutBinding((VipSubscriptionItemView) rootView, subscriptionItem);
  }
}

/*
 * Abstract data-binding class for the billing service products fragment layout, whose only exposed
 * view is the purchase RecyclerView. Its inflate overloads route to
 * ViewDataBinding.inflateInternal with fragment_billing_service_products, and its bind overloads
 * wrap an existing view tree. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.lannetia.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.billing.R;

public abstract class FragmentBillingServiceProductsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView purchaseList;

  /**
   * Stores the list as given; the concrete subclass takes it from its mapped view array.
   */
  protected FragmentBillingServiceProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView purchaseList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchaseList = purchaseList;
  }

  @NonNull
  public static FragmentBillingServiceProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingServiceProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentBillingServiceProductsBinding>inflateInternal(inflater, R.layout.fragment_billing_service_products, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBillingServiceProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent view, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingServiceProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBillingServiceProductsBinding>inflateInternal(inflater, R.layout.fragment_billing_service_products, null, false, component);
  }

  @NonNull
  public static FragmentBillingServiceProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingServiceProductsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class the library creates for the view, so the view
    // should come from fragment_billing_service_products for this cast to hold.
    return (FragmentBillingServiceProductsBinding)bind(component, view, R.layout.fragment_billing_service_products);
  }
}

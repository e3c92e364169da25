/*
 * Gives typed access to the free payment fragment layout, a ConstraintLayout containing three
 * included sub-layouts: the billing header, the get-rewarded view and a stub view. bind finds each
 * included root by id and wraps it in that sub-layout's own binding, so the result nests three
 * bindings whose views are all present. A missing id surfaces as a NullPointerException naming the
 * resource.
 */
package com.lannetia.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.billing.R;

public final class FragmentFreePaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BillingHeaderViewBinding billingHeaderView;

  @NonNull
  public final GetRewardedViewBinding getRewardedView;

  @NonNull
  public final StubViewBinding stubView;

  private FragmentFreePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BillingHeaderViewBinding billingHeaderView,
      @NonNull GetRewardedViewBinding getRewardedView, @NonNull StubViewBinding stubView) {
    this.rootView = rootView;
    this.billingHeaderView = billingHeaderView;
    this.getRewardedView = getRewardedView;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself, because attaching inside inflate would return
    // the parent instead; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_free_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreePaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run in header, rewarded, stub order, and the first missing id stops the search. For
      // example, if only stub_view is absent, the two earlier sub-bindings are built and then
      // dropped when the exception is thrown.
      id = R.id.billing_header_view;
      View billingHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (billingHeaderView == null) {
        break missingId;
      }
      // The nested bind checks the header's own children, so it can throw for a missing
      // header_icon, header_sub_text or header_text even though billing_header_view itself was
      // found.
      BillingHeaderViewBinding binding_billingHeaderView = BillingHeaderViewBinding.bind(billingHeaderView);

      id = R.id.get_rewarded_view;
      View getRewardedView = ViewBindings.findChildViewById(rootView, id);
      if (getRewardedView == null) {
        break missingId;
      }
      GetRewardedViewBinding binding_getRewardedView = GetRewardedViewBinding.bind(getRewardedView);

      id = R.id.stub_view;
      View stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }
      StubViewBinding binding_stubView = StubViewBinding.bind(stubView);

      return new FragmentFreePaymentBinding((ConstraintLayout) rootView, binding_billingHeaderView,
          binding_getRewardedView, binding_stubView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

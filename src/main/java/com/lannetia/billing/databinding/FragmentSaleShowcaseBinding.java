/*
 * Gives typed access to the views of the fragment_sale_showcase layout: two background images, a
 * selection container, a RecyclerView, the root ConstraintLayout and a top label. Callers get an
 * instance by inflating the layout through one of the static inflate overloads, or by wrapping a
 * view that is already inflated with bind. Both routes end in ViewDataBinding, which builds the
 * concrete subclass registered for this layout. The overloads without a component argument pass
 * DataBindingUtil's default component, so every path reaches the same two library calls.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.billing.R;

public abstract class FragmentSaleShowcaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgSelection;

  @NonNull
  public final AppCompatImageView bgTopLabel;

  @NonNull
  public final ConstraintLayout selectionLayout;

  @NonNull
  public final RecyclerView showcaseList;

  @NonNull
  public final ConstraintLayout showcaseRoot;

  @NonNull
  public final TextView topLabel;

  /**
   * Stores the views that the subclass has already found in the final fields. _localFieldCount is
   * the number of observable fields the base class should track.
   */
  protected FragmentSaleShowcaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bgSelection, AppCompatImageView bgTopLabel,
      ConstraintLayout selectionLayout, RecyclerView showcaseList, ConstraintLayout showcaseRoot,
      TextView topLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgSelection = bgSelection;
    this.bgTopLabel = bgTopLabel;
    this.selectionLayout = selectionLayout;
    this.showcaseList = showcaseList;
    this.showcaseRoot = showcaseRoot;
    this.topLabel = topLabel;
  }

  @NonNull
  public static FragmentSaleShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSaleShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates by layout resource id and returns the binding registered for that
    // layout; attachToRoot is forwarded unchanged.
    return ViewDataBinding.<FragmentSaleShowcaseBinding>inflateInternal(inflater, R.layout.fragment_sale_showcase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSaleShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSaleShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no container supplies layout params and the inflated view is returned
    // detached.
    return ViewDataBinding.<FragmentSaleShowcaseBinding>inflateInternal(inflater, R.layout.fragment_sale_showcase, null, false, component);
  }

  public static FragmentSaleShowcaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaleShowcaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the base type. The layout id tells it
    // which binding class to build for the view.
    return (FragmentSaleShowcaseBinding)bind(component, view, R.layout.fragment_sale_showcase);
  }
}

/*
 * Gives a sale showcase list item typed access to its views through the data binding library.
 * These include old and new price texts, a currency amount and icon, a bonus amount with its plus
 * text, and three constraint Groups for the selection, bonus and old-currency views. Instances
 * come from the static inflate overloads, which inflate view_holder_sale_showcase, or from bind on
 * an existing view. Every path ends in ViewDataBinding, which creates the concrete subclass for
 * the layout. The overloads that omit a component use DataBindingUtil's default component.
 */
package com.lannetia.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannetia.billing.R;

public abstract class ViewHolderSaleShowcaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgSelection;

  @NonNull
  public final AppCompatImageView bgTopLabel;

  @NonNull
  public final AppCompatTextView bonusAmount;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing
   * bonusGroup's visibility shows or hides those views as a unit.
   */
  @NonNull
  public final Group bonusGroup;

  @NonNull
  public final AppCompatTextView currencyAmount;

  @NonNull
  public final AppCompatImageView currencyIcon;

  @NonNull
  public final AppCompatImageView icCoinsBonus;

  @NonNull
  public final AppCompatImageView imageCurrency;

  @NonNull
  public final AppCompatTextView newPrice;

  @NonNull
  public final AppCompatTextView oldCurrencyAmount;

  /**
   * Like bonusGroup, its visibility is applied to each view it references in the layout.
   */
  @NonNull
  public final Group oldCurrencyGroup;

  @NonNull
  public final AppCompatImageView oldCurrencyIcon;

  @NonNull
  public final AppCompatTextView oldPrice;

  @NonNull
  public final AppCompatTextView plusBonus;

  /**
   * Also a Group; hiding it hides all of its referenced views together.
   */
  @NonNull
  public final Group selectionGroup;

  @NonNull
  public final TextView topLabel;

  /**
   * The subclass passes the views it found in a fixed order. Several parameters share a type, such
   * as the AppCompatTextView ones, so swapping two at the call site would still compile but wire
   * the wrong views.
   */
  protected ViewHolderSaleShowcaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bgSelection, AppCompatImageView bgTopLabel,
      AppCompatTextView bonusAmount, Group bonusGroup, AppCompatTextView currencyAmount,
      AppCompatImageView currencyIcon, AppCompatImageView icCoinsBonus,
      AppCompatImageView imageCurrency, AppCompatTextView newPrice,
      AppCompatTextView oldCurrencyAmount, Group oldCurrencyGroup,
      AppCompatImageView oldCurrencyIcon, AppCompatTextView oldPrice, AppCompatTextView plusBonus,
      Group selectionGroup, TextView topLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgSelection = bgSelection;
    this.bgTopLabel = bgTopLabel;
    this.bonusAmount = bonusAmount;
    this.bonusGroup = bonusGroup;
    this.currencyAmount = currencyAmount;
    this.currencyIcon = currencyIcon;
    this.icCoinsBonus = icCoinsBonus;
    this.imageCurrency = imageCurrency;
    this.newPrice = newPrice;
    this.oldCurrencyAmount = oldCurrencyAmount;
    this.oldCurrencyGroup = oldCurrencyGroup;
    this.oldCurrencyIcon = oldCurrencyIcon;
    this.oldPrice = oldPrice;
    this.plusBonus = plusBonus;
    this.selectionGroup = selectionGroup;
    this.topLabel = topLabel;
  }

  @NonNull
  public static ViewHolderSaleShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderSaleShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates by layout id and returns the binding class registered for
    // view_holder_sale_showcase.
    return ViewDataBinding.<ViewHolderSaleShowcaseBinding>inflateInternal(inflater, R.layout.view_holder_sale_showcase, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderSaleShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderSaleShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and no attach, the item view comes back detached, with no layout params from a
    // container.
    return ViewDataBinding.<ViewHolderSaleShowcaseBinding>inflateInternal(inflater, R.layout.view_holder_sale_showcase, null, false, component);
  }

  public static ViewHolderSaleShowcaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderSaleShowcaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns ViewDataBinding; the layout id selects
    // which binding class it builds.
    return (ViewHolderSaleShowcaseBinding)bind(component, view, R.layout.view_holder_sale_showcase);
  }
}

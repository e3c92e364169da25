/*
 * Abstract data-binding class for the sales dialog layout, exposing its nine views as public
 * fields: background animation, icon and icon background, title, countdown timer, description,
 * showcase container, scroll container and continue button. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with dialog_fragment_sales, and every bind overload wraps an
 * existing view tree. Variants without a component argument fill in DataBindingUtil's default
 * component. DialogFragmentSalesBindingImpl supplies the views through the protected constructor.
 */
package com.lannetia.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lannetia.billing.R;

import drug.vokrug.uikit.widget.countdowntimer.CountdownTimerView;

public abstract class DialogFragmentSalesBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView bgWave;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final CountdownTimerView countdownTimer;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconBg;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final FragmentContainerView showcaseContainer;

  @NonNull
  public final TextView title;

  /**
   * Passes the component, root view and observed-field count up to ViewDataBinding; the nine views
   * are stored exactly as the subclass hands them over.
   */
  protected DialogFragmentSalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView bgWave, AppCompatButton continueButton, CountdownTimerView countdownTimer,
      TextView description, AppCompatImageView icon, AppCompatImageView iconBg,
      NestedScrollView scrollContent, FragmentContainerView showcaseContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgWave = bgWave;
    this.continueButton = continueButton;
    this.countdownTimer = countdownTimer;
    this.description = description;
    this.icon = icon;
    this.iconBg = iconBg;
    this.scrollContent = scrollContent;
    this.showcaseContainer = showcaseContainer;
    this.title = title;
  }

  @NonNull
  public static DialogFragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates dialog_fragment_sales and lets the data-binding library create the binding
    // registered for that layout, typed as this class.
    return ViewDataBinding.<DialogFragmentSalesBinding>inflateInternal(inflater, R.layout.dialog_fragment_sales, parent, attachToParent, component);
  }

  @NonNull
  public static DialogFragmentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with no parent and attachToParent false, so the root comes
    // back detached.
    return ViewDataBinding.<DialogFragmentSalesBinding>inflateInternal(inflater, R.layout.dialog_fragment_sales, null, false, component);
  }

  @NonNull
  public static DialogFragmentSalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSalesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class the library builds for the view, so the view should
    // have been inflated from dialog_fragment_sales for this cast to hold.
    return (DialogFragmentSalesBinding)bind(component, view, R.layout.dialog_fragment_sales);
  }
}

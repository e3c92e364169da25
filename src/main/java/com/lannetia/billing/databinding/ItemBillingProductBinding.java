/*
 * Gives typed access to a billing product item laid out in item_billing_product: a benefit text
 * with its currency icon, a cost button, a currency icon with a footer view, an old amount, an old
 * price and a main text, under a ConstraintLayout root. inflate builds the layout and calls bind.
 * bind resolves all eight children by id one after another and constructs the binding only when
 * every one exists. A missing view ends the lookup early with a NullPointerException naming that
 * view's resource, so bind never returns a partly filled binding.
 */
package com.lannetia.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.billing.R;

public final class ItemBillingProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView benefitCurrencyIcon;

  @NonNull
  public final TextView benefitText;

  @NonNull
  public final AppCompatButton costBtn;

  @NonNull
  public final ImageView currencyIcon;

  /**
   * Typed as a plain View, so any view class can sit under currency_icon_footer, and only View
   * methods are available on it.
   */
  @NonNull
  public final View currencyIconFooter;

  @NonNull
  public final TextView oldAmountText;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView text;

  private ItemBillingProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView benefitCurrencyIcon, @NonNull TextView benefitText,
      @NonNull AppCompatButton costBtn, @NonNull ImageView currencyIcon,
      @NonNull View currencyIconFooter, @NonNull TextView oldAmountText,
      @NonNull TextView oldPrice, @NonNull TextView text) {
    this.rootView = rootView;
    this.benefitCurrencyIcon = benefitCurrencyIcon;
    this.benefitText = benefitText;
    this.costBtn = costBtn;
    this.currencyIcon = currencyIcon;
    this.currencyIconFooter = currencyIconFooter;
    this.oldAmountText = oldAmountText;
    this.oldPrice = oldPrice;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; the view is added, if at all, in the next
    // step.
    View root = inflater.inflate(R.layout.item_billing_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so bind sees the same view subtree in either case.
    return bind(root);
  }

  @NonNull
  public static ItemBillingProductBinding bind(@NonNull View rootView) {
    // Set before each lookup; the error path below reads it to name the missing view.
    int id;
    missingId: {
      id = R.id.benefit_currency_icon;
      AppCompatImageView benefitCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (benefitCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.benefit_text;
      TextView benefitText = ViewBindings.findChildViewById(rootView, id);
      if (benefitText == null) {
        break missingId;
      }

      id = R.id.cost_btn;
      // The layout must use AppCompatButton or a subclass under cost_btn, since the result is
      // typed to that class.
      AppCompatButton costBtn = ViewBindings.findChildViewById(rootView, id);
      if (costBtn == null) {
        break missingId;
      }

      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currency_icon_footer;
      // Any view type is accepted here; only the existence of a view with this id is checked.
      View currencyIconFooter = ViewBindings.findChildViewById(rootView, id);
      if (currencyIconFooter == null) {
        break missingId;
      }

      id = R.id.old_amount_text;
      TextView oldAmountText = ViewBindings.findChildViewById(rootView, id);
      if (oldAmountText == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several of them share a type,
      // such as oldAmountText and oldPrice, so swapping two would still compile but wire the wrong
      // views.
      return new ItemBillingProductBinding((ConstraintLayout) rootView, benefitCurrencyIcon,
          benefitText, costBtn, currencyIcon, currencyIconFooter, oldAmountText, oldPrice, text);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

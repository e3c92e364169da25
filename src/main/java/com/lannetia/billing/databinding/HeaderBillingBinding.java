/*
 * Binds the header_billing layout, whose LinearLayout root holds a button text, an image, a
 * localized sub text and a main text. The static inflate methods create the layout and delegate to
 * bind. bind finds the four children by id in order and throws a NullPointerException naming the
 * first id it cannot find. The paymentDescr field is not looked up by id but set to the root
 * itself, so getRoot() and paymentDescr return the same view object.
 */
package com.lannetia.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.billing.R;

import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class HeaderBillingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerBillingButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout paymentDescr;

  @NonNull
  public final LocalizedTextView subText;

  @NonNull
  public final TextView text;

  private HeaderBillingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerBillingButton, @NonNull ImageView image,
      @NonNull LinearLayout paymentDescr, @NonNull LocalizedTextView subText,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.headerBillingButton = headerBillingButton;
    this.image = image;
    this.paymentDescr = paymentDescr;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the view is attached in the next step, and
    // only when requested.
    View root = inflater.inflate(R.layout.header_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBillingBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, which is the id the error message reports.
    int id;
    missingId: {
      id = R.id.header_billing_button;
      TextView headerBillingButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBillingButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root layout itself is the payment description container.
      LinearLayout paymentDescr = (LinearLayout) rootView;

      id = R.id.sub_text;
      // Unlike the other texts, this view is typed as LocalizedTextView, so the layout must use
      // that class (or a subclass) under sub_text.
      LocalizedTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as paymentDescr, from the same cast.
      return new HeaderBillingBinding((LinearLayout) rootView, headerBillingButton, image,
          paymentDescr, subText, text);
    }
    // Reached only after a break. For example, if the image is missing, the message names the
    // image id, and sub_text and text are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the bottomsheet_purchasing layout, whose root is a ScrollView, in a holder of fifteen
 * typed child views. These include two purchase buttons, a Lottie animation view, a countdown
 * timer and price widgets. The inflate overloads build the tree and pass the root to bind. bind
 * finds each child by id in declaration order and returns the holder only if all fifteen exist.
 * Otherwise it throws an exception naming the first missing id.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.countdowntimer.CountdownTimerView;

public final class BottomsheetPurchasingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every field here, this is assigned once in the constructor from a successful lookup in
   * bind, so it is never null.
   */
  @NonNull
  public final AppCompatButton adsPaidButton;

  @NonNull
  public final TextView adsPaidInfo;

  @NonNull
  public final LottieAnimationView backgroundAnimView;

  @NonNull
  public final AppCompatButton coinsPaidButton;

  @NonNull
  public final CountdownTimerView countdownTimer;

  @NonNull
  public final TextView description;

  /**
   * dummy is a plain View, so bind only checks that a view with this id exists. Any subclass of
   * View satisfies it.
   */
  @NonNull
  public final View dummy;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView orLabel;

  @NonNull
  public final LinearLayout paidInfoContainer;

  @NonNull
  public final TextView prefixTimer;

  @NonNull
  public final AppCompatImageView priceIcon;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so the only way to get an instance is through inflate or bind,
   * which ensures every lookup succeeded first.
   */
  private BottomsheetPurchasingBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton adsPaidButton, @NonNull TextView adsPaidInfo,
      @NonNull LottieAnimationView backgroundAnimView, @NonNull AppCompatButton coinsPaidButton,
      @NonNull CountdownTimerView countdownTimer, @NonNull TextView description,
      @NonNull View dummy, @NonNull AppCompatImageView image, @NonNull TextView orLabel,
      @NonNull LinearLayout paidInfoContainer, @NonNull TextView prefixTimer,
      @NonNull AppCompatImageView priceIcon, @NonNull TextView priceLabel,
      @NonNull LinearLayoutCompat priceLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.adsPaidButton = adsPaidButton;
    this.adsPaidInfo = adsPaidInfo;
    this.backgroundAnimView = backgroundAnimView;
    this.coinsPaidButton = coinsPaidButton;
    this.countdownTimer = countdownTimer;
    this.description = description;
    this.dummy = dummy;
    this.image = image;
    this.orLabel = orLabel;
    this.paidInfoContainer = paidInfoContainer;
    this.prefixTimer = prefixTimer;
    this.priceIcon = priceIcon;
    this.priceLabel = priceLabel;
    this.priceLayout = priceLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPurchasingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPurchasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always this layout's root,
    // which bind requires. The manual attach below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottomsheet_purchasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPurchasingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Fifteen lookups run in field order. The first one that returns null exits the block with id
    // left at that id.
    missingId: {
      id = R.id.ads_paid_button;
      AppCompatButton adsPaidButton = ViewBindings.findChildViewById(rootView, id);
      if (adsPaidButton == null) {
        break missingId;
      }

      id = R.id.ads_paid_info;
      TextView adsPaidInfo = ViewBindings.findChildViewById(rootView, id);
      if (adsPaidInfo == null) {
        break missingId;
      }

      id = R.id.background_anim_view;
      // findChildViewById returns an unchecked generic type. If a view with this id exists but is
      // not a LottieAnimationView, the failure is a ClassCastException here, not a null check.
      LottieAnimationView backgroundAnimView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAnimView == null) {
        break missingId;
      }

      id = R.id.coins_paid_button;
      AppCompatButton coinsPaidButton = ViewBindings.findChildViewById(rootView, id);
      if (coinsPaidButton == null) {
        break missingId;
      }

      id = R.id.countdown_timer;
      // CountdownTimerView is a project widget, and the lookup matches it by id only. Its type is
      // enforced by the cast at assignment.
      CountdownTimerView countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dummy;
      // A child with id dummy must exist for binding to succeed, whatever its type.
      View dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.or_label;
      TextView orLabel = ViewBindings.findChildViewById(rootView, id);
      if (orLabel == null) {
        break missingId;
      }

      id = R.id.paid_info_container;
      LinearLayout paidInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paidInfoContainer == null) {
        break missingId;
      }

      id = R.id.prefix_timer;
      TextView prefixTimer = ViewBindings.findChildViewById(rootView, id);
      if (prefixTimer == null) {
        break missingId;
      }

      id = R.id.price_icon;
      AppCompatImageView priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_layout;
      // LinearLayoutCompat is the AppCompat layout, distinct from the LinearLayout used for
      // paidInfoContainer. The layout must use these exact classes or the assignment throws
      // ClassCastException.
      LinearLayoutCompat priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // title is checked last, so it is reported only when all fourteen earlier children were
      // found.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the argument is the layout's ScrollView root. Because it happens after
      // all lookups, a wrong root type surfaces only once every child has been found.
      return new BottomsheetPurchasingBinding((ScrollView) rootView, adsPaidButton, adsPaidInfo,
          backgroundAnimView, coinsPaidButton, countdownTimer, description, dummy, image, orLabel,
          paidInfoContainer, prefixTimer, priceIcon, priceLabel, priceLayout, title);
    }
    // For example, a layout lacking price_icon but also lacking title produces a message naming
    // price_icon, since it comes earlier in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

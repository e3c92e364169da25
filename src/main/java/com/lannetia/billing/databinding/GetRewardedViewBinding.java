/*
 * Holds direct references to the views of the get_rewarded_view layout: an ads button, a coin
 * count text, two coin images, a progress bar and a secondary text, under a ConstraintLayout root.
 * inflate creates the layout and hands the root to bind. bind looks up each required child by id
 * in a fixed order and builds the instance only if all six are found. If any lookup fails, bind
 * throws a NullPointerException naming the resource of the first missing id, so a layout that
 * drops or renames one of these views fails at bind time.
 */
package com.lannetia.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.billing.R;

import drug.vokrug.uikit.widget.buttons.HorizontalIconTextButton;

public final class GetRewardedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalIconTextButton adsButton;

  @NonNull
  public final TextView coinsCountText;

  @NonNull
  public final AppCompatImageView icCoin;

  @NonNull
  public final AppCompatImageView icCoinBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subText;

  private GetRewardedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalIconTextButton adsButton, @NonNull TextView coinsCountText,
      @NonNull AppCompatImageView icCoin, @NonNull AppCompatImageView icCoinBg,
      @NonNull ProgressBar progressBar, @NonNull TextView subText) {
    this.rootView = rootView;
    this.adsButton = adsButton;
    this.coinsCountText = coinsCountText;
    this.icCoin = icCoin;
    this.icCoinBg = icCoinBg;
    this.progressBar = progressBar;
    this.subText = subText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetRewardedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetRewardedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Adding is done separately below, so the same bind call
    // covers both cases. When attachToParent is true, the parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.get_rewarded_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetRewardedViewBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that after a failed lookup breaks out of the block, the
    // error message names exactly that id.
    int id;
    missingId: {
      id = R.id.ads_button;
      // The result is typed by the variable it is assigned to, so a view of an unrelated class
      // under ads_button would fail here with a ClassCastException.
      HorizontalIconTextButton adsButton = ViewBindings.findChildViewById(rootView, id);
      if (adsButton == null) {
        break missingId;
      }

      id = R.id.coins_count_text;
      TextView coinsCountText = ViewBindings.findChildViewById(rootView, id);
      if (coinsCountText == null) {
        break missingId;
      }

      id = R.id.ic_coin;
      AppCompatImageView icCoin = ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.ic_coin_bg;
      AppCompatImageView icCoinBg = ViewBindings.findChildViewById(rootView, id);
      if (icCoinBg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded; the cast assumes the layout's root
      // element is a ConstraintLayout.
      return new GetRewardedViewBinding((ConstraintLayout) rootView, adsButton, coinsCountText,
          icCoin, icCoinBg, progressBar, subText);
    }
    // Reached only through a break, so id still holds the lookup that failed; for example, if only
    // the sub text is missing, the message names the sub_text resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a ConstraintLayout root with benefit, caption, coinsMultiplier and
 * info text views, a CountdownTimerView, and icon and ribbon image views. inflate, with or without
 * a parent, creates the root detached, adds it to the parent only when asked, and passes it to
 * bind. bind resolves the seven ids in a fixed order and constructs the holder only when every one
 * is found, so a partly matching layout yields no binding at all.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.countdowntimer.CountdownTimerView;

public final class FragmentSaleBigPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedTextView benefit;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView coinsMultiplier;

  @NonNull
  public final CountdownTimerView countdownTimer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView ribbon;

  private FragmentSaleBigPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedTextView benefit, @NonNull TextView caption,
      @NonNull TextView coinsMultiplier, @NonNull CountdownTimerView countdownTimer,
      @NonNull ImageView icon, @NonNull TextView info, @NonNull ImageView ribbon) {
    this.rootView = rootView;
    this.benefit = benefit;
    this.caption = caption;
    this.coinsMultiplier = coinsMultiplier;
    this.countdownTimer = countdownTimer;
    this.icon = icon;
    this.info = info;
    this.ribbon = ribbon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleBigPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attaching; the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleBigPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sale_big_panel, parent, false);
    // A null parent with attachToParent true throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleBigPanelBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.benefit;
      LocalizedTextView benefit = ViewBindings.findChildViewById(rootView, id);
      if (benefit == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Example: if benefit and caption are found but coins_multiplier is absent, id holds
      // R.id.coins_multiplier at the break, and countdown_timer and later ids are never searched.
      id = R.id.coins_multiplier;
      TextView coinsMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (coinsMultiplier == null) {
        break missingId;
      }

      id = R.id.countdown_timer;
      CountdownTimerView countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      // icon and info use ids from fr.im.R; each found view must match its declared type or the
      // assignment throws ClassCastException.
      id = fr.im.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = fr.im.R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ribbon;
      ImageView ribbon = ViewBindings.findChildViewById(rootView, id);
      if (ribbon == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root element; it runs last, after all seven
      // children were found.
      return new FragmentSaleBigPanelBinding((ConstraintLayout) rootView, benefit, caption,
          coinsMultiplier, countdownTimer, icon, info, ribbon);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

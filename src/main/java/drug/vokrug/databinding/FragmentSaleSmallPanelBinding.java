/*
 * Holds the small sale panel layout's six child views, resolved once from an inflated root.
 * inflate builds the view tree from fragment_sale_small_panel and passes its root to bind. bind
 * looks up each child in a fixed order and constructs the binding only if all are found. Otherwise
 * it throws a NullPointerException naming the first absent view's resource.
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
import drug.vokrug.uikit.widget.timer.TimerView;

public final class FragmentSaleSmallPanelBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerBg;

  @NonNull
  public final TimerView countdownTimer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconMultiplier;

  @NonNull
  public final TextView info;

  @NonNull
  public final ConstraintLayout timerContainer;

  private FragmentSaleSmallPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerBg, @NonNull TimerView countdownTimer,
      @NonNull ImageView icon, @NonNull TextView iconMultiplier, @NonNull TextView info,
      @NonNull ConstraintLayout timerContainer) {
    this.rootView = rootView;
    this.bannerBg = bannerBg;
    this.countdownTimer = countdownTimer;
    this.icon = icon;
    this.iconMultiplier = iconMultiplier;
    this.info = info;
    this.timerContainer = timerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleSmallPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleSmallPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not parent; parent only
    // contributes layout params, and attachment follows below if requested.
    View root = inflater.inflate(R.layout.fragment_sale_small_panel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleSmallPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break out of this block skips the return and leaves id set to the failed lookup's ID; e.g.
    // with banner_bg and countdown_timer present but the fr.im icon absent, the message names the
    // icon resource.
    missingId: {
      id = R.id.banner_bg;
      ConstraintLayout bannerBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.countdown_timer;
      // The generic lookup is cast to TimerView at assignment, so a countdown_timer view of an
      // unrelated class throws ClassCastException rather than breaking out.
      TimerView countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = fr.im.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_multiplier;
      TextView iconMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (iconMultiplier == null) {
        break missingId;
      }

      id = fr.im.R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.timer_container;
      ConstraintLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      // All six children are non-null at this point; the root cast to ConstraintLayout happens
      // only now.
      return new FragmentSaleSmallPanelBinding((ConstraintLayout) rootView, bannerBg, countdownTimer,
          icon, iconMultiplier, info, timerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

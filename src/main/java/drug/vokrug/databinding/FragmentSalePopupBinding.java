/*
 * Wraps the inflated sale popup layout and exposes its nine child views as final fields, so
 * callers reach them without repeated lookups. Either inflate overload inflates the layout and
 * hands the root to bind, which resolves every child by ID and builds the instance through the
 * private constructor. Each lookup must succeed. The first null result aborts with a
 * NullPointerException naming that view's resource, so a returned binding never holds a null
 * field.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.countdowntimer.CountdownTimerView;

public final class FragmentSalePopupBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to ConstraintLayout only after all child
   * lookups succeed, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgCoinsMultiplier;

  @NonNull
  public final LottieAnimationView bgWave;

  @NonNull
  public final Button button;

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
  public final NestedScrollView scrollContent;

  private FragmentSalePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgCoinsMultiplier, @NonNull LottieAnimationView bgWave,
      @NonNull Button button, @NonNull TextView caption, @NonNull TextView coinsMultiplier,
      @NonNull CountdownTimerView countdownTimer, @NonNull ImageView icon, @NonNull TextView info,
      @NonNull NestedScrollView scrollContent) {
    this.rootView = rootView;
    this.bgCoinsMultiplier = bgCoinsMultiplier;
    this.bgWave = bgWave;
    this.button = button;
    this.caption = caption;
    this.coinsMultiplier = coinsMultiplier;
    this.countdownTimer = countdownTimer;
    this.icon = icon;
    this.info = info;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than the parent,
    // which is what bind needs; a given parent still supplies layout params, and attachment is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_sale_popup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalePopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null; e.g. if bg_coins_multiplier is found but bg_wave is absent, id equals
    // R.id.bg_wave and the message names that resource.
    missingId: {
      id = R.id.bg_coins_multiplier;
      AppCompatImageView bgCoinsMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (bgCoinsMultiplier == null) {
        break missingId;
      }

      id = R.id.bg_wave;
      LottieAnimationView bgWave = ViewBindings.findChildViewById(rootView, id);
      if (bgWave == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.coins_multiplier;
      TextView coinsMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (coinsMultiplier == null) {
        break missingId;
      }

      id = R.id.countdown_timer;
      // The lookup result is cast to CountdownTimerView at assignment, so a countdown_timer view
      // of an unrelated class throws ClassCastException instead of breaking out.
      CountdownTimerView countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      // The icon and info IDs come from fr.im.R rather than this module's R; the lookup and
      // failure handling are the same.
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

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every public field of the new
      // binding is set.
      return new FragmentSalePopupBinding((ConstraintLayout) rootView, bgCoinsMultiplier, bgWave,
          button, caption, coinsMultiplier, countdownTimer, icon, info, scrollContent);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

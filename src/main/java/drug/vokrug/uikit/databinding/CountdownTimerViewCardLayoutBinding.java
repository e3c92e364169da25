/*
 * Wraps the countdown timer card layout, a RelativeLayout root holding six TextSwitcher digit
 * views and two TextView delimiters, each exposed as a final field. inflate builds the tree from
 * the layout resource and passes it to bind. bind looks up every child by id in a fixed order and
 * either returns a fully populated binding or throws. A binding is never built with a missing
 * view, so callers can use every field without null checks.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class CountdownTimerViewCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hhMmDelimiter;

  @NonNull
  public final TextSwitcher hourHighDigit;

  @NonNull
  public final TextSwitcher hourLowDigit;

  @NonNull
  public final TextSwitcher minuteHighDigit;

  @NonNull
  public final TextSwitcher minuteLowDigit;

  @NonNull
  public final TextView mmSsDelimiter;

  /**
   * Refers to the same RelativeLayout as rootView, because bind casts the root instead of looking
   * it up as a child.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextSwitcher secondHighDigit;

  @NonNull
  public final TextSwitcher secondLowDigit;

  private CountdownTimerViewCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hhMmDelimiter, @NonNull TextSwitcher hourHighDigit,
      @NonNull TextSwitcher hourLowDigit, @NonNull TextSwitcher minuteHighDigit,
      @NonNull TextSwitcher minuteLowDigit, @NonNull TextView mmSsDelimiter,
      @NonNull RelativeLayout root, @NonNull TextSwitcher secondHighDigit,
      @NonNull TextSwitcher secondLowDigit) {
    this.rootView = rootView;
    this.hhMmDelimiter = hhMmDelimiter;
    this.hourHighDigit = hourHighDigit;
    this.hourLowDigit = hourLowDigit;
    this.minuteHighDigit = minuteHighDigit;
    this.minuteLowDigit = minuteLowDigit;
    this.mmSsDelimiter = mmSsDelimiter;
    this.root = root;
    this.secondHighDigit = secondHighDigit;
    this.secondLowDigit = secondLowDigit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownTimerViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownTimerViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching happens below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.countdown_timer_view_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownTimerViewCardLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block at the first missing view. The later lookups
    // are skipped and control falls to the throw after the block.
    missingId: {
      id = R.id.hh_mm_delimiter;
      TextView hhMmDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (hhMmDelimiter == null) {
        break missingId;
      }

      id = R.id.hour_high_digit;
      TextSwitcher hourHighDigit = ViewBindings.findChildViewById(rootView, id);
      if (hourHighDigit == null) {
        break missingId;
      }

      id = R.id.hour_low_digit;
      TextSwitcher hourLowDigit = ViewBindings.findChildViewById(rootView, id);
      if (hourLowDigit == null) {
        break missingId;
      }

      id = R.id.minute_high_digit;
      TextSwitcher minuteHighDigit = ViewBindings.findChildViewById(rootView, id);
      if (minuteHighDigit == null) {
        break missingId;
      }

      id = R.id.minute_low_digit;
      TextSwitcher minuteLowDigit = ViewBindings.findChildViewById(rootView, id);
      if (minuteLowDigit == null) {
        break missingId;
      }

      id = R.id.mm_ss_delimiter;
      TextView mmSsDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (mmSsDelimiter == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException rather than NullPointerException if the view
      // passed in is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.second_high_digit;
      TextSwitcher secondHighDigit = ViewBindings.findChildViewById(rootView, id);
      if (secondHighDigit == null) {
        break missingId;
      }

      id = R.id.second_low_digit;
      TextSwitcher secondLowDigit = ViewBindings.findChildViewById(rootView, id);
      if (secondLowDigit == null) {
        break missingId;
      }

      return new CountdownTimerViewCardLayoutBinding((RelativeLayout) rootView, hhMmDelimiter,
          hourHighDigit, hourLowDigit, minuteHighDigit, minuteLowDigit, mmSsDelimiter, root,
          secondHighDigit, secondLowDigit);
    }
    // Reached only through a break. Example: if hh_mm_delimiter and hour_high_digit are found but
    // hour_low_digit is absent, id still holds R.id.hour_low_digit and the message ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the countdown timer text layout, exposing its RelativeLayout root, six TextSwitcher digit
 * views and two TextView delimiters as final fields. The child ids and view types match those of
 * the card layout binding, but the views come from countdown_timer_view_text_layout. inflate
 * produces the view tree and hands it to bind. bind collects every child in one pass and throws if
 * any is absent, so a returned binding has all fields set.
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

public final class CountdownTimerViewTextLayoutBinding implements ViewBinding {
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
   * Not a separate child: bind stores the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextSwitcher secondHighDigit;

  @NonNull
  public final TextSwitcher secondLowDigit;

  private CountdownTimerViewTextLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static CountdownTimerViewTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownTimerViewTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it without
    // adding the view. The addView below does the attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.countdown_timer_view_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownTimerViewTextLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a failed one, it still identifies the missing view
    // for the error message.
    int id;
    missingId: {
      id = R.id.hh_mm_delimiter;
      TextView hhMmDelimiter = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this id, and breaking here skips the
      // remaining lookups.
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

      // Placed between lookups but depends on none of them. The cast fails with ClassCastException
      // if rootView is not a RelativeLayout.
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

      return new CountdownTimerViewTextLayoutBinding((RelativeLayout) rootView, hhMmDelimiter,
          hourHighDigit, hourLowDigit, minuteHighDigit, minuteLowDigit, mmSsDelimiter, root,
          secondHighDigit, secondLowDigit);
    }
    // Example: with every view present except second_low_digit, the block runs to its last check
    // and breaks. The exception message then names second_low_digit through its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

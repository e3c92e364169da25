/*
 * Binds a RelativeLayout that holds six TextSwitchers, two each for hour, minute and second, plus
 * two TextViews named as delimiters. bind looks up the eight children in a fixed order and casts
 * the root partway through. It throws on the first absent child, naming its id. The root is
 * exposed both through getRoot and as the root field.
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

public final class TimerViewTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain TextViews, not switchers, so the delimiters are set like any TextView and do not go
   * through a switcher.
   */
  @NonNull
  public final TextView hhMmDelimiter;

  /**
   * Each digit is a TextSwitcher, a ViewSwitcher of TextViews, so changing its text moves between
   * its child views rather than editing a single TextView.
   */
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
   * Holds the same RelativeLayout as rootView, since the root itself carries this id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextSwitcher secondHighDigit;

  @NonNull
  public final TextSwitcher secondLowDigit;

  private TimerViewTextLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static TimerViewTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerViewTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.timer_view_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerViewTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is hh_mm_delimiter, the four hour and minute digits, mm_ss_delimiter, then the
      // two second digits. The first absent id stops the sequence.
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

      // The cast sits between the lookups. A non-RelativeLayout root raises ClassCastException
      // only if the first six children were all found; otherwise the missing-id error comes first.
      RelativeLayout root = (RelativeLayout) rootView;

      // These two lookups run after the root cast, so a root of the wrong type is reported ahead
      // of a missing second digit.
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

      return new TimerViewTextLayoutBinding((RelativeLayout) rootView, hhMmDelimiter,
          hourHighDigit, hourLowDigit, minuteHighDigit, minuteLowDigit, mmSsDelimiter, root,
          secondHighDigit, secondLowDigit);
    }
    // For example, if only second_low_digit is absent, the first seven lookups and the cast
    // succeed, and the message names second_low_digit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

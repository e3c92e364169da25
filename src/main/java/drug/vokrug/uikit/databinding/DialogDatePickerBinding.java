/*
 * Wraps the date picker dialog layout, exposing its LinearLayout root, the applyText TextView, a
 * CalendarPickerView and seven TextViews txtDay1 through txtDay7 as final fields. inflate builds
 * the tree and passes it to bind. bind looks up the nine children in a fixed order: apply_text,
 * calendar_view, then txt_day_1 to txt_day_7. The first missing id stops the lookups and is
 * reported in a NullPointerException, and otherwise a fully populated binding is returned.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.squareup.timessquare.CalendarPickerView;

import drug.vokrug.uikit.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final CalendarPickerView calendarView;

  /**
   * The seven day fields map one to one onto ids txt_day_1 to txt_day_7, in numeric order.
   */
  @NonNull
  public final TextView txtDay1;

  @NonNull
  public final TextView txtDay2;

  @NonNull
  public final TextView txtDay3;

  @NonNull
  public final TextView txtDay4;

  @NonNull
  public final TextView txtDay5;

  @NonNull
  public final TextView txtDay6;

  @NonNull
  public final TextView txtDay7;

  private DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView applyText,
      @NonNull CalendarPickerView calendarView, @NonNull TextView txtDay1,
      @NonNull TextView txtDay2, @NonNull TextView txtDay3, @NonNull TextView txtDay4,
      @NonNull TextView txtDay5, @NonNull TextView txtDay6, @NonNull TextView txtDay7) {
    this.rootView = rootView;
    this.applyText = applyText;
    this.calendarView = calendarView;
    this.txtDay1 = txtDay1;
    this.txtDay2 = txtDay2;
    this.txtDay3 = txtDay3;
    this.txtDay4 = txtDay4;
    this.txtDay5 = txtDay5;
    this.txtDay6 = txtDay6;
    this.txtDay7 = txtDay7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. addView below attaches the view,
    // and calling with attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Set before every lookup, so a break leaves the id of the missing view here for the message
    // below.
    int id;
    missingId: {
      id = R.id.apply_text;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      // The returned view is cast to CalendarPickerView at this assignment, so a view of another
      // type with this id gives ClassCastException.
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.txt_day_1;
      TextView txtDay1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay1 == null) {
        break missingId;
      }

      id = R.id.txt_day_2;
      TextView txtDay2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay2 == null) {
        break missingId;
      }

      id = R.id.txt_day_3;
      TextView txtDay3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay3 == null) {
        break missingId;
      }

      id = R.id.txt_day_4;
      TextView txtDay4 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay4 == null) {
        break missingId;
      }

      id = R.id.txt_day_5;
      TextView txtDay5 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay5 == null) {
        break missingId;
      }

      id = R.id.txt_day_6;
      TextView txtDay6 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay6 == null) {
        break missingId;
      }

      id = R.id.txt_day_7;
      TextView txtDay7 = ViewBindings.findChildViewById(rootView, id);
      if (txtDay7 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root itself is cast to LinearLayout rather
      // than looked up.
      return new DialogDatePickerBinding((LinearLayout) rootView, applyText, calendarView, txtDay1,
          txtDay2, txtDay3, txtDay4, txtDay5, txtDay6, txtDay7);
    }
    // Example: if txt_day_1 to txt_day_3 exist but txt_day_4 does not, the fourth day lookup
    // breaks and txt_day_5 to txt_day_7 are not searched. The message then names txt_day_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

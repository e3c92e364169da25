/*
 * Binds the date_edit_view_layout tree: a ConstraintLayout root with a title, an icon, an error
 * text, and three LocalizedHintAppCompatEditText fields for day, month and year, each with a
 * matching TextInputLayout field. inflate builds the tree and passes it to bind. bind resolves
 * nine children by id in a fixed order and throws naming the first one that is null. No field is
 * optional, so every one of the nine views must exist in the layout.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedHintAppCompatEditText;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class DateEditViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedTextView dateEditError;

  @NonNull
  public final ImageView dateEditIcon;

  @NonNull
  public final LocalizedTextView dateEditTitle;

  @NonNull
  public final LocalizedHintAppCompatEditText day;

  @NonNull
  public final TextInputLayout dayWrapper;

  @NonNull
  public final LocalizedHintAppCompatEditText month;

  @NonNull
  public final TextInputLayout monthWrapper;

  @NonNull
  public final LocalizedHintAppCompatEditText year;

  @NonNull
  public final TextInputLayout yearWrapper;

  private DateEditViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedTextView dateEditError, @NonNull ImageView dateEditIcon,
      @NonNull LocalizedTextView dateEditTitle, @NonNull LocalizedHintAppCompatEditText day,
      @NonNull TextInputLayout dayWrapper, @NonNull LocalizedHintAppCompatEditText month,
      @NonNull TextInputLayout monthWrapper, @NonNull LocalizedHintAppCompatEditText year,
      @NonNull TextInputLayout yearWrapper) {
    this.rootView = rootView;
    this.dateEditError = dateEditError;
    this.dateEditIcon = dateEditIcon;
    this.dateEditTitle = dateEditTitle;
    this.day = day;
    this.dayWrapper = dayWrapper;
    this.month = month;
    this.monthWrapper = monthWrapper;
    this.year = year;
    this.yearWrapper = yearWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateEditViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateEditViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is done by addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.date_edit_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateEditViewLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that came back
    // null.
    int id;
    missingId: {
      // Lookup order is error, icon, title, day, dayWrapper, month, monthWrapper, year,
      // yearWrapper. If month and year are both missing, the message names month.
      id = R.id.date_edit_error;
      LocalizedTextView dateEditError = ViewBindings.findChildViewById(rootView, id);
      if (dateEditError == null) {
        break missingId;
      }

      id = R.id.date_edit_icon;
      ImageView dateEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateEditIcon == null) {
        break missingId;
      }

      id = R.id.date_edit_title;
      LocalizedTextView dateEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateEditTitle == null) {
        break missingId;
      }

      id = R.id.day;
      // findChildViewById returns whatever type the assignment asks for. If the view under this id
      // is not a LocalizedHintAppCompatEditText, a ClassCastException is thrown here rather than a
      // missing-view error.
      LocalizedHintAppCompatEditText day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      // These ids are camelCase (dayWrapper, monthWrapper, yearWrapper) while the ones above use
      // underscores. The R.id field name must match the id exactly as written in the layout.
      id = R.id.dayWrapper;
      TextInputLayout dayWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dayWrapper == null) {
        break missingId;
      }

      id = R.id.month;
      LocalizedHintAppCompatEditText month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.monthWrapper;
      TextInputLayout monthWrapper = ViewBindings.findChildViewById(rootView, id);
      if (monthWrapper == null) {
        break missingId;
      }

      id = R.id.year;
      LocalizedHintAppCompatEditText year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.yearWrapper;
      TextInputLayout yearWrapper = ViewBindings.findChildViewById(rootView, id);
      if (yearWrapper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DateEditViewLayoutBinding((ConstraintLayout) rootView, dateEditError, dateEditIcon,
          dateEditTitle, day, dayWrapper, month, monthWrapper, year, yearWrapper);
    }
    // getResourceName gives the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Shows a three-field day/month/year date input with an icon and error text, and turns a
 * DateEditViewValidator's results into visible error states. Callers configure it in a chain:
 * setMinValue, setMaxValue and setOnDateChanged, then setUpViews. setUpViews finds the child
 * views, styles the fields and builds the validator from the bounds held at that moment. After
 * that, each edit in the fields runs the validator's watchers. Their result callback updates the
 * error text, the icon tint and the field errors, then passes the date, or null when it is not
 * valid, to onDateChanged.
 */
package drug.vokrug.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;

import drug.vokrug.R;
import drug.vokrug.activity.auth.AuthFragment;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.uikit.l10n.LocalizedTextView;

import io.reactivex.functions.Consumer;

import java.util.Calendar;

public class DateEditView extends RelativeLayout {
    /**
     * Placeholder for an absent day, month or year in setCurrentDate; a zero part is shown as an
     * empty field.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Both bounds are handed to the validator inside setUpViews, so setting them afterwards does
     * not change validation.
     */
    @Nullable
    private Calendar minValue;
    @Nullable
    private Calendar maxValue;
    /**
     * Receives the validated date on CORRECT_DATE and null for every other result. It must be set
     * before the fields are first edited, because the result callback calls it directly.
     */
    @Nullable
    Consumer<Calendar> onDateChanged;
    @Nullable
    DateEditViewValidator validator;

    public DateEditView(Context context) {
        super(context);
        // Inflates the input wrappers, icon and error view into this layout; the child views are
        // looked up only later, in setUpViews.
        LayoutInflater.from(context).inflate(R.layout.date_edit_view_layout, this);
    }

    public DateEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.date_edit_view_layout, this);
    }

    public DateEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.date_edit_view_layout, this);
    }

    /**
     * Each holds one field's EditText, its TextInputLayout wrapper and a hint; all three are null
     * until setUpViews runs.
     */
    @Nullable
    AuthFragment.InputLayoutParams dayInputLayoutParams;
    AuthFragment.InputLayoutParams monthInputLayoutParams;
    @Nullable
    AuthFragment.InputLayoutParams yearInputLayoutParams;
    @Nullable
    LocalizedTextView errorTextView;
    @Nullable
    ImageView icon;

    public DateEditView setUpViews() {
        errorTextView = findViewById(R.id.date_edit_error);
        icon = findViewById(R.id.date_edit_icon);

        dayInputLayoutParams = new AuthFragment.InputLayoutParams(findViewById(R.id.day), findViewById(R.id.dayWrapper), "date_edit_day", input -> null);
        monthInputLayoutParams = new AuthFragment.InputLayoutParams(findViewById(R.id.month), findViewById(R.id.monthWrapper), "date_edit_month", input -> null);
        yearInputLayoutParams = new AuthFragment.InputLayoutParams(findViewById(R.id.year), findViewById(R.id.yearWrapper), "date_edit_year", input -> null);


        // One tint list is shared by the underlines of all three fields.
        ColorStateList colorStateList = getResources().getColorStateList(R.color.auth_hint_color);

        setUpTextEdit(dayInputLayoutParams.getEditText(), dayInputLayoutParams.getTextInputLayout(), dayInputLayoutParams.getDefaultHint(), dayInputLayoutParams.getDefaultHint(), colorStateList, null);
        setUpTextEdit(monthInputLayoutParams.getEditText(), monthInputLayoutParams.getTextInputLayout(), monthInputLayoutParams.getDefaultHint(), monthInputLayoutParams.getDefaultHint(), colorStateList, null);
        // Only the year field reacts to losing focus. A year shorter than four digits is flagged
        // as INCORRECT_YEAR at that point, since the year text watcher only reports complete
        // four-digit years.
        setUpTextEdit(yearInputLayoutParams.getEditText(), yearInputLayoutParams.getTextInputLayout(), yearInputLayoutParams.getDefaultHint(), yearInputLayoutParams.getDefaultHint(), colorStateList, hasFocus -> {
            if (!hasFocus) {
                validator.validateYearLen();
            }
        });

        // Built after the fields are styled and given the current bounds; the validator installs
        // its own input filters and text watchers on the same EditTexts.
        validator = new DateEditViewValidator(dayInputLayoutParams, monthInputLayoutParams, yearInputLayoutParams, minValue, maxValue);

        validator.setOnValidate((types, calendar) -> {

            // UNDEFINED falls to default, which leaves the current error display untouched while
            // the listener still receives null.
            switch (types) {
                case TOO_YONG: {
                    errorTextView.setText("date_edit_error_too_young");
                    errorTextView.setVisibility(View.VISIBLE);
                    setErrorIcon();
                    setErrorToInputLayouts();
                    break;
                }
                case TOO_OLD: {
                    errorTextView.setText("date_edit_error_incorrect");
                    errorTextView.setVisibility(View.VISIBLE);
                    setErrorIcon();
                    setErrorToInputLayouts();
                    break;
                }
                case CORRECT_DATE: {
                    errorTextView.setVisibility(View.GONE);
                    setNormalIcon();
                    removeErrorFromInputLayouts();
                    break;
                }
                // Clears every field error first so that only the year wrapper is marked, unlike
                // the age errors, which mark all three fields.
                case INCORRECT_YEAR: {
                    errorTextView.setText("date_edit_incorrect_year");
                    errorTextView.setVisibility(View.VISIBLE);
                    setErrorIcon();
                    removeErrorFromInputLayouts();
                    yearInputLayoutParams.getTextInputLayout().setError(yearInputLayoutParams.getDefaultHint());
                    break;
                }
                default:
                    break;
            }

            // Runs for every result, so the listener sees null whenever the fields stop forming a
            // valid date.
            onDateChanged.accept(calendar);
        });

        return this;
    }

    public DateEditView setMinValue(Calendar calendar) {
        this.minValue = calendar;
        return this;
    }

    public DateEditView setMaxValue(Calendar calendar) {
        this.maxValue = calendar;
        return this;
    }

    public DateEditView setOnDateChanged(Consumer<Calendar> onDateChanged) {
        this.onDateChanged = onDateChanged;
        return this;
    }

    /**
     * Checks a given date against the bounds only, without touching the fields or the error
     * display; a null date counts as not valid. Requires setUpViews to have run.
     */
    public boolean validate(Calendar calendar) {
        if (calendar == null) return false;
        return validator.validate(calendar) == DateEditViewValidator.ValidateResultTypes.CORRECT_DATE;
    }

    public void setCurrentDate(Calendar current) {
        if (current == null) return;

        int day = DEFAULT_VALUE, month = DEFAULT_VALUE, year = DEFAULT_VALUE;
        if (current != null) {
            day = current.get(Calendar.DAY_OF_MONTH);
            // Calendar months are zero-based, hence the +1: a January date shows 1 in the month
            // field.
            month = current.get(Calendar.MONTH) + 1;
            year = current.get(Calendar.YEAR);
        }

        // Each setText runs the validator's watchers. Filling day, month and then year moves focus
        // along the fields, and the four-digit year triggers a full validation and the result
        // callback.
        dayInputLayoutParams.getEditText().setText(day != DEFAULT_VALUE ? String.valueOf(day) : "");
        monthInputLayoutParams.getEditText().setText(month != DEFAULT_VALUE ? String.valueOf(month) : "");
        yearInputLayoutParams.getEditText().setText(year != DEFAULT_VALUE ? String.valueOf(year) : "");
    }

    void setErrorIcon() {
        // mutate gives this drawable its own state, so the red tint does not reach other uses of
        // the same resource, including the untinted copy that setNormalIcon loads.
        Drawable normalIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_auth_birthday).mutate());
        DrawableCompat.setTint(normalIcon, Color.RED);
        icon.setImageDrawable(normalIcon);
    }

    void setNormalIcon() {
        icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_auth_birthday));
    }

    /**
     * Uses each field's hint as its error text, which switches the wrappers into their error
     * styling.
     */
    void setErrorToInputLayouts() {
        dayInputLayoutParams.getTextInputLayout().setError(dayInputLayoutParams.getDefaultHint());
        monthInputLayoutParams.getTextInputLayout().setError(monthInputLayoutParams.getDefaultHint());
        yearInputLayoutParams.getTextInputLayout().setError(yearInputLayoutParams.getDefaultHint());
    }

    /**
     * Passing null clears the error text and styling from each wrapper.
     */
    void removeErrorFromInputLayouts() {
        dayInputLayoutParams.getTextInputLayout().setError(null);
        monthInputLayoutParams.getTextInputLayout().setError(null);
        yearInputLayoutParams.getTextInputLayout().setError(null);
    }

    private static void setUpTextEdit(final EditText editText, final TextInputLayout textInputLayout, final String hint, final String noFocusHint, ColorStateList tintList, final @Nullable Consumer<Boolean> onFocusChange) {
        textInputLayout.setHint(noFocusHint);
        // Enabling errors up front reserves the error area, so later setError calls do not shift
        // the layout.
        textInputLayout.setErrorEnabled(true);
        ViewCompat.setBackgroundTintList(editText, tintList);

        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // Reads the field's own focus state rather than the listener argument. With the same
            // hint passed for both states, as setUpViews does, the hint stays constant.
            textInputLayout.setHint(!editText.hasFocus() ? noFocusHint : hint);
            if (onFocusChange != null) {
                // Exceptions thrown by the focus callback are logged to CrashCollector instead of
                // escaping the focus listener.
                try {
                    onFocusChange.accept(editText.hasFocus());
                } catch (Exception e) {
                    CrashCollector.logException(e);
                }
            }
        });
    }

    public void setupFocus() {
        // Places the cursor in the day field, where the day, month, year order that the validator
        // advances through begins.
        dayInputLayoutParams.getEditText().requestFocus();
    }

}

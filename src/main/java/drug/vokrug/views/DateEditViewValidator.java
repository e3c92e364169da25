/*
 * Drives entry of a date split across day, month and year fields. The constructor installs range
 * filters that refuse keystrokes producing out-of-range or too-long numbers. It also adds text
 * watchers that advance focus once a field is complete and correct a zero or too-large day and a
 * zero month. Once a four-digit year is present, the watchers build a Calendar and compare it with
 * the bounds. Every outcome goes to the callback given to setOnValidate; incomplete input reports
 * UNDEFINED with a null date.
 */
package drug.vokrug.views;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import drug.vokrug.activity.auth.AuthFragment;
import drug.vokrug.utils.emptyness.OptionalTextWatcher;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class DateEditViewValidator {

    private static final int MAX_DAY_VALUE = 31;
    private static final int MAX_MONTH_VALUE = 12;
    private static final int MAX_FEBRUARY_VALUE = 29;
    private static final int MAX_YEAR_STRING_LEN = 4;
    private static final int MAX_DAY_MONTH_STRING_LEN = 2;
    /**
     * Written back into a day or month field that holds zero; the resulting text change re-runs
     * that field's watcher.
     */
    private static final String MIN_DEFAULT_VALUE = "01";

    /**
     * UNDEFINED means the fields do not yet form a full date; only CORRECT_DATE is reported
     * together with a calendar.
     */
    enum ValidateResultTypes {
        UNDEFINED, TOO_YONG, TOO_OLD, INCORRECT_YEAR, CORRECT_DATE;
    }

    private AuthFragment.InputLayoutParams dayInputLayoutParams;
    private AuthFragment.InputLayoutParams monthInputLayoutParams;
    private AuthFragment.InputLayoutParams yearInputLayoutParams;
    /**
     * Both bounds must be non-null before any date is validated, since validate reads them
     * directly.
     */
    private Calendar minValue;
    private Calendar maxValue;
    private BiConsumer<ValidateResultTypes, Calendar> onValidate;

    DateEditViewValidator(AuthFragment.InputLayoutParams dayInputLayoutParams,
                          AuthFragment.InputLayoutParams monthInputLayoutParams,
                          AuthFragment.InputLayoutParams yearInputLayoutParams,
                          Calendar minValue, Calendar maxValue) {
        this.dayInputLayoutParams = dayInputLayoutParams;
        this.monthInputLayoutParams = monthInputLayoutParams;
        this.yearInputLayoutParams = yearInputLayoutParams;
        this.minValue = minValue;
        this.maxValue = maxValue;

        // Day and month filters allow 0 so that a leading zero such as 05 can be typed; the zero
        // itself is corrected later. The year filter starts at 1, so a year cannot begin with 0.
        dayInputLayoutParams.getEditText().setFilters(new InputFilter[]{new InputFilterMinMax(0, MAX_DAY_VALUE, MAX_DAY_MONTH_STRING_LEN)});
        monthInputLayoutParams.getEditText().setFilters(new InputFilter[]{new InputFilterMinMax(0, MAX_MONTH_VALUE, MAX_DAY_MONTH_STRING_LEN)});
        yearInputLayoutParams.getEditText().setFilters(new InputFilter[]{new InputFilterMinMax(1, Integer.MAX_VALUE, MAX_YEAR_STRING_LEN)});

        dayInputLayoutParams.getEditText().addTextChangedListener(getTextWatcher(MAX_DAY_VALUE, () -> {
            if (!validateDay()) validateAccept(ValidateResultTypes.UNDEFINED, null);
            else validateDate();
        }));
        monthInputLayoutParams.getEditText().addTextChangedListener(getTextWatcher(MAX_MONTH_VALUE, () -> {
            if (!validateMonth()) validateAccept(ValidateResultTypes.UNDEFINED, null);
            else validateDate();
        }));
        // The year has no early-completion rule: only exactly four digits trigger a full check.
        yearInputLayoutParams.getEditText().addTextChangedListener(new OptionalTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == MAX_YEAR_STRING_LEN) validateDate();
                else validateAccept(ValidateResultTypes.UNDEFINED, null);
            }
        });
    }

    /**
     * Callback exceptions are printed rather than thrown back into the text watcher.
     */
    private void validateAccept(ValidateResultTypes undefined, Calendar calendar) {
        try {
            onValidate.accept(undefined, calendar);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    private OptionalTextWatcher getTextWatcher(int maxVal, Action filled) {
        return new OptionalTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                boolean isFill = false;
                String value = s.toString();
                // A field counts as complete at two digits, or earlier when no second digit could
                // keep it in range. Month 2 gives 20 > 12 and completes, while month 1 gives 10
                // and waits; day 4 completes, while day 3 waits. Empty text fails to parse and
                // stays incomplete.
                if (value.length() == MAX_DAY_MONTH_STRING_LEN) isFill = true;
                else {
                    try {
                        isFill = Integer.valueOf(value) * 10 > maxVal;
                    } catch (NumberFormatException exp) {
                    }
                }

                if (isFill) {
                    try {
                        filled.run();
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                } else {
                    validateAccept(ValidateResultTypes.UNDEFINED, null);
                }
            }
        };
    }

    /**
     * Reads all three fields fresh, so it sees any corrections just written by validateDay or
     * validateMonth.
     */
    private void validateDate() {
        validateDate(dayInputLayoutParams.getEditText().getText().toString(),
                monthInputLayoutParams.getEditText().getText().toString(),
                yearInputLayoutParams.getEditText().getText().toString());
    }

    private void validateDate(String day, String month, String year) {
        int dayValue, monthValue, yearValue;
        try {
            dayValue = Integer.parseInt(day);
        } catch (NumberFormatException exp) {
            // An unparsable day or month sends the cursor back to that field; a missing year just
            // stops without reporting.
            dayInputLayoutParams.getEditText().requestFocus();
            return;
        }
        try {
            monthValue = Integer.parseInt(month)-1;
        } catch (NumberFormatException exp) {
            monthInputLayoutParams.getEditText().requestFocus();
            return;
        }
        try {
            yearValue = Integer.parseInt(year);
        } catch (NumberFormatException exp) {
            return;
        }

        // Month 0 becomes 01 and validation stops here; the new text re-runs the month watcher,
        // which validates again.
        if (monthValue < 0) {
            monthInputLayoutParams.getEditText().setText(MIN_DEFAULT_VALUE);
            return;
        }
        // Clamps the day to the real length of the month in the entered year: 31 in April becomes
        // 30, and 29 in February 2023 becomes 28. As with the month, the written text starts
        // another round.
        int maxDaysCount = numberOfDaysInMonth(monthValue, yearValue);
        if (dayValue > maxDaysCount) {
            dayInputLayoutParams.getEditText().setText(String.valueOf(maxDaysCount));
            return;
        } else if (dayValue == 0) {
            dayInputLayoutParams.getEditText().setText(MIN_DEFAULT_VALUE);
            return;
        }

        // getInstance supplies the current time of day, which stays on the built date and takes
        // part in the bound comparison.
        Calendar current = Calendar.getInstance();
        current.set(Calendar.YEAR, yearValue);
        current.set(Calendar.MONTH, monthValue);
        current.set(Calendar.DAY_OF_MONTH, dayValue);

        ValidateResultTypes ageType = validate(current);

        // validate returns only the three values handled here.
        switch (ageType) {
            case TOO_YONG: {
                validateAccept(ValidateResultTypes.TOO_YONG, null);
                break;
            }
            case TOO_OLD: {
                validateAccept(ValidateResultTypes.TOO_OLD, null);
                break;
            }
            case CORRECT_DATE: {
                validateAccept(ValidateResultTypes.CORRECT_DATE, current);
                break;
            }
            default:
                break;
        }
    }

    /**
     * A date before minValue is TOO_OLD and one after maxValue is TOO_YONG. A date exactly equal
     * to either bound is correct, because both comparisons are strict.
     */
    public ValidateResultTypes validate(Calendar calendar) {
        Date date = calendar.getTime();

        if (date.before(minValue.getTime())) return ValidateResultTypes.TOO_OLD;
        if (date.after(maxValue.getTime())) return ValidateResultTypes.TOO_YONG;

        return ValidateResultTypes.CORRECT_DATE;
    }

    private boolean validateDay() {
        try {
            int dayValue = Integer.parseInt(dayInputLayoutParams.getEditText().getText().toString());
            // Zero is rewritten as 01. Any parsable day then hands focus to the month field with
            // its text selected, so typing replaces it.
            if (dayValue == 0) dayInputLayoutParams.getEditText().setText(MIN_DEFAULT_VALUE);

            EditText monthEditText = monthInputLayoutParams.getEditText();
            monthEditText.requestFocus();
            monthEditText.selectAll();
            return true;
        } catch (NumberFormatException exp) {
            return false;
        }
    }

    private boolean validateMonth() {
        int dayValue, monthValue, February;
        String dayString = dayInputLayoutParams.getEditText().getText().toString(),
                monthString = monthInputLayoutParams.getEditText().getText().toString();
        try {
            dayValue = Integer.parseInt(dayString);
        } catch (NumberFormatException exp) {
            dayInputLayoutParams.getEditText().requestFocus();
            return false;
        }
        try {
            monthValue = Integer.parseInt(monthString)-1;
        } catch (NumberFormatException exp) {
            return false;
        }

        if (monthValue < 0) monthInputLayoutParams.getEditText().setText(MIN_DEFAULT_VALUE);
        EditText dayEditText = this.dayInputLayoutParams.getEditText();

        // February is capped at 29 whatever the year, because the year may not be entered yet;
        // other months use their length in maxValue's year, so April gives 30. validateDate
        // applies the exact February length once the year is known.
        February = MAX_FEBRUARY_VALUE;
        if (monthValue != 1) {
            February =  numberOfDaysInMonth(monthValue, maxValue.get(Calendar.YEAR));
        }

        if (dayValue > February) dayEditText.setText(String.valueOf(February));
        else if (dayValue == 0) dayEditText.setText(MIN_DEFAULT_VALUE);

        // Focus then moves to the year field with its text selected, so typing replaces any
        // earlier year.
        EditText yearEditText = yearInputLayoutParams.getEditText();
        yearEditText.requestFocus();
        yearEditText.selectAll();
        return true;
    }

    /**
     * Called when the year field loses focus: one to three digits report INCORRECT_YEAR, while an
     * empty or four-digit year reports nothing here.
     */
    void validateYearLen() { // Not by keyboard
        int len = yearInputLayoutParams.getEditText().getText().length();
        if (len < MAX_YEAR_STRING_LEN && len != 0) {
            validateAccept(ValidateResultTypes.INCORRECT_YEAR, null);
        }
    }

    void setOnValidate(BiConsumer<ValidateResultTypes, Calendar> res) {
        this.onValidate = res;
    }

    private static int numberOfDaysInMonth(int month, int year) {
        // The month is zero-based, as in Calendar: (1, 2024) gives 29 and (1, 2023) gives 28.
        Calendar monthStart = new GregorianCalendar(year, month, 1);
        return monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Keeps an edit only if the whole resulting text parses as an integer within the bounds and
     * fits in maxLen characters. Returning null keeps the edit; returning an empty string drops
     * the inserted text.
     */
    private static class InputFilterMinMax implements InputFilter {

        private int min, max, maxLen;

        InputFilterMinMax(int min, int max, int maxLen) {
            this.min = min;
            this.max = max;
            this.maxLen = maxLen;

        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // Splices the insertion into the existing text and checks the result: typing 5
                // after 3 in the day field gives 35, which exceeds 31 and is refused. A deletion
                // has an empty source, so returning the empty string still lets it through, even
                // when the remaining text is empty and fails to parse.
                String inputLine = dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length()).toString();
                if (inputLine.length() > maxLen) return "";
                if (isInRange(min, max, Integer.parseInt(inputLine))) return null;
            } catch (NumberFormatException nfe) {
            }
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // Accepts the bounds in either order, inclusive at both ends.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }

    }
}

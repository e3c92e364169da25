/*
 * Dialog for editing a date with separate day, month and year pickers, optionally bounded by
 * minDate and maxDate. setDate must be called before the dialog is shown: it keeps the caller's
 * Calendar as initialDate and copies its time into currentDate. Each picker change edits
 * currentDate, and updatePickers then rebuilds all three ranges from it. On the positive button,
 * the listener receives currentDate only when it differs from initialDate.
 */
package drug.vokrug.utils.dialog;

import android.view.View;

import butterknife.Views;

import drug.vokrug.views.NumberPicker;

import fr.im.R;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

public class DateEditDialog extends DoubleChoiceDialog<DateEditDialog> implements android.widget.NumberPicker.OnValueChangeListener {

    NumberPicker monthPicker;
    NumberPicker yearPicker;
    NumberPicker dayPicker;

    private OnDateChanged dateListener;
    private Calendar initialDate;

    private Calendar minDate;
    private Calendar maxDate;
    /**
     * This is the working copy the pickers edit, and it is the same object handed to the listener.
     */
    private Calendar currentDate = Calendar.getInstance();

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_edit_date;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        Views.inject(this, view);
        monthPicker.setDisplayedValues(new DateFormatSymbols().getShortMonths());
        dayPicker.setOnValueChangedListener(this);
        monthPicker.setOnValueChangedListener(this);
        yearPicker.setOnValueChangedListener(this);
        updatePickers();
    }

    public DateEditDialog setDate(Calendar date) {
        initialDate = date;
        currentDate.setTimeInMillis(date.getTimeInMillis());
        return this;
    }

    public DateEditDialog setDateRange(Calendar minDate, Calendar maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        return this;
    }

    public DateEditDialog setOnDateChangedListener(OnDateChanged l) {
        this.dateListener = l;
        return this;
    }

    private void updatePickers() {
        // Without bounds, years run from 1900 to 2100.
        yearPicker.setMinValue(minDate == null ? 1900 : minDate.get(Calendar.YEAR));
        yearPicker.setMaxValue(maxDate == null ? 2100 : maxDate.get(Calendar.YEAR));
        yearPicker.setValue(currentDate.get(Calendar.YEAR));
        int minMonth = currentDate.getActualMinimum(Calendar.MONTH);
        // The month range narrows only in the bound's own year. Calendar.MONTH is zero-based, so a
        // minDate in April of the current year gives minMonth 3.
        if (minDate != null &&
                isSameYear(currentDate, minDate)) {
            minMonth = Math.max(minMonth, minDate.get(Calendar.MONTH));
        }
        int maxMonth = currentDate.getActualMaximum(Calendar.MONTH);
        if (maxDate != null &&
                isSameYear(currentDate, maxDate)) {
            maxMonth = Math.min(maxMonth, maxDate.get(Calendar.MONTH));
        }
        // The names are cleared before the range changes and then reset, sliced so that index 0 of
        // the array names minMonth. With minMonth 3 and maxMonth 11, the slice holds the names for
        // April to December.
        monthPicker.setDisplayedValues(null);
        monthPicker.setMaxValue(maxMonth);
        monthPicker.setMinValue(minMonth);
        monthPicker.setDisplayedValues(Arrays.copyOfRange(new DateFormatSymbols().getShortMonths(), minMonth, maxMonth + 1));
        monthPicker.setValue(currentDate.get(Calendar.MONTH));
        int minDay = currentDate.getActualMinimum(Calendar.DAY_OF_MONTH);
        // The day range narrows only when currentDate is in the bound's year and month. Otherwise
        // it spans the month's actual length, such as 1 to 29 for February of a leap year.
        if (minDate != null &&
                isSameMonth(currentDate, minDate)) {
            minDay = Math.max(minDay, minDate.get(Calendar.DAY_OF_MONTH));
        }
        int maxDay = currentDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (maxDate != null &&
                isSameMonth(currentDate, maxDate)) {
            maxDay = Math.min(maxDay, maxDate.get(Calendar.DAY_OF_MONTH));
        }
        dayPicker.setMinValue(minDay);
        dayPicker.setMaxValue(maxDay);
        dayPicker.setValue(currentDate.get(Calendar.DAY_OF_MONTH));
    }

    private boolean isSameMonth(Calendar calendar, Calendar maxDate) {
        return isSameYear(calendar, maxDate) && calendar.get(Calendar.MONTH) == maxDate.get(Calendar.MONTH);
    }

    private boolean isSameYear(Calendar calendar, Calendar anotherCalendar) {
        return calendar.get(Calendar.YEAR) == anotherCalendar.get(Calendar.YEAR);
    }

    @Override
    protected void onPositive() {
        // initialDate is the caller's own Calendar, so setDate must have run. compareTo compares
        // instants, so any changed field counts.
        if (dateListener != null && initialDate.compareTo(currentDate) != 0) {
            dateListener.onDateChanged(currentDate);
        }
    }

    @Override
    public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
        switch (picker.getId()) {
            case R.id.date_picker:
                currentDate.set(Calendar.DAY_OF_MONTH, newVal);
                break;
            case R.id.month_picker:
                // The day is kept within the new month, so 31 March turned to February gives its last day.
                int day = currentDate.get(Calendar.DAY_OF_MONTH);
                // Setting the day to 1 first stops a lenient overflow while the month changes: 31
                // January with MONTH set to February would otherwise roll into March.
                currentDate.set(Calendar.DAY_OF_MONTH, 1);
                currentDate.set(Calendar.MONTH, newVal);
                currentDate.set(Calendar.DAY_OF_MONTH, Math.min(day, currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
                break;
            case R.id.year_picker:
                // Setting the year on 29 February into a non-leap year lets the lenient Calendar
                // move to 1 March.
                currentDate.set(Calendar.YEAR, newVal);
                break;
        }
        // A pick before minDate is raised to minDate.
        if (minDate != null && currentDate.before(minDate)) {
            currentDate.setTimeInMillis(minDate.getTimeInMillis());
        }
        // Rebuilds every range, because the valid months and days depend on the new year and
        // month.
        updatePickers();
    }

    public interface OnDateChanged {
        void onDateChanged(Calendar date);
    }
}

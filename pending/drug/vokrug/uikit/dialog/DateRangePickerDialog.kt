/*
 * Shows a dialog with a calendar in range-selection mode, covering the span from the current
 * moment to the same moment one year ahead, and hands the first and last chosen dates to a
 * callback. The constructor inflates the layout, sets up the calendar through initCalendarView and
 * fills the seven weekday header labels, and the apply label leads to onApply. onApply reads the
 * selection, calls the listener and dismisses the dialog. The dates and range limit go into the
 * saved state, and on restore they are read back and passed through initCalendarView again. A date
 * value of 0 means "not set" throughout.
 */
package drug.vokrug.uikit.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.squareup.timessquare.CalendarPickerView
import drug.vokrug.uikit.R
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * startDate and endDate are epoch milliseconds, and listener receives the first and last selected
 * dates in the same unit.
 */
class DateRangePickerDialog(
        context: Context,
        themeResId: Int,
        private val listener: (Long, Long) -> Unit,
        private var startDate: Long,
        private var endDate: Long,
        private var rangeLimit: Int
) : AlertDialog(context, themeResId) {
    private val calendarView: CalendarPickerView

    init {
        val view = LayoutInflater.from(this.context).inflate(R.layout.dialog_date_picker, null)
        setView(view)

        calendarView = view.findViewById(R.id.calendar_view)
        initCalendarView(calendarView, startDate, endDate, rangeLimit)

        // Order the weekday labels so that they start with Monday when the locale's week does
        val dfs = DateFormatSymbols.getInstance(Locale.getDefault())
        val shortWeekdays = dfs.shortWeekdays
        // Calendar.MONDAY equals 2, so this checks whether the default locale's week begins on
        // Monday.
        val isMondayFirst = Calendar.getInstance().firstDayOfWeek == 2

        // shortWeekdays is indexed by the Calendar day constants, 1 for Sunday through 7 for
        // Saturday, so a size above 7 guarantees that every index used below exists. When the week
        // starts on Monday, label 1 gets index 2 (Monday) and label 7 wraps around to index 1
        // (Sunday); otherwise each label n gets index n.
        if (shortWeekdays.size > DAY_7) {
            view.findViewById<TextView>(R.id.txt_day_1)
                    .text = if(isMondayFirst) shortWeekdays[DAY_2] else shortWeekdays[DAY_1]
            view.findViewById<TextView>(R.id.txt_day_2)
                    .text = if(isMondayFirst) shortWeekdays[DAY_3] else shortWeekdays[DAY_2]
            view.findViewById<TextView>(R.id.txt_day_3)
                    .text = if(isMondayFirst) shortWeekdays[DAY_4] else shortWeekdays[DAY_3]
            view.findViewById<TextView>(R.id.txt_day_4)
                    .text = if(isMondayFirst) shortWeekdays[DAY_5] else shortWeekdays[DAY_4]
            view.findViewById<TextView>(R.id.txt_day_5)
                    .text = if(isMondayFirst) shortWeekdays[DAY_6] else shortWeekdays[DAY_5]
            view.findViewById<TextView>(R.id.txt_day_6)
                    .text = if(isMondayFirst) shortWeekdays[DAY_7] else shortWeekdays[DAY_6]
            view.findViewById<TextView>(R.id.txt_day_7)
                    .text = if(isMondayFirst) shortWeekdays[DAY_1] else shortWeekdays[DAY_7]
        }

        view.findViewById<TextView>(R.id.apply_text)
                .setOnClickListener { onApply() }
    }

    private fun initCalendarView(calendarView: CalendarPickerView, startDate: Long, endDate: Long, rangeLimit: Int) {
        val nextYear = Calendar.getInstance()
        nextYear.add(Calendar.YEAR, AMOUNT_ONE_MORE)

        val currentMonth = Calendar.getInstance()
        currentMonth.add(Calendar.MONTH, AMOUNT_CURRENT)

        // Dates from now until the same moment next year can be selected. The first selection is
        // the start date, or today when startDate is 0.
        calendarView.init(currentMonth.time, nextYear.time)
                .withSelectedDate(if (startDate != DATE_UNSET.toLong()) Date(startDate) else Date())
                .inMode(CalendarPickerView.SelectionMode.RANGE)

        calendarView.setRangeLimit(rangeLimit)

        // In range mode a second selected date closes the range at endDate; when endDate is 0 only
        // the start date stays selected.
        if (endDate != DATE_UNSET.toLong()) {
            calendarView.selectDate(Date(endDate))
        }
    }

    private fun onApply() {
        val dates = calendarView.selectedDates
        // The first and last entries of the selection are passed as start and end, so a single
        // selected day yields the same value twice. When nothing is selected the listener is
        // skipped, but the dialog still closes.
        if (dates != null && !dates.isEmpty()) {
            listener.invoke(dates[FIRST_ELEMENT].time, dates[dates.size - 1].time)
        }
        dismiss()
    }

    override fun onSaveInstanceState(): Bundle {
        val state = super.onSaveInstanceState()

        state.putLong(START_DATE, startDate)
        state.putLong(END_DATE, endDate)
        state.putInt(RANGE_LIMIT, rangeLimit)

        return state
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // getLong and getInt return 0 for missing keys, and the calendar setup treats 0 as an
        // unset date.
        startDate = savedInstanceState.getLong(START_DATE)
        endDate = savedInstanceState.getLong(END_DATE)
        rangeLimit = savedInstanceState.getInt(RANGE_LIMIT)
        // Running the setup again applies the restored values to the calendar view that was
        // already built.
        initCalendarView(calendarView, startDate, endDate, rangeLimit)
    }

    companion object {
        private val AMOUNT_CURRENT = 0
        private val DATE_UNSET = 0
        private val FIRST_ELEMENT = 0
        private val DAY_1 = 1
        private val DAY_2 = 2
        private val DAY_3 = 3
        private val DAY_4 = 4
        private val DAY_5 = 5
        private val DAY_6 = 6
        private val DAY_7 = 7
        private val AMOUNT_ONE_MORE = 1
        private val EMPTY = ""

        private val START_DATE = "START_DATE"
        private val END_DATE = "END_DATE"
        private val RANGE_LIMIT = "RANGE_LIMIT"
    }
}

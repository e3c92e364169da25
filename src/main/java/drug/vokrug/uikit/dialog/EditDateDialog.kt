/*
 * Shows day, month and year pickers limited by a minimum and maximum date, and emits the chosen
 * date when the positive button is pressed. The chained setters store the start date and bounds in
 * the dialog arguments. onViewCreated reads them back, with defaults, and wires all three pickers
 * to onValueChange. Each picker change is written into initValue, then invalidatePickersState
 * recomputes every picker's range from the bounds and that date, so initValue is the one state all
 * pickers follow.
 */
package drug.vokrug.uikit.dialog

import android.view.View
import android.widget.NumberPicker
import drug.vokrug.LOG_THROWABLE
import drug.vokrug.crash.CrashCollector
import drug.vokrug.uikit.R
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import java.text.DateFormatSymbols
import java.util.Calendar

class EditDateDialog : DoubleChoiceDialog<EditDateDialog>(), NumberPicker.OnValueChangeListener {

    private var pickerDate: NumberPicker? = null
    private var pickerMonth: NumberPicker? = null
    private var pickerYear: NumberPicker? = null
    /**
     * These are filled in the init block so they are non-null before onViewCreated replaces them
     * from the arguments.
     */
    private var initValue: Calendar
    private var minValue: Calendar
    private var maxValue: Calendar

    /**
     * A PublishProcessor keeps no replay, so only consumers added before the positive click
     * receive the result.
     */
    private val resultProcessor: PublishProcessor<Pair<Calendar, Boolean>> = PublishProcessor.create()

    init {
        initValue = defaultInitValue
        minValue = defaultMinValue
        maxValue = defaultMaxValue
    }

    override val needRetainInstance: Boolean = false

    override val needCanceledOnTouchOutside: Boolean = false

    override val layout: Int = R.layout.dialog_select_date

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)

        initValue = dialogArguments().getSerializable(INIT_VALUE) as Calendar? ?: defaultInitValue
        // A stored date with any of these fields at -1 is replaced by the current date.
        if (initValue.get(Calendar.DATE) == -1 || initValue.get(Calendar.MONTH) == -1 || initValue.get(Calendar.YEAR) == -1) {
            initValue = defaultInitValue
        }
        minValue = dialogArguments().getSerializable(MIN_VALUE) as Calendar? ?: defaultMinValue
        maxValue = dialogArguments().getSerializable(MAX_VALUE) as Calendar? ?: defaultMaxValue
        pickerDate = view?.findViewById<NumberPicker>(R.id.date_picker)
        pickerDate?.setOnValueChangedListener(this)
        pickerMonth = view?.findViewById<NumberPicker>(R.id.month_picker)
        pickerMonth?.setOnValueChangedListener(this)
        // Month picker values are the Calendar month indexes 0 to 11, labelled with the locale's
        // short month names.
        pickerMonth?.setDisplayedValues(DateFormatSymbols().shortMonths)
        pickerYear = view?.findViewById<NumberPicker>(R.id.year_picker)
        pickerYear?.setOnValueChangedListener(this)
        invalidatePickersState()
    }

    /**
     * Each read of these getters builds a new Calendar, so changing initValue never changes a
     * bound.
     */
    private val defaultInitValue: Calendar get() = Calendar.getInstance()

    /**
     * Month 0 is January, so the bounds are 1 January of the given year; the time of day stays at
     * the moment of the call.
     */
    private val defaultMinValue: Calendar get() = Calendar.getInstance().apply { set(DEFAULT_MIN_YEAR, 0, 1) }

    private val defaultMaxValue: Calendar get() = Calendar.getInstance().apply { set(DEFAULT_MAX_YEAR, 0, 1) }

    override fun onPositiveClicked() {
        super.onPositiveClicked()
        // The second element is true unless initValue's time in milliseconds equals the current
        // time taken at the click.
        resultProcessor.onNext(Pair(initValue, initValue.compareTo(Calendar.getInstance()) != 0))
    }

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        if (newVal < 0) return
        when (picker.id) {
            R.id.date_picker -> initValue.set(Calendar.DATE, newVal)
            R.id.month_picker -> {
                val day = initValue.get(Calendar.DATE)
                // The day is set to 1 before the month, so a lenient Calendar cannot roll a day
                // such as 31 into the following month. The old day is then clamped to the new
                // month's length: 31 January with February picked in a non-leap year gives 28
                // February.
                initValue.set(Calendar.DATE, 1)
                initValue.set(Calendar.MONTH, newVal)
                initValue.set(Calendar.DATE, Math.min(day, initValue.getActualMaximum(Calendar.DATE)))
            }
            R.id.year_picker -> initValue.set(Calendar.YEAR, newVal)
        }
        invalidatePickersState()
    }

    private fun invalidatePickersState() {
        try {
            // A date below the minimum is raised to it before any picker range is set.
            if (initValue.before(minValue)) {
                initValue.timeInMillis = minValue.timeInMillis
            }
            pickerYear?.setMinValue(minValue.get(Calendar.YEAR))
            pickerYear?.setMaxValue(maxValue.get(Calendar.YEAR))
            pickerYear?.setValue(initValue.get(Calendar.YEAR))

            // This local minValue, like maxValue below, shadows the field, so the bounds are read
            // as this.minValue and this.maxValue. Months are narrowed only in a bound's own year:
            // with a minimum of 15 March 2000 and initValue in 2000, the range is 2 to 11.
            var minValue = initValue.getActualMinimum(Calendar.MONTH)
            if (sameYear(initValue, this.minValue)) {
                minValue = Math.max(minValue, this.minValue.get(Calendar.MONTH))
            }
            minValue = Math.max(minValue, 0)
            var maxValue = initValue.getActualMaximum(Calendar.MONTH)
            if (sameYear(initValue, this.maxValue)) {
                maxValue = Math.min(maxValue, this.maxValue.get(Calendar.MONTH))
            }
            // Labels are cleared before the range changes, so the old label array is never paired
            // with the new range. The new labels are sliced to exactly maxValue - minValue + 1
            // names, starting at the first allowed month.
            pickerMonth?.setDisplayedValues(null)
            pickerMonth?.setMaxValue(maxValue)
            pickerMonth?.setMinValue(minValue)
            pickerMonth?.setDisplayedValues(DateFormatSymbols().shortMonths.copyOfRange(minValue, maxValue + 1))
            // The picker shows at least the lower bound.
            pickerMonth?.setValue(Math.max(initValue.get(Calendar.MONTH), minValue))

            // Days are narrowed only when initValue shares the bound's year and month; in the
            // example above, March 2000 gives days 15 to 31.
            var minDay = initValue.getActualMinimum(Calendar.DATE)
            if (sameMonth(initValue, this.minValue)) {
                minDay = Math.max(minDay, this.minValue.get(Calendar.DATE))
            }
            var maxDay = initValue.getActualMaximum(Calendar.DATE)
            if (sameMonth(initValue, this.maxValue)) {
                maxDay = Math.min(maxDay, this.maxValue.get(Calendar.DATE))
            }
            pickerDate?.setMinValue(minDay)
            pickerDate?.setMaxValue(maxDay)
            pickerDate?.setValue(Math.max(initValue.get(Calendar.DATE), minDay))
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The exception is reported with the date's text instead of being thrown, and the
            // steps after the failing one are skipped.
            CrashCollector.logException(ArrayIndexOutOfBoundsException("Crash for " + initValue))
        }

    }

    private fun sameMonth(calendar1: Calendar, calendar2: Calendar): Boolean {
        return sameYear(calendar1, calendar2) && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
    }

    private fun sameYear(calendar1: Calendar, calendar2: Calendar): Boolean {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
    }

    /**
     * Values set here take effect only when onViewCreated reads them back from the arguments.
     */
    fun setInitValue(value: Calendar): EditDateDialog {
        dialogArguments().putSerializable(INIT_VALUE, value)
        return this
    }

    fun setMinValue(value: Calendar): EditDateDialog {
        dialogArguments().putSerializable(MIN_VALUE, value)
        return this
    }

    fun setMaxValue(value: Calendar): EditDateDialog {
        dialogArguments().putSerializable(MAX_VALUE, value)
        return this
    }

    /**
     * The subscription is added to the base class's subscriptions, and errors go to LOG_THROWABLE.
     */
    fun setResultConsumer(consumer: Consumer<Pair<Calendar, Boolean>>): EditDateDialog {
        subscriptions.add(resultProcessor.subscribe(consumer, LOG_THROWABLE))
        return this
    }

    companion object {

        private val MIN_VALUE = "minValue"
        private val MAX_VALUE = "maxValue"
        private val INIT_VALUE = "initValue"
        private val DEFAULT_MIN_YEAR = 1900
        private val DEFAULT_MAX_YEAR = 2100
    }
}

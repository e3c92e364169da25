/*
 * Shows a pair of NumberPickers for a from-to range, and passes both values to an OnRangeEdited
 * listener when the positive button is pressed. The setters store the start values, the bounds for
 * each picker and optional labels in the dialog arguments, and onViewCreated applies them to each
 * picker. When both pickers exist, two listeners keep from no greater than to: whenever the user's
 * choice would cross the other picker, that picker is moved to match.
 */
package drug.vokrug.uikit.dialog

import android.view.View
import android.widget.NumberPicker
import drug.vokrug.uikit.R

class EditIntRangeDialog : DoubleChoiceDialog<EditIntRangeDialog>() {

    private var pickerFrom: NumberPicker? = null
    private var pickerTo: NumberPicker? = null

    private var initValueFrom: Int = 0
    private var initValueTo: Int = 0
    private var minValueFrom: Int = 0
    private var minValueTo: Int = 0
    private var maxValueFrom: Int = Int.MAX_VALUE
    private var maxValueTo: Int = Int.MAX_VALUE
    /**
     * These optional labels are applied to both pickers; while this is null, the pickers show
     * their numbers.
     */
    private var displayedValues: Array<String>? = null

    private var listenerFrom: NumberPicker.OnValueChangeListener? = null
    private var listenerTo: NumberPicker.OnValueChangeListener? = null

    private var onRangeEdited: OnRangeEdited? = null

    override val layout: Int = R.layout.dialog_select_int_range

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        initValueFrom = dialogArguments().getInt(INIT_VALUE_FROM, INIT_VALUE_FROM_DEFAULT)
        initValueTo = dialogArguments().getInt(INIT_VALUE_TO, INIT_VALUE_TO_DEFAULT)
        minValueFrom = dialogArguments().getInt(MIN_VALUE_FROM, MIN_VALUE_FROM_DEFAULT)
        minValueTo = dialogArguments().getInt(MIN_VALUE_TO, MIN_VALUE_TO_DEFAULT)
        maxValueFrom = dialogArguments().getInt(MAX_VALUE_FROM, MAX_VALUE_FROM_DEFAULT)
        maxValueTo = dialogArguments().getInt(MAX_VALUE_TO, MAX_VALUE_TO_DEFAULT)
        // Missing keys fall back to 0 for the start values and lower bounds, and to Int.MAX_VALUE
        // for the upper bounds. The labels stay null unless setDisplayedValues was called.
        displayedValues = dialogArguments().getStringArray(DISPLAYED_VALUES)

        pickerFrom = view?.findViewById<NumberPicker>(R.id.from)
        displayedValues?.let { pickerFrom?.displayedValues = it }
        pickerFrom?.minValue = minValueFrom
        pickerFrom?.maxValue = maxValueFrom
        // The bounds are set before the value, so the value is placed against the final range.
        pickerFrom?.value = initValueFrom

        pickerTo = view?.findViewById<NumberPicker>(R.id.to)
        displayedValues?.let { pickerTo?.displayedValues = it }
        pickerTo?.minValue = minValueTo
        pickerTo?.maxValue = maxValueTo
        pickerTo?.value = initValueTo

        // The listeners are installed only when both pickers were found, since each one moves the
        // other.
        if (pickerFrom != null && pickerTo != null) {
            // Raising from above to, for example to 32 while to is 30, moves to up to 32. The to
            // listener is detached during that set so it cannot react, then restored. listenerTo
            // is read when the lambda runs, which is after it is assigned below.
            listenerFrom = NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
                if (newVal > pickerTo?.value ?: 0) {
                    pickerTo?.setOnValueChangedListener(null)
                    pickerTo?.value = newVal
                    pickerTo?.setOnValueChangedListener(listenerTo)
                }
            }
            // This mirrors the from listener: lowering to below from pulls from down to the same
            // value, with listenerFrom detached during the set.
            listenerTo = NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
                if (newVal < pickerFrom?.value ?: 0) {
                    pickerFrom?.setOnValueChangedListener(null)
                    pickerFrom?.value = newVal
                    pickerFrom?.setOnValueChangedListener(listenerFrom)
                }
            }
            pickerFrom?.setOnValueChangedListener(listenerFrom)
            pickerTo?.setOnValueChangedListener(listenerTo)
        }
    }

    override fun onPositiveClicked() {
        super.onPositiveClicked()
        // Either value is null when its picker was not found in the view.
        onRangeEdited?.onRangeEdited(pickerFrom?.value, pickerTo?.value)
    }

    fun setInitValueFrom(value: Int): EditIntRangeDialog {
        dialogArguments().putInt(INIT_VALUE_FROM, value)
        return this
    }

    fun setInitValueTo(value: Int): EditIntRangeDialog {
        dialogArguments().putInt(INIT_VALUE_TO, value)
        return this
    }

    fun setMinValueFrom(value: Int): EditIntRangeDialog {
        dialogArguments().putInt(MIN_VALUE_FROM, value)
        return this
    }

    fun setMinValueTo(value: Int): EditIntRangeDialog {
        dialogArguments().putInt(MIN_VALUE_TO, value)
        return this
    }

    fun setMaxValueFrom(value: Int): EditIntRangeDialog {
        dialogArguments().putInt(MAX_VALUE_FROM, value)
        return this
    }

    fun setMaxValueTo(value: Int): EditIntRangeDialog {
        dialogArguments().putInt(MAX_VALUE_TO, value)
        return this
    }

    /**
     * Unlike the values, the listener is held only in this field and not in the arguments.
     */
    fun setOnRangeEdited(onRangeEdited: OnRangeEdited?): EditIntRangeDialog {
        this.onRangeEdited = onRangeEdited
        return this
    }

    /**
     * The labels are stored as an array, and onViewCreated applies them to both pickers.
     */
    fun setDisplayedValues(values: List<String>): EditIntRangeDialog {
        dialogArguments().putStringArray(DISPLAYED_VALUES, values.toTypedArray())
        return this
    }

    interface OnRangeEdited {

        fun onRangeEdited(from: Int?, to: Int?)
    }

    companion object {

        private const val INIT_VALUE_FROM = "initValueFrom"
        private const val INIT_VALUE_TO = "initValueTo"
        private const val MIN_VALUE_FROM = "minValueFrom"
        private const val MIN_VALUE_TO = "minValueTo"
        private const val MAX_VALUE_FROM = "maxValueFrom"
        private const val MAX_VALUE_TO = "maxValueTo"
        private const val DISPLAYED_VALUES = "displayedValues"

        private const val INIT_VALUE_FROM_DEFAULT = 0
        private const val INIT_VALUE_TO_DEFAULT = 0
        private const val MIN_VALUE_FROM_DEFAULT = 0
        private const val MIN_VALUE_TO_DEFAULT = 0
        private const val MAX_VALUE_FROM_DEFAULT = Integer.MAX_VALUE
        private const val MAX_VALUE_TO_DEFAULT = Integer.MAX_VALUE
    }
}

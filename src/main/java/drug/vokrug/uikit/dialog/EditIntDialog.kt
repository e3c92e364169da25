/*
 * Shows one NumberPicker limited by a minimum and maximum, and passes its value to an
 * OnValueEdited listener when the positive button is pressed. The setters store the start value
 * and bounds in the dialog arguments. onViewCreated reads them back, with defaults of 0, 0 and
 * Int.MAX_VALUE.
 */
package drug.vokrug.uikit.dialog

import android.view.View
import android.widget.NumberPicker
import drug.vokrug.uikit.R

class EditIntDialog : DoubleChoiceDialog<EditIntDialog>() {

    private var picker: NumberPicker? = null
    private var initValue: Int = 0
    private var minValue: Int = 0
    private var maxValue: Int = Int.MAX_VALUE
    private var onValueEdited: OnValueEdited? = null

    override val layout: Int = R.layout.dialog_select_int

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        initValue = dialogArguments().getInt(INIT_VALUE, INIT_VALUE_DEFAULT)
        minValue = dialogArguments().getInt(MIN_VALUE, MIN_VALUE_DEFAULT)
        maxValue = dialogArguments().getInt(MAX_VALUE, MAX_VALUE_DEFAULT)
        picker = view?.findViewById<NumberPicker>(R.id.value)
        // The bounds are set before the value, so the value is placed against the final range.
        picker?.minValue = minValue
        picker?.maxValue = maxValue
        picker?.value = initValue
    }

    override fun onPositiveClicked() {
        super.onPositiveClicked()
        // The value is null when the view has no picker with this id.
        onValueEdited?.onValueEdited(picker?.value)
    }

    fun setInitValue(value: Int): EditIntDialog {
        dialogArguments().putInt(INIT_VALUE, value)
        return this
    }

    fun setMinValue(value: Int): EditIntDialog {
        dialogArguments().putInt(MIN_VALUE, value)
        return this
    }

    fun setMaxValue(value: Int): EditIntDialog {
        dialogArguments().putInt(MAX_VALUE, value)
        return this
    }

    /**
     * Unlike the values, the listener is kept only in this field and not in the arguments.
     */
    fun setOnValueEdited(onValueEdited: OnValueEdited?): EditIntDialog {
        this.onValueEdited = onValueEdited
        return this
    }

    interface OnValueEdited {
        fun onValueEdited(value: Int?)
    }

    companion object {

        private const val INIT_VALUE = "initValue"
        private const val MIN_VALUE = "minValue"
        private const val MAX_VALUE = "maxValue"
        private const val INIT_VALUE_DEFAULT = 0
        private const val MIN_VALUE_DEFAULT = 0
        private const val MAX_VALUE_DEFAULT = Integer.MAX_VALUE
    }


}

/*
 * Lets the user pick a birthday through a platform date picker dialog tied to a text field, within
 * age limits taken from config. setUpView must run first, because it finds the field and the host
 * activity, and setCurrentDate and the dialog use both with !!. Tapping the field opens the
 * dialog, which starts from the stored calendar or from a default built from registration config.
 * A chosen date is written into the field as text and passed to the date-change listener, and each
 * opening of the dialog also calls the edit-click listener.
 */
package drug.vokrug.activity.auth.birthdaystrategy

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText

import androidx.fragment.app.FragmentActivity

import com.google.android.material.textfield.TextInputLayout

import drug.vokrug.R
import drug.vokrug.activity.auth.AuthFragment
import drug.vokrug.config.Config
import drug.vokrug.config.RegistrationDataConfig
import drug.vokrug.utils.StringUtils

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.Calendar

class NumberPickersBirthdayStrategy : IBirthdayStrategy {

    private var fragmentActivity: FragmentActivity? = null
    private var birthdayGroup: TextInputLayout? = null
    private var birthday: EditText? = null
    private var dateOfBirthPredefinitionEnabled: Boolean = false
    private var onDateChangeListener: Consumer<Calendar>? = null
    private var onEditClicked: Action? = null
    /**
     * Set by setCurrentDate, or filled with a default when the dialog first opens without a date;
     * a date picked in the dialog is not stored here.
     */
    private var currentCalendar: Calendar? = null

    override fun setUpView(fragment: AuthFragment, root: View) {
        fragmentActivity = fragment.authActivity
        birthdayGroup = root.findViewById<View>(R.id.birthday) as TextInputLayout?
        birthday = birthdayGroup?.editText
        birthday?.setOnClickListener { showDateEditDialog() }
    }

    override fun setDateOfBirthPredefinitionEnabled(enabled: Boolean) {
        this.dateOfBirthPredefinitionEnabled = enabled
    }

    /**
     * Only checks that a date is present; the age range is enforced only by the picker's min and
     * max dates.
     */
    override fun validate(calendar: Calendar?): Boolean {
        return calendar != null
    }

    override fun setCurrentDate(calendar: Calendar?) {
        currentCalendar = calendar
        // A null calendar clears the stored date but leaves the field's text as it was.
        if (calendar != null) {
            birthday!!.setText(StringUtils.dateToString(currentCalendar!!.time))
        }
    }

    override fun setOnDateChangeListener(onDateChangeListener: Consumer<Calendar>) {
        this.onDateChangeListener = onDateChangeListener
    }

    override fun setOnEditClicked(onEditClicked: Action) {
        this.onEditClicked = onEditClicked
    }

    private fun showDateEditDialog() {
        birthday!!.requestFocus()

        // Oldest allowed birthday: today moved back by the top age limit in years; laterDate below
        // is the newest, from the bottom limit.
        val earlierDate = Calendar.getInstance()
        earlierDate.roll(Calendar.YEAR, Config.TOP_AGE_RESTRICTION.int * -1)

        val laterDate = Calendar.getInstance()
        laterDate.roll(Calendar.YEAR, Config.BOTTOM_AGE_RESTRICTION.int * -1)

        val regDataConfig = RegistrationDataConfig.parseFromConfig()

        // Default start date when none is known: today rolled by the configured age in years, then
        // two days back within the same year, because rolling DAY_OF_YEAR wraps without changing
        // YEAR (January 1 becomes December 30 of that year).
        if (currentCalendar == null) {
            currentCalendar = Calendar.getInstance()
            currentCalendar?.roll(Calendar.YEAR, regDataConfig.age)
            currentCalendar?.roll(Calendar.DAY_OF_YEAR, -2)
        }
        val year = currentCalendar!!.get(Calendar.YEAR)
        val month = currentCalendar!!.get(Calendar.MONTH)
        val day = currentCalendar!!.get(Calendar.DAY_OF_MONTH)
        val dPickerDialog = DatePickerDialog(fragmentActivity!!,
                { _, y, m, d ->
                    val calendar = Calendar.getInstance()
                    calendar[Calendar.DAY_OF_MONTH] = d
                    calendar[Calendar.MONTH] = m
                    calendar[Calendar.YEAR] = y
                    birthday!!.setText(StringUtils.dateToString(calendar.time))
                    birthday!!.clearFocus()

                    // Exceptions from the listener, including one thrown when no listener was set,
                    // are printed and swallowed, so the field keeps the chosen text.
                    try {
                        onDateChangeListener!!.accept(calendar)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, year, month, day)
        dPickerDialog.show()
        // The bounds are applied after show(), on the picker the dialog already holds.
        dPickerDialog.datePicker.maxDate = laterDate.timeInMillis
        dPickerDialog.datePicker.minDate = earlierDate.timeInMillis

        // Runs each time the dialog opens, before any date is chosen; failures are printed, not
        // thrown.
        try {
            onEditClicked!!.run()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

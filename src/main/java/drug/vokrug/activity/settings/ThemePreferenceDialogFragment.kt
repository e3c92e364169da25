/*
 * Dialog for choosing a light, dark or system-following theme. The current theme arrives as
 * parcelable CurrentThemeData and preselects one of three checkable views; a click inside
 * darkThemeControls leaves only the clicked view checked. When the primary action is taken, the
 * checked view is mapped to a NightModeSetting, a theme-change statistics event is sent, and the
 * result is wrapped in ThemeSelectedAction; the secondary action yields DismissAction.
 */
package drug.vokrug.activity.settings

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.core.view.children

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BindFragment
import drug.vokrug.databinding.SettingsThemeDialogBinding
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.NightModeSetting
import drug.vokrug.uikit.choicedialog.ChoiceDialogData
import drug.vokrug.uikit.choicedialog.ChoiceDialogFragment
import drug.vokrug.uikit.choicedialog.PrimaryActionData
import drug.vokrug.uikit.choicedialog.SecondaryActionData

class ThemePreferenceDialogFragment :
    ChoiceDialogFragment<ThemePreferenceDialogFragment.CurrentThemeData,
            ThemePreferenceDialogFragment.ThemeSelectedAction,
            ThemePreferenceDialogFragment.DismissAction>() {

    data class CurrentThemeData(val theme: NightModeSetting): ChoiceDialogData() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the enum name is written, and createFromParcel reads it back with valueOf, so a
         * renamed or missing constant makes restoring throw.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(theme.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CurrentThemeData> {
                override fun createFromParcel(parcel: Parcel): CurrentThemeData {
                    return CurrentThemeData(NightModeSetting.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<CurrentThemeData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Inflated lazily from settings_theme_dialog through BindFragment and added to the dialog root
     * at the end of inflateContent.
     */
    private val contentBinding: SettingsThemeDialogBinding by BindFragment(R.layout.settings_theme_dialog)

    data class ThemeSelectedAction(val theme: NightModeSetting) : PrimaryActionData()
    object DismissAction : SecondaryActionData()

    override fun inflateContent(root: ViewGroup, data: CurrentThemeData?) {
        // With null data nothing is inflated and the dialog body stays empty.
        data?.let { (theme) ->
            contentBinding.radioDay.text = L10n.localize("preference_theme_light")
            contentBinding.radioNight.text = L10n.localize("preference_theme_dark")
            contentBinding.radioFollow.text = L10n.localize("preference_theme_system")
            // Following the system theme is only offered on Android 10 and later
            contentBinding.radioFollow.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) View.VISIBLE else View.GONE

            // Any other NightModeSetting value leaves every option unchecked, so confirming
            // without a click yields FOLLOW_SYSTEM.
            when (theme) {
                NightModeSetting.ON -> contentBinding.radioNight.isChecked = true
                NightModeSetting.OFF -> contentBinding.radioDay.isChecked = true
                NightModeSetting.FOLLOW_SYSTEM -> contentBinding.radioFollow.isChecked = true
                else -> {}
            }

            (contentBinding.darkThemeControls as ViewGroup).children.forEach { v ->
                v.setOnClickListener { clickedView ->
                    updateRadioViewState(clickedView)
                }
            }

            root.addView(contentBinding.root)
        }
    }

    /**
     * Every child of darkThemeControls is cast to CheckedTextView, so each must be one; this loop,
     * not the views themselves, keeps exactly one checked.
     */
    private fun updateRadioViewState(clickedView: View) {
        (contentBinding.darkThemeControls as ViewGroup).children.forEach { childView ->
            (childView as CheckedTextView).isChecked = childView == clickedView
        }
    }

    /**
     * Each call reads the current selection and sends a statistics event, so calling it twice logs
     * twice.
     */
    override fun getPrimaryActionData() = ThemeSelectedAction(handleThemeSelection())
    override fun getSecondaryActionData() = DismissAction

    /**
     * The options are tested in the order day, night, follow and the first checked one wins; if
     * none is checked, FOLLOW_SYSTEM is returned without a statistics event.
     */
    private fun handleThemeSelection(): NightModeSetting {
        val selectedTheme: NightModeSetting
        when {
            contentBinding.radioDay.isChecked -> {
                selectedTheme = NightModeSetting.OFF
                UnifyStatistics.clientChangeTheme("light")
            }
            contentBinding.radioNight.isChecked -> {
                selectedTheme = NightModeSetting.ON
                UnifyStatistics.clientChangeTheme("dark")
            }
            contentBinding.radioFollow.isChecked -> {
                selectedTheme = NightModeSetting.FOLLOW_SYSTEM
                UnifyStatistics.clientChangeTheme("system")
            }
            else -> selectedTheme = NightModeSetting.FOLLOW_SYSTEM
        }
        return selectedTheme
    }
}

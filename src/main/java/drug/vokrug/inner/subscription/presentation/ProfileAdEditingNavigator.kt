/*
 * Opens bottom-sheet editors for the ad text and the ad phone number. Each editor is pre-filled
 * with the value stored on the host activity, and the method returns the sheet's resultFlow of
 * (entered text, flag) pairs for the presenter to consume. Each sheet is shown under a fixed tag,
 * so the presenter can find a sheet that is still open and subscribe to it again.
 */
package drug.vokrug.inner.subscription.presentation

import androidx.fragment.app.FragmentActivity

import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.activity.profile.ProfileConfig
import drug.vokrug.dagger.Components
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet

import io.reactivex.Flowable

class ProfileAdEditingNavigator : ProfileAdNavigator() {

    fun editAdText(activity: FragmentActivity): Flowable<Pair<String, Boolean>> {
        // The maximum length comes from ProfileConfig, so changing the config changes the limit
        // without touching this call.
        return TextEditBottomSheet.show(activity,
                TAG_EDIT_AD_TEXT_DIALOG,
                L10n.localize("profile_ad_text"),
                getAdText(activity),
                L10n.localize("profile_ad_text"),
                0,
                ProfileConfig.parseFromConfig().adTextMaxLength,
                InputParams.MULTILINE_TEXT,
                Components.getSymbolFilterUseCases()?.getWhiteList(ISymbolFilterUseCases.UsageCase.PROFILE) ?: HashSet(),
                Integer.MAX_VALUE,
                true,
                true)
                .resultFlow
    }

    /**
     * Differs from the text editor: it passes a fixed 14 instead of the configured length, phone
     * number input, 1 instead of Integer.MAX_VALUE, and false for both trailing flags.
     */
    fun editAdPhone(activity: FragmentActivity): Flowable<Pair<String, Boolean>> {
        return TextEditBottomSheet.show(activity,
                TAG_EDIT_AD_PHONE_DIALOG,
                L10n.localize("phone"),
                getAdPhone(activity),
                L10n.localize("profile_phone_hint"),
                0,
                14,
                InputParams.PHONE_NUMBER,
                Components.getSymbolFilterUseCases()?.getWhiteList(ISymbolFilterUseCases.UsageCase.PROFILE) ?: HashSet(),
                1,
                false,
                false)
                .resultFlow
    }

    companion object {
        /**
         * The presenter looks these tags up in the fragment manager, so each one must match the
         * tag its sheet is shown with.
         */
        const val TAG_EDIT_AD_TEXT_DIALOG = "editAdTextDialog"
        const val TAG_EDIT_AD_PHONE_DIALOG = "editAdPhoneDialog"
    }
}

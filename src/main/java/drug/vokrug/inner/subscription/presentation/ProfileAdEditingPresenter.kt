/*
 * Drives the ad editing screen: it fills the view with labels and with the stored ad text, phone
 * and TTL, and it handles taps. Taps on the text or phone row open editors through the navigator.
 * The two consumers apply a result only when its flag is true, updating both the view and the
 * activity-held value. onCreate subscribes again to editor sheets that are already open, so a
 * result entered across a view recreation is not lost. The finish button chooses between saving
 * and finishing or going to the purchase screen, based on the TTL.
 */
package drug.vokrug.inner.subscription.presentation

import drug.vokrug.L10n
import drug.vokrug.LOG_THROWABLE
import drug.vokrug.StringUtils
import drug.vokrug.activity.profile.ProfileConfig
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.dagger.Components
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet

import io.reactivex.functions.Consumer

import java.util.Calendar
import java.util.Locale

class ProfileAdEditingPresenter(private val navigator: ProfileAdEditingNavigator) : BaseCleanPresenter<IProfileAdEditingView>(), IProfileAdEditingPresenter {

    /**
     * Any pair whose second value is false is ignored, so neither the view nor the stored text
     * changes.
     */
    private val editAdTextDialogConsumer = Consumer<Pair<String, Boolean>> {
        val text = it.first
        if (it.second) {
            view?.setText(text)
            view?.lifecycleActivity?.let { activity ->
                navigator.setAdText(activity, text)
            }
        }
    }

    private val editAdPhoneDialogConsumer = Consumer<Pair<String, Boolean>> {
        val phone = it.first
        if (it.second) {
            // The view shows the phone formatted, but the raw entered string is what gets stored
            // on the activity.
            view?.setPhone(StringUtils.getFormattedPhone(phone))
            view?.lifecycleActivity?.let { activity ->
                navigator.setAdPhone(activity, phone)
            }
        }
    }

    /**
     * The sheets are found by tag, so this works only while the navigator's tag constants match
     * the ones used when showing them.
     */
    override fun onCreate() {
        super.onCreate()
        // Resubscribe to edit dialogs that are already shown
        (view?.lifecycleActivity?.supportFragmentManager?.findFragmentByTag(ProfileAdEditingNavigator.TAG_EDIT_AD_TEXT_DIALOG) as TextEditBottomSheet?)?.let { editSheet ->
            onCreateViewSubscription.add(
                    editSheet.resultFlow
                            .subscribe(editAdTextDialogConsumer, LOG_THROWABLE))
        }

        (view?.lifecycleActivity?.supportFragmentManager?.findFragmentByTag(ProfileAdEditingNavigator.TAG_EDIT_AD_PHONE_DIALOG) as TextEditBottomSheet?)?.let { editSheet ->
            onCreateViewSubscription.add(
                    editSheet.resultFlow
                            .subscribe(editAdPhoneDialogConsumer, LOG_THROWABLE))
        }
    }

    override fun onStart() {
        super.onStart()

        view?.setActionBarTitle(L10n.localize("profile_ad"))

        view?.setTextLabel(L10n.localize("profile_ad_text"))
        view?.setTextHint(L10n.localize("profile_ad_hint"))

        view?.setPhoneLabel(L10n.localize("phone"))
        view?.setPhoneHint(L10n.localize("profile_ad_phone_hint"))

        // Nothing in this block runs if the view has no activity, so the text, phone, TTL and
        // button state keep their previous values.
        view?.lifecycleActivity?.let { activity ->
            view?.setText(navigator.getAdText(activity))
            view?.setPhone(StringUtils.getFormattedPhone(navigator.getAdPhone(activity)))
            view?.let { view ->
                val calendar = Calendar.getInstance()
                // A null TTL is passed as 0L, so the TTL label is still computed. It is hidden
                // below only when the TTL equals 0L.
                calendar.time = Components.getIDateTimeUseCases().getLocalDate(navigator.getAdTtl(activity) ?: 0L)
                view.setTtl(L10n.localize("profile_ad_ttl_date", drug.vokrug.utils.StringUtils.getDayAndMonth(calendar, false)))
            }
            // A null TTL is not equal to 0L, so with null the prolong UI is shown whenever the
            // config enables it, and the finish button reads action_save_changes.
            view?.setIsProlongUiVisible((navigator.getAdTtl(activity) != 0L) && ProfileConfig.parseFromConfig().adProlongEnable)
            view?.setFinishBtnText(L10n.localize(if (navigator.getAdTtl(activity) != 0L) "action_save_changes" else "action_continue"))
        }

        // The prolong label is uppercased using the device's default locale.
        view?.setProlongBtnText(L10n.localize("action_ad_prolong").uppercase(Locale.getDefault()))
    }

    override fun clickOnText() {
        view?.lifecycleActivity?.let { activity ->
            onCreateViewSubscription.add(
                    navigator.editAdText(activity)
                            .subscribe(editAdTextDialogConsumer, LOG_THROWABLE))
        }
    }

    override fun clickOnPhone() {
        view?.lifecycleActivity?.let { activity ->
            onCreateViewSubscription.add(
                    navigator.editAdPhone(activity)
                            .subscribe(editAdPhoneDialogConsumer, LOG_THROWABLE))
        }
    }

    override fun clickOnProlongBtn() {
        goToBuyingScreen()
    }

    /**
     * The outcome depends on the TTL: null does nothing, a TTL of 5 saves to the server and
     * finishes the activity, and a TTL of 0 or below opens the purchase screen instead.
     */
    override fun clickOnFinishBtn() {
        view?.lifecycleActivity?.let { activity ->
            navigator.getAdTtl(activity)?.let { adTtl ->
                if (adTtl > 0L) {
                    navigator.saveAdDataToServer(activity)
                    navigator.finish(activity)
                } else {
                    goToBuyingScreen()
                }
            }
        }
    }

    private fun goToBuyingScreen() {
        view?.lifecycleActivity?.let { activity ->
            navigator.goToScreen(activity, ProfileAdActivity.Screen.PURCHASE, true)
        }
    }
}

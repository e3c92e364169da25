/*
 * Shows the authorization flow's dialogs, each returned as an Rx Maybe<Boolean> for the caller to
 * subscribe to. Most methods come in pairs: a show method puts a dialog on the activity's fragment
 * manager under a fixed tag, and a matching get...Result method looks the dialog up again by that
 * tag, so a caller can pick up the answer of a dialog that is already showing. Authorization
 * config is read either directly through getJson or as the first value of getJsonFlow, and it
 * decides whether phone confirmation and support options appear. The support chat opens only
 * through onShowSupport, after a support dialog emits false.
 */
package com.lannetia.auth.presentation

import androidx.fragment.app.FragmentActivity
import com.lannetia.auth.data.AuthorizationConfig
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.presentation.IAuthNavigator
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.messaging.chat.navigator.ISupportNavigator
import drug.vokrug.regions.data.RegionInfo
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.stats.UnifyStatistics
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import javax.inject.Inject

class AuthNavigatorImpl @Inject constructor(
        private val authUseCases: IAuthUseCases,
        private val configUseCases: IConfigUseCases,
        private val commonNavigator: ICommonNavigator,
        private val supportNavigator: ISupportNavigator,
        private val authStatUseCase: IAuthStatUseCase
): IAuthNavigator {

    /**
     * Fragment tags, where each show method and its result method must use the same tag.
     * TAG_SHOW_SUPPORT is shared by both support dialogs, so getShowSupportErrorInfoResult finds
     * whichever of them is showing.
     */
    companion object {
        private const val PHONE_NUMBER_CONFIRM_TAG = "PHONE_NUMBER_CONFIRM_TAG"
        private const val PASS_RECOVERY_ERROR_ALREADY_REGISTERED_TAG = "PASS_RECOVERY_ERROR_ALREADY_REGISTERED_TAG"
        private const val PASS_RESTORED_INFO_TAG = "PASS_RESTORED_INFO_TAG"
        private const val TAG_ALREADY_REGISTERED = "TAG_ALREADY_REGISTERED"
        private const val TAG_SHOW_SUPPORT = "TAG_SHOW_SUPPORT"
        private const val TAG_DEVICE_VERIFICATION = "TAG_DEVICE_VERIFICATION"
    }

    /**
     * Only the first value of the validity flow counts; if that flow completes without a value,
     * the Maybe completes empty and nothing is shown.
     */
    override fun confirmRegistration(activity: FragmentActivity): Maybe<Boolean> {
        return authUseCases.isValidPhoneNumberFlow().firstElement()
                .flatMap { isValidPhoneNumber ->
                    if (isValidPhoneNumber) {
                        // getJson may give null, so the default-constructed config is used
                        // instead.
                        val config = configUseCases.getJson(Config.AUTHORIZATION, AuthorizationConfig::class.java) ?: AuthorizationConfig()
                        // Tracked before the config check, so the screen open is recorded even
                        // when the dialog is skipped.
                        authStatUseCase.trackRegOpenScreen(
                                screen = "PhoneConfirmDialog",
                                param1 = "NewAccount"
                        )
                        if (config.showPhoneConfirmDialog) {
                            confirmEnteredPhoneNumber(activity)
                        } else {
                            Maybe.just(true)
                        }
                    } else {
                        // The info dialog is only shown; false is emitted at once, without waiting
                        // for the user to close it.
                        commonNavigator.showInfoUi(activity, L10n.localize("ok"), L10n.localize("error"), L10n.localize("auth_enter_phone"))
                        Maybe.just(false)
                    }
                }
    }

    /**
     * confirmRegistration shows its dialog under PHONE_NUMBER_CONFIRM_TAG, so its result is read
     * the same way as confirmEnteredPhoneNumber's.
     */
    override fun getConfirmRegistrationResult(activity: FragmentActivity): Maybe<Boolean> {
        return getEnteredPhoneNumberConfirmationResult(activity)
    }

    override fun confirmEnteredPhoneNumber(activity: FragmentActivity): Maybe<Boolean> {
        // zip pairs the first region with the first phone input, and firstElement keeps only that
        // pair, so later input changes do not reopen the dialog; if either flow ends empty, no
        // dialog is shown.
        return Flowable.zip(authUseCases.getCurrentRegionFlow(), authUseCases.getCurrentPhoneInputFlow(), { region: RegionInfo, phone: String -> Pair(region, phone) })
                .firstElement()
                .flatMap {
                    CellConfirmDialog()
                            .apply {
                                setCell(it.second)
                                // The dialog shows the raw phone input as the cell and the
                                // region's prefix, with a plus, as the code.
                                setCode(it.first.phonePrefixWithPlus)
                                setCaption(L10n.localize("confirm_cell_dialog_caption"))
                                setText(L10n.localize("confirm_cell_dialog_info"))
                                setPositiveText(L10n.localize("confirm_cell_dialog_yes"))
                                setNegativeText(L10n.localize("confirm_cell_dialog_no"))
                                // The dialog is shown before its result Maybe is returned, under
                                // the tag that getEnteredPhoneNumberConfirmationResult searches
                                // for.
                                show(activity.supportFragmentManager, PHONE_NUMBER_CONFIRM_TAG)
                            }
                            .result
                }
    }

    override fun getEnteredPhoneNumberConfirmationResult(activity: FragmentActivity): Maybe<Boolean> {
        // The safe cast gives null both when no fragment has the tag and when it is another type;
        // either way the caller gets an empty Maybe.
        val dialog = activity.supportFragmentManager.findFragmentByTag(PHONE_NUMBER_CONFIRM_TAG) as? CellConfirmDialog
        return dialog?.result ?: Maybe.empty()
    }

    override fun passRecoveryErrorConfirmRegistration(activity: FragmentActivity): Maybe<Boolean> {
        return commonNavigator.showConfirmUi(activity.supportFragmentManager, PASS_RECOVERY_ERROR_ALREADY_REGISTERED_TAG, L10n.localize("regestration_btn"), L10n.localize("cancel"),
                L10n.localize("auth_dialog_not_reg_title"), L10n.localize("error"))
    }

    override fun getRecoveryErrorConfirmRegistrationResult(activity: FragmentActivity): Maybe<Boolean> {
        return commonNavigator.getConfirmUiResult(activity.supportFragmentManager, PASS_RECOVERY_ERROR_ALREADY_REGISTERED_TAG)
    }

    override fun showPassRestoredInfo(activity: FragmentActivity): Maybe<Boolean> {
        // The first valid password is put into the localized text, and the dialog cannot be
        // cancelled, so the user must confirm it.
        return authUseCases.getValidPassFlow()
                .firstElement()
                .flatMap { pass ->
                    commonNavigator.showConfirmInfoUi(activity.supportFragmentManager, PASS_RESTORED_INFO_TAG, L10n.localize("auth_new_pass_action"),
                            L10n.localize("auth_new_pass_text", pass), cancelable = false)
                }
    }

    override fun getPassRestoredInfoResult(activity: FragmentActivity): Maybe<Boolean> {
        return commonNavigator.getConfirmUiResult(activity.supportFragmentManager, PASS_RESTORED_INFO_TAG)
    }

    override fun showAlreadyRegisteredChoice(activity: FragmentActivity): Maybe<Boolean> {
        return commonNavigator.showConfirmUi(activity.supportFragmentManager, TAG_ALREADY_REGISTERED, L10n.localize("auth_dialog_already_reg_yes"),
                L10n.localize("auth_dialog_already_reg_no"), L10n.localize("auth_dialog_already_reg_text"), L10n.localize("auth_dialog_already_reg_title"),
                ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS, false)
    }

    override fun getAlreadyRegisteredChoiceResult(activity: FragmentActivity): Maybe<Boolean> {
        return commonNavigator.getConfirmUiResult(activity.supportFragmentManager, TAG_ALREADY_REGISTERED)
    }

    /**
     * reasonL10N is a localization key, localized here and shown either alone or embedded in the
     * support prompt.
     */
    override fun showSupportErrorInfo(activity: FragmentActivity, reasonL10N: String): Maybe<Boolean> {
        val text = L10n.localize(reasonL10N)
        val fragmentManager = activity.supportFragmentManager
        return getAuthConfig()
                .flatMap {
                    // With support enabled, the emitted value goes to onShowSupport after success,
                    // which opens support only when it is false.
                    if (it.showSupport) {
                        commonNavigator.showConfirmUi(fragmentManager, TAG_SHOW_SUPPORT, L10n.localize("ok"), L10n.localize("chat_snack_to_support_action"),
                                L10n.localize("auth_error_support_or_social", text), L10n.localize("error"),
                                ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS, true)
                                .doAfterSuccess { onShowSupport(activity, it) }
                    } else {
                        UnifyStatistics.clientOpenSupport("AuthScreen", "support")
                        commonNavigator.showConfirmInfoUi(fragmentManager, TAG_SHOW_SUPPORT, L10n.localize("ok"), text, L10n.localize("error"))
                    }
                }
    }

    override fun showSupportWriteInfo(activity: FragmentActivity): Maybe<Boolean> {
        val fragmentManager = activity.supportFragmentManager
        // The dialog appears only after the config flow emits once; an empty flow leaves the Maybe
        // empty and shows nothing.
        return getAuthConfig()
                .flatMap {
                    commonNavigator.showConfirmUi(fragmentManager, TAG_SHOW_SUPPORT, L10n.localize("action_cancel"), L10n.localize("action_continue"),
                            L10n.localize("contact_support_description"), L10n.localize("contact_support"),
                            ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS, true)
                            .doAfterSuccess { onShowSupport(activity, it) }
                }
    }

    /**
     * A true value returns early; false opens support with the web form and the source
     * "AuthScreen".
     */
    private fun onShowSupport(activity: FragmentActivity, cancelled: Boolean) {
        if (cancelled) return
        supportNavigator.showSupport(activity, "AuthScreen", showWebForm = true)
    }

    /**
     * Applies the same onShowSupport step as the show methods, so a dialog found again by tag
     * still opens support when it emits false.
     */
    override fun getShowSupportErrorInfoResult(activity: FragmentActivity): Maybe<Boolean> {
        return getAuthConfig()
                .flatMap {
                    commonNavigator.getConfirmUiResult(activity.supportFragmentManager, TAG_SHOW_SUPPORT)
                            .doAfterSuccess { onShowSupport(activity, it) }
                }
    }

    override fun confirmDeviceVerification(activity: FragmentActivity): Maybe<Boolean> {
        return commonNavigator.showConfirmUi(activity.supportFragmentManager, TAG_DEVICE_VERIFICATION, L10n.localize("auth_login_confirm_verification"),
                L10n.localize("cancel"), L10n.localize("auth_login_need_verification_error"),L10n.localize("auth_login_need_verification_error_title"),
                ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS, false)
    }

    override fun getConfirmDeviceVerificationResult(activity: FragmentActivity): Maybe<Boolean> {
        return commonNavigator.getConfirmUiResult(activity.supportFragmentManager, TAG_DEVICE_VERIFICATION)
    }

    override fun showSupport(activity: FragmentActivity): Completable {
        // ignoreElement turns the config Maybe into a Completable, which completes without opening
        // the FAQ if the config flow emits nothing.
        return getAuthConfig()
                .doOnSuccess {
                    commonNavigator.showFaq(activity, L10n.localize("support"), it.supportPageLink)
                }
                .ignoreElement()
    }

    /**
     * Takes only the first config value, so later config updates do not affect a call already in
     * progress.
     */
    private fun getAuthConfig(): Maybe<AuthorizationConfig> {
        return configUseCases.getJsonFlow(Config.AUTHORIZATION, AuthorizationConfig::class.java).firstElement()
    }

    override fun showAgreement(title:String,link:String){

    }


}

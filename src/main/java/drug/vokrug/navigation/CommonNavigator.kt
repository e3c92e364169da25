/*
 * Opens dialogs, bottom sheets, toasts and external pages for callers. Each show method builds an
 * AndroidX fragment, shows it under a tag the caller gives, and returns that fragment's reactive
 * result. The matching get...Result method finds the fragment again by the same tag, so a caller
 * can resubscribe after the fragment is recreated. It returns an empty stream when no matching
 * fragment is found. Store links are built from a configured package name and the distribution
 * flavor, and the permission dialog records each of its steps through PermissionsManager.
 */
package drug.vokrug.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import drug.vokrug.ChoiceOption
import drug.vokrug.DistributionFlavor
import drug.vokrug.ICommonNavigator
import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.getDistributionFlavor
import drug.vokrug.link.openExternalLink
import drug.vokrug.permissions.PermissionsManager
import drug.vokrug.settings.ISystemSettingsNavigator
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheet
import drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheet
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.dialog.ConfirmDialogVertical
import drug.vokrug.uikit.dialog.ConfirmDialogWithOptionalAction
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.FaqLinkHelper

import io.reactivex.Flowable
import io.reactivex.Maybe

import javax.inject.Inject

/**
 * The settings navigator is used only by the permission dialog, and the config use cases are used
 * only to choose the package name for store links.
 */
class CommonNavigator @Inject constructor(
    private val systemSettingsNavigator: ISystemSettingsNavigator,
    private val configUseCases: IConfigUseCases,
) : ICommonNavigator {

    override fun showFaq(activity: FragmentActivity, title: String, link: String) {
        // FaqLinkHelper turns the given FAQ path into a full URL, which is then opened outside the
        // app.
        val faqUrl = FaqLinkHelper.generateFaqLink(link)
        openExternalLink(activity, faqUrl)
    }

    override fun showBrowser(title: String, link: String) {
    }

    override fun showToast(l10nKey: String) {
        DialogBuilder.showToastShort(l10nKey)
    }

    override fun marketAvailable(context: Context): Boolean {
        // Asks the package manager for activities that can handle the same store intent that
        // showAppInMarket starts, with no extra query flags. An empty list means no installed app
        // handles the current flavor's scheme.
        val infos = context.packageManager.queryIntentActivities(getMarketIntent(context), 0)
        return !infos.isEmpty()
    }

    override fun showAppInMarket(context: Context){
        // marketAvailable is checked first, so a missing store gives the error toast instead of a
        // failed start. Any exception thrown while querying or starting is logged to
        // CrashCollector and not rethrown, so the caller never sees it.
        try {
            if (marketAvailable(context)) {
                context.startActivity(getMarketIntent(context))
            } else {
                showToast("error")
            }
        } catch (e: Exception) {
            CrashCollector.logException(e)
        }
    }

    override fun showConfirmInfoUi(
        fragmentManager: FragmentManager,
        tag: String,
        okButtonText: String,
        text: String,
        caption: String,
        cancelable: Boolean
    ): Maybe<Boolean> {
        // This is the info variant: it has one positive button and the negative button is hidden,
        // so the Maybe emits only what that button or a cancel produces.
        val confirmDialog = ConfirmDialog()
            .setCaption(caption)
            .setText(text)
            .setPositiveText(okButtonText)
            .setNegativeVisible(false)
        confirmDialog.show(fragmentManager, tag)
        confirmDialog.isCancelable = cancelable
        return confirmDialog.result
    }

    override fun showConfirmUi(
        fragmentManager: FragmentManager,
        tag: String,
        positiveText: String,
        negativeText: String,
        text: String,
        caption: String,
        style: ICommonNavigator.ConfirmUiStyle,
        cancelable: Boolean
    ): Maybe<Boolean> {

        // The when is an expression with no else branch, so adding a value to ConfirmUiStyle stops
        // this from compiling until the new style is handled here. Both dialog types then go
        // through the same builder calls and result.
        val dialog = when (style) {
            ICommonNavigator.ConfirmUiStyle.HORIZONTAL_ACTIONS -> ConfirmDialog()
            ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS -> ConfirmDialogVertical()
        }
        dialog.setCaption(caption)
            .setText(text)
            .setPositiveText(positiveText)
            .setNegativeText(negativeText)
        dialog.show(fragmentManager, tag)
        dialog.isCancelable = cancelable
        return dialog.result
    }

    override fun getConfirmUiResult(fragmentManager: FragmentManager, tag: String): Maybe<Boolean> {
        val existingConfirmDialog: Fragment? = fragmentManager.findFragmentByTag(tag)
        // Only a ConfirmDialog under the tag counts. Any other fragment, or none at all, gives
        // Maybe.empty(), which completes without a value.
        val existingDialog = if (existingConfirmDialog is ConfirmDialog) existingConfirmDialog else null
        return existingDialog?.result ?: Maybe.empty()
    }

    override fun showConfirmUiWithOption(
        fragmentManager: FragmentManager,
        tag: String,
        positiveText: String,
        negativeText: String,
        text: String,
        optionText: String,
        caption: String,
        cancelable: Boolean
    ): Maybe<Pair<Boolean, Boolean>> {
        val confirmDialog = ConfirmDialogWithOptionalAction().setOptionalText(optionText)
        confirmDialog
            .setCaption(caption)
            .setText(text)
            .setPositiveText(positiveText)
            .setNegativeText(negativeText)
        confirmDialog.show(fragmentManager, tag)
        confirmDialog.isCancelable = cancelable
        // The result is read through getResultWithOption rather than result, so the caller gets
        // the pair of Booleans and not a single answer.
        return confirmDialog.getResultWithOption()
    }

    override fun getConfirmUiWithOptionResult(
        fragmentManager: FragmentManager,
        tag: String
    ): Maybe<Pair<Boolean, Boolean>> {
        val existingConfirmDialog: Fragment? = fragmentManager.findFragmentByTag(tag)
        // Uses the same lookup rule as getConfirmUiResult, but only a
        // ConfirmDialogWithOptionalAction matches; everything else yields Maybe.empty().
        val existingDialog = if (existingConfirmDialog is ConfirmDialogWithOptionalAction) existingConfirmDialog else null
        return existingDialog?.getResultWithOption() ?: Maybe.empty()
    }

    override fun checkPermanentBlockNotification(
        activity: FragmentActivity,
        captionL10nKey: String,
        textL10nKey: String,
        permission: String
    ) {
        // Runs only when the platform says no rationale is due; the state is then recorded as
        // PERMANENT_BLOCK before the dialog is built. The positive button opens this app's system
        // settings page, and the negative button records CANCEL_UNBLOCK.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            PermissionsManager.trackPermissionState(permission, PermissionsManager.State.PERMANENT_BLOCK)
            ConfirmDialogVertical()
                    .setCaption(L10n.localize(captionL10nKey))
                    .setText(Html.fromHtml(L10n.localize(textL10nKey)).toString())
                    .setPositiveText(L10n.localize("permission_open_settings"))
                    .setNegativeText(L10n.localize("later"))
                    .setPositiveAction { systemSettingsNavigator.showApplicationSettings(activity) }
                    .setNegativeAction {
                        PermissionsManager.trackPermissionState(
                            permission,
                            PermissionsManager.State.CANCEL_UNBLOCK
                        )
                    }
                    .show(activity)
            // This runs right after show, so one call records PERMANENT_BLOCK and then
            // SHOW_UNBLOCK_REQUEST. CANCEL_UNBLOCK comes later, and only if the user taps the
            // negative button.
            PermissionsManager.trackPermissionState(permission, PermissionsManager.State.SHOW_UNBLOCK_REQUEST)
        }
    }

    override fun showInfoUi(
        activity: FragmentActivity,
        positiveText: CharSequence,
        caption: CharSequence,
        text: CharSequence?
    ) {
        ConfirmDialog.showTextWithOkButton(activity, positiveText, caption, text)
    }

    override fun showEditTextUi(
        activity: FragmentActivity,
        tag: String,
        title: String,
        text: String,
        hint: String,
        minLength: Int,
        maxLength: Int,
        inputParams: InputParams,
        whiteList: HashSet<Int>,
        maxLines: Int,
        useEmoji: Boolean,
        useLimit: Boolean
    ): Flowable<Pair<String, Boolean>> {
        // All limits and input settings are passed to the sheet unchanged. The caller subscribes
        // to the sheet's resultFlow, a Flowable of the text paired with a Boolean.
        return TextEditBottomSheet.show(
            activity,
            tag,
            title,
            text,
            hint,
            minLength,
            maxLength,
            inputParams,
            whiteList,
            maxLines,
            useEmoji,
            useLimit
        ).resultFlow
    }

    override fun getEditTextUiResult(
        activity: FragmentActivity,
        tag: String,
    ): Flowable<Pair<String, Boolean>> {
        // The nullable cast gives null when no fragment has the tag, which leads to
        // Flowable.empty(). A fragment of another type under the same tag throws
        // ClassCastException instead.
        val bottomSheet = activity.supportFragmentManager.findFragmentByTag(tag) as TextEditBottomSheet?
        return bottomSheet?.resultFlow ?: Flowable.empty()
    }

    override fun showSelectMediaUi(
        activity: FragmentActivity,
        tag: String,
        title: String,
        subtitle: String,
        selectionLimitMin: Int,
        selectionLimitMax: Int
    ): Maybe<List<Uri>> {
        return ChooseMediaBottomSheet.show(
            activity, tag, title, subtitle, selectionLimitMax, selectionLimitMin
        ).getResult()
    }

    override fun getSelectMediaUiResult(
        activity: FragmentActivity,
        tag: String
    ): Maybe<List<Uri>> {
        // Uses the same lookup rule as getEditTextUiResult: an absent tag gives Maybe.empty(), but
        // another fragment type under this tag fails the cast.
        val bottomSheet = activity.supportFragmentManager.findFragmentByTag(tag) as ChooseMediaBottomSheet?
        return bottomSheet?.getResult() ?: Maybe.empty()
    }

    override fun showSelectOptionUi(
        activity: FragmentActivity,
        tag: String,
        title: String,
        choiceOptions: Array<ChoiceOption>
    ): Maybe<Long> {
        return ChooseOptionBottomSheet.show(activity, tag, title, choiceOptions).getResult()
    }

    override fun getSelectOptionUiResult(activity: FragmentActivity, tag: String): Maybe<Long> {
        // Uses the same nullable-cast lookup, so this tag must belong only to a
        // ChooseOptionBottomSheet.
        val bottomSheet = activity.supportFragmentManager.findFragmentByTag(tag) as ChooseOptionBottomSheet?
        return bottomSheet?.getResult() ?: Maybe.empty()
    }

    private val siteIntent: Intent
        get() {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(Config.UPDATE_LINK_KEY.string)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

    private fun getMarketIntent(context: Context): Intent {
        // The configured package name wins. An empty value falls back to the running app's own
        // package name.
        var packageName = configUseCases.getString(Config.PACKAGE_NAME)
        if (packageName.isEmpty()) {
            packageName = context.packageName
        }
        val flavor = getDistributionFlavor("market")
        return when (flavor) {
            DistributionFlavor.HUAWEI -> {
                Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=$packageName"))
            }
            DistributionFlavor.XMSTORE -> {
                Intent(Intent.ACTION_VIEW, Uri.parse("mimarket://details?id=$packageName"))
            }
            else -> {
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            }
        }
    }
}

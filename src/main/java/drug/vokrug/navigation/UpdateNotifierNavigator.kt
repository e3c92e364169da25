/*
 * Shows the app-update prompt through ICommonNavigator's confirm dialog and reads back its Boolean
 * answer. Both update types use one fixed tag, so getUpdateDialogResult can find whichever prompt
 * was shown. startUpdate hands off to the app's store page.
 */
package drug.vokrug.navigation

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import drug.vokrug.ICommonNavigator
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.update.domain.UpdateType
import drug.vokrug.utils.MessageBuilder

import io.reactivex.Maybe

import javax.inject.Inject

class UpdateNotifierNavigator @Inject constructor(
    private val commonNavigator: ICommonNavigator
) {
    companion object {
        private const val TAG_UPDATE_DIALOG = "drug.vokrug.navigation.TAG_UPDATE_DIALOG"
    }

    fun showUpdateDialog(context: Context, fragmentManager: FragmentManager, updateType: UpdateType): Maybe<Boolean> {
        return when(updateType) {
            // HARD builds an emergency prompt with only an OK label. It passes empty strings as
            // the second and third text arguments and false as the last flag, where SOFT passes a
            // cancel label, a message and true.
            UpdateType.HARD -> commonNavigator.showConfirmUi(
                fragmentManager, TAG_UPDATE_DIALOG,
                L10n.localize("updater_emergency_ok_button"),
                "",
                "",
                L10n.localize("updater_emergency_text"),
                ICommonNavigator.ConfirmUiStyle.HORIZONTAL_ACTIONS,
                false
            )
            UpdateType.SOFT -> {
                val appName = context.getString(R.string.real_app_name)
                // The localized question embeds the app name read from resources. MessageBuilder
                // processes it with the TAGS build type, and the result is passed on as a string.
                val message = MessageBuilder.build(
                    context, L10n.localize("do_you_want_to_update_right_now", appName), IRichTextInteractor.BuildType.TAGS)
                commonNavigator.showConfirmUi(
                    fragmentManager, TAG_UPDATE_DIALOG,
                    L10n.localize("update"),
                    L10n.localize("cancel"),
                    message.toString(),
                    L10n.localize("update_is_avalible"),
                    ICommonNavigator.ConfirmUiStyle.HORIZONTAL_ACTIONS,
                    true
                )
            }
        }
    }

    fun getUpdateDialogResult(fragmentManager: FragmentManager): Maybe<Boolean> {
        return commonNavigator.getConfirmUiResult(fragmentManager, TAG_UPDATE_DIALOG)
    }

    fun startUpdate(activity: FragmentActivity) {
        commonNavigator.showAppInMarket(activity)
    }
}

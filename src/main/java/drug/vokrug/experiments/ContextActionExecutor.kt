/*
 * Carries out experiment actions in a fragment's context. Each supported Action type opens a
 * wallet, guest list, profile or confirm dialog, then reports a statistic tagged with the
 * experiment's stat fields. Dialog buttons route their actions back into this same executor, so
 * nested actions are handled here too.
 */
package drug.vokrug.experiments

import androidx.fragment.app.Fragment
import drug.vokrug.L10n
import drug.vokrug.activity.material.main.MaterialGuestActivity
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.Components
import drug.vokrug.stats.Statistics
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.utils.payments.BillingUtils

open class ContextActionExecutor(val fragment: Fragment,
                            private val experiment: Experiment) : ActionExecutor {

    override fun execute(action: Action) {
        // Dispatches on the concrete type: StatsAction only sends its stat, and any Action type
        // not listed is ignored without error.
        when(action) {
            is StatsAction -> sendActionStat(action.actionStatValue)
            is OpenDialogAction -> resolveDialogAction(action)
            is OpenProfileAction  -> resolveProfileAction(action)
            is OpenPageAction -> resolveOpenPageAction(action)
        }
    }

    private fun resolveOpenPageAction(action: OpenPageAction) {
        // An unknown page id opens nothing, but the stat is still sent.
        when (action.pageId) {
            "wallet" -> {
                BillingUtils.showWallet(fragment.activity, "experiment",
                        DvCurrency.COIN_PURCHASED)
            }
            "guests" -> {
                MaterialGuestActivity.startForResult(fragment.activity)
            }
        }
        sendActionStat(action.actionStatValue)
    }

    private fun resolveProfileAction(action: OpenProfileAction) {
        ProfileActivity.startProfile(fragment.activity, action.userId, "experiment")
        sendActionStat(action.actionStatValue)
    }

    private fun resolveDialogAction(action: OpenDialogAction) {
        // The repository and this dialog id must both exist, or the !! throws. The dialog also
        // needs at least one button, since index 0 is read unconditionally.
        val dialog = Components.getExperimentsRepository()!!.dialogs[action.dialogId]!!
        val button = dialog.buttons[0]
        val dialogBuilder = ConfirmDialog()
                .setCaption(dialog.caption)
                .setText(dialog.text)
                .setPositiveAction { button.action.execute(this@ContextActionExecutor) }
                .setPositiveText(L10n.localize(button.title))
        // A second button, if configured, becomes the negative action
        if (dialog.buttons.size >= 2) {
            val button1 = dialog.buttons[1]
            dialogBuilder
                    .setNegativeAction { button1.action.execute(this@ContextActionExecutor) }
                    .setNegativeText(L10n.localize(button1.title))
        } else {
            // With a single button the negative choice is hidden, and buttons after the second are
            // never shown.
            dialogBuilder.setNegativeVisible(false)
        }
        dialogBuilder.show(fragment.activity, false, action.dialogId)
        // The stat is sent once the dialog is shown, whichever button is later pressed.
        sendActionStat(action.actionStatValue)
    }

    private fun sendActionStat(actionStat: String?) {
        // A null action stat is sent as an empty string.
        Statistics.sendSpecificStat(experiment.statName, experiment.statExpAttr, experiment.statExpValue,
                experiment.statActionAttr, actionStat ?: "")
    }
}

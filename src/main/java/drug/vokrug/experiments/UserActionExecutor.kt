/*
 * Runs experiment actions for one user. A UserAction with id "vote" sends a vote for userId, and
 * one with id "present" opens the gift market for userId. Any other kind of action goes to
 * ContextActionExecutor.
 */
package drug.vokrug.experiments

import androidx.fragment.app.Fragment
import drug.vokrug.gift.IGiftsNavigator

class UserActionExecutor(val userId: Long, fragment: Fragment, experiment: Experiment, val giftsNavigator: IGiftsNavigator, val sendVote: (Long, String) -> Unit) : ContextActionExecutor(fragment, experiment) {
    override fun execute(action: Action) {
        if (action is UserAction) {
            resolveUserAction(action)
        } else super.execute(action)
    }

    private fun resolveUserAction(action: UserAction) {
        // Unknown action ids do nothing. Both branches pass "experiment" as the string argument.
        when (action.actionId) {
            "vote" -> {
                sendVote(userId, "experiment")
            }
            "present" -> {
                // requireActivity throws if the fragment is not attached.
                giftsNavigator.showGiftMarket(fragment.requireActivity(), userId, "experiment")
            }
        }
    }
}

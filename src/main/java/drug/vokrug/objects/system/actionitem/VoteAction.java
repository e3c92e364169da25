/*
 * Builds a menu item for a vote for or against the user. The good flag chooses the label, the icon
 * and the logged event, and the vote itself goes to UserActions.voteForUser.
 */
package drug.vokrug.objects.system.actionitem;

import android.view.View;

import drug.vokrug.L10n;
import drug.vokrug.objects.system.ActionItem;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.utils.Statistics;

import fr.im.R;

/** Menu item that votes for the user (good) or against. */
public class VoteAction extends ActionItem {

    private final ActionItemParam param;
    private final boolean good;

    public VoteAction(ActionItemParam param, boolean good) {
        // One flag picks both the label key and the icon, so the two always match.
        super(L10n.translate(good ? "action_button_vote_for" : "action_button_vote_against"),
                good ? R.drawable.ic_om_vote_for : R.drawable.ic_om_vote_against);
        this.param = param;
        this.good = good;
    }

    @Override
    public void onClick(View v) {
        // The event name starts with "vote for." or "vote against." and ends with param.text.
        Statistics.logStat("user.action", (good ? "vote for." : "vote against.") + param.text);
        UserActions.voteForUser(param.userId, good, param.activity);
    }
}

/*
 * Builds a menu item whose label and icon are set in the ActionItem base. A click logs a statistic
 * and passes the user id and activity to UserActions.addToFriends.
 */
package drug.vokrug.objects.system.actionitem;

import android.view.View;

import drug.vokrug.L10n;
import drug.vokrug.objects.system.ActionItem;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.utils.Statistics;

import fr.im.R;

/** Menu item that asks the user for friendship, after a confirmation. */
public class AskForFriendshipAction extends ActionItem {

    private final ActionItemParam param;

    public AskForFriendshipAction(ActionItemParam param) {
        super(L10n.translate("action_button_add"), R.drawable.ic_om_add_friend);
        this.param = param;
    }

    @Override
    public void onClick(View v) {
        // The event name ends with the caller's param.text, so callers with different text are
        // counted apart.
        Statistics.logStat("user.action", "add to friends." + param.text);
        UserActions.addToFriends(param.userId, true, param.activity);
    }
}

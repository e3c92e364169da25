/*
 * Builds a menu item whose label and icon are set in the ActionItem base. A click logs a statistic
 * and passes the user id and activity to UserActions.sendPresent.
 */
package drug.vokrug.objects.system.actionitem;

import android.view.View;

import drug.vokrug.L10n;
import drug.vokrug.objects.system.ActionItem;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.utils.Statistics;

import fr.im.R;

/** Menu item that opens the present choice for the user. */
public class SendPresentActionItem extends ActionItem {

    private final ActionItemParam param;

    public SendPresentActionItem(ActionItemParam param) {
        super(L10n.translate("action_button_send_present"), R.drawable.ic_om_gift);
        this.param = param;
    }

    @Override
    public void onClick(View v) {
        // The event name ends with param.text, so each caller's text is counted on its own.
        Statistics.logStat("user.action", "send present." + param.text);
        UserActions.sendPresent(param.userId, param.activity);
    }
}

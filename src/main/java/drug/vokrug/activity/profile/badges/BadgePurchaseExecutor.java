/*
 * Wraps a single badge for the payment flow. execute sends a BuyBadgeCommand built from the badge
 * alone.
 */
package drug.vokrug.activity.profile.badges;

import drug.vokrug.system.component.badges.Badge;
import drug.vokrug.system.component.badges.cmd.BuyBadgeCommand;
import drug.vokrug.utils.payments.IPurchaseExecutor;

public class BadgePurchaseExecutor extends IPurchaseExecutor {
    final Badge badge;

    public BadgePurchaseExecutor(Badge badge) {
        this.badge = badge;
    }

    @Override
    public void execute() {
        new BuyBadgeCommand(badge).send();
    }

    @Override
    public void onCanceled() {
        new BuyBadgeCommand(badge, createdAt).send();
    }

}

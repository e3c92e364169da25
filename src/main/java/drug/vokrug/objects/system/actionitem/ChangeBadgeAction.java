package drug.vokrug.objects.system.actionitem;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.billing.IPurchaseExecutor;
import drug.vokrug.billing.PaidService;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.component.badges.Badge;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.system.component.badges.cmd.BuyBadgeCommand;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.payments.BillingUtils;

import io.reactivex.Maybe;

/**
 * Puts a badge on the current user. A badge that the user owns, or that is free, is put on at once;
 * one with a price is paid first (BillingUtils.executePaidAction: from the balance, or the wallet
 * opens) and put on once it is paid. Putting on sends the badge command (132) and shows the badge
 * on the current user.
 */
public class ChangeBadgeAction {
    private final FragmentActivity activity;
    private final BadgesComponent badges;
    private final Badge badge;
    private final IUserUseCases userUseCases;
    private final String statSource;

    private ChangeBadgeAction(FragmentActivity activity, BadgesComponent badges, Badge badge,
                              IUserUseCases userUseCases, String statSource) {
        this.activity = activity;
        this.badges = badges;
        this.badge = badge;
        this.userUseCases = userUseCases;
        this.statSource = statSource;
    }

    /**
     * addStatusText is taken as the callers pass it; no status text is written for a badge here.
     */
    public static ChangeBadgeAction create(FragmentActivity activity, BadgesComponent badges, Badge badge,
                                           IUserUseCases userUseCases, boolean addStatusText, String statSource) {
        return new ChangeBadgeAction(activity, badges, badge, userUseCases, statSource);
    }

    public void perform() {
        if (badge == null || activity == null) return;
        if (badge.cost == 0 || badges.badgePurchased(badge.id)) {
            putOn();
            return;
        }
        IPurchaseExecutor executor = new IPurchaseExecutor() {
            @Override
            public Maybe<AnswerType> purchased() {
                return Maybe.fromCallable(() -> { putOn(); return AnswerType.SUCCESS; });
            }

            @Override
            public Maybe<AnswerType> purchasedFromWallet(int amountOfMoney) {
                return purchased();
            }
        };
        BillingUtils.executePaidAction(activity, new PaidService(PaidService.Type.BADGE.getCode(), (int) badge.cost),
                Statistics.PaymentActions.buyBadge, executor, null, false, false, statSource);
    }

    private void putOn() {
        new BuyBadgeCommand(badge).send();
        userUseCases.updateCurrentUserBadge(badge.id);
    }
}

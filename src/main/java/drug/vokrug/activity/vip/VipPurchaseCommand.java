/*
 * Server command with code 238 that buys a VIP subscription. It sends a period code and an
 * optional unique value. Answers come in through commandReceived and the PaymentCommand parsing,
 * and then reach onOKResult. On a zero result code with a logged-in user, it logs the purchase,
 * saves the returned balance and marks the user as VIP. The command is sent by VipPurchaseExecutor
 * for both wallet and non-wallet purchases.
 */
package drug.vokrug.activity.vip;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.billing.Balance;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.command.PaymentCommand;

public class VipPurchaseCommand extends PaymentCommand implements ICommandListener {

    private static final int OK_RESULT = 0;

    /**
     * Period codes sent to the server, matching the Duration codes for a week and a month.
     */
    private static final Long VIP_WEEK = 1L;
    private static final Long VIP_MONTH = 2L;

    private final DvSubscription subscription;
    private final boolean withSms;
    private String unifyStatKey = "unknown"; // ключ для статистики


    /**
     * Leaves the subscription null and adds no parameters, so on success the purchase is logged as
     * "vip_period_unknown".
     */
    public VipPurchaseCommand() {
        super(238);
        withSms = true;
        subscription = null;
    }

    public VipPurchaseCommand(DvSubscription subscription, String unifyStatKey, Long unique) {
        super(238);
        this.subscription = subscription;
        this.unifyStatKey = unifyStatKey;
        // A unique value means the non-wallet path, and the flag feeds ignoreNoMoneyResult.
        this.withSms = unique != null;
        // Any subscription other than VIP_WEEK is sent as the month code; VIP_MONTH_3, for
        // example, is sent as 2. Equality with a null subscription throws here.
        addParam(subscription.equals(DvSubscription.VIP_WEEK) ? VIP_WEEK : VIP_MONTH);
        // Adds the unique value even when it is null.
        addParam(unique);
    }

    @Override
    public void commandReceived(Long subj, Object[] data) {
        parseAnswer(subj, data);
    }

    @Override
    protected boolean ignoreNoMoneyResult() {
        return withSms;
    }
    @Override
    protected void onOKResult(Object[] data) {
        handleResult(data);
    }

    private void handleResult(Object[] data) {
        // The first answer element is a boxed Long and is narrowed to the int result code.
        int code = (int) (long) ((Long) data[0]);
        switch (code) {
        case OK_RESULT:
            CurrentUserInfo currentUser = Components.getCurrentUser();
            IBalanceRepository balanceRepository = Components.getBalanceRepository();
            // With no current user, neither the statistics nor the balance nor the VIP flag is
            // updated.
            if (currentUser != null) {
                if (subscription != null) {
                    // Reports only "vip_week" or "vip_month" and labels the payment "coins".
                    UnifyStatistics.clientVipPurchased(subscription.equals(DvSubscription.VIP_WEEK) ? "vip_week" : "vip_month", unifyStatKey, "coins");
                } else {
                    UnifyStatistics.clientVipPurchased("vip_period_unknown", unifyStatKey, "coins");
                }
                // The second answer element must be a Long array, which is wrapped into the stored
                // balance.
                balanceRepository.storeBalance(new Balance((Long[]) data[1]));
                currentUser.setVip(1L);
            }
            break;
        }
    }

    @Override
    protected String getSuccessL10nKey() {
        return "toast_payment_success_vip";
    }

    /**
     * Timeouts are ignored, so the user state stays unchanged.
     */
    @Override
    public void timeout() {
    }
}

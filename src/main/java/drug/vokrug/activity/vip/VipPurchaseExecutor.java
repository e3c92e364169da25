/*
 * Starts a VIP purchase for the given subscription by sending a VipPurchaseCommand. The result
 * arrives through that command and not through the returned Maybe, which is always empty.
 */
package drug.vokrug.activity.vip;

import drug.vokrug.billing.IPurchaseExecutor;

import io.reactivex.Maybe;

public class VipPurchaseExecutor extends IPurchaseExecutor {

    private final DvSubscription subscription;
    private final String unifyStatKey; // ключ для статистики

    public VipPurchaseExecutor(DvSubscription subscription, String unifyStatKey) {
        this.subscription = subscription;
        this.unifyStatKey = unifyStatKey;
    }
    @Override
    public Maybe<AnswerType> purchasedFromWallet(int amount) {
        // The wallet path sends no unique value. The command then handles a no-money answer
        // normally, and the amount is not used.
        new VipPurchaseCommand(subscription, unifyStatKey, null).send();
        return Maybe.empty();
    }

    @Override
    public Maybe<AnswerType> purchased() {
        // The non-wallet path passes getUnique. If that is non-null, a no-money answer is ignored.
        new VipPurchaseCommand(subscription, unifyStatKey, getUnique()).send();
        return Maybe.empty();
    }
}

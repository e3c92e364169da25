/*
 * Purchase executor for rating points. A wallet payment sends a BuyMeetingsCommand, and neither
 * path yields an answer type.
 */
package drug.vokrug.activity.rating;

import drug.vokrug.billing.IPurchaseExecutor;
import drug.vokrug.system.command.BuyMeetingsCommand;

import io.reactivex.Maybe;

class PaidRatingExecutor extends IPurchaseExecutor {
    @Override
    public Maybe<AnswerType> purchased() {
        return Maybe.empty();
    }

    @Override
    public Maybe<AnswerType> purchasedFromWallet(int cost) {
        new BuyMeetingsCommand().send();
        return Maybe.empty();
    }
}

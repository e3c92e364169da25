/*
 * Sends a photoline purchase command for its region code and completes with an empty Maybe. Only
 * the regular purchase path also passes unique.
 */
package drug.vokrug.utils.payments

import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.system.command.PhotolinePurchaseCommand
import io.reactivex.Maybe

class PhotolinePurchaseExecutor(val regionCode: String) : IPurchaseExecutor() {

    override fun purchasedFromWallet(costCoins: Int): Maybe<AnswerType> {
        PhotolinePurchaseCommand(regionCode).send()
        return Maybe.empty()
    }

    override fun purchased(): Maybe<AnswerType> {
        PhotolinePurchaseCommand(regionCode, unique).send()
        return Maybe.empty()
    }
}

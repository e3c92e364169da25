/*
 * Requests a subscription purchase and applies the server's reply to local state. Replies arriving
 * through onOKResult or commandReceived go to handleResult. On a completed status, handleResult
 * stores the new balance, updates capabilities, logs statistics and notifies the subscription use
 * cases. commandReceived also shows a toast for the status. parseAnswer instead passes the status
 * and balance to the inherited handleAnswer.
 */
package drug.vokrug.system.command

import com.ralvilin.net.client.ICommandListener
import drug.vokrug.account.domain.AccountAction
import drug.vokrug.billing.Balance
import drug.vokrug.dagger.Components
import drug.vokrug.inner.subscription.domain.SubscriptionType
import drug.vokrug.stats.UnifyStatistics

class InnerSubscriptionPurchaseCommand @JvmOverloads constructor(
        private val withSms: Boolean = true
) : PaymentCommand(264), ICommandListener {

    private var subscriptionId: Long? = null
    private var periodCode: Long? = null

    /**
     * A non-null unique turns withSms off. The parameter order is subscription id, unique, then
     * period code.
     */
    constructor(subscriptionId: Long, periodCode: Long, unique: Long? = null) : this(unique != null) {
        this.subscriptionId = subscriptionId
        this.periodCode = periodCode

        addParam(subscriptionId)
        addParam(unique)
        addParam(periodCode)
    }

    override fun ignoreNoMoneyResult(): Boolean {
        return withSms
    }

    override fun getSuccessL10nKey(): String {
        val subscriptionId = this.subscriptionId
        return if (subscriptionId != null && subscriptionId == SubscriptionType.AD.id) {
            "profile_ad_success_purchase"
        } else {
            "bl_success_purchase"
        }
    }

    override fun onOKResult(rawData: Array<Any?>) {
        handleResult(rawData)
    }

    override fun commandReceived(cid: Long?, data: Array<out Any?>) {
        handleResult(data)
        showResultToast((data[0] as Array<Long>)[1])
    }

    override fun parseAnswer(cid: Long, data: Array<Any?>) {
        handleAnswer(data, (data[0] as Array<Long>)[1], Balance(data[1] as Array<Long>))
    }

    private fun handleResult(rawData: Array<out Any?>) {
        // The first element holds the type id at index 0 and the status at index 1, and for ad
        // subscriptions may also carry an ad time-to-live at index 3.
        val ls = rawData[0] as Array<Long>

        val typeId = ls[0]
        val status = ls[1]

        // statuses 0 and 3 both count as a completed purchase
        if (status != 0L && status != 3L) return

        val currentUserNullable = Components.getCurrentUserNullable()
        val accountUseCases = Components.getAccountUseCases()
        val innerSubscriptionUseCases = Components.getInnerSubscriptionUseCases()

        Components.getBalanceRepository()?.storeBalance(Balance(rawData[1] as Array<Long>))
        if (rawData.size >= 3) {
            accountUseCases?.setupCapabilitiesValues(rawData[2] as Array<Boolean>)
        }

        // periodCode is -1 when the instance was built with the no-argument constructor, because
        // only the secondary constructor sets it.
        UnifyStatistics.clientBizAccPurchased(periodCode ?: -1L, typeId)

        if (typeId == SubscriptionType.BL.id) {
            // A null user or a null phone gives false, so the phone-number action is added only
            // for a known user whose phone is empty.
            val needsPhone = currentUserNullable?.phone?.isEmpty() == true
            if (needsPhone) {
                accountUseCases?.addAccountAction(AccountAction.FILL_PHONE_NUMBER)
            }
        } else if (typeId == SubscriptionType.AD.id && ls.size >= 4) {
            val adTtl = ls[3]
            currentUserNullable?.adTtl = adTtl
        }

        innerSubscriptionUseCases?.subscriptionPurchased(typeId)
    }

    override fun timeout() {}
}

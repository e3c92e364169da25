/*
 * Requests a photoline purchase for a region and applies the reply. Replies through onOKResult and
 * commandReceived both go to handleResult. On status 0, handleResult stores the returned balance
 * and posts a PhotolinePurchaseEvent. commandReceived then shows a toast for the status, whatever
 * its value.
 */
package drug.vokrug.system.command

import com.ralvilin.net.client.ICommandListener
import drug.vokrug.activity.material.main.search.photoline.PhotolinePurchaseEvent
import drug.vokrug.billing.Balance
import drug.vokrug.dagger.Components

class PhotolinePurchaseCommand @JvmOverloads constructor(
        private val withSms: Boolean = true
) : PaymentCommand(244), ICommandListener {

    /**
     * A non-null unique sets withSms to false, and ignoreNoMoneyResult returns that value.
     */
    constructor(regionCode: String, unique: Long? = null) : this(unique != null) {
        addParam(regionCode)
        addParam(unique)
        addParam(unique)
    }

    override fun ignoreNoMoneyResult(): Boolean {
        return withSms
    }

    override fun getSuccessL10nKey(): String {
        return "photoline_toast_success_purchase"
    }

    override fun onOKResult(rawData: Array<Any?>) {
        handleResult(rawData)
    }

    override fun commandReceived(cid: Long?, data: Array<out Any?>) {
        handleResult(data)
        showResultToast(data[0] as Long)
    }

    private fun handleResult(rawData: Array<out Any?>) {
        val status = rawData[0] as Long
        // A non-zero status leaves the balance unchanged and posts no event.
        if (status != 0L) return

        Components.getBalanceRepository()?.storeBalance(Balance(rawData[1] as Array<Long>))
        eventBus.post(PhotolinePurchaseEvent())
    }

    override fun timeout() {}
}

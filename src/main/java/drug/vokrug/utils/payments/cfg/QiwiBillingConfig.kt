/*
 * Qiwi billing config, always enabled, with delayedLogins defaulting to five.
 */
package drug.vokrug.utils.payments.cfg

import drug.vokrug.utils.payments.QiwiPaymentService

class QiwiBillingConfig(
        val delayedLogins: Int = 5
) : AbsBillingConfig(true, QiwiPaymentService.NAME)

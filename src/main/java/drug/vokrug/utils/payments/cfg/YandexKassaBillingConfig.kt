/*
 * Always-enabled config for the service named by YandexKassaPaymentService.NAME; the default URLs
 * and failure suffix apply when no others are passed.
 */
package drug.vokrug.utils.payments.cfg

import drug.vokrug.utils.payments.YandexKassaPaymentService

class YandexKassaBillingConfig(
        val delayedLogins: Int = 5,
        val baseUrl: String = "https://payments.example/yookassa.html",
        val successRedirectUrl: String = "https://payments.example/img/mobile/favicon.ico",
        val paymentFailedSuffix: String = "status=failed"
) : AbsBillingConfig(true, YandexKassaPaymentService.NAME)

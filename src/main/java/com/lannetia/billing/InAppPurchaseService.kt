/*
 * Payment services, each with a string code; the lookup matches a given name against these codes.
 */
package com.lannetia.billing

enum class InAppPurchaseService(val code: String) {
    HUAWEI("huawei"),
    GOOGLE("google"),
    YOOKASSA("yakassa"),
    QIWI("qiwi"),
    SMS_GOOGLE_PLAY("sms_google");

    companion object {
        /**
         * Returns null when no code matches the name exactly.
         */
        fun getByPaymentServiceName(paymentServiceName: String): InAppPurchaseService? {
            return values().firstOrNull { it.code == paymentServiceName }
        }
    }
}

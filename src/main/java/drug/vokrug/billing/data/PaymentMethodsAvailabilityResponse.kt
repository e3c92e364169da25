/*
 * Availability answer: a status and an optional method list, null by default.
 */
package drug.vokrug.billing.data

import drug.vokrug.messaging.chat.domain.AnswerType

data class PaymentMethodsAvailabilityResponse(val status: AnswerType, val methods: List<String>? = null)

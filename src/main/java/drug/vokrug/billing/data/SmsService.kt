/*
 * Immutable SMS billing option: code, prefix, number, costs and currency.
 */
package drug.vokrug.billing.data

data class SmsService(val serviceCode: String, val prefix: String, val smsNumber: String, val costOfSms: Double, val costOfSmsYE: Int, val currency: String)

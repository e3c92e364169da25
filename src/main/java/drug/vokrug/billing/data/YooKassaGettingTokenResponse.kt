/*
 * Pairs a token string with the outcome of obtaining it.
 */
package drug.vokrug.billing.data

data class YooKassaGettingTokenResponse(val token: String, val result: YooKassaGettingTokenResult)

/*
 * Outcomes of obtaining a token, each tagged with a numeric code.
 */
package drug.vokrug.billing.data

enum class YooKassaGettingTokenResult(val code: Long) {
        SUCCESS(0),
        NEED_EMAIL(1);
}

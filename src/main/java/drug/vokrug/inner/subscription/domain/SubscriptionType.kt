/*
 * Subscription kinds; each id other than NONE is a distinct single bit.
 */
package drug.vokrug.inner.subscription.domain

enum class SubscriptionType(val id: Long) {
    NONE(0x0),
    BL(0x1),
    BIZ(0x2),
    AD(0x4)
}

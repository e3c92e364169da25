/*
 * Kotlin property reference to User's Long vip field; get boxes the value read from a User
 * receiver.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.user.User

import kotlin.jvm.internal.PropertyReference1Impl

private object ChatHasVipOfferVip : PropertyReference1Impl(User::class.java, "vip", "getVip()J", 0) {
    override fun get(receiver: Any?): Any? { return (receiver as User).vip }
}

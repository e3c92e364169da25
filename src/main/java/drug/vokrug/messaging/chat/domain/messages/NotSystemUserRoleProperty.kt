/*
 * Kotlin property reference to User's role, typed UserRole; get reads it from a receiver that must
 * be a User.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.user.User

import kotlin.jvm.internal.PropertyReference1Impl

private object NotSystemUserRoleProperty :
        PropertyReference1Impl(User::class.java, "role", "getRole()Ldrug/vokrug/user/UserRole;", 0) {
    override fun get(receiver: Any?): Any? { return (receiver as User).role }
}

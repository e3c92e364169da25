/*
 * Immutable snapshot of one user's public data.
 */
package drug.vokrug.user

data class User(
        val userId: Long,
        val photoId: Long,
        val age: Long,
        val badgeId: Long,
        val nick: String,
        val status: String,
        val sex: Boolean,
        val deleted: Boolean,
        val vip: Long,
        val role: UserRole
) {
        /**
         * Counts any vip above zero, e.g. 3 gives true and 0 or -1 false.
         */
        fun isVip(): Boolean {
                return vip > 0
        }

        /**
         * Returns sex unchanged, so true means male.
         */
        val isMale get() = sex
}

/*
 * Fixed set of user roles, each with a numeric id from 0 to 3.
 */
package drug.vokrug.user

enum class UserRole(val id: Long) {
    USUAL(0L),
    SUPERUSER(1L),
    VERIFICATOR(2L),
    SUPPORT(3L)
}

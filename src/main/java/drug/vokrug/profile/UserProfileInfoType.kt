/*
 * Lists the three kinds a UserProfileInfo can carry; VALUE is the default.
 */
package drug.vokrug.profile

enum class UserProfileInfoType {
    VALUE, NO_VALUE, NEED_INPUT
}

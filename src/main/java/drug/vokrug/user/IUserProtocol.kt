/*
 * Contract that turns untyped server data into User or ExtendedUser values.
 */
package drug.vokrug.user

interface IUserProtocol {
    fun getSharedUser(serverData: Any?) : User
    fun getExtendedUser(serverData: Any?) : ExtendedUser
}

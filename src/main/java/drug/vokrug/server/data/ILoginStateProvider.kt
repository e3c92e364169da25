/*
 * Reports whether the client is currently logged in.
 */
package drug.vokrug.server.data

interface ILoginStateProvider {
    fun loggedIn(): Boolean
}

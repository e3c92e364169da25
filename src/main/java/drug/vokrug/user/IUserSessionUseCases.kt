/*
 * Contract for checking whether the user entered before and recording a successful entry.
 */
package drug.vokrug.user

interface IUserSessionUseCases {
    fun isAlreadyEntered(): Boolean
    fun onSuccessfullyEnter()
}

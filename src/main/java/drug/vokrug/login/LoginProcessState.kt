/*
 * Pairs a login process stage with optional completion details that default to null.
 */
package drug.vokrug.login

data class LoginProcessState(
        val state: State,
        val completeState: LoginCompleteState? = null) {

    enum class State {
        READY_TO_REQUEST,
        REQUESTING,
        COMPLETE,
        INCORRECT,
        TIMEOUT
    }
}

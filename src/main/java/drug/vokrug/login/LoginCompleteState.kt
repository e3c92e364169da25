/*
 * Holds the outcome of a completed login: whether onboarding is short.
 */
package drug.vokrug.login

data class LoginCompleteState(val shortOnboarding: Boolean)

/*
 * Pairs an auth type with its parameters; because this is a data class with an array field,
 * equality compares that array by reference.
 */
package drug.vokrug.auth.domain

data class AuthData(
        val authType: AuthType,
        val authParams: Array<String>
)

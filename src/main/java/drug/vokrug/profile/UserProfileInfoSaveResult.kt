/*
 * Reports the outcome of a profile info save as one of two singleton objects.
 */
package drug.vokrug.profile

sealed class UserProfileInfoSaveResult {
    object Success : UserProfileInfoSaveResult()
    object Fail : UserProfileInfoSaveResult()
}

package drug.vokrug.login

/**
 * Counts total logins, logins since install and logins since update.
 */
interface ILoginCounterUseCases {
    val overallLoginCounter: Long
    val loginCounterAfterInstall: Long
    val loginCounterAfterUpdate: Long
}

/*
 * Exposes three login counters: overall, since install, and since update.
 */
package drug.vokrug.login

interface ILoginCounterUseCases {
    fun getOverallLoginCounter(): Long
    fun getLoginCounterAfterInstall(): Long
    fun getLoginCounterAfterUpdate(): Long
}

/*
 * Service contract with only start and stop, and no arguments.
 */
package drug.vokrug

interface IReactorService {
    fun start()
    fun stop()
}

/*
 * Declares the one callback that receives and carries out an Action.
 */
package drug.vokrug.experiments

interface ActionExecutor {
    fun execute(action: Action)
}

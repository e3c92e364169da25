/*
 * A single-method contract for objects that can be told to destroy themselves.
 */
package drug.vokrug.dagger

interface IDestroyable {
    fun destroy()
}

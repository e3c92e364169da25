/*
 * Contract for items exposing an integer content value, an identity and a type.
 */
package drug.vokrug.delegateadapter

interface IComparableItem {
    fun content(): Int
    fun id(): Any?
    fun type(): Any?
}

/*
 * Pairs a shortcut change kind with a count that defaults to zero.
 */
package drug.vokrug.notifications.push.domain

data class ShortcutState(val type: Type, val count: Int = 0) {

    enum class Type {
        INCREASE,
        REMOVE,
        SET
    }
}

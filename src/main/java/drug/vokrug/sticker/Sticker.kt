/*
 * Immutable value naming a sticker and the category it belongs to.
 */
package drug.vokrug.sticker

data class Sticker (
        val id: Long,
        val categoryId: Long
)

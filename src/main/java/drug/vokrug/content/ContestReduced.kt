/*
 * Minimal contest reference that pairs a numeric id with a tag.
 */
package drug.vokrug.content

data class ContestReduced(
        val id: Long,
        val tag: String)

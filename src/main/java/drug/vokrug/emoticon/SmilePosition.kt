/*
 * Marks the span of a string where a smile code was found.
 */
package drug.vokrug.emoticon

class SmilePosition(
        val start: Int,
        val end: Int,
        val smile: Smile,
        val code: String
) {

    /**
     * Equality and hash use only start and end, so positions over the same span are equal even if
     * their smiles or codes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmilePosition) return false

        return (end == other.end) && (start == other.start)
    }

    override fun hashCode(): Int {
        var result = start
        result = 31 * result + end
        return result
    }
}

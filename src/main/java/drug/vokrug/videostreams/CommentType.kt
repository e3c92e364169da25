/*
 * Comment kinds, each with a numeric value from 0 to 2.
 */
package drug.vokrug.videostreams

enum class CommentType(val value: Long) {
    REGULAR(0),
    BY_DONATOR(1),
    TEXT_TO_SPEECH(2),
}

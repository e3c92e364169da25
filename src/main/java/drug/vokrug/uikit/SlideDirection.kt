/*
 * Lists six slide directions, two of them tied to the top edge, for sliding in and out.
 */
package drug.vokrug.uikit

enum class SlideDirection {
    TOP_IN,
    TOP_OUT,
    UP,
    DOWN,
    LEFT,
    RIGHT
}

/*
 * A two-valued flag that says whether a slide shows or hides its target.
 */
package drug.vokrug.uikit

enum class SlideType {
    SHOW,
    HIDE
}

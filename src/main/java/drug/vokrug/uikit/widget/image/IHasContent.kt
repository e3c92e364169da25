/*
 * Lets a drawable report whether it currently has an image to show.
 */
package drug.vokrug.uikit.widget.image

interface IHasContent {
    fun hasContent(): Boolean
}

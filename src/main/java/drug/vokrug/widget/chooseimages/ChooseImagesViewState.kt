/*
 * Holds the header texts and whether several images may be chosen.
 */
package drug.vokrug.widget.chooseimages

data class ChooseImagesViewState(val header: String, val subHeader: String, val allowMultiChoice: Boolean)

/*
 * Represents a request to select the given images from the given source.
 */
package drug.vokrug.widget.chooseimages

import android.net.Uri

sealed class ChooseImagesIntents {
    data class SelectImages(val images: List<Uri>, val source: ImageSelectionSource) : ChooseImagesIntents()
}

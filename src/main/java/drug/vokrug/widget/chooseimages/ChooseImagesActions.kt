/*
 * Carries the picked image URIs together with the source they came from.
 */
package drug.vokrug.widget.chooseimages

import android.net.Uri

sealed class ChooseImagesActions {
    data class ImagesSelected(val images: List<Uri>, val source: ImageSelectionSource) : ChooseImagesActions()
}

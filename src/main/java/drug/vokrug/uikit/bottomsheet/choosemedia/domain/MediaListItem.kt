/*
 * Sealed root of the media grid rows, such as PhotoItem and CameraItem.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

sealed class MediaListItem

/*
 * Media list row with no data, kept as a single shared object instance.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

object CameraItem : MediaListItem()

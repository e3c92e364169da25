/*
 * Pairs a media collection provider with the media id to open first.
 */
package drug.vokrug.mediagallery.presentation

import drug.vokrug.media.IMediaCollectionProvider

data class MediaProviderInfo(val provider: IMediaCollectionProvider, val defaultValue: Long)

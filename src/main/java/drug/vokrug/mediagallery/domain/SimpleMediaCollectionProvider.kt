/*
 * Holds a changeable list of media with a title and subtitle, and always reports itself as a
 * PARCEL provider.
 */
package drug.vokrug.mediagallery.domain

import drug.vokrug.media.IMediaCollectionProvider

class SimpleMediaCollectionProvider(
        override var media: List<IMediaCollectionProvider.Media>,
        override var title: String,
        override var subtitle: String
) : IMediaCollectionProvider {

    /**
     * Starts as null, and nothing in this class sets it.
     */
    override var id: Long? = null
    override val type: IMediaCollectionProvider.ProviderType = IMediaCollectionProvider.ProviderType.PARCEL

}

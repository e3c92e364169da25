/*
 * Placeholder CHAT provider that has no media and an empty title and subtitle.
 */
package drug.vokrug.mediagallery.presentation

import drug.vokrug.media.IMediaCollectionProvider

class MediaCollectionProviderStub : IMediaCollectionProvider {

    override var id: Long? = 0
    override val type: IMediaCollectionProvider.ProviderType = IMediaCollectionProvider.ProviderType.CHAT
    /**
     * Each read builds a new empty list, so no caller shares the list or sees another caller's
     * changes to it.
     */
    override val media: List<IMediaCollectionProvider.Media>
        get() = ArrayList()

    override val subtitle: String
        get() = ""

    override val title: String
        get() = ""


}

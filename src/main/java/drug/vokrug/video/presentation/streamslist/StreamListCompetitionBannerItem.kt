/*
 * List item that carries a shown competition banner state and is tagged BANNER. Its data-class
 * equality decides both DiffUtil checks in Adapter.
 */
package drug.vokrug.video.presentation.streamslist

import drug.vokrug.video.presentation.competition.VideoStreamCompetitionBannerViewState

data class StreamListCompetitionBannerItem(
    val viewState: VideoStreamCompetitionBannerViewState.Shown,
) : StreamListItemBase(Type.BANNER)

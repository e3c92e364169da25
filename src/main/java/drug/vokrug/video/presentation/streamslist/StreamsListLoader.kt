/*
 * List row with no data whose only content is the LOADER type.
 */
package drug.vokrug.video.presentation.streamslist

class StreamsListLoader : StreamListItemBase(StreamListItemBase.Type.LOADER)

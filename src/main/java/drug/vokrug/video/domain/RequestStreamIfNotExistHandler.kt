/*
 * Uses the flag for whether a stream already exists to decide if its info must be stored and
 * requested.
 */
package drug.vokrug.video.domain

import drug.vokrug.videostreams.StreamInfo

internal class RequestStreamIfNotExistHandler(private val streamInfo : StreamInfo,private val impl: VideoStreamUseCasesImpl) : Function1<Boolean, Unit> {
    override fun invoke(streamExists:  Boolean) {

        // If the stream exists, nothing is done.
        if ( !streamExists){
            // Stream info with no streamer ids is not stored, but it is still requested below.
            if ( !streamInfo.streamersIds.isEmpty() ){

                impl.streamsRepository.updateStreamInfo(streamInfo)
            }
            impl.requestStreamInfo(streamInfo.id)
        }
    }

}

/*
 * Invoking it sets the streams repository's TtsState to SHOW_IN_CHAT, whatever the state was
 * before.
 */
package drug.vokrug.video.domain

import drug.vokrug.videostreams.TtsState

internal class ManageStreamViewingCommentShowInChatAction(private val useCases: VideoStreamUseCasesImpl) : () -> Unit {

        override fun invoke() {
            useCases.streamsRepository.setTtsState(TtsState.SHOW_IN_CHAT)
        }
    }

package drug.vokrug.messaging.chat.data

import io.reactivex.Maybe

interface IChunkSender {
    /**
     * Sends chunk currentChunk of chunkCount; emits its result with the media id (null until the server gives one).
     */
    fun send(currentChunk: Int, chunkCount: Int, data: ByteArray): Maybe<Pair<ChunkResult, Long?>>
}

/*
 * Thin wrapper that reads and writes the repository's streamingControllerInstance; it stores
 * nothing itself.
 */
package drug.vokrug.video.domain

internal class StreamingControllerAccessor(private val repository: IVideoStreamRepository) {
        fun get() = repository.streamingControllerInstance
        fun set(value: Any?) {
            repository.streamingControllerInstance = value
        }
    }

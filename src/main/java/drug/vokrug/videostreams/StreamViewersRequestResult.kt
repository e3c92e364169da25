/*
 * Either a list of viewers with a cursor string, or a bare Error.
 */
package drug.vokrug.videostreams

sealed class StreamViewersRequestResult {
    data class Success(val list: List<StreamViewer>, val cursor: String): StreamViewersRequestResult()
    object Error: StreamViewersRequestResult()
}

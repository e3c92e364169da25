/*
 * Holds the one flag passed when the close-stream bottom sheet is created.
 */
package drug.vokrug.video.presentation.streaming

data class CloseStreamingBSArgs(
    val hasMinimizeAction: Boolean
)

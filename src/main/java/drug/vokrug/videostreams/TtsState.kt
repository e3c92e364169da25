/*
 * Two states: ready to show the next item, or show in chat.
 */
package drug.vokrug.videostreams

enum class TtsState {
    READY_SHOW_NEXT,
    SHOW_IN_CHAT
}

/*
 * Enumerates the kinds of user action on a story as plain constants.
 */
package drug.vokrug.stories.data.server

enum class ActionsWithStoriesForStats {
    SHOW,
    SHOWN,
    SWIPE_NEXT,
    SWIPE_PREVIOUS,
    TAP_ON_CLOSE,
    TAP_ON_ACTION
}

package drug.vokrug.stories.data.server

/**
 * Enumerates two story states: ready to show the next one, or being watched.
 */
enum class StoryState {
    READY_SHOW_NEXT,
    WATCHING
}

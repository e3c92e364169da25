/*
 * Selects which cache folder cleanTmpFolder empties.
 */
package drug.vokrug.server.data.loading

enum class ResourceType {
    TEXT_TO_SPEECH,
    VIDEO,
    STORIES
}

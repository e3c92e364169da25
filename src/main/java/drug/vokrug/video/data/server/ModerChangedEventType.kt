/*
 * Maps moderator-list changes to ids: 0 for removal and 1 for addition.
 */
package drug.vokrug.video.data.server

enum class ModerChangedEventType(val id: Long) {
    DELETED_FROM_MODERATORS(0L),
    ADDED_TO_MODERATORS(1L)
}

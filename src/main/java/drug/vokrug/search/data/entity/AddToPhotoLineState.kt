/*
 * Four states for adding to the photo line: unset, no avatar, with avatar, success.
 */
package drug.vokrug.search.data.entity

enum class AddToPhotoLineState {
    ADD_TO_PHOTO_LINE_STATE_UNSET,
    ADD_TO_PHOTO_LINE_STATE_NO_AVATAR,
    ADD_TO_PHOTO_LINE_STATE_WITH_AVATAR,
    ADD_TO_PHOTO_LINE_STATE_SUCCESS
}

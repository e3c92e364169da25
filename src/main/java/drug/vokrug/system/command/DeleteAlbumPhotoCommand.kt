/*
 * Sends a request with command code 176 and handles the reply. A normal answer and an unsolicited
 * one both go through unexpectedCommandReceived, which reads a result code and a photo id.
 */
package drug.vokrug.system.command

import drug.vokrug.dagger.Components
import drug.vokrug.utils.DialogBuilder

class DeleteAlbumPhotoCommand : CommandListener {

    constructor() : super(176)

    constructor(photoId: Long) : super(176) {
        addParam(photoId)
    }

    override fun unexpectedCommandReceived(data: Array<Any>) {
        val code = data[0] as Long
        val photoId = data[1] as Long

        // Without a user storage component the reply is dropped silently.
        val component = Components.getUserStorageComponent() ?: return
        val user = component.currentUser

        when (code.toInt()) {
            // the server rejected the deletion
            1, 2 -> {
                DialogBuilder.showToastLong("photos_delete_failed")
                user.photoStorage.deleteFailed(photoId)
            }
            // On code 0 the optional third element replaces the current user's photo list; a
            // two-element reply changes nothing, and other codes are ignored.
            0 -> if (data.size > 2) {
                user.setPhotosData(data[2] as Array<Long>)
            }
        }
    }

    override fun parseAnswer(cid: Long, data: Array<Any>) {
        unexpectedCommandReceived(data)
    }
}

/*
 * store copies an existing file into a new MediaStore image entry named from the task reference's
 * type and id, with a .jpeg extension.
 */
package drug.vokrug.image.data

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import drug.vokrug.image.domain.Task
import javax.inject.Inject
import java.io.File

/**
 * Puts a cached picture into the device's gallery (the shared Pictures collection).
 */
class ImageGalleryDataSource @Inject constructor(private val context: Context) {

    fun store(task: Task, file: File) {
        // A missing file does nothing, so no empty gallery entry is created for it.
        if (!file.exists()) return
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "${task.ref.type}_${task.ref.id}.jpeg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val resolver = context.contentResolver
        // If insert returns null, no entry exists and the copy is skipped.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        // Both streams are closed by use; a null output stream skips the copy.
        resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
    }
}

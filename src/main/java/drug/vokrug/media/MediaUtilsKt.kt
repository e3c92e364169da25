/*
 * Classifies a Uri as photo, video or audio. A MIME type containing "image" (for example
 * "image/jpeg") means photo. Otherwise MediaMetadataRetriever checks for a video track, then an
 * audio track. No track or any exception falls back to photo. The MIME type comes from the
 * ContentResolver for content uris, else from the file extension.
 */
@file:JvmName("MediaUtilsKt")

package drug.vokrug.media

import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap

fun Uri.getMediaType(context: Context): IMediaCollectionProvider.Media.Type {
    val mimeType = getMimeType(context, this)
    if (mimeType != null && mimeType.contains(IMAGE_TYPE)) {
        return IMediaCollectionProvider.Media.Type.PHOTO
    }

    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(context, this)
        when {
            // Video is checked first, so a clip with both video and audio tracks becomes VIDEO.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO) != null -> IMediaCollectionProvider.Media.Type.VIDEO
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) != null -> IMediaCollectionProvider.Media.Type.AUDIO
            else -> IMediaCollectionProvider.Media.Type.PHOTO
        }
    } catch (e: Exception) {
        IMediaCollectionProvider.Media.Type.PHOTO
    } finally {
        // Runs in finally, so the retriever is released on success and on exceptions.
        retriever.release()
    }
}

private fun getMimeType(context: Context, uri: Uri): String? {
    val mimeType: String?
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        mimeType = context.contentResolver.getType(uri)
    } else {
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        val singleton = MimeTypeMap.getSingleton()
        mimeType = if (fileExtension != null && singleton != null)
            // Lowercasing makes "a.JPG" resolve like "a.jpg".
            singleton.getMimeTypeFromExtension(fileExtension.toLowerCase())
        else
            ""
    }
    return mimeType
}

private const val IMAGE_TYPE = "image"

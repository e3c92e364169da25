/*
 * Reads images and videos from the device MediaStore, groups images into albums by bucket, and
 * builds thumbnails, returning the results as RxJava streams. The list entry points wrap a
 * blocking query in a deferred Flowable on the io scheduler. getMedia builds the SQL selection and
 * passes it to createCursor. That method sends limit, offset and sort order either in a query
 * Bundle or in a sort-order string, depending on the API level. The thumbnail methods return a
 * Maybe that completes empty when no bitmap can be produced, and they log the cause to
 * CrashCollector.
 */
package drug.vokrug.uikit.bottomsheet

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Size
import androidx.annotation.RequiresApi

import drug.vokrug.utils.IOUtils
import drug.vokrug.crash.CrashCollector
import drug.vokrug.image.ImageUtils

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object GalleryService {

    /**
     * Default page size, used by recentImages(ctx) and by the default arguments of createCursor
     * and createSelectionBundle.
     */
    const val LIMIT = 20

    // Turns the selection into "(1) GROUP BY 1,(2)" so that one row per bucket is returned
    private const val BUCKET_GROUP_BY = "1) GROUP BY 1,(2"

    /**
     * Convenience overload that applies no bucket filter.
     */
    @JvmStatic
    fun media(ctx: Context, limit: Int, types: List<MediaType>): Flowable<List<Media>> {
        return media(ctx, limit, types, null)
    }

    @JvmStatic
    fun media(ctx: Context, limit: Int, types: List<MediaType>, bucketId: Int?): Flowable<List<Media>> {
        // defer postpones the query until subscription and runs it again for every subscriber.
        // subscribeOn moves that blocking work onto the io scheduler.
        return Flowable.defer {
               Flowable.just(getMedia(ctx, limit, types, bucketId))
           }.subscribeOn(Schedulers.io())
    }

    /**
     * Returns at most limit rows of the requested types, newest DATE_ADDED first, each with its
     * rotation angle looked up separately.
     */
    private fun getMedia(ctx: Context, limit: Int, types: List<MediaType>, bucketId: Int?): List<Media> {
        val collection =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Files.getContentUri("external") // Return all content
            } else {
                MediaStore.Files.getContentUri("external")
            }
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Video.VideoColumns.DURATION
        )
        var selection = ""
        // Clauses are added in MediaType.values() order, not list order. For example, types
        // [VIDEO, IMAGE] give "media_type=1 OR media_type=3". If the types are empty or only
        // UNKNOWN, no type condition is added.
        MediaType.values().forEach {
            if (it in types) {
                val selectPart = when (it) {
                    MediaType.IMAGE -> "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}"
                    MediaType.VIDEO -> "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"
                    MediaType.UNKNOWN -> null
                }
                if (selectPart != null) {
                    selection = if (selection.isEmpty()) selectPart
                    else "$selection OR $selectPart"
                }
            }
        }
        if (bucketId != null) {
            val bucketSelect = "${MediaStore.Files.FileColumns.BUCKET_ID}=\"$bucketId\""
            // The parentheses bind the OR group before the AND. For example, bucket 42 with both
            // types gives "(media_type=1 OR media_type=3) AND bucket_id="42"".
            selection = if (selection.isEmpty()) bucketSelect
            else "($selection) AND $bucketSelect"
        }
        val list = mutableListOf<Media>()
        ctx.contentResolver.let {
            // orderAscending false means newest first, and the offset stays at its default 0, so
            // only the first page is ever read here.
            val cursor = createCursor(it, collection, projection, selection, null, false, limit)
            // A null cursor leaves the list empty, and use closes the cursor after the loop.
            cursor?.use { c ->
                val idColumn = c.getColumnIndex(MediaStore.Files.FileColumns._ID)
                val typeColumn = c.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)
                // DURATION is read for images as well as videos.
                val durationColumn = c.getColumnIndex(MediaStore.Video.VideoColumns.DURATION)
                while (c.moveToNext()) {
                    val id = c.getLong(idColumn)
                    val type = c.getInt(typeColumn)
                    // The item URI is the shared Files collection URI plus the row id.
                    val contentUri: Uri = ContentUris.withAppendedId(
                        collection,
                        id
                    )
                    val duration = c.getLong(durationColumn)
                    val media = Media(
                        id,
                        when (type) {
                            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> MediaType.IMAGE
                            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> MediaType.VIDEO
                            else -> MediaType.UNKNOWN
                        },
                        contentUri,
                        duration,
                        ImageUtils.getRotateAngle(ctx, contentUri)
                    )
                    list.add(media)
                }
            }
        }
        return list
    }

    /**
     * Both branches apply the same DATE_ADDED sort, limit and offset. Only the way they are passed
     * to the provider differs.
     */
    private fun createCursor(
        contentResolver: ContentResolver,
        uriExternal: Uri,
        columns: Array<String>,
        selection: String,
        selectionArgs: Array<String>?,
        orderAscending: Boolean,
        limit: Int = LIMIT,
        offset: Int = 0
    ): Cursor? {
        val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            contentResolver.query(
                uriExternal,
                columns,
                createSelectionBundle(selection, selectionArgs, orderAscending, limit, offset),
                null
            )
        } else {
            // Below API 26 the paging is appended to the sort order. For example, limit 20
            // descending gives "date_added DESC LIMIT 20 OFFSET 0".
            contentResolver.query(
                uriExternal,
                columns,
                selection,
                selectionArgs,
                MediaStore.Files.FileColumns.DATE_ADDED + " " + (if (orderAscending) "ASC" else "DESC") + " LIMIT ${limit} OFFSET $offset"
            )
        }
        return cursor
    }

    /**
     * Builds the API 26+ query arguments, using the ContentResolver QUERY_ARG_* keys for paging,
     * sorting and the raw selection.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createSelectionBundle(
        selection: String,
        selectionArgs: Array<String>?,
        orderAscending: Boolean,
        limit: Int = LIMIT,
        offset: Int = 0
    ) =
        Bundle().apply {
            // Limit & Offset
            putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
            putInt(ContentResolver.QUERY_ARG_OFFSET, offset)

            // Sort function
            putStringArray(
                ContentResolver.QUERY_ARG_SORT_COLUMNS,
                arrayOf(MediaStore.Files.FileColumns.DATE_ADDED)
            )
            putInt(
                ContentResolver.QUERY_ARG_SORT_DIRECTION,
                if (orderAscending) ContentResolver.QUERY_SORT_DIRECTION_ASCENDING
                else
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
            )

            // Selection
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            // selectionArgs may be null, and getMedia always passes null because its values are
            // inlined in the selection text.
            putStringArray(
                ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                selectionArgs
            )
        }

    /**
     * Emits one album list per subscription, queried on the io scheduler.
     */
    fun photoAlbums(ctx: Context, limit: Int): Flowable<List<Album>> {
        return Flowable.defer {
            Flowable.just(getPhotoAlbums(ctx, limit))
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Each grouped row becomes one album, with that row's image as its cover. Rows with a null or
     * empty display name are dropped.
     */
    private fun getPhotoAlbums(ctx: Context, limit: Int): List<Album> {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns._ID)
        var limitString: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Only on API 29+ is a sort order with a LIMIT sent. Below that the sort order is null
            // and limit is not applied.
            limitString = "${MediaStore.Images.ImageColumns.BUCKET_ID} DESC LIMIT $limit"
        }
        val list = mutableListOf<Album>()
        val cursor = ctx.contentResolver.query(uri, projection, BUCKET_GROUP_BY, null, limitString)
        cursor?.run {
            use {
                // An empty cursor makes moveToFirst false, so an empty list is returned.
                if (moveToFirst()) {
                    val bucketIdColumn = getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID)
                    val bucketColumn = getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
                    val idColumn = getColumnIndex(MediaStore.Files.FileColumns._ID)
                    do {
                        val bucketId = getInt(bucketIdColumn)
                        val bucketName = getString(bucketColumn)
                        val id = getLong(idColumn)
                        val contentUri = ContentUris.withAppendedId(uri, id)
                        if (!bucketName.isNullOrEmpty()) {
                            // Album size comes from a separate query per album, matched by display
                            // name rather than bucket id.
                            val albumSize = photoAlbumSize(ctx, bucketName)
                            list.add(
                                    Album(
                                            bucketId.toInt(),
                                            bucketName,
                                            albumSize,
                                            contentUri
                                    )
                            )
                        }
                    } while (moveToNext())
                }
            }
        }
        return list
    }

    @JvmStatic
    fun recentImages(ctx: Context): Flowable<List<Media>> {
        return recentImages(ctx, LIMIT)
    }

    @JvmStatic
    fun recentImages(ctx: Context, limit: Int): Flowable<List<Media>> {
        return Flowable.defer { Flowable.just(getMedia(ctx, limit, listOf(MediaType.IMAGE), null)) }.subscribeOn(Schedulers.io())
    }

    /**
     * Exceptions from the slow path are logged and become an empty completion, so subscribers
     * never receive onError. No scheduler is set, so the decoding runs on whatever thread
     * subscribes.
     */
    @JvmStatic
    fun getMediaThumbnail(contentResolver: ContentResolver, mediaType: MediaType, kind: Int, uri: Uri): Maybe<Bitmap> {
        return Maybe.create {
            var bitmap: Bitmap? = null
            try {
                bitmap = slowGetMediaThumbnail(contentResolver, mediaType, kind, uri)
            } catch (e: Throwable) {
                CrashCollector.logException(e)
            }
            if (bitmap == null) {
                it.onComplete()
            } else {
                it.onSuccess(bitmap)
            }
        }
    }

    /**
     * Same contract as the Uri overload, but it looks the thumbnail up by MediaStore row id.
     */
    @JvmStatic
    fun getMediaThumbnail(contentResolver: ContentResolver, mediaType: MediaType, kind: Int, id: Long): Maybe<Bitmap> {
        return Maybe.create {
            var bitmap: Bitmap? = null
            try {
                bitmap = slowGetMediaThumbnail(contentResolver, mediaType, kind, id)
            } catch (e: Throwable) {
                CrashCollector.logException(e)
            }
            if (bitmap == null) {
                it.onComplete()
            } else {
                it.onSuccess(bitmap)
            }
        }
    }

    private fun slowGetMediaThumbnail(contentResolver: ContentResolver, mediaType: MediaType, kind: Int, uri: Uri): Bitmap? {
        // The target size follows the kind: MINI_KIND gives 512x384, MICRO_KIND gives 96x96, and
        // any other kind gives 1024x786.
        val globalSize = when (kind) {
            MediaStore.Images.Thumbnails.MINI_KIND -> Point(512, 384)
            MediaStore.Video.Thumbnails.MICRO_KIND -> Point(96, 96)
            else -> Point(1024, 786)
        }
        var androidQThumbnail: Bitmap? = null
        // On API 29+ the platform thumbnail is tried first. An IOException is logged and the code
        // falls through to the file-based path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                androidQThumbnail = contentResolver.loadThumbnail(uri, Size(globalSize.x, globalSize.y), null)
            } catch (e: IOException) {
                CrashCollector.logException(IOException("Cannot create thumbnail Android Q. Caused by ${e.message}"))
            }
        }
        if (androidQThumbnail != null) {
            return androidQThumbnail
        }
        // Fallback: copy the content to a temporary file and build the thumbnail from it
        val tempFile = File.createTempFile("thumb", uri.pathSegments.lastOrNull())
        try {
        // If openInputStream returns null, nothing is copied and the decode below works on an
        // empty file.
        contentResolver.openInputStream(uri)?.use { inputStream ->
            FileOutputStream(tempFile).use { outputStream ->
                IOUtils.copy(inputStream, outputStream)
            }
        }
        val thumb = when (mediaType) {
            MediaType.IMAGE -> {
                // The EXIF angle is read from the local copy. A non-zero angle decodes and rotates
                // the full bitmap so the thumbnail is upright.
                val angle = ImageUtils.getRotateAngle(tempFile)
                val src = if (angle != 0f) {
                    ImageUtils.rotate(
                        tempFile.inputStream().use { BitmapFactory.decodeStream(it) }, angle
                    )
                } else {
                    tempFile.inputStream().use { BitmapFactory.decodeStream(it) }
                }
                // The decoded image is scaled and center-cropped to exactly the target size.
                ThumbnailUtils.extractThumbnail(src, globalSize.x, globalSize.y)
            }
            MediaType.VIDEO -> {
                // The video frame comes from the temp file path, and the thumbnail kind is passed
                // through unchanged.
                ThumbnailUtils.createVideoThumbnail(
                    tempFile.path,
                    kind
                )
            }
            // UNKNOWN produces no thumbnail, so the Maybe completes empty.
            MediaType.UNKNOWN -> null
        }
        // The temp file is deleted on every exit, including when an exception is thrown above.
        return thumb
        } finally {
            tempFile.delete()
        }
    }

    /**
     * Uses the MediaStore Images and Video Thumbnails getThumbnail lookups by row id. UNKNOWN
     * returns null.
     */
    private fun slowGetMediaThumbnail(contentResolver: ContentResolver, mediaType: MediaType, kind: Int, id: Long): Bitmap? {
        val bitmap = when (mediaType) {
            MediaType.IMAGE -> MediaStore.Images.Thumbnails.getThumbnail(
                    contentResolver,
                    id,
                    kind,
                    null)
            MediaType.VIDEO -> MediaStore.Video.Thumbnails.getThumbnail(
                    contentResolver,
                    id,
                    kind,
                    null)
            MediaType.UNKNOWN -> null
        }
        return bitmap
    }

    /**
     * Counts the images whose display name equals bucketName. It returns 0 for a null cursor, zero
     * rows or any exception.
     */
    private fun photoAlbumSize(ctx: Context, bucketName: String?): Int {
        try {
            val where = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?"
            // A null projection asks for every column, although only the row count is used.
            val cursor = ctx.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    where,
                    arrayOf(bucketName),
                    MediaStore.Images.Media.DATE_TAKEN + " DESC"
            )
            if (cursor != null && cursor.count > 0) {
                val count = cursor.count
                cursor.close()
                return count
            }
        } catch (e: Exception) {
            CrashCollector.logException(e)
        }
        return 0
    }
}

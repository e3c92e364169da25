/*
 * Shows media gallery dialogs and launches gallery or camera picks, turning the host activity's
 * later result into a Maybe of one Media. Each select method stores its pending state (the
 * choosingFromGallery flag or mediaUri), starts an external activity with its own request code and
 * returns the matching get...Result Maybe. That Maybe listens to the BaseFragmentActivity's
 * rxActivityResult stream filtered by the code, and resets the state on success. The get...Result
 * methods can also be called on their own, and return empty unless the pending state is set.
 */
package drug.vokrug.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.lannetia.camera.ICameraNavigator
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.crash.CrashCollector
import drug.vokrug.image.ImageUtils
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.media.IMediaNavigator
import drug.vokrug.media.getMediaType
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog
import io.reactivex.Maybe
import javax.inject.Inject

class MediaNavigator @Inject constructor(
        private val commonNavigator: ICommonNavigator,
        private val cameraNavigator: ICameraNavigator
) : IMediaNavigator {

    /**
     * Set by selectGalleryMedia and reset only when an OK gallery result arrives; while false,
     * getSelectGalleryMediaResult returns empty.
     */
    private var choosingFromGallery = false
    /**
     * Uri prepared for the camera, shared by the photo and video flows; non-null means a camera
     * pick is pending.
     */
    private var mediaUri: Uri? = null

    override fun showGallery(activity: FragmentActivity,
                             medias: List<IMediaCollectionProvider.Media>,
                             startMediaId: Long,
                             title: String,
                             subtitle: String) {
        if (activity != null) {
            val dialog = MediaGalleryDialog()
            dialog.setMedias(medias, title, subtitle
                    ?: "", startMediaId)
            // The tag must match the one getGalleryConfirmationResult looks up.
            dialog.show(activity.supportFragmentManager, "photo_gallery")
        }
    }

    override fun showGalleryConfirmation(activity: FragmentActivity, media: IMediaCollectionProvider.Media, title: String, subtitle: String): Maybe<IMediaCollectionProvider.Media> {
        if (activity == null) {
            return Maybe.empty()
        }

        val dialog = MediaGalleryDialog()
        dialog.setMedias(listOf(media), title, subtitle ?: "")
        // Unlike showGallery, one media is shown in confirmation mode and the dialog's confirm
        // result is returned.
        dialog.confirmation = true
        dialog.show(activity.supportFragmentManager, "photo_gallery")
        return dialog.getConfirmResult()
    }

    override fun getGalleryConfirmationResult(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media> {
        // Finds the dialog shown by showGalleryConfirmation by tag; if none is found or it is
        // another type, the result is empty.
        val dialog = activity.supportFragmentManager.findFragmentByTag("photo_gallery") as? MediaGalleryDialog
        return dialog?.getConfirmResult() ?: Maybe.empty()
    }

    override fun selectGalleryMedia(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media> {
        // Set before launching so the result Maybe returned below is not empty.
        choosingFromGallery = true

        try {
            activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*,video/*"
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("video/*", "image/*"))
            }, REQUEST_CODE_GALLERY)
        } catch (e: Throwable) {
            // The failure is logged and a chooser is launched with the same request code; an
            // exception from this second launch reaches the caller.
            CrashCollector.logException(e)
            activity.startActivityForResult(
                    Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).apply {
                        type = "image/*,video/*"
                    }, L10n.localize("select_gallery_app")),
                    REQUEST_CODE_GALLERY)
        }
        return getSelectGalleryMediaResult(activity)
    }

    override fun selectCameraPhotoMedia(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media> {
        try {
            // Stored before the camera starts because the result stream reads it; only
            // ActivityNotFoundException is caught, which shows a toast and leads to the reset
            // below.
            val uri = ImageUtils.getPhotoUri(activity)
            mediaUri = uri
            cameraNavigator.start(activity, REQUEST_CODE_CAMERA_PHOTO, uri!!)
            return getSelectCameraPhotoMediaResult(activity)
        } catch (e: ActivityNotFoundException) {
            commonNavigator.showToast("error_photo_activity_not_found")
        }
        // Reached only after the catch; the reset makes later result calls return empty.
        mediaUri = null
        return Maybe.empty()
    }

    override fun selectCameraVideoMedia(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media> {
        try {
            val uri = ImageUtils.getVideoUri(activity)
            mediaUri = uri
            cameraNavigator.startVideo(activity, REQUEST_CODE_CAMERA_VIDEO, uri!!)
            return getSelectCameraVideoMediaResult(activity)
        } catch (e: ActivityNotFoundException) {
            commonNavigator.showToast("error_photo_activity_not_found")
        }
        mediaUri = null
        return Maybe.empty()
    }

    override fun getSelectGalleryMediaResult(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media> {
        return if (!choosingFromGallery) {
            Maybe.empty()
        } else (activity as BaseFragmentActivity).rxActivityResult
                .filter { it.requestCode == REQUEST_CODE_GALLERY }
                .filter { it.resultCode == Activity.RESULT_OK }
                .firstElement()
                .map { activityResult ->
                    val mediaType = activityResult.intent?.data?.getMediaType(activity) ?: drug.vokrug.media.IMediaCollectionProvider.Media.Type.PHOTO
                    drug.vokrug.media.IMediaCollectionProvider.Media(mediaType, uri = activityResult.intent?.data)
                }
                .doOnSuccess {
                    // A cancelled pick is filtered out, so the Maybe keeps waiting for the first
                    // OK gallery result and the flag stays set.
                    choosingFromGallery = false
                }
    }

    override fun getSelectCameraPhotoMediaResult(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media> {
        return if (mediaUri == null) {
            Maybe.empty()
        } else (activity as BaseFragmentActivity).rxActivityResult
                .filter { it.requestCode == REQUEST_CODE_CAMERA_PHOTO }
                .doOnNext { activityResult ->
                    if (activityResult.resultCode != Activity.RESULT_OK && mediaUri != null) {
                        // On a non-OK camera result the prepared file is cleared, but mediaUri
                        // itself stays set.
                        ImageUtils.clearPhotoUri(activity, mediaUri!!)
                    }
                }
                .filter { it.resultCode == Activity.RESULT_OK }
                .firstElement()
                .map {
                    // Uses the Uri handed to the camera, not any Uri in the result intent.
                    IMediaCollectionProvider.Media(IMediaCollectionProvider.Media.Type.PHOTO,
                                                   uri = mediaUri)
                }
                .doOnSuccess {
                    // Ends the pending state so later calls return empty.
                    mediaUri = null
                }
    }

    override fun getSelectCameraVideoMediaResult(activity: FragmentActivity): Maybe<IMediaCollectionProvider.Media> {
        return if (mediaUri == null) {
            Maybe.empty()
        } else (activity as BaseFragmentActivity).rxActivityResult
                .filter { it.requestCode == REQUEST_CODE_CAMERA_VIDEO }
                .doOnNext { activityResult ->
                    // Drop the prepared file if recording failed or the camera saved the video elsewhere
                    if (activityResult.resultCode != Activity.RESULT_OK && mediaUri != null ||
                        mediaUri != activityResult.intent?.data && activityResult.intent?.data != null) {
                        // && binds tighter than ||: an OK result whose data is another Uri clears
                        // the prepared file and the map below returns that other Uri; an OK result
                        // with null data keeps the file.
                        ImageUtils.clearPhotoUri(activity, mediaUri!!)
                    }
                }
                .filter { it.resultCode == Activity.RESULT_OK }
                .firstElement()
                .map {
                    // Prefers the Uri in the result intent, falling back to the prepared mediaUri.
                    IMediaCollectionProvider.Media(IMediaCollectionProvider.Media.Type.VIDEO,
                                                   uri = it.intent?.data ?: mediaUri)
                }
                .doOnSuccess {
                    mediaUri = null
                }
    }

    companion object {
        /**
         * Request codes tell the results apart in rxActivityResult, so the three must differ.
         */
        private const val REQUEST_CODE_GALLERY = 1212
        private const val REQUEST_CODE_CAMERA_PHOTO = 124
        private const val REQUEST_CODE_CAMERA_VIDEO = 125
    }
}

/*
 * Shows one of the current user's own profile photos as a page inside a pager owned by
 * MyProfileDataFragment. The page shows upload or delete progress, a cancel button and a bottom
 * sheet of photo actions. Arguments supply the photo, its position and the photo limit.
 * onViewCreated binds the views and shows a local preview for an uploading photo, and onStart
 * loads the big server image in every other case. Edit actions write the shown bitmap to a cache
 * file and start an editor with request code 1 or 2; onActivityResult then passes the returned
 * image to the parent's replacePhoto under the same photo id.
 */
package drug.vokrug.activity.profile

import android.animation.Animator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import drug.vokrug.CacheUtils
import drug.vokrug.FilePickUtils
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.getAttrColor
import drug.vokrug.postOnPreLollipop
import drug.vokrug.setVisibility
import drug.vokrug.activity.mask.MaskActivity
import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.activity.profile.photos.UploadingPhoto
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog
import drug.vokrug.mediagallery.presentation.MediaProviderInfo
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.ActionListBottomSheet
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.emptyness.OptionalAnimatorListener
import drug.vokrug.utils.image.BitmapUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The fragment is registered as the click listener of the root view and the cancel button, and as
 * the root's long-click listener, so all of these gestures go through onClick.
 */
class CurrentUserPhotoFragment : ProfileFragment(), View.OnClickListener, View.OnLongClickListener {
    /**
     * Read from the "photo" argument in onCreate. When it is null, no loader or cancel button is
     * shown and onActivityResult ignores every result.
     */
    var photo: Photo? = null
        private set

    private var maxPhotos = 0
    /**
     * A copy of the photo's id, or 0 when photo is null. It is used for the server image reference
     * and for the cancel, delete, make-default and gallery calls.
     */
    private var photoId: Long = 0
    private var position = 0
    private var loaderWrapper: View? = null
    /**
     * This field is only assigned in onViewCreated, so showLoader and hideLoader, which run
     * through updateLoaderState, must not be called before the view exists.
     */
    lateinit var loader: ImageView
    private var image: ImageView? = null
    private var cancel: ImageView? = null
    /**
     * Set just before an editor is launched and cleared when its result is handled.
     * onActivityResult ignores results while this is false, and the flag is kept across
     * recreation.
     */
    private var editRequested: Boolean = false
    /**
     * True while the fade-out started by hideLoader is still running, so repeated calls do not
     * start overlapping animations.
     */
    private var loaderOutAnimated: Boolean = false

    // Writes the currently shown bitmap to the cache and exposes it through the FileProvider
    private val currentImageUri: Uri?
        get() {
            // Only a drawable backed by a bitmap can be exported. Any other drawable, or a missing
            // view, yields null, and callers turn that into a failure toast.
            if (image == null || image!!.drawable !is BitmapDrawable) return null
            val drawable = image!!.drawable
            val bitmapDrawable = drawable as BitmapDrawable
            var fos: FileOutputStream? = null
            try {
                val bytes = BitmapUtils.getPNGBytesOfPicture(bitmapDrawable.bitmap)
                val cacheDir = CacheUtils.createExternalCacheDir(requireContext(), "Editor")
                // The same file name is used every time, so each export overwrites the previous
                // one.
                val outputCacheFile = File(cacheDir, "toEdit.png")
                fos = FileOutputStream(outputCacheFile)
                fos.write(bytes, 0, bytes.size)
                fos.close()

                // The authority is the package name plus ".provider". FileProvider throws unless a
                // provider with that authority is declared, and that exception lands in the catch
                // below, giving null.
                return FileProvider.getUriForFile(requireContext(), requireContext().applicationContext.packageName + ".provider", outputCacheFile)
            } catch (e: Throwable) {
                try {
                    fos?.close()
                } catch (ignored: IOException) {

                }
            }
            return null
        }

    private val isDefaultPhoto: Boolean
        get() {
            // Pager page 0 counts as the default photo. With no parent fragment the result is
            // false, so the make-default action is offered.
            val parent = parentFragment as MyProfileDataFragment?
            return parent != null && parent.pager?.currentItem == 0
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // photoId, maxPhotos and position stay 0 when the arguments are missing.
            photo = args.getParcelable("photo")
            photoId = if (photo != null) photo!!.photoId else 0L
            maxPhotos = args.getInt("maxPhotos")
            position = args.getInt("position")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_profile_self_photo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setOnClickListener(this)
        view.setOnLongClickListener(this)
        image = view.findViewById(R.id.content)
        loader = view.findViewById(fr.im.R.id.loader)
        loaderWrapper = view.findViewById(R.id.loader_wrapper)
        cancel = view.findViewById(R.id.cancel)
        if (cancel != null) {
            cancel!!.setOnClickListener(this)
        }

        // An uploading photo is drawn at alpha 150/256, about 0.59, until hideLoader fades it back
        // to 1.
        if (photo is UploadingPhoto && (photo as UploadingPhoto).isUploading) {
            if (image != null) {
                image!!.alpha = 150 / 256f
            }
        }

        if (photo is UploadingPhoto && (photo as UploadingPhoto).isUploading) {
            // The preview is read from its local uri, so the picture is visible before the server
            // has it.
            val preview = (photo as UploadingPhoto).preview
            loadPreview(image, preview)
        }

        updateLoaderState()
    }

    override fun onStart() {
        super.onStart()
        if (image != null) {
            // The block returns early for an uploading photo, so the server image does not replace
            // the local preview. Otherwise it loads the big avatar image for photoId, cropped from
            // the top on a themed background.
            postOnPreLollipop(image!!, {
                val nowPhoto = photo
                if (nowPhoto is UploadingPhoto && nowPhoto.isUploading) return@postOnPreLollipop

                val bigRef = ImageType.AVATAR.getBigSizeRef(photoId)
                context?.let { c ->
                    val backgroundColor = getAttrColor(c, R.attr.themeDarkBackground_Dilute2)
                    image?.let {
                        showServerImage(it, bigRef, ShapeProvider.ORIGINAL, backgroundColor, ImageScaleCrop.CROP_TOP)
                    }
                }
            })
        }
    }

    /**
     * The photo's flags are read on every call, so calling this again after they change brings the
     * views up to date.
     */
    fun updateLoaderState() {
        val showCancel = photo != null && photo!!.isCancelable
        if (showCancel) {
            cancel?.setVisibility(View.VISIBLE)
        } else {
            cancel?.setVisibility(View.GONE)
        }

        // The wrapper stays visible while the loader runs or while the cancel button is shown
        var showWrapper: Boolean
        // Example: a photo that is neither uploading nor deleting but is cancelable hides the
        // loader yet keeps the wrapper visible for the cancel button.
        if (photo != null && photo!!.isUploading) {
            showLoader()
            showWrapper = true
        } else if (photo != null && photo!!.isDeleting) {
            showLoader()
            showWrapper = true
        } else {
            hideLoader()
            showWrapper = showCancel
        }

        if (loaderWrapper != null) {
            loaderWrapper?.setVisibility(showWrapper)
        }
    }

    private fun loadPreview(image: ImageView?, preview: UploadingPhoto.Preview) {
        image?.let {
            try {
                // The image is decoded within 800 by 800 and follows its EXIF orientation. Errors
                // and out-of-memory are logged, and the view keeps its current content.
                it.setImageBitmap(FilePickUtils.readWithExifRespect(preview.uri, 800, 800, requireContext()))
            } catch (e: Exception) {
                CrashCollector.logException(e)
            } catch (oom: OutOfMemoryError) {
                CrashCollector.logException(oom)
            }
        }
    }

    private fun hideLoader() {
        // Returns when the loader is already gone or a fade-out is already in progress.
        if (loader.getVisibility() == View.GONE || loaderOutAnimated) return
        loaderOutAnimated = true
        // The loader is cancelled and set to gone only after the 300 ms fade of the image back to
        // full alpha has ended.
        image?.animate()
                ?.alpha(1f)
                ?.setDuration(300)
                ?.setListener(object : OptionalAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        MaterialProgressDrawable.cancelLoader(loader)
                        loader.setVisibility(View.GONE)
                        loaderOutAnimated = false
                    }
                })
    }

    private fun showLoader() {
        // A visible loader already has its drawable, so no second one is created.
        if (loader.getVisibility() == View.VISIBLE) return
        MaterialProgressDrawable.createLoader(loader).setStrokeInset(0)
        loader.setVisibility(View.VISIBLE)
    }

    /**
     * dimContent and undimContent only change the image alpha; they leave the loader and wrapper
     * alone.
     */
    fun dimContent() {
        image?.alpha = 0.6f
    }

    fun undimContent() {
        image?.alpha = 1.0f
    }

    /**
     * The cancel button works even during an upload. Any other tap is ignored while the photo is
     * uploading or deleting, and otherwise opens the action sheet.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.cancel) {
            cancelUpload()
            return
        }
        if (photo != null && photo!!.isUploading) return
        if (photo != null && photo!!.isDeleting) return
        showActionsDialog()
    }

    override fun onLongClick(view: View): Boolean {
        // A long press acts exactly like a tap and returns true to consume the event.
        onClick(view)
        return true
    }

    private fun showActionsDialog() {
        val actionViewPhoto = ActionListBottomSheet.BottomSheetActionItem(ID_VIEW_PHOTO, L10n.localize("photos_self_options_view"), AppCompatResources.getDrawable(requireContext(), R.drawable.ic_photo_action_view))
        val actionDelete = ActionListBottomSheet.BottomSheetActionItem(ID_DELETE, L10n.localize("photos_self_options_delete"), AppCompatResources.getDrawable(requireContext(), R.drawable.ic_photo_action_delete))
        val actionMakeDefault = ActionListBottomSheet.BottomSheetActionItem(ID_SET_DEFAULT, L10n.localize("photos_self_options_set_default"), AppCompatResources.getDrawable(requireContext(), R.drawable.ic_photo_action_make_default))
        val actionAddImage = ActionListBottomSheet.BottomSheetActionItem(ID_ADD_PHOTO, L10n.localize("photos_self_options_add"), AppCompatResources.getDrawable(requireContext(), R.drawable.ic_photo_action_add))
        val actionEditImage = ActionListBottomSheet.BottomSheetActionItem(ID_EDIT_PHOTO, L10n.localize("photos_self_options_edit"), AppCompatResources.getDrawable(requireContext(), R.drawable.ic_photo_action_edit))
        val actionMaskImage = ActionListBottomSheet.BottomSheetActionItem(ID_MASK, L10n.localize("photos_self_options_mask"), AppCompatResources.getDrawable(requireContext(), R.drawable.ic_photo_action_mask))

        // Sheet order: view, make default (not on page 0), mask and edit (each only when enabled
        // in config), delete, then add.
        val actions = ArrayList<ActionListBottomSheet.BottomSheetActionItem>()
        actions.add(actionViewPhoto)
        if (!isDefaultPhoto) {
            actions.add(actionMakeDefault)
        }
        if (Config.MASK_ENABLED.getBoolean()) {
            actions.add(actionMaskImage)
        }
        if (Config.EDIT_PHOTO_ENABLED.getBoolean()) {
            actions.add(actionEditImage)
        }
        actions.add(actionDelete)
        val user = currentUser
        if (user != null) {
            // Add is offered while one more than the current photo count is still below maxPhotos.
            // With maxPhotos 6, four photos show it (5 < 6); five photos do not (6 < 6 is false).
            if ((1 + user.photos.size) < maxPhotos) {
                actions.add(actionAddImage)
            }
        }
        val onItemSelected = { item: ActionListBottomSheet.BottomSheetActionItem ->
            when (item.id) {
                ID_VIEW_PHOTO -> showGallery()
                ID_DELETE -> deletePhoto()
                ID_SET_DEFAULT -> setDefaultPhoto()
                ID_ADD_PHOTO -> addPhoto()
                ID_EDIT_PHOTO -> editPhoto()
                ID_MASK -> showMasksActivity()
            }
        }

        // Every icon is tinted with the same color before the sheet is built; items without a
        // drawable are skipped.
        actions.forEach { action -> action.image?.setTint(ContextCompat.getColor(requireContext(), R.color.on_surface_medium)) }
        // The title gets position + 1 and maxPhotos, so position 0 of six is passed as 1 and 6.
        val dialog = ActionListBottomSheet.create(requireContext(), L10n.localize("photos_self_options_bs_title", position + 1, maxPhotos), actions.toTypedArray(), onItemSelected)
        dialog.show()
    }

    private fun showMasksActivity() {
        val uri = currentImageUri
        if (uri == null) {
            showFailEditToast("Mask failed")
            return
        }
        // The flag is set only once an image uri exists, so a failed export leaves no pending
        // request. Request code 2 is the one onActivityResult checks for mask results.
        editRequested = true
        MaskActivity.start(uri, context, parentFragment, 2, "profile")
    }

    private fun editPhoto() {
        val uri = currentImageUri
        if (uri == null) {
            showFailEditToast("photos_edit_failed")
            return
        }
        val intent = Intent(Intent.ACTION_EDIT)
        intent.setDataAndType(uri, "image/*")
        // The read grant lets the external editor open the FileProvider uri. The activity is
        // started through the parent fragment with request code 1.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        editRequested = true
        try {
            parentFragment?.startActivityForResult(intent, 1)
        } catch (e: ActivityNotFoundException) {
            CrashCollector.logException(e)
            showFailEditToast("photos_edit_failed")
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only editRequested is saved. onViewStateRestored reads it back, so a result that arrives
        // after recreation is still matched.
        outState.putBoolean("editRequested", editRequested)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            editRequested = savedInstanceState.getBoolean("editRequested", false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // With no photo, every result is dropped, including the call to super.
        val photoId = photo?.photoId ?: return
        // Request code 1: external photo editor
        if (editRequested && requestCode == 1) {
            editRequested = false
            // Only an OK result that carries a data uri replaces the photo. An OK result without a
            // uri, or any result that is not OK, shows the editor-failed toast.
            if (resultCode == Activity.RESULT_OK) {
                val dataUri = data?.data
                if (dataUri != null) {
                    (parentFragment as MyProfileDataFragment).replacePhoto(dataUri, photoId)
                } else {
                    showFailEditToast("photos_edit_editor_failed")
                }
                return
            } else {
                showFailEditToast("photos_edit_editor_failed")
            }
        }
        // Request code 2: mask editor
        if (editRequested && resultCode == Activity.RESULT_OK && requestCode == 2) {
            editRequested = false

            val oldUri = data?.getParcelableExtra<Uri>("content")
            val newUri = data?.getParcelableExtra<Uri>("result")

            // Equal uris mean the mask editor changed nothing, so the photo stays as it is. This
            // also covers both extras being missing, which returns without a toast.
            if (oldUri == newUri) {
                return
            }

            if (newUri != null) {
                (parentFragment as MyProfileDataFragment).replacePhoto(newUri, photoId)
            } else {
                showFailEditToast("photos_edit_editor_failed")
            }
            return
        }
        // Results with other request codes, or results that arrive with no pending request, go to
        // the base class.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showFailEditToast(l10nKey: String) {
        // Nothing is shown when the fragment has no context.
        context?.let {
            Toast.makeText(it, L10n.localize(l10nKey), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Passes this page's photoId to the parent, which performs the cancel; nothing happens without
     * a parent.
     */
    private fun cancelUpload() {
        (parentFragment as MyProfileDataFragment?)?.cancelUpload(this.photoId)
    }

    /**
     * Passes the string "actions" to the parent's addPhoto; nothing happens without a parent.
     */
    private fun addPhoto() {
        (parentFragment as MyProfileDataFragment?)?.addPhoto("actions")
    }

    private fun showGallery() {
        val gallery = MediaGalleryDialog()
        // The gallery opens on this photo's id inside the collection provided by user, and is
        // shown only while an activity is attached.
        gallery.provider = MediaProviderInfo(user as IMediaCollectionProvider, photoId)
        getLifecycleActivity()?.let { a -> gallery.show(a.supportFragmentManager, "photo_gallery") }
    }

    private fun deletePhoto() {
        // Nothing happens when currentUser is null.
        currentUser?.let { PhotoActions.delete(it, this.photoId) }
    }

    /**
     * After the photo is marked as default, the parent's pager scrolls to page 0 with animation,
     * which is the page isDefaultPhoto treats as the default.
     */
    private fun setDefaultPhoto() {
        currentUser?.let { PhotoActions.makeDefault(it, this.photoId) }
        (parentFragment as MyProfileDataFragment?)?.pager?.setCurrentItem(0, true)
    }

    override fun toString(): String {
        // Adds photoId so individual pages can be told apart in logs.
        return super.toString() + ", photoId = " + photoId
    }

    companion object {
        /**
         * These ids link each sheet item to its branch in onItemSelected, so they must stay
         * distinct.
         */
        private const val ID_VIEW_PHOTO = 0
        private const val ID_DELETE = 1
        private const val ID_SET_DEFAULT = 2
        private const val ID_ADD_PHOTO = 3
        private const val ID_EDIT_PHOTO = 4
        private const val ID_MASK = 5
    }
}

/*
 * Shows one profile photo on a pager page, either sharp or blurred behind a block overlay. The
 * host changes the blocked and isBlockable state through setBlockViewAvatar or unblock.
 * prepareView redraws from that state after each change and on every start. A tap blurs a
 * blockable photo and emits PHOTO_BLURRED, or otherwise opens the media gallery. The action button
 * emits SHOW_PHOTO_BOTTOM_SHEET, and the host reacts by observing actionSubject.
 */
package drug.vokrug.activity.profile

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog
import drug.vokrug.mediagallery.presentation.MediaProviderInfo
import drug.vokrug.postOnPreLollipop
import drug.vokrug.uikit.widget.image.CrossFadeDrawable
import drug.vokrug.uikit.widget.image.clear
import drug.vokrug.uikit.widget.image.showBigUserAva
import drug.vokrug.uikit.widget.image.showBlurServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.views.DgvgButton
import io.reactivex.subjects.PublishSubject

class PhotoFragment : ProfileFragment(), View.OnClickListener {

    /**
     * Events pushed to actionSubject for the host to handle.
     */
    enum class PhotoFragmentActions {
        SHOW_PHOTO_BOTTOM_SHEET,
        PHOTO_BLURRED
    }

    /**
     * True while the photo is shown blurred with the overlay; once set, only unblock clears it.
     */
    private var blocked = false
    /**
     * When true, a tap blurs the photo instead of opening the gallery.
     */
    private var isBlockable = false
    var photoId: Long = 0L
        private set
    /**
     * Page index set by the host. Page 0 is never blocked by setBlockViewAvatar and never blurred
     * by a tap.
     */
    private var position = 0
    /**
     * Events emitted before the host subscribes are lost, since a PublishSubject does not replay.
     */
    val actionSubject = PublishSubject.create<PhotoFragmentActions>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_profile_photo, container, false)
        // Missing or deleted users get no tap handling at all.
        if (user != null && !user!!.isDeleted) {
            v.setOnClickListener(this)
        }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments leave photoId at 0. It is read here, before onStart renders the image
        // with it.
        photoId = arguments?.getLong("photoId", 0L) ?: 0L
        requireView().findViewById<DgvgButton>(R.id.actionButton).text = L10n.localize("block_view_photo_upload_photo")
        requireView().findViewById<DgvgButton>(R.id.actionButton).setOnClickListener {
            actionSubject.onNext(PhotoFragmentActions.SHOW_PHOTO_BOTTOM_SHEET)
        }
    }

    override fun onStart() {
        super.onStart()
        prepareView()
    }

    private fun prepareView() {
        // Before the view exists this does nothing, so host calls made that early only update
        // state, and onStart draws it later.
        val cropImage = view?.findViewById<ImageView>(R.id.cropImage) ?: return
        cropImage.postOnPreLollipop {
            if (blocked) {
                setBlurImage()
                showBlockView()
            } else {
                setImage()
                hideBlockView()
            }
        }
    }

    private fun showBlurWithFade() {
        blocked = true
        setBlurImage()
        showBlockView()
    }

    private fun setBlurImage() {
        // The currently shown bitmap is reused as the blur placeholder when the drawable is a
        // CrossFadeDrawable holding one; otherwise 0 is passed as the placeholder.
        var mainDrawable : Drawable? = requireView().findViewById<ImageView>(R.id.cropImage).drawable
        var bitmap : Bitmap? = null
        if (mainDrawable is CrossFadeDrawable) {
            bitmap = mainDrawable.tryFindBitmap()
        }
        bitmap?.let {
            view?.findViewById<ImageView>(R.id.cropImage)?.showBlurServerImage(ImageType.AVATAR.getBigSizeRef(photoId),
                    ShapeProvider.ORIGINAL, BLUR_RADIUS, BitmapDrawable(resources, it), ImageScaleCrop.CROP_TOP)
        } ?: kotlin.run {
            view?.findViewById<ImageView>(R.id.cropImage)?.showBlurServerImage(ImageType.AVATAR.getBigSizeRef(photoId),
                    ShapeProvider.ORIGINAL, BLUR_RADIUS, 0, ImageScaleCrop.CROP_TOP)
        }
    }

    private fun setImage() {
        // Copies the user with this page's photoId so the avatar loader shows this photo. With no
        // user, nothing is loaded.
        val user = this.user?.toSharedUser()?.copy(photoId = photoId) ?: return
        view?.findViewById<ImageView>(R.id.cropImage)?.showBigUserAva(user, ShapeProvider.ORIGINAL, ImageScaleCrop.CROP_TOP)
    }

    override fun onDestroyView() {
        // The image is cleared while the view is still attached, before the base class tears it
        // down.
        view?.findViewById<ImageView>(R.id.cropImage)?.clear()
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        val activity = lifecycleActivity
        if (activity !is BaseFragmentActivity) return
        if (isBlockable) {
            // A tap on an already blurred photo or on page 0 is ignored, so page 0 always stays
            // viewable.
            if (blocked || position != 0) {
                return
            }
            actionSubject.onNext(PhotoFragmentActions.PHOTO_BLURRED)
            showBlurWithFade()
        } else {
            val user = this.user
            // The gallery is skipped when the activity is stopped or there is no user.
            if (activity.isStoppedSupport() || user == null) return
            val galleryDialog = MediaGalleryDialog()
            galleryDialog.provider = MediaProviderInfo(user, photoId)
            galleryDialog.show(activity.supportFragmentManager, "photo_gallery")
        }
    }

    fun setBlockViewAvatar(blockViewAvatar: Boolean, position: Int) {
        this.isBlockable = blockViewAvatar
        if (!blocked) {
            // Blocking is sticky. For example, (true, 3) sets blocked, and a later (false, 3)
            // keeps it blocked; (true, 0) never blocks.
            blocked = blockViewAvatar && (position != 0)
        }
        this.position = position
        prepareView()
    }

    fun unblock() {
        this.isBlockable = false
        this.blocked = false
        prepareView()
    }

    private fun showBlockView() {
        val blockView : LinearLayout? = view?.findViewById(R.id.blockView)
        if (blockView != null && blockView.visibility != View.VISIBLE) {
            // Fades in from transparent. It is skipped when the overlay is already visible, so
            // repeated calls don't restart the animation.
            blockView.alpha = 0f
            blockView.visibility = View.VISIBLE

            blockView.animate()
                    .alpha(1f)
        }
    }

    private fun hideBlockView() {
        val blockView : LinearLayout? = view?.findViewById(R.id.blockView)
        if (blockView != null && blockView.visibility != View.GONE) {
            // Fades out, then hides the overlay and restores full alpha.
            blockView.alpha = 1f
            blockView.animate()
                    .alpha(0f)
                    .withEndAction {
                        blockView.visibility = View.GONE
                        blockView.alpha = 1f
                    }
        }
    }

    companion object {
        /**
         * Blur radius used for both placeholder cases in setBlurImage.
         */
        private const val BLUR_RADIUS = 25
    }
}

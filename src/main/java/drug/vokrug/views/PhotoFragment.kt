/*
 * Shows one photo in a zoomable view as a gallery page. create puts the photo id and type into the
 * arguments, and onViewCreated reads them back, attaches a PhotoViewAttacher to the image and
 * starts loadImage. loadImage shows a spinner, requests the bitmap at ShapeProvider.ORIGINAL and
 * swaps it in on the UI thread. Taps on the photo or the loader ask a parent MediaGalleryDialog to
 * toggle its actions. Zoom changes multiply into a running scale that isScaling reports and
 * onDestroyView resets to 1.
 */
package drug.vokrug.views

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog
import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.widget.BaseFragment

import io.reactivex.Flowable

import uk.co.senab.photoview.PhotoView
import uk.co.senab.photoview.PhotoViewAttacher

class PhotoFragment : BaseFragment(), PhotoViewAttacher.OnScaleChangeListener {
    var photoId: Long = 0
        private set
    private var photoViewAttacher: PhotoViewAttacher? = null
    /**
     * Running product of every scale factor reported since the view was created; 1 means unzoomed.
     */
    private var scale = 1f
    private var photoType: String = ""

    public fun isScaling(): Boolean {
        // Exact float comparison, so any product that does not land exactly on 1f counts as
        // scaling.
        return scale != 1f
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_photo_gallery_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        photoViewAttacher = PhotoViewAttacher(requireView().findViewById<ImageView>(R.id.photo))
        photoViewAttacher?.setOnScaleChangeListener(this)
        photoId = requireArguments().getLong(PHOTO_ID_EXTRA)
        // The "messageImage3" type is used only when the arguments hold no type string.
        photoType = requireArguments().getString(PHOTO_TYPE) ?: "messageImage3"
        loadImage()
        requireView().findViewById<View>(R.id.loader).setOnClickListener { _: View -> switchActions() }
        photoViewAttacher?.setOnViewTapListener { _: View?, _: Float, _: Float -> switchActions() }
    }

    private fun switchActions() {
        val fragment = parentFragment
        // Taps do nothing unless the parent fragment is a MediaGalleryDialog.
        if (fragment is MediaGalleryDialog) {
            fragment.switchActionState()
        }
    }

    public fun loadImage() {
        requireView().findViewById<View>(R.id.loader).visibility = View.VISIBLE
        MaterialProgressDrawable.createLoader(requireView().findViewById<ImageView>(R.id.loader))
        // The pair's first item is the bitmap; the Boolean is not read here.
        val flowable: Flowable<Pair<Bitmap, Boolean>> = IImageLoader.instance.getImage(photoType, photoId, ShapeProvider.ORIGINAL)
                .observeOn(UIScheduler.uiThread())
        flowable.subscribe(
            { result ->
                val iTouchImageView = requireView().findViewById<PhotoView>(R.id.photo)
                iTouchImageView.setImageBitmap(result.first)
                // Lets the attacher recompute its matrix for the newly set bitmap.
                photoViewAttacher?.update()
                requireView().findViewById<View>(R.id.loader).visibility = View.GONE
                MaterialProgressDrawable.cancelLoader(requireView().findViewById<ImageView>(R.id.loader))
            },
            { throwable: Throwable -> handleThrowable(throwable) }).storeToComposite(onCreateSubscription)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener before cleanup so no further scale events reach this fragment, and
        // resets scale so a recreated view starts unzoomed.
        photoViewAttacher?.setOnScaleChangeListener(null)
        photoViewAttacher?.cleanup()
        scale = 1f
    }

    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        // Factors multiply, e.g. 1 × 1.5 × 2 gives 3.
        scale *= scaleFactor
    }

    companion object {
        /**
         * These keys are shared by create and onViewCreated and must match.
         */
        private const val PHOTO_ID_EXTRA = "photo id"
        private const val PHOTO_TYPE = "photoType"
        fun create(photoId: Long, type: String): Fragment {
            val fragment = PhotoFragment()
            val args = Bundle()
            args.putLong(PHOTO_ID_EXTRA, photoId)
            args.putString(PHOTO_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }
}

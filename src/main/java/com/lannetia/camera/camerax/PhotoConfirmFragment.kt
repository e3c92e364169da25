/*
 * Shows a just-captured photo for confirmation, optionally with a crop frame, then either saves
 * the result and finishes the activity, or discards the photo and navigates back. The navigation
 * arguments supply the source file path, the destination path and whether the cropper is shown.
 * setupView inflates one of two control layouts into the root ConstraintLayout and runs again on
 * each configuration change. Both send paths pass a bitmap to the view model's saveImage, delete
 * the original through deleteOriginalImage and return RESULT_OK. The repeat button and the system
 * back press share backPressedCallback, which deletes the original and pops the back stack.
 */
package com.lannetia.camera.camerax

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import com.lannetia.camera.R

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.image.ImageUtils
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.widget.touchimageview.TouchImageView

class PhotoConfirmFragment : DaggerBaseFragment<IPhotoConfirmViewModel>() {

    /**
     * The fragment arguments are read lazily on first use, so these values are only available once
     * the fragment has its arguments.
     */
    private val args: PhotoConfirmFragmentArgs by navArgs()
    /**
     * Set in onViewCreated; setupView needs it to be set before it runs.
     */
    private lateinit var container: ConstraintLayout

    private val originalPhotoUri: Uri by lazy { Uri.parse(args.filePath) }
    private val resultPhotoUri: Uri by lazy { Uri.parse(args.resultPath) }
    /**
     * Null when the fragment has no activity, in which case the back callback skips the pop.
     */
    internal val navController: NavController? by lazy {
        activity?.let {
            Navigation.findNavController(
                it,
                R.id.fragment_container
            )
        }
    }


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, as dagger-android expects for fragments, so
        // viewModel is ready before any view code uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_photo_confirm, container, false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the controls so their layout matches the new configuration; setupView removes
        // the old controls first.
        setupView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = view as ConstraintLayout

        setupView()
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    //Fixme: сделать по нормальному, не перерисовывать вью а только кроп вьюху
    private fun setupView() {

        // Drops controls added by an earlier call, found by the id photo_confirm_container, so
        // rotating the device does not stack a second copy.
        container
            .findViewById<ConstraintLayout>(R.id.photo_confirm_container)
            ?.let { container.removeView(it) }

        if (args.withCropper) {
            setupCropControlsView()
        } else {
            setupOnlyConfirmControlsView()
        }
    }

    private fun setupOnlyConfirmControlsView() {
        // Passing container as root attaches the layout and returns container itself, so the
        // lookups below search the whole fragment view.
        val rootView = View.inflate(requireContext(), R.layout.photo_confirm_controls, container)
        rootView.findViewById<AppCompatTextView>(R.id.repeat_label).text =
            L10n.localize("camera_repeat")

        rootView.findViewById<AppCompatTextView>(R.id.load_label).text =
            L10n.localize("action_send").capitalize()

        val originalPhoto = rootView.findViewById<AppCompatImageView>(R.id.photo)
        // If ImageUtils returns null, the image view is left empty.
        ImageUtils.rotateBitmapByExif(requireContext(), originalPhotoUri)
            ?.let { originalPhoto.setImageBitmap(it) }

        val repeatBtn = rootView.findViewById<AppCompatImageButton>(R.id.repeat_btn)
        repeatBtn.setOnDebouncedClickListener(debounceTime = ONE_SEC_IN_MS) {
            backPressedCallback.handleOnBackPressed()
        }

        val loadBtn = rootView.findViewById<AppCompatImageButton>(R.id.load_btn)
        loadBtn.setOnDebouncedClickListener(debounceTime = ONE_SEC_IN_MS) {
            // Decodes the file again rather than reading the view; if that yields null, nothing is
            // saved, but the original is still deleted and RESULT_OK is returned.
            val bitmap = ImageUtils.rotateBitmapByExif(requireContext(), originalPhotoUri)
            bitmap?.let { viewModel.saveImage(resultPhotoUri, it) }

            viewModel.deleteOriginalImage(originalPhotoUri)
            requireActivity().setResult(Activity.RESULT_OK)

            requireActivity().finish()
        }
    }

    private fun setupCropControlsView() {
        val rootView: View = View.inflate(requireContext(), R.layout.photo_crop_controls, container)
        val targetView = rootView.findViewById<View>(R.id.crop_view)
        rootView.findViewById<AppCompatTextView>(R.id.help_label).text =
            L10n.localize("camera_instruction")

        rootView.findViewById<AppCompatTextView>(R.id.repeat_label).text =
            L10n.localize("camera_repeat")

        rootView.findViewById<AppCompatTextView>(R.id.load_label).text =
            L10n.localize("action_send").capitalize()

        val originalPhoto = rootView.findViewById<TouchImageView>(R.id.photo)
        ImageUtils.rotateBitmapByExif(requireContext(), originalPhotoUri)?.let {
            originalPhoto.setImageBitmap(it)
        }
        // Links the crop frame to the zoomable image; removeCropView undoes this after a send.
        originalPhoto.setCropView(targetView)

        // lateinit lets the lambda refer to itself, so it can unregister after the first layout
        // pass, when targetView has its real size.
        lateinit var listener: View.OnLayoutChangeListener
        listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val minScale =
                when {
                    // Sets the zoom at which the image's shorter side fills the frame. For
                    // example, a 4000x3000 image with a 900-pixel-tall frame gives 900 / 3000 =
                    // 0.3; square images take this branch.
                    originalPhoto.imageWidth >= originalPhoto.imageHeight -> {
                        targetView.height.toFloat() / originalPhoto.imageHeight
                    }
                    originalPhoto.imageWidth <= originalPhoto.imageHeight -> {
                        targetView.width.toFloat() / originalPhoto.imageWidth
                    }
                    else -> 1f
                }
            originalPhoto.zoom = minScale
            originalPhoto.minZoom = minScale
            // Runs only once, so later layout changes keep the zoom the user has chosen.
            targetView.removeOnLayoutChangeListener(listener)
        }

        targetView.addOnLayoutChangeListener(listener)

        val repeatBtn = rootView.findViewById<AppCompatImageButton>(R.id.repeat_btn)
        repeatBtn.setOnDebouncedClickListener(debounceTime = ONE_SEC_IN_MS) {
            backPressedCallback.handleOnBackPressed()
        }

        val loadBtn = rootView.findViewById<AppCompatImageButton>(R.id.load_btn)
        loadBtn.setOnDebouncedClickListener(debounceTime = ONE_SEC_IN_MS) {

            // Renders the photo as it is currently zoomed and panned, then cuts out the crop
            // frame's rectangle, using targetView's x and y offsets within its parent as bitmap
            // coordinates.
            val bitmap = originalPhoto.drawToBitmap()
            val croppedBitmap = Bitmap.createBitmap(
                bitmap,
                targetView.x.toInt(),
                targetView.y.toInt(),
                targetView.width,
                targetView.height
            )
            // The full snapshot is freed as soon as the crop has been taken.
            bitmap.recycle()

            viewModel.saveImage(resultPhotoUri, croppedBitmap)
            // saveImage compresses synchronously, so the bitmap can be recycled as soon as it
            // returns.
            croppedBitmap.recycle()

            viewModel.deleteOriginalImage(originalPhotoUri)
            originalPhoto.removeCropView()
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    /**
     * Enabled at creation and turned off after one use, so a later back press goes to the next
     * handler instead of deleting and popping again.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.deleteOriginalImage(originalPhotoUri)
            navController?.popBackStack()
            isEnabled = false
        }
    }

    companion object {
        /**
         * Debounce window for both buttons, so a quick double tap does not save or navigate twice.
         */
        private const val ONE_SEC_IN_MS = 1000L
    }
}

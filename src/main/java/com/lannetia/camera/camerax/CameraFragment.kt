/*
 * Hosts the CameraX capture screen inside a navigation graph. It asks for the camera permission,
 * inflates the preview layout with a controls overlay, and hands views, icons and callbacks to a
 * CameraXController. Camera setup is posted until the preview view is attached, because it reads
 * that view's display. When the controller reports a saved image, the fragment navigates to the
 * confirm screen with the photo Uri and its own navigation arguments. The controller's lifecycle
 * observer is added when the view is built and removed in onDestroyView, where the controller is
 * dropped.
 */
package com.lannetia.camera.camerax

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.lannetia.camera.CameraXController
import com.lannetia.camera.R

private const val ANIMATION_FAST_MILLIS = 150L
private const val ANIMATION_SLOW_MILLIS = 300L
private const val PERMISSIONS_REQUEST_CODE = 10
private val PERMISSIONS_REQUIRED = arrayOf(Manifest.permission.CAMERA)

class CameraFragment : Fragment() {

    companion object {
        /** Convenience method used to check if all permissions required by this app are granted */
        fun hasPermissions(context: Context) = PERMISSIONS_REQUIRED.all {
            ContextCompat.checkSelfPermission(
                    context, it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    // Lazy, so the activity's container is looked up only at the first navigation.
    private val navController by lazy {
        Navigation.findNavController(requireActivity(), R.id.fragment_container)
    }

    // Supplies the front camera flag, crop flag, photo size and result path.
    private val args: CameraFragmentArgs by navArgs()

    // Set in onCreateView and null before it.
    private var root: ConstraintLayout? = null
    private var controls: View? = null

    private var cameraXController: CameraXController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()
        // Runs in onCreate, before the view and controller exist, and asks only when the
        // permission is missing.
        if (!hasPermissions(context)) {
            requestPermissions(
                PERMISSIONS_REQUIRED,
                PERMISSIONS_REQUEST_CODE
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.fragment_camera, container, false) as ConstraintLayout
        // With a non-null parent, View.inflate attaches the controls to root and returns root, so
        // controls is the same view as root.
        controls = View.inflate(requireContext(), R.layout.camera_controls, root)
        cameraXController = getCameraController()
        return root
    }

    private fun getCameraController(): CameraXController? {
        // Returns null if called before the layout is inflated.
        val root = root ?: return null
        val previewView = root.findViewById<PreviewView>(R.id.preview_view)
        val cameraXController = CameraXController(
            lifecycleOwner = this,
            previewView = previewView,
            withFrontCamera = args.withFrontCamera,
            photoResolution = Size(args.photoWidth, args.photoHeight)
        )
        // The controls lookups may yield null, which leaves that button unset on the controller.
        cameraXController.viewfinderCropView = root.findViewById(R.id.view_finder_cropped)
        cameraXController.shutterButton = controls?.findViewById(R.id.shutter_button)
        cameraXController.flashLightButton = controls?.findViewById(R.id.camera_flash_button)
        cameraXController.cameraSwitchButton = controls?.findViewById(R.id.switch_camera)
        cameraXController.mainCameraIcon = R.drawable.ic_cam_switch_to_main
        cameraXController.frontCameraIcon = R.drawable.ic_cam_switch_to_front
        cameraXController.flashTurnOffIcon = R.drawable.ic_flash_turn_off
        cameraXController.flashTurnOnIcon = R.drawable.ic_flash_turn_on
        cameraXController.imageSavedAction = { photoUri -> navigateToPhotoConfirm(photoUri) }
        root?.let {
            cameraXController.flashByDisplayAction = { flashByDisplay(it) }
        }
        // The preview's display is null until the view is attached, so the display id is read in a
        // posted block before updateCameraUi and setUpCamera run.
        previewView.post {
            cameraXController.displayId = previewView.display.displayId
            cameraXController.updateCameraUi()
            cameraXController.setUpCamera()
        }
        // The !! throws if the controller has no observer at this point.
        lifecycle.addObserver(cameraXController.lifeCycleObserver!!)
        return cameraXController
    }

    private fun navigateToPhotoConfirm(photoUri: Uri) {
        // Posting onto root runs navigation on the main thread; if root is null, nothing
        // navigates.
        root?.post {
            navController.navigate(
                CameraFragmentDirections.actionCameraToConfirm(
                    args.withCropper, photoUri.toString(), args.resultPath
                )
            )
        }
    }

    private fun flashByDisplay(view: View) {
        // View.setForeground needs API 23, so older versions show no flash.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // After 300 ms the view gets a white foreground, which is cleared 150 ms later, so the
            // white shows for about 150 ms.
            view.postDelayed({
                view.foreground = ColorDrawable(Color.WHITE)
                view.postDelayed({
                    view.foreground = null
                }, ANIMATION_FAST_MILLIS)
            }, ANIMATION_SLOW_MILLIS)
        }
    }

    // Refreshes the camera UI, the switch button and the bound use cases, in that order, after a
    // configuration change.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        cameraXController?.updateCameraUi()
        cameraXController?.updateCameraSwitchButton()
        cameraXController?.bindCameraUseCases()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer is removed before the reference is dropped, so the fragment lifecycle no
        // longer holds the controller after the view is gone.
        cameraXController?.lifeCycleObserver?.let {
            lifecycle.removeObserver(it)
        }
        cameraXController = null
    }
}

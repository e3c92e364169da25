/*
 * Runs the permission flow before the image chooser opens. It asks for storage access and, once
 * granted, may ask for camera access a single time. It then shows the chooser with the args from
 * the latest launch, or shows a storage explanation sheet if storage access was denied. The
 * launcher is registered only at ON_CREATE, so launchImageSelection must come after that.
 * chooseImagesArgs carries state from the launch call to the later callback.
 */
package drug.vokrug.widget.chooseimages

import android.Manifest
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment
import javax.inject.Inject

class ChooseImagesNavigator @Inject constructor(
    private val source: Fragment,
    private val prefUseCases: IPrefsUseCases
) {

    companion object {
        private const val STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
        private const val CAMERA = Manifest.permission.CAMERA
        private const val CAMERA_ACCESS_REQUESTED_KEY = "cameraAccessRequestedKey"
    }

    /**
     * Resolved lazily because parentFragmentManager throws until the fragment is attached.
     */
    private val manager by lazy { source.parentFragmentManager }

    private lateinit var permissionRequestLauncher: ActivityResultLauncher<Array<String>>

    private var chooseImagesArgs = ChooseImagesArgs()

    init {
        source.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                // Activity-result registration must happen before the fragment starts, and
                // ON_CREATE satisfies that.
                permissionRequestLauncher =
                    source.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                    onPermissionRequestResult(it)
                }
            }
        })
    }

    fun launchImageSelection(args: ChooseImagesArgs = ChooseImagesArgs()) {
        // Stored so that the asynchronous permission callback opens the chooser with these args.
        chooseImagesArgs = args
        permissionRequestLauncher.launch(arrayOf(STORAGE))
    }

    private fun onPermissionRequestResult(permissions: Map<String, Boolean>) {
        val storageAccessResult = permissions[STORAGE]
        val cameraAccessResult = permissions[CAMERA]
        val isCameraAccessRequested = prefUseCases.get(CAMERA_ACCESS_REQUESTED_KEY, false)

        // Camera access is asked for only once, after storage access was granted
        when {
            storageAccessResult == false -> showStorageAccessBottomSheet()
            // Trace: the first result has no CAMERA entry, so the camera is requested and the flag
            // is saved. The second result does contain CAMERA, so it reaches else and opens the
            // chooser whether or not the camera was granted.
            cameraAccessResult == null && isCameraAccessRequested == false -> {
                permissionRequestLauncher.launch(arrayOf(CAMERA))
                prefUseCases.put(CAMERA_ACCESS_REQUESTED_KEY, true)
            }
            else -> showChooseImagesBottomSheet(chooseImagesArgs)
        }
    }

    private fun showStorageAccessBottomSheet() {
        with(StorageAccessBottomSheet()) {
            show(manager, tag)
        }
    }

    private fun showChooseImagesBottomSheet(args: ChooseImagesArgs = ChooseImagesArgs()) {
        val bundle = Bundle().apply {
            putParcelable("ChooseImagesArgs", args)
        }
        ChooseImagesBottomSheetDialogFragment().also { it.arguments = bundle }
            .let { it.show(manager, it.tag) }
    }
}

/*
 * Decides once per instance whether photos are taken by the in-app CameraX screen or by the system
 * camera, then launches the chosen one. The choice combines a camera config read as JSON with the
 * current user's active A/B tests. Both are read in the constructor, so an existing instance does
 * not see later changes to either. Callers can either take an ActivityResultContract for the
 * Activity Result API or call a start method, which fires startActivityForResult with their
 * request code. Video capture skips the choice and goes straight to the system camera.
 */
package drug.vokrug.camera.navigation

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.lannetia.camera.CameraConfig
import com.lannetia.camera.ICameraNavigator

import drug.vokrug.auth.domain.AbTest
import drug.vokrug.camera.CameraXLaunchParams
import drug.vokrug.camera.presentation.CameraXActivity
import drug.vokrug.camera.presentation.TakePhotoByCameraXContract
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.user.IUserUseCases

import javax.inject.Inject

class CameraNavigator @Inject constructor(
    userUseCases: IUserUseCases,
    configUseCases: IConfigUseCases
) : ICameraNavigator {

    /**
     * Falls back to a default-constructed CameraConfig when getJson yields null, so photoWidth,
     * photoHeight and isCameraXEnabled can be read without null checks.
     */
    private val cameraConfig: CameraConfig =
        configUseCases.getJson(Config.CAMERA,
            CameraConfig::class.java) ?: CameraConfig()

    /**
     * Both conditions must hold: the config switch must be on and the active A/B tests must
     * contain CAMERAX_AVAILABLE. The value is evaluated once, at construction.
     */
    private val cameraXEnabled: Boolean =
        cameraConfig.isCameraXEnabled() && userUseCases.getCurrentUserActiveAbTest().contains(AbTest.Active.CAMERAX_AVAILABLE)

    /**
     * The contract takes the Uri the photo is written to and returns whether capture succeeded.
     * Only the CameraX contract receives the configured photo size and the two flags; TakePicture
     * ignores them.
     */
    override fun getCameraActivityContract(startFrontCamera: Boolean, withCropper: Boolean): ActivityResultContract<Uri, Boolean> {
        return if (cameraXEnabled)
            TakePhotoByCameraXContract(CameraXLaunchParams(
                withFrontCamera = startFrontCamera,
                withCropper = withCropper,
                photoWidth = cameraConfig.photoWidth,
                photoHeight = cameraConfig.photoHeight
            ))
        else
            ActivityResultContracts.TakePicture()
    }

    /**
     * Video ignores cameraXEnabled and uses the system capture intent, which writes the recording
     * to videoUri via EXTRA_OUTPUT.
     */
    override fun startVideo(fragmentActivity: FragmentActivity, requestCode: Int, videoUri: Uri) {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
        startNativeCamera(fragmentActivity, intent, requestCode)
    }

    /**
     * On the native path, withFrontCamera and withCropper are dropped, because the image-capture
     * intent carries only the output Uri.
     */
    override fun start(fragmentActivity: FragmentActivity, requestCode: Int, photoUri: Uri, withFrontCamera: Boolean, withCropper: Boolean) {
        if (cameraXEnabled) {
            val intent = getCameraXIntent(fragmentActivity, photoUri, withFrontCamera, withCropper)
            startCameraX(fragmentActivity, intent, requestCode)
        } else {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            startNativeCamera(fragmentActivity, intent, requestCode)
        }
    }

    /**
     * Makes the same choice as the activity overload, but launches from the fragment so the result
     * is delivered to it. requireActivity throws if the fragment is not attached.
     */
    override fun start(fragment: Fragment, requestCode: Int, photoUri: Uri, withFrontCamera: Boolean, withCropper: Boolean) {
        if (cameraXEnabled) {
            val intent = getCameraXIntent(fragment.requireActivity(), photoUri, withFrontCamera, withCropper)
            startCameraX(fragment, intent, requestCode)
        } else {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            startNativeCamera(fragment, intent, requestCode)
        }
    }

    private fun getCameraXIntent(
        fragmentActivity: FragmentActivity,
        photoUri: Uri,
        withFrontCamera: Boolean,
        withCropper: Boolean
    ): Intent {
        // Builds an explicit intent for CameraXActivity. The Uri is passed as a string under
        // result_path, and the photo size comes from cameraConfig rather than from the caller.
        return Intent(fragmentActivity, CameraXActivity::class.java).apply {
            putExtra("result_path", photoUri.toString())
            putExtra("with_front_camera", withFrontCamera)
            putExtra("with_cropper", withCropper)
            putExtra("photo_width", cameraConfig.photoWidth)
            putExtra("photo_height", cameraConfig.photoHeight)
        }
    }

    private fun startCameraX(fragment: Fragment, intent: Intent, requestCode: Int) {
        fragment.startActivityForResult(intent, requestCode)
    }

    private fun startCameraX(fragmentActivity: FragmentActivity, intent: Intent, requestCode: Int) {
        fragmentActivity.startActivityForResult(intent, requestCode)
    }

    private fun startNativeCamera(fragmentActivity: FragmentActivity, intent: Intent, requestCode: Int) {
        fragmentActivity.startActivityForResult(intent, requestCode)
    }

    private fun startNativeCamera(fragment: Fragment, intent: Intent, requestCode: Int) {
        fragment.startActivityForResult(intent, requestCode)
    }
}

/*
 * Opens the camera screen from a fragment or an activity, for photos with optional front camera
 * and cropper, or for video, with results tied to a request code. getCameraActivityContract
 * instead returns an activity result contract that takes the target Uri and yields a Boolean.
 */
package com.lannetia.camera

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface ICameraNavigator {
    fun start(fragment: Fragment, requestCode: Int, photoUri: Uri, withFrontCamera: Boolean = false, withCropper: Boolean = false)
    fun start(fragmentActivity: FragmentActivity, requestCode: Int, photoUri: Uri, withFrontCamera: Boolean = false, withCropper: Boolean = false)
    fun startVideo(fragmentActivity: FragmentActivity, requestCode: Int, videoUri: Uri)
    fun getCameraActivityContract(startFrontCamera: Boolean, withCropper: Boolean): ActivityResultContract<Uri, Boolean>
}

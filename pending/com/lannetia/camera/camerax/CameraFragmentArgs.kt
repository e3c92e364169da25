package com.lannetia.camera.camerax

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the camera destination (the CameraX activity's extras). */
data class CameraFragmentArgs(
    val resultPath: String,
    val withFrontCamera: Boolean,
    val withCropper: Boolean,
    val photoWidth: Int,
    val photoHeight: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraFragmentArgs = CameraFragmentArgs(
            requireNotNull(bundle.getString("result_path")) { "Argument \"result_path\" is missing" },
            bundle.getBoolean("with_front_camera"),
            bundle.getBoolean("with_cropper"),
            bundle.getInt("photo_width"),
            bundle.getInt("photo_height")
        )
    }
}

/** Arguments of the photo confirmation destination (CameraFragmentDirections.actionCameraToConfirm). */
data class PhotoConfirmFragmentArgs(val withCropper: Boolean, val filePath: String, val resultPath: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoConfirmFragmentArgs = PhotoConfirmFragmentArgs(
            bundle.getBoolean("with_cropper"),
            requireNotNull(bundle.getString("file_path")) { "Argument \"file_path\" is missing" },
            requireNotNull(bundle.getString("result_path")) { "Argument \"result_path\" is missing" }
        )
    }
}

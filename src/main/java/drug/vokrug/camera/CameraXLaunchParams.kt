/*
 * Groups the front-camera, cropper and photo size options used to launch the CameraX screen.
 */
package drug.vokrug.camera

data class CameraXLaunchParams(
    val withFrontCamera: Boolean,
    val withCropper: Boolean,
    val photoWidth: Int,
    val photoHeight: Int
)

/*
 * Connects a target Uri to a CameraXActivity launch, and turns the activity's result code into a
 * boolean.
 */
package drug.vokrug.camera.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import drug.vokrug.camera.CameraXLaunchParams

/**
 * Takes a photo into the given Uri with CameraXActivity; true when the photo was confirmed.
 */
class TakePhotoByCameraXContract(private val params: CameraXLaunchParams) : ActivityResultContract<Uri, Boolean>() {

    /**
     * The Uri travels as its string form. The four params are separate extras read by key name, so
     * these keys must match the camera graph's arguments.
     */
    override fun createIntent(context: Context, input: Uri): Intent =
        Intent(context, CameraXActivity::class.java)
            .putExtra("result_path", input.toString())
            .putExtra("with_front_camera", params.withFrontCamera)
            .putExtra("with_cropper", params.withCropper)
            .putExtra("photo_width", params.photoWidth)
            .putExtra("photo_height", params.photoHeight)

    /**
     * Only RESULT_OK gives true. The returned intent is never read, even when it is null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}

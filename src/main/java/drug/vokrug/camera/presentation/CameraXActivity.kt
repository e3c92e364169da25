package drug.vokrug.camera.presentation

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.lannetia.camera.R
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components

/**
 * Host of the CameraX screens (camera, then photo confirmation): the navigator's extras
 * (result_path, with_front_camera, with_cropper, photo_width, photo_height) are the camera graph's
 * arguments; the confirmed photo is written to result_path and the activity ends with RESULT_OK.
 */
class CameraXActivity : UpdateableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = Components.getUserUiComponent()
        if (component == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_x)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.camera_navigation, intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }
}

/*
 * Hosts the video streaming screen. On creation it takes its dependencies from the user UI
 * component, or returns to the launcher when that component is absent. It adds the main fragment
 * only on a fresh start. Home button clicks and back presses go to the supervisor view model, and
 * each emission of its enter-PiP stream switches the activity into picture-in-picture on the UI
 * thread. Picture-in-picture availability is checked again at every onStart, and the home button
 * is watched only between onStart and onStop.
 */
package drug.vokrug.video.presentation

import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Rational
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.video.presentation.streaming.IVideoStreamingNavigationViewModel
import drug.vokrug.video.presentation.streaming.VideoStreamingMainFragment
import drug.vokrug.video.presentation.streaming.VideoStreamingSupervisorViewModelImpl
import javax.inject.Inject

class VideoStreamingActivity : UpdateableActivity() {

    companion object {

        private const val BUNDLE_STAT_SOURCE = "bundle_stat_source"

        @JvmStatic
        fun start(context: Context, source: String) {
            context.startActivity(
                Intent(context, VideoStreamingActivity::class.java).apply {
                    // The caller's source string travels with the intent as an extra under
                    // BUNDLE_STAT_SOURCE.
                    putExtra(BUNDLE_STAT_SOURCE, source)
                }
            )
        }
    }

    @Inject lateinit var viewModelFactory: DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>

    private lateinit var viewModel: IVideoStreamingNavigationViewModel
    private lateinit var homeButtonReceiver: HomeButtonReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        val userUiComponent = Components.getUserUiComponent()
        // Without the component nothing can be injected. super.onCreate is still required, and
        // passing null stops any saved fragment state from being restored before the activity
        // leaves.
        if (userUiComponent == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        // The injection runs before super.onCreate, so viewModelFactory is already set when the
        // view model is requested below.
        userUiComponent.inject(this)

        super.onCreate(savedInstanceState)

        homeButtonReceiver = HomeButtonReceiver(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(VideoStreamingSupervisorViewModelImpl::class.java)
        // After recreation the fragment manager restores the fragment by itself, and adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = VideoStreamingMainFragment()
            supportFragmentManager
                    .beginTransaction()
                    .setPrimaryNavigationFragment(fragment)
                    .replace(android.R.id.content, fragment)
                    .commit()
        }

        homeButtonReceiver.clickFlow.subscribe({
            viewModel.onHomeButtonPresses()
        }, {
            handleThrowable(it)
        }).storeToComposite(onCreateSubscriptions)

        viewModel.enterInPipFlow
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    // PictureInPictureParams and enterPictureInPictureMode(params) exist only from
                    // API 26 (O), so on older devices the emissions are ignored.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The ratio follows the current decor view size, so a 1080×1920 window
                        // gives a 9:16 picture-in-picture window.
                        val aspect = Rational(window.decorView.width, window.decorView.height)
                        val params = PictureInPictureParams.Builder()
                                .setAspectRatio(aspect)
                                .build()
                        enterPictureInPictureMode(params)
                    }
                }, {
                    handleThrowable(it)
                })
                .storeToComposite(onCreateSubscriptions)
    }

    override fun onStart() {
        super.onStart()
        // The check runs again on each start because the user can change the picture-in-picture
        // permission in system settings while the activity is stopped.
        viewModel.setPipIsAvailable(checkPipAvailable())
        homeButtonReceiver.startWatch()
    }

    override fun onStop() {
        super.onStop()
        homeButtonReceiver.stopWatch()
    }

    /**
     * super is not called, so the view model alone decides what back does; the default finish does
     * not happen here.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        viewModel.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    /**
     * Reads the picture-in-picture app-op for this app's uid. Only MODE_ALLOWED counts as
     * available, so any other mode, and any device below API 26, gives false.
     */
    private fun checkPipAvailable(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            manager.checkOpNoThrow(
                    "android:picture_in_picture",
                    applicationInfo.uid,
                    packageName
            ) == AppOpsManager.MODE_ALLOWED
        } else false
    }

}

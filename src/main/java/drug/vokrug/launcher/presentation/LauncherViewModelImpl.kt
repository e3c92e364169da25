/*
 * Launcher view model. It keeps the screen state in a BehaviorProcessor that starts with the image
 * shown and no animation, so every subscriber first receives the latest state.
 * scaleAnimationFinished pushes a state that hides the image and turns on the loop animation, and
 * onCleared completes the stream. Start tracking goes to the auth stats use case, and connectivity
 * is read from ConnectivityManager.
 */
package drug.vokrug.launcher.presentation

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import drug.vokrug.stats.IAuthStatUseCase
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class LauncherViewModelImpl @Inject constructor(
        private val authStatUseCase: IAuthStatUseCase
) : ViewModel(), ILauncherViewModel {

    private val viewStateProcessor: BehaviorProcessor<LauncherViewState>

    override val viewStateFlow: Flowable<LauncherViewState>
        get() = viewStateProcessor

    init {
        viewStateProcessor = BehaviorProcessor.createDefault(LauncherViewState(
                showScaleAnimation = false,
                showImage = true,
                showLoopAnimation = false
        ))
    }

    override fun trackStartApp() {
        authStatUseCase.trackStartApp()
    }

    override fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        // Counts as offline when the service or the active network info is missing; otherwise the
        // info's isConnected decides.
        return connectivityManager?.activeNetworkInfo != null &&
                connectivityManager.activeNetworkInfo?.isConnected ?: false

    }


    override fun onCleared() {
        super.onCleared()
        viewStateProcessor.onComplete()
    }

    override fun scaleAnimationFinished() {
        viewStateProcessor.onNext(LauncherViewState(
                showScaleAnimation = false,
                showImage = false,
                showLoopAnimation = true
        ))
    }

}

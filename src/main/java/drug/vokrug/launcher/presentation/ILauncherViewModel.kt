/*
 * Contract for the launcher screen's view model: a view-state stream, plus calls for start
 * tracking, connectivity checks and animation completion.
 */
package drug.vokrug.launcher.presentation

import android.content.Context
import io.reactivex.Flowable

interface ILauncherViewModel {

    val viewStateFlow: Flowable<LauncherViewState>

    fun trackStartApp()
    fun isNetworkConnected(context: Context): Boolean
    fun scaleAnimationFinished()
}

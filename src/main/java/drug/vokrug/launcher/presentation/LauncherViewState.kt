/*
 * Immutable launcher screen state: three flags for which visuals to show.
 */
package drug.vokrug.launcher.presentation

data class LauncherViewState(val showScaleAnimation: Boolean,
                             val showImage: Boolean,
                             val showLoopAnimation: Boolean)

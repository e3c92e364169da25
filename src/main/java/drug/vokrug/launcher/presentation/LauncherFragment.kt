/*
 * Launcher screen. Once the view exists, it reports an app start and shows the no-connection label
 * when offline. While the fragment is started, it follows view states from the view model. A state
 * asking for the scale animation runs a 600 ms animator from 0.25 to 1, and the end of that
 * animator tells the view model, which answers with a loop-animation state.
 */
package drug.vokrug.launcher.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.handleThrowable
import drug.vokrug.kotlin.toVisibility
import drug.vokrug.uikit.l10n.LocalizedTextView

class LauncherFragment : DaggerBaseFragment<ILauncherViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.launcher, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so a recreated view reports a start again.
        viewModel.trackStartApp()
        view.findViewById<LocalizedTextView>(R.id.no_connection_label)?.let { noConnectionLabel ->
            noConnectionLabel.visibility = (!viewModel.isNetworkConnected(requireContext())).toVisibility()
        }
    }

    override fun onStart() {
        super.onStart()
        // Each onStart subscribes anew. The view model's BehaviorProcessor replays the latest
        // state, and observeOn moves handling onto the UI thread.
        viewModel.viewStateFlow
                .observeOn(UIScheduler.uiThread())
                .subscribe({ state ->
                    if (state.showScaleAnimation) {
                        val scaleAnimator = ValueAnimator()
                        scaleAnimator.setFloatValues(0.25f, 1f)
                        scaleAnimator.duration = 600
                        scaleAnimator.interpolator = AccelerateDecelerateInterpolator()
                        scaleAnimator.addListener(object : AnimatorListenerAdapter() {
                            // Android also calls onAnimationEnd after a cancel, so the view model
                            // is notified in that case too.
                            override fun onAnimationEnd(animation: Animator?) {
                                viewModel.scaleAnimationFinished()
                            }
                        })
                        scaleAnimator.start()
                    }
                }, { handleThrowable(it) })
                .let { onStartSubscription.add(it) }
    }
}

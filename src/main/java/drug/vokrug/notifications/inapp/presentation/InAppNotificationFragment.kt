/*
 * Shows in-app notifications one at a time in a dialog fragment driven by the view model's state
 * stream. Each rendered state replaces the container's content, slides it in and arms a timer that
 * slides it out again. Swipeable notifications can also be dragged sideways, then flung away or
 * released past a threshold. The timer, a swipe and a far enough drag all end by calling
 * showNextNotification, which lets the next item through. onResume opens delivery; onPause hides
 * the current notification and closes it.
 */
package drug.vokrug.notifications.inapp.presentation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment
import drug.vokrug.handleThrowable
import drug.vokrug.notifications.databinding.FragmentInnappNotificationBinding
import drug.vokrug.notifications.inapp.domain.InAppNotificationParams
import drug.vokrug.setVisibility
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.uikit.SlideDirection
import drug.vokrug.uikit.SlideType
import drug.vokrug.uikit.slide

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onDestroy

import kotlin.math.abs

class InAppNotificationFragment : DaggerDialogFragment<IInnAppNotificationViewModel>() {
    private lateinit var binding: FragmentInnappNotificationBinding
    /**
     * True while a sideways drag is under way and has not yet ended in a fling or a release;
     * onTouchFinish acts only while it is set.
     */
    private var needCompleteAnimation = false
    /**
     * Set once a slide-out has started, so later scroll events stop moving the container; render
     * clears it for the next notification.
     */
    private var notificationHidden = false
    /**
     * Direction of the last drag, handed to slideAndFadeOut so the notification leaves the way it
     * was pulled.
     */
    private var direction = AnimationUtils.Direction.LEFT
    private val compositeDisposable = CompositeDisposable()
    /**
     * Auto-hide fires only when the container is at rest; during a drag it does nothing, and
     * onTouchFinish rearms the timer if the card snaps back.
     */
    private val hideRunnable = Runnable {
        if (binding.inappNotificationContainer.translationX == 0f) {
            binding.root.setInterceptHorizontalScrollEnabled(false)
            binding.inappNotificationContainer.slide(SlideDirection.TOP_OUT, SlideType.HIDE, duration = 150)
            viewModel.showNextNotification()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInnappNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected on an io scheduler and rendered on the UI thread; the subscription lives until
        // onDestroy.
        viewModel.viewState
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                render(it)
            }, { throwable ->
                handleThrowable(throwable)
            })
            .disposeBy(onDestroy)
    }

    override fun onResume() {
        super.onResume()
        // Opens the view model's valve so a held-back notification can be delivered.
        viewModel.showNextNotification()
    }

    override fun onPause() {
        super.onPause()
        // Hiding first cancels any pending auto-hide, then the valve closes so nothing renders
        // while paused.
        forceHideNotification()
        viewModel.stopShowNotification()
    }

    private fun render(state: InAppNotificationViewState) {
        Log.i("TEST_INAPP", "render")
        notificationHidden = false
        val inappNotificationView = state.createView(requireActivity())
        val params = state.delegate.getParams()
        binding.inappNotificationContainer.removeAllViews()
        binding.inappNotificationContainer.addView(inappNotificationView)
        // Resetting translation undoes an earlier drag on the reused container.
        binding.inappNotificationContainer.translationX = 0f
        binding.inappNotificationContainer.alpha = 1f
        binding.inappNotificationContainer.slide(SlideDirection.TOP_IN, SlideType.SHOW)
        binding.root.setInterceptHorizontalScrollEnabled(params.swipeable)
        // The timer is armed for every notification; the gesture handlers below are attached only
        // when it is swipeable.
        hideNotificationAfterDelayIfNeed(params.showDuration)
        if (!params.swipeable) return
        binding.root.setupGestureHandlers(
            { onSwipeLeft() }, { onSwipeRight() }, null, null,
            { onScrollLeft(it) }, { onScrollRight(it) }, null, null, null,
            { onTouchFinish(params) })
    }

    private fun onTouchFinish(params: InAppNotificationParams) {
        if (needCompleteAnimation) {
            needCompleteAnimation = false
            // Integer division: a 500 px wide container needs a drag of at least 100 px to
            // dismiss, while an 80 px drag snaps back and restarts the full showDuration timer.
            if (abs(binding.inappNotificationContainer.translationX) >= binding.inappNotificationContainer.width / 5) {
                AnimationUtils.slideAndFadeOut(binding.inappNotificationContainer, direction) {
                    viewModel.showNextNotification()
                }
                notificationHidden = true
            } else {
                binding.inappNotificationContainer.translationX = 0f
                // Removing the old callback first leaves a single pending auto-hide.
                cancelHideNotificationAfterDelay()
                hideNotificationAfterDelayIfNeed(params.showDuration)
            }
        }
    }

    private fun onSwipeRight() {
        needCompleteAnimation = false
        // A fling dismisses only when the container is already dragged right; a right fling on an
        // undragged or left-dragged card is ignored.
        if (binding.inappNotificationContainer.translationX > 0) {
            AnimationUtils.slideAndFadeOut(binding.inappNotificationContainer, direction) {
                forceHideNotification()
                viewModel.showNextNotification()
            }
            notificationHidden = true
        }
    }

    private fun onScrollRight(translationX: Float) {
        needCompleteAnimation = true
        if (!notificationHidden) {
            binding.inappNotificationContainer.translationX = translationX
            direction = AnimationUtils.Direction.RIGHT
        }
    }

    private fun onSwipeLeft() {
        needCompleteAnimation = false
        if (binding.inappNotificationContainer.translationX < 0) {
            AnimationUtils.slideAndFadeOut(binding.inappNotificationContainer, direction) {
                forceHideNotification()
                viewModel.showNextNotification()
            }
            notificationHidden = true
        }
    }

    private fun forceHideNotification() {
        binding.inappNotificationContainer.clearAnimation()
        binding.inappNotificationContainer.setVisibility(false)
        binding.root.setInterceptHorizontalScrollEnabled(false)
        cancelHideNotificationAfterDelay()
    }

    private fun onScrollLeft(translationX: Float) {
        needCompleteAnimation = true
        if (!notificationHidden) {
            // The handler reports a distance, and negating it moves the container left.
            binding.inappNotificationContainer.translationX = -translationX
            direction = AnimationUtils.Direction.LEFT
        }
    }

    private fun hideNotificationAfterDelayIfNeed(delay: Int) {
        // A hidden container, for example after forceHideNotification, skips the timer and asks
        // for the next notification at once.
        if (binding.inappNotificationContainer.visibility != View.VISIBLE) {
            viewModel.showNextNotification()
            return
        }
        // showDuration is in seconds, so 5 becomes a 5000 ms delay.
        binding.root.postDelayed(hideRunnable, delay * 1000L)
    }

    private fun cancelHideNotificationAfterDelay() {
        binding.root.removeCallbacks(hideRunnable)
        compositeDisposable.clear()
    }
}

/*
 * Shows one story as timed slides: the progress view runs the timer and reports next, previous and
 * complete, which the fragment passes to the view model or answers by finishing the activity. Two
 * view model flows drive the screen: settings configure and start the progress view, and each
 * slide state fills in the image, text and link button. Touches on the skip and reverse areas
 * pause the timer while held and step slides on a tap. Both flows are subscribed in onStart before
 * showStory is called.
 */
package drug.vokrug.stories.presentation

import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.crash.CrashCollector
import drug.vokrug.stories.R
import drug.vokrug.stories.presentation.storiesview.OnStoriesTouchListener
import drug.vokrug.stories.presentation.storiesview.StoriesProgressView
import drug.vokrug.uikit.swipetodismiss.DragDirection
import drug.vokrug.uikit.swipetodismiss.HaulerView
import drug.vokrug.uikit.swipetodismiss.OnDragDismissedListener
import java.io.File

class StoriesFragment : DaggerBaseFragment<IStoriesViewModel>(), StoriesProgressView.StoriesListener,
        OnDragDismissedListener {

    companion object {
        /**
         * Milliseconds a press may last and still count as a tap.
         */
        private const val PRESS_TIME_LIMIT: Long = 500
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_stories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Time of the last down or move event, shared by every touch on the skip and reverse
        // areas.
        var pressTime: Long = 0


        val onTouchListener: OnStoriesTouchListener =
            object : OnStoriesTouchListener(requireActivity()) {
                override fun onClick(v: View) {
                    // The touched view is matched against the two areas looked up again by id; any
                    // other view does nothing.
                    when (v) {
                        this@StoriesFragment.view?.findViewById<ConstraintLayout>(R.id.skip) -> {
                            requireView().findViewById<StoriesProgressView>(R.id.stories_progress_view).skip()
                        }
                        this@StoriesFragment.view?.findViewById<ConstraintLayout>(R.id.reverse) -> {
                            requireView().findViewById<StoriesProgressView>(R.id.stories_progress_view).reverse()
                        }
                    }
                }

                override fun onTouchView(view: View, event: MotionEvent): Boolean {
                    super.onTouchView(view, event)
                    val limit: Long = PRESS_TIME_LIMIT
                    when (event.action) {
                        // a move restarts the press just like a new touch
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                            // Holding a finger down pauses slide progress until release or cancel.
                            pressTime = System.currentTimeMillis()
                            this@StoriesFragment.view?.findViewById<StoriesProgressView>(R.id.stories_progress_view)
                                    ?.pause()
                            onReverseTouch(view, R.drawable.bg_stories_reverse)
                            return false
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            this@StoriesFragment.view?.findViewById<StoriesProgressView>(R.id.stories_progress_view)
                                    ?.resume()
                            onReverseTouch(view, R.color.transparent)
                            // a long press only pauses, it does not count as a click
                            return limit < System.currentTimeMillis() - pressTime
                        }
                        else -> {
                            return false
                        }
                    }
                }
            }

        // bind skip view
        requireView().findViewById<ConstraintLayout>(R.id.skip)
                .setOnTouchListener(onTouchListener)

        // bind reverse view
        requireView().findViewById<ConstraintLayout>(R.id.reverse)
                .setOnTouchListener(onTouchListener)

        requireView().findViewById<StoriesProgressView>(R.id.stories_progress_view).setStoriesListener(this)

        // The view model is told the story was closed before the activity goes away.
        requireView().findViewById<AppCompatImageView>(R.id.close_button).setOnClickListener { _ ->
            viewModel.closeStory()
            requireActivity().finish()
        }

        requireView().findViewById<HaulerView>(R.id.swipe_to_dismiss).setOnDragDismissedListener(this)


        // The margin is read, increased and assigned back so the layout applies the change, and
        // the button sits above the navigation bar the content is drawn under.
        val params = requireView().findViewById<FrameLayout>(R.id.link_button).layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin += getNavBarHeight()
        requireView().findViewById<FrameLayout>(R.id.link_button).layoutParams = params
    }

    /**
     * Returns the pixels between the bottom of the visible window frame and the bottom of the real
     * display.
     */
    private fun getNavBarHeight(): Int {
        val visibleRect = Rect()

        val metrics = DisplayMetrics()
        requireActivity().window.decorView.getWindowVisibleDisplayFrame(visibleRect)
        requireActivity().windowManager.defaultDisplay.getRealMetrics(metrics)

        // Example: real height 2340 with a visible frame from top 0 and height 2214 gives 2340 -
        // 2214 = 126.
        return metrics.heightPixels - (visibleRect.top + visibleRect.height())
    }

    override fun onStart() {
        super.onStart()
        // Both subscriptions go into onStartSubscription and update views on the UI thread.
        viewModel.storySettingsFlow
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    // Swipe to dismiss is enabled only when the story may be closed, and only from
                    // Lollipop on.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        requireView().findViewById<HaulerView>(R.id.swipe_to_dismiss).setDragEnabled(it.canBeClosed)
                    }
                    requireView().findViewById<TextView>(R.id.title_text).setText(it.title)
                    requireView().findViewById<AppCompatImageView>(R.id.close_button).setVisibility(it.closeButtonVisibility)
                    // Slide count and slide duration are set before startStories so the progress
                    // view starts with them.
                    requireView().findViewById<StoriesProgressView>(R.id.stories_progress_view)
                            .setSlideCount(it.slideCount)
                    requireView().findViewById<StoriesProgressView>(R.id.stories_progress_view)
                            .setStoryDuration(it.durationOneSlide)
                    requireView().findViewById<StoriesProgressView>(R.id.stories_progress_view)
                            .startStories(it.firstSlideIndex)
                }, {
                    handleThrowable(it)
                }).storeToComposite(onStartSubscription)

        viewModel.slideStoryViewStateFlow
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    requireView().findViewById<FrameLayout>(R.id.link_button)
                            .setVisibility(it.linkButtonVisibility)
                    requireView().findViewById<AppCompatImageView>(R.id.stories_image)
                            .setVisibility(it.imageVisibility)
                    Log.e("TEST_STORIES", "viewState.imagePath=${it.imagePath ?: ""} ")
                    // A missing image file is reported to the crash collector, but the image URI
                    // is still set.
                    it.imagePath?.let { path ->
                        val file = File(it.imagePath ?: "")
                        Log.e("TEST_STORIES", "image exist=${file.exists()} ")
                        if (!file.exists()) {
                            CrashCollector.logException(IllegalStateException("black screen stories, file ${file.absolutePath} do not exist"))
                        }
                        requireView().findViewById<AppCompatImageView>(R.id.stories_image).setImageURI(Uri.parse(path))
                    }
                    requireView().findViewById<AppCompatTextView>(R.id.description_text).setText(it.text)
                    // The listener is replaced on every state, so a click uses the link of the
                    // latest slide and then closes the screen.
                    requireView().findViewById<FrameLayout>(R.id.link_button).setOnClickListener { _ ->
                        viewModel.openLink(requireActivity(), it.link)
                        requireActivity().finish()
                    }
                    requireView().findViewById<AppCompatImageView>(R.id.stories_background)
                            .setVisibility(it.bgVisibility)
                }, {
                    handleThrowable(it)
                }).storeToComposite(onStartSubscription)

        // Called after both subscriptions exist so whatever the view model emits in response
        // reaches the handlers above.
        viewModel.showStory()
    }

    /**
     * Called by the progress view when a slide advances, whether by time or by skip.
     */
    override fun onNext() {
        viewModel.nextSlide()
    }

    override fun onPrev() {
        viewModel.previousSlide()
    }

    /**
     * A swipe dismissal closes the whole screen.
     */
    override fun onDismissed(dragDirection: DragDirection) {
        requireActivity().finish()
    }

    /**
     * The progress view reports completion after the last slide, and the screen closes.
     */
    override fun onComplete() {
        requireActivity().finish()
    }

    /**
     * Sets the background only when the given view is the reverse area, so only that area is
     * highlighted while pressed and cleared on release.
     */
    fun onReverseTouch(view: View, background: Int) {
        when (view) {
            this.view?.findViewById<ConstraintLayout>(R.id.reverse) -> {
                requireView().findViewById<ConstraintLayout>(R.id.reverse)
                        .setBackground(AppCompatResources
                                .getDrawable(view.context, background))
            }
        }
    }

}

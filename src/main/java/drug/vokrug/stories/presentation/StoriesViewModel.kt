/*
 * Drives a stories viewer. It loads a story from the use cases, publishes slide settings and
 * per-slide view state to the screen, records which slides were watched and reports statistics.
 * The chains set up in init share currentSlideStoriesIndex, which nextSlide and previousSlide
 * move. Slide-state and statistics events are tied to the slide at that index through
 * withLatestFrom on the story flow. View states only flow once showStory subscribes, and onCleared
 * pushes final events, sends the collected progress, then disposes every subscription.
 */
package drug.vokrug.stories.presentation

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.toStatString
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.link.ILinkNavigator
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.stories.data.server.ActionsWithStoriesForStats
import drug.vokrug.stories.data.server.SlideState
import drug.vokrug.stories.data.server.SlideStory
import drug.vokrug.stories.data.server.StoryState
import drug.vokrug.stories.domain.IStoriesUseCases
import drug.vokrug.stories.domain.StoriesConfig

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

class StoriesViewModel @Inject constructor(
    private val storiesUseCases: IStoriesUseCases,
    private val linkNavigator: ILinkNavigator,
    private val configUseCases: IConfigUseCases
) : ViewModel(), IStoriesViewModel {

    companion object {
        private const val WALLET_FREE_DEEPLINK = "dgvg://wallet_free"
        /**
         * Used as durationOneSlide when the STORIES config yields no object or no slideDuration.
         */
        private const val DEFAULT_PROGRESS_DURATION = 13_000L
    }

    /**
     * Null until the story flow first emits; nextSlide then treats the last index as 0, so it
     * cannot advance.
     */
    private var initialStorySettings: StorySettings? = null
    /**
     * Overwritten on each story emission and used as the story id in statistics and in the
     * progress sent from onCleared.
     */
    private var storyId: Long = 0
    private val storiesStateDisposable = CompositeDisposable()
    /**
     * Replays the latest index, so a showStory subscription made after the story loads still
     * renders the current slide.
     */
    private val slideIndexProcessor = BehaviorProcessor.create<Int>()
    private val slideStoriesStateProcessor = BehaviorProcessor.create<SlideState>()
    private val storySettingsProcessor = BehaviorProcessor.create<StorySettings>()
    private val slideViewStateProcessor = PublishProcessor.create<StoriesViewState>()
    private val statisticsProcessor = BehaviorProcessor.create<ActionsWithStoriesForStats>()
    private val currentSlideStoriesIndex = AtomicInteger()
    /**
     * Keyed by slide id, not by position, so moving back and forth over a slide updates one entry.
     */
    private val slideStoriesStates = ConcurrentHashMap<Long, SlideState>()

    init {
        storiesUseCases
            .getStoriesWithImageFlow()
            .subscribe({ story ->
                storyId = story.id
                // Positions the viewer at the slide whose id matches firstSlideId, e.g. ids [5, 7,
                // 9] with firstSlideId 7 give index 1.
                currentSlideStoriesIndex.set(story.content.map { it.storyId }.indexOf(story.firstSlideId))
                slideIndexProcessor.onNext(currentSlideStoriesIndex.get())

                // getJson can give null, hence the fallback duration below.
                val keyProgressDuration = configUseCases.getJson(Config.STORIES, StoriesConfig::class.java)
                initialStorySettings = StorySettings(
                    title = story.title,
                    slideCount = story.content.size,
                    durationOneSlide = keyProgressDuration?.slideDuration ?: DEFAULT_PROGRESS_DURATION,
                    firstSlideIndex = currentSlideStoriesIndex.get(),
                    canBeClosed = story.canBeClosed,
                    closeButtonVisibility = if (story.canBeClosed) View.VISIBLE else View.GONE,
                )
                // A behavior processor, so a screen subscribing later still receives these
                // settings.
                storySettingsProcessor.onNext(initialStorySettings)
            }, { throwable -> handleThrowable(throwable) })
            .storeToComposite(storiesStateDisposable)

        // A slide already marked as watched keeps that state
        slideStoriesStateProcessor
            .withLatestFrom(storiesUseCases.getStoriesWithImageFlow()) { slideState, story ->
                story.content[currentSlideStoriesIndex.get()].storyId to slideState
            }
            .subscribe({ (storyId, slideState) ->
                if ((!slideStoriesStates.containsKey(storyId)) ||
                    (slideStoriesStates.containsKey(storyId) && slideStoriesStates[storyId] != SlideState.WATCHED)
                ) {
                    // The storyId here is the slide id from the pair and shadows the storyId
                    // field.
                    slideStoriesStates[storyId] = slideState
                }
            }, { throwable -> handleThrowable(throwable) })
            .storeToComposite(storiesStateDisposable)

        // Each action is reported against the slide at the current index together with the story
        // id field.
        statisticsProcessor
            .withLatestFrom(storiesUseCases.getStoriesWithImageFlow()) { stat, story ->
                story.content[currentSlideStoriesIndex.get()].storyId to stat.toStatString()
            }
            .subscribe({ (slideId, stats) ->
                UnifyStatistics.clientStory(stats, "$slideId", "$storyId")
            }, { throwable -> handleThrowable(throwable) })
            .storeToComposite(storiesStateDisposable)

        // Emitted after the chain above subscribes; withLatestFrom drops it if the story flow has
        // not emitted yet.
        statisticsProcessor.onNext(ActionsWithStoriesForStats.SHOW)
    }

    override fun showStory() {
        // Each call adds another subscription, and each slide index is combined with the latest
        // story to build that slide's view.
        slideIndexProcessor
            .withLatestFrom(storiesUseCases.getStoriesWithImageFlow()) { slideIndex, story ->
                story.content[slideIndex]
            }
            .subscribe({ storyContent ->
                val linkVisibility = if (storyContent.link.isNotEmpty()) View.VISIBLE else View.GONE
                // A slide with imageId 0 is shown as text over the background; any other id shows
                // the image instead.
                val textVisibility = if (storyContent.imageId == 0L) View.VISIBLE else View.GONE
                val imageVisibility = if (storyContent.imageId == 0L) View.GONE else View.VISIBLE
                val spannedText = getSpanned(storyContent.text)
                slideViewStateProcessor.onNext(
                    StoriesViewState(
                        bgVisibility = textVisibility,
                        linkButtonVisibility = linkVisibility,
                        imageId = storyContent.imageId,
                        imageVisibility = imageVisibility,
                        text = spannedText,
                        link = storyContent.link,
                        imagePath = storyContent.imagePath,
                    )
                )
            }, { throwable -> handleThrowable(throwable) })
            .storeToComposite(storiesStateDisposable)
    }

    override val slideStoryViewStateFlow: Flowable<StoriesViewState>
        get() = slideViewStateProcessor

    override val storySettingsFlow: Flowable<StorySettings>
        get() = storySettingsProcessor

    override fun closeStory() {
        statisticsProcessor.onNext(ActionsWithStoriesForStats.TAP_ON_CLOSE)
    }

    override fun openLink(activity: FragmentActivity, link: String) {
        // The story is marked READY_SHOW_NEXT before navigating away through the link.
        storiesUseCases.setStoryState(StoryState.READY_SHOW_NEXT)
        linkNavigator.handleLink(activity, link)
        statisticsProcessor.onNext(ActionsWithStoriesForStats.TAP_ON_ACTION)
        // Only this exact deeplink also logs an offerwall show.
        if (link == WALLET_FREE_DEEPLINK) {
            UnifyStatistics.clientOfferwallShow("ironsource", "stories_deeplink")
        }
    }

    override fun nextSlide() {
        // The state and statistic are emitted before the index moves, so they are recorded for the
        // slide being left.
        slideStoriesStateProcessor.onNext(SlideState.WATCHED)
        statisticsProcessor.onNext(ActionsWithStoriesForStats.SWIPE_NEXT)
        // Example: slideCount 3 at index 2 gives a limit of 2, so the index stays while WATCHED
        // and SWIPE_NEXT are still recorded.
        if (currentSlideStoriesIndex.get() < (initialStorySettings?.let { it.slideCount - 1 } ?: 0)) {
            slideIndexProcessor.onNext(currentSlideStoriesIndex.incrementAndGet())
            storySettingsProcessor.onNext(initialStorySettings?.copy(firstSlideIndex = currentSlideStoriesIndex.get()))
        }
    }

    override fun previousSlide() {
        // On the first slide nothing is recorded, unlike nextSlide on the last slide.
        if (currentSlideStoriesIndex.get() == 0) return
        slideStoriesStateProcessor.onNext(SlideState.WATCHED)
        statisticsProcessor.onNext(ActionsWithStoriesForStats.SWIPE_PREVIOUS)
        if (currentSlideStoriesIndex.get() > 0) {
            slideIndexProcessor.onNext(currentSlideStoriesIndex.decrementAndGet())
            storySettingsProcessor.onNext(initialStorySettings?.copy(firstSlideIndex = currentSlideStoriesIndex.get()))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Processor emissions reach subscribers synchronously, so these final events are handled
        // before the dispose below and apply to the current slide.
        statisticsProcessor.onNext(ActionsWithStoriesForStats.SHOWN)
        slideStoriesStateProcessor.onNext(SlideState.CLOSED)
        val slideStories = slideStoriesStates.map { SlideStory(it.key, it.value) }
        if (slideStories.isNotEmpty()) {
            // Sends one entry per slide that received any state, in map iteration order.
            storiesUseCases.sendStoriesProgress(storyId, slideStories)
        } else {
            // An empty map means no slide state was recorded, so the settings and states are
            // logged instead of sending progress.
            CrashCollector.logException(
                IllegalStateException("wrong stories progress, settings $initialStorySettings, storiesStates $slideStoriesStates")
            )
        }
        storiesStateDisposable.dispose()
    }

    private fun getSpanned(text: String): Spanned {
        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text)
        }
    }
}

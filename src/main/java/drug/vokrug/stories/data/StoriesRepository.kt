/*
 * Holds the latest stories data for subscribers in BehaviorProcessors, which replay their last
 * value to new subscribers. There are three of them: stories from the server, a story with its
 * image, and the viewing state. The server subscription starts at construction on the IO scheduler
 * and lasts until destroy. clear completes and replaces the story and state processors, so flows
 * taken earlier end and callers must fetch them again.
 */
package drug.vokrug.stories.data

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.stories.data.server.IStoriesDataSource
import drug.vokrug.stories.data.server.SlideStory
import drug.vokrug.stories.data.server.Story
import drug.vokrug.stories.data.server.StoryProgressRequestResult
import drug.vokrug.stories.data.server.StoryState
import drug.vokrug.stories.domain.IStoriesRepository
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class StoriesRepository @Inject constructor(
    private val serverDataSource: IStoriesDataSource
) : IStoriesRepository, IDestroyable {

    @Volatile
    private var storyProcessor: BehaviorProcessor<Story> = BehaviorProcessor.create()
    /**
     * Not reset by clear; instead it is completed and replaced each time slide progress is sent.
     */
    private var storyWithImageProcessor: BehaviorProcessor<Story> = BehaviorProcessor.create()
    private var storyStateProcessor: BehaviorProcessor<StoryState> = BehaviorProcessor.create()

    private val storiesDisposable: Disposable

    init {
        storiesDisposable = serverDataSource.listenStories()
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { synchronized(this) { storyProcessor.onNext(it) } },
                        { handleThrowable(it) }
                )
    }

    override fun getStoryStateFlow(): Flowable<StoryState> = storyStateProcessor
    override fun setStoryState(state: StoryState) { storyStateProcessor.onNext(state) }

    override fun clear() {
        synchronized(this) {
            storyProcessor.onComplete()
            storyStateProcessor.onComplete()
            storyProcessor = BehaviorProcessor.create()
            storyStateProcessor = BehaviorProcessor.create()
        }
    }

    override fun sendStatesOfSlidesStory(id: Long, slideStory: List<SlideStory>): Maybe<StoryProgressRequestResult> {
        // Ends the current image-story flow before sending, so its subscribers complete and later
        // subscribers start with no value.
        storyWithImageProcessor.onComplete()
        storyWithImageProcessor = BehaviorProcessor.create()
        return serverDataSource.sendStoriesProgress(id, slideStory)
    }

    override fun getStoriesFlow(): Flowable<Story> = storyProcessor

    override fun getStoriesWithImageFlow(): Flowable<Story> {
        return storyWithImageProcessor
    }

    override fun storeStoryWithImage(story: Story) {
        storyWithImageProcessor.onNext(story)
    }

    /**
     * The processors are completed but not replaced, so later subscribers receive only the
     * completion.
     */
    override fun destroy() {
        storiesDisposable.dispose()
        storyProcessor.onComplete()
        storyStateProcessor.onComplete()
    }
}

/*
 * Turns incoming stories into stories with downloaded slide images and paces them through a shared
 * state. On construction it waits for the first enabled stories config. It then pairs each
 * READY_SHOW_NEXT state with the next story, waits the configured delay, loads every slide image,
 * stores the finished story and sets WATCHING. A successful sendStoriesProgress sets
 * READY_SHOW_NEXT again, which lets the next story through. Subscriptions share one
 * CompositeDisposable that destroy clears together with the repository.
 */
package drug.vokrug.stories.domain

import android.util.Log

import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.server.data.loading.FileInfo
import drug.vokrug.server.data.loading.IResourceLoaderUseCases
import drug.vokrug.server.data.loading.ResourceType
import drug.vokrug.stories.data.server.SlideStory
import drug.vokrug.stories.data.server.Story
import drug.vokrug.stories.data.server.StoryState
import drug.vokrug.storeToComposite

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@UserScope
class StoriesUseCases @Inject constructor(
    private val storiesRepository: IStoriesRepository,
    private val resourceLoader: IResourceLoaderUseCases,
    configUseCases: IConfigUseCases
) : IStoriesUseCases, IDestroyable {

    /**
     * Holds the preparation pipeline and each pending progress request, so destroy cancels them
     * together.
     */
    private val requestDisposable = CompositeDisposable()

    /**
     * Only the first config with enabled set is used. Later config changes neither restart nor
     * stop this chain, and with no enabled config nothing is ever prepared.
     */
    init {
        // zip pairs each READY_SHOW_NEXT state with one story in order, and the startWith seed
        // lets the first story through at once. Example: stories A and B arrive together; A pairs
        // with the seed, while B waits until a successful sendStoriesProgress sets READY_SHOW_NEXT
        // again. Each paired story is then delayed by showStoriesDelay, 1,500 ms by default.
        val disposable = configUseCases.getJsonFlow(Config.STORIES, StoriesConfig::class.java)
            .observeOn(Schedulers.io())
            .filter(StoriesConfig::enabled)
            .firstElement()
            .toFlowable()
            .flatMap { config ->
                Flowable.zip(
                    storiesRepository.getStoryStateFlow().filter { it == StoryState.READY_SHOW_NEXT }.startWith(StoryState.READY_SHOW_NEXT),
                    storiesRepository.getStoriesFlow()
                ) { _: StoryState, story: Story -> story }
                    .flatMap { story ->
                        Flowable.timer(config.showStoriesDelay, TimeUnit.MILLISECONDS)
                            .flatMap {
                                // Each slide is resolved on its own. flatMap may emit slides out
                                // of order, and toList emits only after every slide's flow
                                // completes.
                                Flowable.fromIterable(story.content)
                                    .flatMap { content ->
                                        Log.e("TEST_STORIES", "image id=${content.imageId} ")
                                        if (content.imageId != 0L) {
                                            // A load error becomes a fallback FileInfo instead of
                                            // ending the chain. Only results reporting 100 percent
                                            // downloaded continue, so partial progress updates are
                                            // skipped.
                                            resourceLoader.getStoriesImage(content.imageId).onErrorReturn { FileInfo(0, "") }
                                                .filter { it.downloadedPercent == 100 }
                                                .map {
                                                    // Only imagePath changes; the rest of the slide is
                                                    // kept.
                                                    val contentWithImage = content.copy(imagePath = it.filePath)
                                                    Log.e("TEST_STORIES", "contentWithImage.imagePath =${contentWithImage.imagePath} ")
                                                    contentWithImage
                                                }
                                        } else {
                                            // Slides with a zero imageId need no download and pass
                                            // through unchanged.
                                            Flowable.just(content)
                                        }
                                    }.toList().toFlowable()
                                    .map { content ->
                                        val newContent = story.content.map { slide -> slide.copy(imagePath = content.firstOrNull { slide.imageId == it.imageId }?.imagePath ?: slide.imagePath) }
                                        // The merge above walks the original slide list, so slide
                                        // order is kept whatever the load order. Each slide takes
                                        // the path of the first loaded slide with the same imageId
                                        // or keeps its own. Example: imageIds 5, 0, 5 with 5
                                        // loaded give both slides with 5 the same path.
                                        val newStory = story.copy(content = newContent)
                                        newStory
                                    }
                            }
                    }
            }
            .distinct { it.id }
            .subscribe(
                { story ->
                    Log.e("TEST_STORIES", "setStoryState StoryState.WATCHING ")
                    // distinct above drops any later story whose id already passed, for the life
                    // of this object. The story is handed to the repository before the state
                    // becomes WATCHING.
                    storiesRepository.storeStoryWithImage(story)
                    storiesRepository.setStoryState(StoryState.WATCHING)
                },
                { handleThrowable(it) }
            )
        disposable.storeToComposite(requestDisposable)
    }

    override fun getStoriesStateFlow(): Flowable<StoryState> {
        return storiesRepository.getStoryStateFlow()
    }

    override fun setStoryState(state: StoryState) {
        storiesRepository.setStoryState(state)
    }

    override fun getStoriesWithImageFlow(): Flowable<Story> {
        return storiesRepository.getStoriesWithImageFlow()
    }

    override fun sendStoriesProgress(id: Long, slideStory: List<SlideStory>) {
        Log.e("TEST_STORIES", "setStoryState StoryState.READY_SHOW_NEXT ")
        // The stories temp folder is emptied before the progress request goes out.
        resourceLoader.cleanTmpFolder(ResourceType.STORIES)
        // Errors go to handleThrowable and are then swallowed. Only a SUCCESS result sets
        // READY_SHOW_NEXT, which releases the next story waiting in the zip; otherwise the state
        // is left as it was.
        val maybe = storiesRepository.sendStatesOfSlidesStory(id, slideStory)
        val disposable = maybe
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { if (it.requestResult == RequestResult.SUCCESS) storiesRepository.setStoryState(StoryState.READY_SHOW_NEXT) }
        disposable.storeToComposite(requestDisposable)
    }

    override fun destroy() {
        // clear, unlike dispose, leaves the CompositeDisposable usable, so later
        // sendStoriesProgress calls still register their subscriptions.
        storiesRepository.clear()
        requestDisposable.clear()
    }
}

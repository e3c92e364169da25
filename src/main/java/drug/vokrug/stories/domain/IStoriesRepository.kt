/*
 * Declares the storage and server operations behind stories. These cover a shared story state
 * stream with its setter, a stream of incoming stories, a stream and store for stories with
 * resolved image paths, progress reporting and a reset.
 */
package drug.vokrug.stories.domain

import drug.vokrug.stories.data.server.SlideStory
import drug.vokrug.stories.data.server.Story
import drug.vokrug.stories.data.server.StoryProgressRequestResult
import drug.vokrug.stories.data.server.StoryState

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IStoriesRepository {

    fun getStoryStateFlow(): Flowable<StoryState>

    fun setStoryState(state: StoryState)

    fun getStoriesFlow(): Flowable<Story>

    fun getStoriesWithImageFlow(): Flowable<Story>

    fun storeStoryWithImage(story: Story)

    fun sendStatesOfSlidesStory(id: Long, slideStory: List<SlideStory>): Maybe<StoryProgressRequestResult>

    fun clear()
}

/*
 * Declares what the stories feature offers callers: prepared stories with images, reading and
 * setting the shared story state, and reporting slide progress for a story.
 */
package drug.vokrug.stories.domain

import drug.vokrug.stories.data.server.SlideStory
import drug.vokrug.stories.data.server.Story
import drug.vokrug.stories.data.server.StoryState

import io.reactivex.Flowable

interface IStoriesUseCases {

    fun getStoriesWithImageFlow(): Flowable<Story>

    fun getStoriesStateFlow(): Flowable<StoryState>

    fun setStoryState(state: StoryState)

    fun sendStoriesProgress(id: Long, slideStory: List<SlideStory>)
}

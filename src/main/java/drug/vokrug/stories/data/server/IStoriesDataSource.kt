/*
 * Declares a stream of stories pushed by the server and a per-story report of slide progress.
 */
package drug.vokrug.stories.data.server

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IStoriesDataSource {
    fun listenStories(): Flowable<Story>
    fun sendStoriesProgress(id: Long, slideStory: List<SlideStory>): Maybe<StoryProgressRequestResult>
}

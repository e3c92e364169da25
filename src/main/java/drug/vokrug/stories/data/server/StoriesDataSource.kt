/*
 * Turns server messages into stories and sends slide progress back, both through the injected
 * server data source. Pushes on the show command are mapped field by field into a Story, and each
 * of its slides is built by parseStoriesContent. Progress goes out as a request on the progress
 * command. Its reply becomes a success result carrying the server's code, and any error becomes an
 * error result with code -1. The two paths share no state.
 */
package drug.vokrug.stories.data.server

import android.util.Log
import com.ralvilin.util.CollectionWrapper
import com.ralvilin.util.ICollection
import drug.vokrug.RequestResult
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import javax.inject.Inject

class StoriesDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource
) : IStoriesDataSource {

    companion object {
        private const val COMMAND_STORIES_SHOW = 342
        private const val COMMAND_STORIES_PROGRESS = 343
        private const val STORIES_TAG = "StoriesDataSource"
    }

    override fun listenStories(): Flowable<Story> {
        return serverDataSource.listen(COMMAND_STORIES_SHOW)
                .map {
                    // [story id, first slide id], title, canBeClosed, slides
                    val (id, firstStoriesId) = it[0] as Array<Long>
                    val title = it[1] as String
                    val canBeClosed = it[2] as Boolean
                    val storiesContent = (it[3] as Array<ICollection>)
                            .map { collection -> parseStoriesContent(collection) }
                    Log.e("TEST_STORIES", "RECEIVED STORIES id=$id ")
                    Story(
                            id,
                            firstStoriesId,
                            title,
                            canBeClosed,
                            storiesContent)
                }
    }

    override fun sendStoriesProgress(id: Long, slideStory: List<SlideStory>): Maybe<StoryProgressRequestResult> {
        var wrapper = CollectionWrapper()
        // Each slide becomes a [slideId, serverCode] pair, so a WATCHED slide 7 gives [7, 1].
        for ((slideId, slideState) in slideStory) {
            wrapper.add(arrayOf(slideId, slideState.serverCode))
        }
        return serverDataSource.request(COMMAND_STORIES_PROGRESS, id, wrapper)
                .map {
                    val result = it[0] as Long

                    StoryProgressRequestResult(RequestResult.SUCCESS, result)
                }.onErrorReturn {
                    Log.d(STORIES_TAG, "throw: $it")
                    StoryProgressRequestResult(RequestResult.ERROR, -1)
                }


    }

    private fun parseStoriesContent(data: ICollection): StoryContent {
        // Reads four fields in order: story id, image id, text and link. Null values default to 0
        // or an empty string, and the image path starts as null.
        val iter = data.iterator()
        return StoryContent(
                iter.next() as Long? ?: 0,
                iter.next() as Long? ?: 0,
                iter.next() as String? ?: "",
                iter.next() as String? ?: "",
                null
        )
    }
}

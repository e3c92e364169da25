package drug.vokrug.stories

import drug.vokrug.RequestResult
import drug.vokrug.server.data.StandInLink
import drug.vokrug.stories.data.server.SlideState
import drug.vokrug.stories.data.server.SlideStory
import drug.vokrug.stories.data.server.StoriesDataSource
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ContentCommands
import java.util.concurrent.TimeUnit

/**
 * Stories over the app's own client: the server shows a story, the app reads its slides in order,
 * and the progress it sends back (one state a slide) is what the server keeps.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesDataSourceTest {
    private lateinit var link: StandInLink

    @Before
    fun connect() {
        link = StandInLink()
    }

    @After
    fun close() = link.close()

    @Test
    fun theShownStoryReachesTheAppAndItsProgressTheServer() {
        val stories = StoriesDataSource(link.source)
        val shown = stories.listenStories().test()
        ContentCommands.of(link.server).showStory(7L, 71L, "News", true,
            arrayOf(71L, 0L, "first", "https://example.org/a"), arrayOf(72L, 0L, "second", ""))
        shown.awaitCount(1)
        val story = shown.values()[0]
        assertEquals(7L, story.id)
        assertEquals(71L, story.firstSlideId)
        assertEquals("News", story.title)
        assertEquals(listOf("first", "second"), story.content.map { it.text })
        assertEquals("https://example.org/a", story.content[0].link)

        val answer = stories.sendStoriesProgress(7L, listOf(SlideStory(71L, SlideState.WATCHED), SlideStory(72L, SlideState.CLOSED)))
            .timeout(5, TimeUnit.SECONDS).blockingGet()
        assertEquals(RequestResult.SUCCESS, answer.requestResult)
        val user = link.user.id
        val progress = ContentCommands.of(link.server).storyProgress
        assertArrayEquals(longArrayOf(user, 7L, 71L, 1L), progress[0])
        assertArrayEquals(longArrayOf(user, 7L, 72L, 2L), progress[1])
    }
}

/*
 * Pushes a two-slide story through the link's server side, waits until StoriesUseCases delivers
 * it, then opens it in a StoriesViewModel owned by a ViewModelStore and moves one slide on. A
 * second story pushed while the first is open must not replace story 7 in the repository. Clearing
 * the store closes the view model, and only then does story 8 arrive. The test then checks the
 * progress rows that ContentCommands recorded. The link is made fresh for each test and closed
 * after it.
 */
package drug.vokrug.stories

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import drug.vokrug.config.ConfigDataSource
import drug.vokrug.config.ConfigRepository
import drug.vokrug.config.ConfigUseCases
import drug.vokrug.link.ILinkNavigator
import drug.vokrug.server.data.StandInLink
import drug.vokrug.server.data.loading.FileExtension
import drug.vokrug.server.data.loading.FileInfo
import drug.vokrug.server.data.loading.IResourceLoaderUseCases
import drug.vokrug.server.data.loading.ResourceType
import drug.vokrug.stories.data.StoriesRepository
import drug.vokrug.stories.data.server.StoriesDataSource
import drug.vokrug.stories.domain.StoriesUseCases
import drug.vokrug.stories.presentation.StoriesViewModel
import io.reactivex.Flowable
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ContentCommands
import java.util.concurrent.TimeUnit
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

/**
 * A story watched on its first slide and closed on its second: the server gets the first as
 * watched and the second as closed, and only then does the next story reach the app.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesProgressTest {
    /**
     * Set in connect before each test and closed in close after it; its source feeds the data
     * source and its server is where content is pushed.
     */
    private lateinit var link: StandInLink

    /** Text-only slides: no image is ever loaded. */
    private val noImages = object : IResourceLoaderUseCases {
        override fun cleanTmpFolder(type: ResourceType) {}
        override fun getFile(id: Long, resType: String, childDirName: String, fileExtension: FileExtension) = Flowable.empty<FileInfo>()
        override fun getVideo(id: Long, hasExternalStoragePermission: Boolean, forbidExternalSave: Boolean) = Flowable.empty<FileInfo>()
        override fun getTts(id: Long) = Flowable.empty<FileInfo>()
        override fun getAnimatedGift(id: Long) = Flowable.empty<FileInfo>()
        override fun getStoriesImage(id: Long) = Flowable.empty<FileInfo>()
    }

    @Before
    fun connect() {
        link = StandInLink()
    }

    @After
    fun close() = link.close()

    @Test
    fun progressOfAClosedStoryReachesTheServerBeforeTheNextStory() {
        val config = ConfigUseCases(ConfigRepository(ConfigDataSource()))
        // the repository subscribes to the story pushes (342) on the io scheduler: here at once, so the push below can't come first
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The finally restores the io scheduler even if construction throws, so later io work runs
        // on real threads again.
        val repository = try { StoriesRepository(StoriesDataSource(link.source)) } finally { RxJavaPlugins.setIoSchedulerHandler(null) }
        val stories = StoriesUseCases(repository, noImages, config)
        val content = ContentCommands.of(link.server)
        content.showStory(7L, 71L, "News", true, arrayOf(71L, 0L, "first", ""), arrayOf(72L, 0L, "second", ""))
        // Blocks until story 7 comes through the use cases, so the view model starts with a story
        // to show.
        stories.getStoriesWithImageFlow().timeout(10, TimeUnit.SECONDS).blockingFirst()

        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = StoriesViewModel(stories, object : ILinkNavigator {
                override fun handleLink(activity: FragmentActivity, url: String) {}
            }, config) as T
        }).get(StoriesViewModel::class.java)
        // Two slides, matching the two slide arrays pushed for story 7.
        val settings = viewModel.storySettingsFlow.timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals(2, settings.slideCount)
        viewModel.showStory()
        // Slide 71 has now been seen and slide 72 is on screen.
        viewModel.nextSlide()

        content.showStory(8L, 81L, "More", true, arrayOf(81L, 0L, "third", ""))
        // The 2.5 s wait gives story 8 time to arrive if nothing held it back.
        Thread.sleep(2500)
        assertEquals(7L, repository.getStoriesWithImageFlow().blockingFirst().id)

        // Clearing the store calls the view model's onCleared, which closes story 7 on its second
        // slide.
        store.clear()
        // Filters for id 8, because story 7 may be emitted first.
        val next = stories.getStoriesWithImageFlow().filter { it.id == 8L }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals("third", next.content[0].text)
        val user = link.user.id
        // Each row is user id, story id, slide id and a state; rows keep the order the slides were
        // shown.
        assertArrayEquals(longArrayOf(user, 7L, 71L, 1L), content.storyProgress[0])
        assertArrayEquals(longArrayOf(user, 7L, 72L, 2L), content.storyProgress[1])
    }
}

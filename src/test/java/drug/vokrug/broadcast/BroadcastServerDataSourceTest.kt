/*
 * Drives a BroadcastServerDataSource against a StandInLink whose server side the tests seed and
 * read back directly through ContentCommands and MoneyCommands, so each check covers both the
 * reply the data source maps and what the server holds afterwards. connect builds a fresh link,
 * wall and data source before each test, and close shuts the link after it. Every reply is awaited
 * with blockingGet under a five-second timeout, so a reply that never comes fails the test instead
 * of hanging it.
 */
package drug.vokrug.broadcast

import drug.vokrug.RequestResult
import drug.vokrug.broadcast.data.BroadcastServerDataSource
import drug.vokrug.datetime.data.DateTimeRepository
import drug.vokrug.datetime.domain.DateTimeUseCases
import drug.vokrug.server.data.StandInLink
import drug.vokrug.utils.ServerDataParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ContentCommands
import server.MoneyCommands
import java.util.concurrent.TimeUnit

/**
 * The broadcast wall over the app's own client: the walls come with the subscription, a text
 * notice costs the wall's price and reaches the wall's readers, notices come in pages, and one
 * notices request at a time runs for a place.
 */
@RunWith(RobolectricTestRunner::class)
class BroadcastServerDataSourceTest {
    private lateinit var link: StandInLink
    private lateinit var wall: BroadcastServerDataSource

    @Before
    fun connect() {
        link = StandInLink()
        // the wall the server chose for the user's region
        link.user.region = "msk"
        // The last argument is the price that the subscription reply reports and that each notice
        // costs. The wall's code matches the region set on the user just above.
        ContentCommands.of(link.server).walls.add(ContentCommands.Wall("msk", "", "Moscow", true, true, false, 5L))
        // The data source reaches the server only through link.source. Its parser gets date
        // handling built on a fresh DateTimeRepository.
        wall = BroadcastServerDataSource(link.source, ServerDataParser(DateTimeUseCases(DateTimeRepository())))
    }

    @After
    fun close() = link.close()

    @Test
    fun aPaidNoticeIsPostedToTheWallAndPagedBack() {
        val subscribed = wall.subscribeToBroadcast("msk", false, true).timeout(5, TimeUnit.SECONDS).blockingGet()
        assertEquals(RequestResult.SUCCESS, subscribed.result)
        assertEquals(listOf("msk"), subscribed.broadcasts.map { it.placeCode })
        assertEquals(5L, subscribed.broadcasts[0].price)

        // no coins: refused, nothing posted
        val refused = wall.purchaseNotice("msk", "", 0L, "hello", null, false).timeout(5, TimeUnit.SECONDS).blockingGet()
        assertEquals(RequestResult.ERROR, refused.result)
        assertTrue(ContentCommands.of(link.server).notices.isEmpty())

        // Writes the balance in place through the first slot of the returned holder. Twelve coins
        // at a price of 5 pay for exactly two notices and leave 12 − 5 − 5 = 2, which the coins
        // check below expects.
        MoneyCommands.of(link.server).balance(link.user.id)[0] = 12L
        // Subscribed before the purchases so both pushes are recorded. Pushes arrive
        // asynchronously, hence the awaitCount below.
        val pushes = wall.newNoticePushFlow.test()
        val first = wall.purchaseNotice("msk", "", 0L, "hello", null, false).timeout(5, TimeUnit.SECONDS).blockingGet()
        wall.purchaseNotice("msk", "", 0L, "again", null, false).timeout(5, TimeUnit.SECONDS).blockingGet()
        assertEquals(RequestResult.SUCCESS, first.result)
        assertEquals(2L, MoneyCommands.of(link.server).coins(link.user.id))
        pushes.awaitCount(2)
        assertEquals("msk", pushes.values()[1].regionCode)
        assertEquals("again", (pushes.values()[1].notices[0] as NoticeText).text)

        // A page size of 1 with no date gives only the newest notice, "again", and sets hasMore
        // because "hello" is still behind it.
        val page = wall.requestNotices("msk", 1L, null, "msk", "").timeout(5, TimeUnit.SECONDS).blockingGet()
        assertEquals(listOf("again"), page.notices.map { (it as NoticeText).text })
        assertEquals(link.user.id, page.users[0].user.userId)
        assertTrue(page.hasMore)
        // Passing the date of the last notice already seen continues from there. With room for 10,
        // only "hello" is left, so hasMore is false.
        val rest = wall.requestNotices("msk", 10L, page.notices[0].date, "msk", "").timeout(5, TimeUnit.SECONDS).blockingGet()
        assertEquals(listOf("hello"), rest.notices.map { (it as NoticeText).text })
        assertFalse(rest.hasMore)
    }

    @Test
    fun aSecondNoticesRequestForThePlaceWaitsForTheFirst() {
        // The place is marked busy when requestNotices is called, before anything subscribes. That
        // is why the second call for "msk" answers IN_PROGRESS at once, and only then is the first
        // one run to SUCCESS.
        val running = wall.requestNotices("msk", 10L, null, "msk", "")
        assertEquals(RequestResult.IN_PROGRESS, wall.requestNotices("msk", 10L, null, "msk", "").blockingGet().result)
        assertEquals(RequestResult.SUCCESS, running.timeout(5, TimeUnit.SECONDS).blockingGet().result)
    }

    @Test
    fun aNoticesRequestLeftBeforeItsAnswerDoesNotHoldUpTheNext() {
        // the user leaves the wall before the notices come
        wall.requestNotices("msk", 10L, null, "msk", "").subscribe().dispose()
        // Disposing the first subscription before its answer must free the place. If it did not,
        // this request would come back IN_PROGRESS.
        assertEquals(RequestResult.SUCCESS, wall.requestNotices("msk", 10L, null, "msk", "").timeout(5, TimeUnit.SECONDS).blockingGet().result)
    }
}

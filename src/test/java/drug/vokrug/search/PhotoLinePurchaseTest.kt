/*
 * Drives the photo line status and purchase data sources through a StandInLink, and reaches the
 * server-side command handlers to read the region's line and set the user's balance. The status is
 * read, a purchase is attempted with no coins and must leave the line empty, the balance is
 * raised, and the purchase and status are repeated. The order matters because each step relies on
 * the server state the previous one left.
 */
package drug.vokrug.search

import drug.vokrug.RequestResult
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.search.data.datasource.ServerPhotoLinePurchaseDataSource
import drug.vokrug.search.data.datasource.ServerPhotoLineStatusDataSource
import drug.vokrug.server.data.StandInLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.MainCommands
import server.MoneyCommands
import java.util.concurrent.TimeUnit

/**
 * The photo line's place over the app's own client (commands 243, 244): the status tells the
 * cost, a place is refused without the coins, and once paid the user stands in the region's line.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoLinePurchaseTest {
    private lateinit var link: StandInLink

    @Before
    fun connect() {
        // A fresh link for each test, so lines and balances start empty; close releases it
        // afterwards.
        link = StandInLink()
    }

    @After
    fun close() = link.close()

    @Test
    fun aPlaceInTheLineIsPaidWithCoins() {
        val status = ServerPhotoLineStatusDataSource(link.source)
        val purchase = ServerPhotoLinePurchaseDataSource(link.source)

        val before = status.requestPholoLineStatus("msk").timeout(5, TimeUnit.SECONDS).blockingGet()
        assertEquals(RequestResult.SUCCESS, before.result)
        assertEquals(0L, before.userCount)
        assertEquals(MainCommands.PHOTOLINE_COST, before.cost)

        val refused = purchase.purchase("msk", null).timeout(5, TimeUnit.SECONDS).blockingGet()
        assertEquals(IPurchaseExecutor.AnswerType.NO_MONEY_ERROR, refused.first)
        assertTrue(MainCommands.of(link.server).lines["msk"]!!.isEmpty())

        // Writes 12 coins straight into the server-side balance; the paid answer then reports 2
        // left, so the place took 10 coins.
        MoneyCommands.of(link.server).balance(link.user.id)[0] = 12L
        val paid = purchase.purchase("msk", null).timeout(5, TimeUnit.SECONDS).blockingGet()
        assertEquals(IPurchaseExecutor.AnswerType.SUCCESS, paid.first)
        assertEquals(2L, paid.second.coins)

        val after = status.requestPholoLineStatus("msk").timeout(5, TimeUnit.SECONDS).blockingGet()
        assertEquals(1L, after.userCount)
    }
}

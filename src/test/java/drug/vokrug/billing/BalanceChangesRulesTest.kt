package drug.vokrug.billing

import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.ProductType
import com.lannetia.billing.balance.data.BalanceServerDataSource
import drug.vokrug.billing.data.InAppPurchaseServerDataSource
import drug.vokrug.currency.DvCurrency
import drug.vokrug.datetime.data.DateTimeRepository
import drug.vokrug.datetime.domain.DateTimeUseCases
import drug.vokrug.server.data.StandInLink
import drug.vokrug.utils.ServerDataParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playstore.PlayStoreStandIn
import server.MoneyCommands
import java.util.concurrent.TimeUnit

/**
 * The balance changes over the app's own client: a store purchase the server credits is pushed (363) as one change,
 * the coins bought, with the balance after it.
 */
@RunWith(RobolectricTestRunner::class)
class BalanceChangesRulesTest {
    private lateinit var link: StandInLink

    @Before
    fun connect() {
        // Reset before the link opens, so this test's offer and approval count start empty.
        PlayStoreStandIn.reset()
        link = StandInLink()
    }

    @After
    fun close() = link.close()

    @Test
    fun aStorePurchaseCreditedIsPushedAsOneChange() {
        PlayStoreStandIn.offer("coins_100", "inapp", 99000000, "RUB", "100 coins")
        MoneyCommands.of(link.server).skuCoins["coins_100"] = 100L
        // One approval, so the single buy below goes through paid.
        PlayStoreStandIn.approvePurchases(1)
        val purchase = PlayStoreStandIn.buy(PlayStoreStandIn.skuDetails("inapp", listOf("coins_100")).single())
        // Subscribed before sendProductInfo, because the change is expected as a result of that
        // send.
        val changes = BalanceServerDataSource(link.source).listenBalanceChanges().test()

        // The five-second timeout makes blockingGet fail rather than hang if no answer comes.
        InAppPurchaseServerDataSource(link.source, ServerDataParser(DateTimeUseCases(DateTimeRepository())))
            .sendProductInfo("frimdroid", OwnedProductInfo(purchase.originalJson, purchase.signature, purchase.purchaseToken, ProductType.CONSUMABLE), null, null)
            .timeout(5, TimeUnit.SECONDS).blockingGet()

        // The first single() requires the one emission to be a list holding exactly one change.
        val change = changes.awaitCount(1).assertValueCount(1).values().single().single()
        assertEquals(DvCurrency.COIN_PURCHASED, change.currency)
        assertEquals(100L, change.increment)
        assertEquals(BalanceChanges.BalanceChangesType.PURCHASE, change.type)
        assertEquals(100L, change.balance.coins)
    }
}

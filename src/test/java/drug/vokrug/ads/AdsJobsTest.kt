package drug.vokrug.ads

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.StandInAdNetwork
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import drug.vokrug.R
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.search.SearchAdapter
import drug.vokrug.app.StartedAgainst
import drug.vokrug.app.signedInMainScreen
import drug.vokrug.app.texts
import drug.vokrug.app.until
import drug.vokrug.app.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AuthCommands
import server.MoneyCommands
import server.PeopleCommands
import server.StandInServer
import java.util.Calendar

/**
 * The ad places from the program's start: the banner under the main screen's pages and the ad place
 * after the search tab's first row, filled by the provider the server's ads config weighs for it.
 */
@RunWith(RobolectricTestRunner::class)
class AdsJobsTest {
    private val server = StandInServer()
    private lateinit var me: AuthCommands.User

    @get:Rule
    val startedApp = StartedAgainst(server)

    @Before
    fun start() {
        StandInAdNetwork.fill = false
        val year = Calendar.getInstance().get(Calendar.YEAR).toLong()
        me = AuthCommands.of(server).newUser("79161234567", "secret").apply { nick = "Masha"; male = false; region = "msk"; this.year = year - 30 }
        // the search tab's first row: three men of her age, online on their phones
        listOf("Boris", "Oleg", "Ivan").forEachIndexed { i, nick ->
            val man = AuthCommands.of(server).newUser("7916000000$i", "secret").apply { this.nick = nick; male = true; region = "msk"; this.year = year - 31 }
            PeopleCommands.of(server).signedInElsewhere.add(man.id)
        }
        server.setConfig("material.main.screen.order.v442", """[{"tabs": ["Search", "Friends"]}]""")
    }

    @After
    fun unfillAds() {
        StandInAdNetwork.fill = false
    }

    /** With "no fill" the banner place stays empty and the search list holds its users alone. */
    @Test
    fun unfilledAdPlacesStayEmpty() {
        val main = signedInWith("YandexMediation")
        val list = until("Boris in the search list") { searchList(main)?.takeIf { texts(it).contains("Boris") } }
        assertEquals(0, main.findViewById<ViewGroup>(R.id.banner_placeholder).childCount)
        assertTrue(views(list).none { it is NativeBannerView })
    }

    /** Once the ad network fills, the banner shows under the pages and a native ad after the first row. */
    @Test
    fun filledAdsShowInTheBannerPlaceAndTheSearchList() {
        StandInAdNetwork.fill = true
        val main = signedInWith("YandexMediation")
        val list = until("the native ad in the search list") { searchList(main)?.takeIf { views(it).any { v -> v is NativeBannerView } } }
        assertTrue(texts(list).contains("Boris"))
        val banner = main.findViewById<ViewGroup>(R.id.banner_placeholder).getChildAt(0) as BannerAdView
        assertTrue(texts(banner).single().startsWith("Ad"))
    }

    /** The server's own ad (257) fills the search list's ad place with its title and call to action. */
    @Test
    fun anInnerAdOfTheServerShowsInTheSearchList() {
        MoneyCommands.of(server).innerAds.add(MoneyCommands.InnerAd("Stickers", "New stickers", "Look", 7L, "dgvg://stickers", 1L))
        val main = signedInWith("Internal")
        val list = until("the inner ad in the search list") { searchList(main)?.takeIf { texts(it).contains("Stickers") } }
        assertTrue(texts(list).containsAll(listOf("Boris", "LOOK")))
    }

    /** Signed in with the search list's ad place after its first row, served by [provider]. */
    private fun signedInWith(provider: String): MaterialMainActivity {
        server.setConfig("ads.v457", """{"searchFirstIndex": 1, "searchFrequency": 10, "zonesHolderWeights": {"search": [{"name": "$provider", "weight": 1}]}}""")
        return signedInMainScreen(server, me)
    }

    /** The list the search adapter fills (the photo line above it has a list of the same id). */
    private fun searchList(main: MaterialMainActivity) =
        main.supportFragmentManager.findFragmentById(MaterialMainActivity.FRAGMENT_CONTAINER)?.view
            ?.let { views(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull { it.adapter is SearchAdapter }
}

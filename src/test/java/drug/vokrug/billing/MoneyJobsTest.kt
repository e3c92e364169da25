package drug.vokrug.billing

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.ListView
import android.widget.EditText
import android.widget.ImageView
import com.lannetia.auth.presentation.CellConfirmDialog
import drug.vokrug.activity.FragmentViewerActivity
import drug.vokrug.system.auth.AuthCredentials
import server.MainCommands
import server.PeopleCommands
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import android.widget.RadioButton
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.R
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.activity.gifts.GiftsActivity
import drug.vokrug.activity.profile.MyProfileActivity
import drug.vokrug.activity.vip.domain.VipAdvantageViewState
import drug.vokrug.activity.vip.presentation.VipActivatedFragment
import drug.vokrug.activity.vip.presentation.VipSubscriptionActivity
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment
import drug.vokrug.app.StartedAgainst
import drug.vokrug.app.assertApart
import drug.vokrug.app.tap
import drug.vokrug.app.answerTo
import drug.vokrug.app.latestOverlay
import drug.vokrug.app.panelKey
import drug.vokrug.auth.drawerItem
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.app.views
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.app.drawn
import drug.vokrug.app.strokesAcrossTheMiddle
import android.graphics.Color
import org.robolectric.annotation.GraphicsMode
import drug.vokrug.app.nextStartedActivity
import drug.vokrug.app.signedInMainScreen
import drug.vokrug.app.until
import drug.vokrug.app.idleMainLooper
import drug.vokrug.app.cover
import android.os.SystemClock
import org.robolectric.util.ReflectionHelpers
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.inner.subscription.presentation.PaidAccountActivity
import com.lannetia.ads.domain.interstitial.InterstitialPlace
import com.lannetia.ads.domain.interstitial.InterstitialState
import com.yandex.mobile.ads.common.StandInAdNetwork
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheet
import drug.vokrug.app.backTo
import drug.vokrug.app.tapInOverflow
import server.MessagingCommands
import drug.vokrug.video.StreamViewerActivity
import server.VideoCommands
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallFragment
import com.lannetia.offerwall.presentation.casino.CasinoQuestsFragment
import drug.vokrug.app.texts
import drug.vokrug.app.shownTexts
import drug.vokrug.L10n
import com.google.android.material.tabs.TabLayout
import drug.vokrug.activity.exchange.presentation.ExchangeActivity
import drug.vokrug.activity.exchange.presentation.ExchangeType
import drug.vokrug.sales.presentation.SaleInfoDialogFragment
import com.ralvilin.util.ICollection
import com.ralvilin.util.CollectionWrapper
import drug.vokrug.gifts.presentation.GiftUnpackDialogFragment
import drug.vokrug.system.games.presentation.GamesActivity
import drug.vokrug.system.games.presentation.GamesLoadFragment
import drug.vokrug.zone.quiz.presentation.ZoneQuizActivity
import drug.vokrug.inner.subscription.presentation.ProfileAdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import playstore.PlayStoreStandIn
import server.AuthCommands
import server.MoneyCommands
import server.StandInServer

/** Money jobs from the program's start, signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MoneyJobsTest {
    private val server = StandInServer()
    private val money get() = MoneyCommands.of(server)

    @get:Rule
    val startedApp = StartedAgainst(server)

    @Before
    fun startServer() {
        PlayStoreStandIn.reset()
        StandInAdNetwork.fill = false
    }

    /** A filled ad network stays with this class: the next test in the JVM finds it unfilled. */
    @After
    fun unfillAds() {
        StandInAdNetwork.fill = false
    }

    /**
     * The drawer header's coins open the wallet on the store's products; the store answers unpaid
     * until the test's own call, and then the server verifies the purchase and credits the coins; back on the main
     * screen, "Payment done" tells the user so (the server's config leaves the in-app notices off), and no notice.
     */
    @Test
    fun coinsBoughtInTheWalletAreCreditedOnceTheServerVerifiesThem() {
        val (user, main) = signedInWhereTheStoreSellsCoins()
        val (wallet, price) = theWalletFrom(main)

        tap(price)
        until("the unpaid answer") { ShadowDialog.getLatestDialog()?.takeIf { !it.isShowing } }
        assertFalse(wallet.isFinishing)
        assertEquals(0L, money.coins(user.id))
        assertTrue(money.verifications.isEmpty())

        PlayStoreStandIn.approvePurchases(1)
        tap(price)
        until("the verified purchase") { money.coins(user.id).takeIf { it == 100L } }
        until("the wallet closing paid") { wallet.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(wallet).resultCode)
        until("the purchase consumed") { PlayStoreStandIn.owned("inapp").takeIf { it.isEmpty() } }
        backTo(main, wallet)
        until("Payment done") { paymentDone().takeIf { it.isNotEmpty() } }
        Thread.sleep(2000) // the time a notice would take to come (the app holds a balance change a second)
        idleMainLooper()
        assertFalse("the in-app notice", "Balance topped up" in shownTexts(main.window.decorView))
    }

    /**
     * With the server's config turning the in-app notices on (the app reads it as the user signs in), coins bought in the
     * wallet are told back on the main screen by the notice that slides in over its top, showing the coins credited, and
     * no "Payment done"; the notice leaves after its time (3 s), and the next purchase brings it again.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun coinsBoughtWithTheInAppNoticesOnAreToldByTheNoticeOverTheScreen() {
        server.setConfig(Config.INAPP_NOTIFICATIONS.confKey, """{"enabled": true}""")
        val (user, main) = signedInWhereTheStoreSellsCoins()
        PlayStoreStandIn.approvePurchases(2)
        for (coins in listOf(100L, 200L)) {
            val (wallet, price) = theWalletFrom(main)
            cover(main)
            tap(price)
            until("the wallet closing paid") { wallet.takeIf { it.isFinishing } }
            assertEquals(coins, money.coins(user.id))
            backTo(main, wallet)
            val notice = until("the notice of the coins credited") {
                main.findViewById<View>(R.id.inapp_notification_container)?.takeIf { it.isShown && shownTexts(it) == listOf("Balance topped up", "100 coins") }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // its slide in (300 ms) played
            val card = drawn(notice).getPixel(notice.width / 2, 1)
            assertTrue("the notice drawn over the screen's top", cardAcrossTheTop(main, card))
            assertEquals(emptyList<String>(), paymentDone())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // its time, and its slide out (150 ms)
            assertFalse("the notice gone", notice.isShown || cardAcrossTheTop(main, card))
        }
    }

    /** Whether [main], drawn at the current time, shows a row of the notice's [card] colour across its top quarter. */
    private fun cardAcrossTheTop(main: MaterialMainActivity, card: Int): Boolean {
        val screen = main.window.decorView
        // a phone draws each frame at its time; here the window's drawing time stays 0 unless set
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(screen, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis())
        val picture = drawn(screen)
        return (0 until picture.height / 4).any { y -> (0 until picture.width).count { picture.getPixel(it, y) == card } > picture.width * 3 / 4 }
    }

    /** The store sells coins_100, which the server's billing config credits as 100 coins; a user signed in, the wallet's payment methods known. */
    private fun signedInWhereTheStoreSellsCoins(): Pair<AuthCommands.User, MaterialMainActivity> {
        PlayStoreStandIn.offer("coins_100", "inapp", 99000000, "RUB", "100 coins")
        money.skuCoins["coins_100"] = 100L
        val user = AuthCommands.of(server).newUser("79161234567", "secret")
        val main = signedInMainScreen(server, user)
        until("the payment methods") { Components.getBilling().getPaymentServices(null).firstOrNull() }
        return user to main
    }

    /** The wallet the drawer header's coins open, and the price of its first product, which buys it. */
    private fun theWalletFrom(main: MaterialMainActivity): Pair<BillingActivity, View> {
        tap(inTheDrawersHeader(main, R.id.drugle_btn))
        val wallet = Robolectric.buildActivity(BillingActivity::class.java, nextStartedActivity(main)).setup().get()
        val row = until("the wallet's product") { wallet.findViewById<ListView>(android.R.id.list)?.getChildAt(0) }
        return wallet to row.findViewById<TextView>(R.id.cost_text)
    }

    /** The texts of the "Payment done" dialogs shown. */
    private fun paymentDone(): List<String> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { shownTexts(it.window!!.decorView) }.filter { it == "Payment done" }

    /**
     * The gift shop a profile opens for its user: a gift clicked there is paid the coins the shop says it costs (the
     * present service's cost, not the gift's listed price) and reaches the user; the drawer, the wallet and the own
     * profile show the coins the server holds, as the login gives them and as the payment leaves them.
     */
    @Test
    fun aGiftSentFromTheShopIsPaidInCoinsAndReachesTheUser() {
        val (user, friend) = aUserWithCoinsAndAFriend(25L)
        val main = signedInMainScreen(server, user)
        assertTheDrawerTheWalletAndTheOwnProfileShowTheCoins(main, 25)

        val shop = theShopFor(main, friend.id)
        // each category under its heading
        until("the categories' headings") { shownTexts(shop.window.decorView).takeIf { "Gifts" in it && "More gifts" in it } }
        assertEquals("Costs 10 coins", until("the shop's price") { shop.supportActionBar!!.subtitle })
        tap(theFirstGiftIn(shop))
        assertEquals(501L, until("the gift received") { money.giftsReceived[friend.id]?.firstOrNull() }.giftId)
        assertEquals(15L, money.coins(user.id))
        assertTheDrawerTheWalletAndTheOwnProfileShowTheCoins(main, 15)
    }

    /**
     * The shop's categories come a page at a time (the server's chunk here is one category): when the server fails
     * the second page, the category the first page gave stays in the shop with its gift, and the gift is sent.
     */
    @Test
    fun aCategoryPageTheServerFailsLeavesTheCategoriesBeforeItInTheShop() {
        server.setConfig(Config.CHUNK_LIMIT_PRESENTS.confKey, "1")
        val (user, friend) = aUserWithCoinsAndAFriend(25L)
        val categories = server.answerTo(40)
        server.handle(40) { session, args ->
            if ((args[0] as Array<*>)[1] as Long > 0L) throw StandInServer.CommandError(0) else categories.handle(session, args)
        }
        val shop = theShopFor(signedInMainScreen(server, user), friend.id)

        val firstCategory = until("the first category") { shop.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue("Gifts" in shownTexts(firstCategory))
        assertFalse("More gifts" in shownTexts(shop.window.decorView))
        tap(theFirstGiftIn(shop))
        assertEquals(501L, until("the gift received") { money.giftsReceived[friend.id]?.firstOrNull() }.giftId)
    }

    /**
     * A gift the server refuses for too few coins (they went since the app heard of them): the shop stays and says
     * so, the app takes the coins the answer gives, and the next click leads to the wallet; nothing is paid or sent.
     */
    @Test
    fun aGiftWithoutCoinsEnoughOpensTheWalletAndSendsNothing() {
        val (user, friend) = aUserWithCoinsAndAFriend(10L)
        val main = signedInWithItsCoinsKnown(user)
        money.balance(user.id)[1] = 5L
        val shop = theShopFor(main, friend.id)

        tap(theFirstGiftIn(shop))
        until("the refusal told") { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.takeIf { it.toString() == "Not enough coins" } }
        assertFalse(shop.isFinishing)
        tap(theFirstGiftIn(shop))
        val wallet = Robolectric.buildActivity(BillingActivity::class.java, nextStartedActivity(shop)).setup().get()
        assertEquals("Balance: 5 coins", wallet.supportActionBar!!.subtitle)
        assertEquals(5L, money.coins(user.id))
        assertTrue(money.giftsReceived[friend.id].isNullOrEmpty())
    }

    /**
     * A gift a friend sends pops up over the main screen under its cover; a tap on the cover, once it has shown the
     * 300 ms it waits for, opens the gift and its text.
     */
    @Test
    fun aGiftReceivedOpensOnATapOnItsCover() {
        val (user, friend) = aUserWithCoinsAndAFriend(0L)
        val main = signedInMainScreen(server, user)
        MessagingCommands.of(server).let { it.post(it.dialog(friend.id, user.id), friend.id, 3L, CollectionWrapper().apply { add(501L); add("For you") }) }
        val dialog = until("the gift's cover") { (main.supportFragmentManager.findFragmentByTag("GiftUnpackDialogFragment") as? GiftUnpackDialogFragment)?.view?.takeIf { it.isShown } }
        Thread.sleep(300)
        tap(dialog.findViewById(R.id.cover))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(dialog.findViewById<View>(R.id.cover).isShown)
        assertTrue("For you" in shownTexts(dialog))
    }

    /** A million and a half coins show in the opened drawer's header shortened to millions, with their decimal. */
    @Test
    fun theDrawersHeaderShowsAMillionAndAHalfCoinsWithTheirDecimal() {
        val user = AuthCommands.of(server).newUser("79161234567", "secret")
        money.balance(user.id)[1] = 1_500_000L
        val main = signedInWithItsCoinsKnown(user)
        inTheDrawersHeader(main, R.id.drugle_btn)
        val coins = until("the coins in the drawer") { main.findViewById<TextView>(R.id.drugle_amount_text).takeIf { it.isShown && it.text.endsWith("М") } }
        assertEquals("1.5М", coins.text.toString())
    }

    /**
     * The coins the opened drawer's header shows, the wallet's balance once the header's coins open it, and the Wallet
     * row of the own profile the header's avatar opens.
     */
    private fun assertTheDrawerTheWalletAndTheOwnProfileShowTheCoins(main: MaterialMainActivity, coins: Int) {
        val coinsButton = inTheDrawersHeader(main, R.id.drugle_btn)
        until("$coins coins in the drawer") { main.findViewById<TextView>(R.id.drugle_amount_text).takeIf { it.isShown && it.text.toString() == "$coins" } }
        tap(coinsButton)
        val wallet = Robolectric.buildActivity(BillingActivity::class.java, nextStartedActivity(main)).setup().get()
        assertEquals("Balance: $coins coins", wallet.supportActionBar!!.subtitle)
        tap(inTheDrawersHeader(main, R.id.avatar_click_anchor))
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java, nextStartedActivity(main)).setup().get()
        val caption = until("the own profile's Wallet row") {
            views(profile.window.decorView).firstOrNull { it.id == R.id.profile_data_caption && it.isShown && (it as TextView).text == L10n.translate("profile_wallet") }
        }
        assertEquals("$coins", (caption.parent as View).findViewById<TextView>(R.id.profile_data).text.toString())
    }

    /**
     * The drawer header's VIP area opens the VIP screen; with no store subscriptions VIP is sold for
     * coins: the offer shows the server's benefits and the week and the month at their prices; the week chosen, the
     * subscribe button asks to confirm its price and, confirmed, pays the week on the stand-in, which makes the user
     * VIP, and the screen turns to the activated VIP.
     */
    @Test
    fun vipBoughtWithCoinsFromTheDrawerActivatesIt() {
        money.services.addAll(listOf(MoneyCommands.Service("w", 99, 1), MoneyCommands.Service("m", 199, 1)))
        val user = AuthCommands.of(server).newUser("79161234567", "secret")
        money.balance(user.id)[1] = 250L
        val main = signedInWithItsCoinsKnown(user)
        until("the VIP month's price") { Components.getBilling().getPaidService("m") }

        val vip = vipScreenFromTheDrawer(main)
        until("the week's and the month's prices") {
            shownTexts(vip.findViewById(R.id.subscriptions_recycler_view)).takeIf { it.containsAll(listOf("A week", "99 coins", "A month", "199 coins")) }
        }
        // the pager turns a page every 2 s and holds only the page shown: the benefits stay in its adapter's items
        val pager = vip.findViewById<ViewPager2>(R.id.vip_benefits_pager)
        val benefits = until("the server's benefits") {
            (pager.adapter as CompositeListAdapter<*>).currentList.map { (it as VipAdvantageViewState).title }.takeIf { "Invisible mode" in it }
        }
        until("a benefit shown") { texts(pager).takeIf { it.any(benefits::contains) } }
        val plans = vip.findViewById<RecyclerView>(R.id.subscriptions_recycler_view)
        tap((0 until plans.childCount).map { plans.getChildAt(it) }.single { "A week" in shownTexts(it) })
        tap(vip.findViewById(R.id.subscribe))
        val confirmation = until("the confirmation") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        assertTrue("VIP for a week for 99 coins" in shownTexts(confirmation))
        tap(confirmation.findViewById(R.id.positive))

        until("the activated VIP") { vip.supportFragmentManager.findFragmentById(R.id.vip_host_fragment) as? VipActivatedFragment }
        assertEquals(151L, money.coins(user.id))
        assertTrue(user.id in money.vipUsers)
    }

    /**
     * With the store selling the VIP month as a subscription, the VIP screen's subscribe button buys it in the
     * store: unpaid, the store cancels and nothing reaches the server; once the test's own call lets the purchase
     * through, the server verifies it (114) and makes the user VIP, and the screen turns to the activated VIP.
     */
    @Test
    fun vipSubscribedInTheStoreIsVerifiedByTheServer() {
        val user = AuthCommands.of(server).newUser("79161234567", "secret")
        val vip = theStoresVipOfferRefusedOnce(user)
        assertTrue(money.verifications.isEmpty())

        PlayStoreStandIn.approvePurchases(1)
        tap(vip.findViewById(R.id.subscribe))
        until("the subscription acknowledged once verified") { PlayStoreStandIn.owned("subs").singleOrNull()?.takeIf { it.isAcknowledged } }
        assertTrue(user.id in money.vipUsers)
        until("the activated VIP") { vip.supportFragmentManager.findFragmentById(R.id.vip_host_fragment) as? VipActivatedFragment }
    }

    /** Leaving the VIP offer the store refused asks first, and offers VIP for coins: the offer then lists the month in coins. */
    @Test
    fun leavingTheVipOfferTheStoreRefusedOffersItForCoins() {
        money.services.add(MoneyCommands.Service("m", 199, 1))
        val vip = theStoresVipOfferRefusedOnce(AuthCommands.of(server).newUser("79161234567", "secret"))

        tap(vip.findViewById(R.id.arrow_button))
        val ask = until("the question on leaving") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        assertEquals(listOf("Leave without VIP?", "Close", "Buy VIP with coins"), shownTexts(ask).filter { it.isNotEmpty() })
        tap(ask.findViewById(R.id.negative))
        until("the month in coins") { shownTexts(vip.findViewById(R.id.subscriptions_recycler_view)).takeIf { "199 coins" in it } }
        assertFalse(vip.isFinishing)
    }

    /** The VIP screen, opened from the drawer, with the store selling the month as a subscription; its subscribe button tapped once, unpaid. */
    private fun theStoresVipOfferRefusedOnce(user: AuthCommands.User): VipSubscriptionActivity {
        PlayStoreStandIn.offer("vip_month_sub", "subs", 299000000, "RUB", "VIP month")
        money.vipSkus.add("vip_month_sub")
        server.setConfig(Config.BILLING_V504.confKey,
            """[{"name":"market","list":[{"name":"google","enabled":true,"products":[],"subscriptions":{"vip_month":"vip_month_sub"}}]}]""")
        val main = signedInMainScreen(server, user)
        until("the store's subscription") { Components.getBilling().takeIf { it.isSubscriptionsAvailable(null) } }

        val vip = vipScreenFromTheDrawer(main)
        tap(vip.findViewById(R.id.subscribe))
        val offer = vip.supportFragmentManager.findFragmentById(R.id.vip_host_fragment) as VipSubscriptionFragment
        until("the store's refusal") { offer.viewModel.takeIf { !it.allowToClose() } }
        return vip
    }

    /**
     * The VIP screen, opened by the drawer header's VIP area, with animations off as on a test phone: the benefits' waves
     * animate for seconds of the looper's clock, which runs on with each frame, and the pager turns a page (and starts
     * its waves anew) every 2 s of real time, so on a slow machine the main looper would never go idle.
     */
    private fun vipScreenFromTheDrawer(main: Activity): VipSubscriptionActivity {
        ValueAnimator.setDurationScale(0f)
        tap(inTheDrawersHeader(main, R.id.vip_status_area))
        return Robolectric.buildActivity(VipSubscriptionActivity::class.java, nextStartedActivity(main)).setup().get()
    }

    /** VIP comes from the server alone: a user the stand-in made VIP signs in to the activated VIP screen. */
    @Test
    fun aUserTheServerMadeVipSignsInToTheActivatedVip() {
        val user = AuthCommands.of(server).newUser("79161234567", "secret")
        money.vipUsers.add(user.id)
        val main = signedInMainScreen(server, user)
        val vip = vipScreenFromTheDrawer(main)
        until("the activated VIP") { vip.supportFragmentManager.findFragmentById(R.id.vip_host_fragment) as? VipActivatedFragment }
    }

    /**
     * The server demands a paid account (263): its screen names the extended blacklist, offers a month (chosen, framed)
     * and a week, sells the month for coins (264) and closes once paid, saying the blacklist is extended while the
     * drawer still offers VIP; an account with no business phone is then asked for one, and the phone goes to the server (32).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPaidAccountTheServerDemandsIsPaidInCoinsAndItsScreenCloses() {
        MainCommands.of(server).regions.add(MainCommands.Region("ru", "7", null, 2, false, 11))
        money.subscriptionOptions[1L] = arrayOf(7L, 30L, 5L, 10L)
        val user = AuthCommands.of(server).newUser("79161234567", "secret").apply { region = "ru" }
        money.balance(user.id)[1] = 50L
        val main = signedInWithItsCoinsKnown(user)
        // the session a sign-in through the screens keeps names the phone's country
        Components.getAuthStorage().save(AuthCredentials.createPhoneCredentialsWithHash(user.phone, user.password, "ru"))

        server.push(263, 1L, money.subscriptionOptions[1L], true)
        val paid = Robolectric.buildActivity(PaidAccountActivity::class.java, nextStartedActivity(main)).setup().get()
        val options = until("the month's and the week's options") { paid.findViewById<RecyclerView>(R.id.recycler).takeIf { shownTexts(it).containsAll(listOf("1 month", "30 coins", "1 week", "10 coins")) } }
        assertEquals(listOf("Extended blacklist", "Room for more people in your blacklist"), shownTexts(paid.window.decorView).take(2))
        // the chosen month's card is framed in the primary colour, the week's is not
        val (month, week) = (0..1).map { drawn(options.getChildAt(it)).let { card -> card.getPixel(1, card.height / 2) } }
        assertEquals(listOf(paid.getColor(R.color.primary_primary), Color.TRANSPARENT), listOf(month, week))
        tap(paid.findViewById(R.id.btn_subscribe))

        until("the paid account's screen closing") { paid.takeIf { it.isFinishing } }
        until("the purchase told") { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.takeIf { it.toString() == "Blacklist extended" } }
        assertEquals(20L, money.coins(user.id))
        assertEquals(7L, money.subscriptions[user.id]!![1L])

        val toAddPhone = nextStartedActivity(main)
        val addPhone = Robolectric.buildActivity(FragmentViewerActivity::class.java, toAddPhone).setup().get()
        val phone = until("the phone field") { addPhone.findViewById<EditText>(R.id.phone)?.takeIf { it.isEnabled } }
        assertTrue(shownTexts(addPhone.window.decorView).containsAll(listOf("Add a phone number to your account", "\uD83C\uDDF7\uD83C\uDDFA+7")))
        phone.setText("9160000001")
        tap(addPhone.findViewById(R.id.registration_button))
        tap(until("the number's confirmation") {
            addPhone.supportFragmentManager.fragments.filterIsInstance<CellConfirmDialog>().firstOrNull()?.dialog?.window?.decorView?.findViewById<View>(R.id.positive)
        })
        shadowOf(main).receiveResult(toAddPhone, shadowOf(addPhone).resultCode, shadowOf(addPhone).resultIntent)
        until("the phone at the server") { PeopleCommands.of(server).answersOf(user.id)[22L]?.takeIf { it == "79160000001" } }
        assertEquals("Get VIP", (inTheDrawersHeader(main, R.id.activate_vip_btn) as TextView).text.toString())
    }

    /** The profile ad's deep link opens its purchase: the offered days are paid in coins (264) and the screen closes. */
    @Test
    fun aProfileAdFromItsDeepLinkIsPaidInCoins() {
        money.subscriptionOptions[4L] = arrayOf(4L, 40L)
        val user = AuthCommands.of(server).newUser("79161234567", "secret")
        money.balance(user.id)[1] = 50L
        val main = signedInWithItsCoinsKnown(user)

        main.openDeeplink("frim://profile_ad_buying")
        val ad = Robolectric.buildActivity(ProfileAdActivity::class.java, nextStartedActivity(main)).setup().get()
        until("the five days' option") { ad.findViewById<RecyclerView>(R.id.recycler)?.adapter?.takeIf { it.itemCount == 1 } }
        tap(ad.findViewById(R.id.btn_ok))

        assertTrue(ad.isFinishing)
        until("the ad paid") { money.subscriptions[user.id]?.get(4L) }
        assertEquals(10L, money.coins(user.id))
    }

    /** A sale the server announces (289) pops up on the main screen, and its button opens the wallet. */
    @Test
    fun aSaleTheServerAnnouncesPopsUpOnTheMainScreenAndOpensTheWallet() {
        val main = signedInMainScreen(server)
        // a coins sale (x2) for an hour, with the timer popup
        server.push(289, arrayOf(System.currentTimeMillis() + 3600000L, 2L), arrayOf("spring", "default", ""),
            arrayOf("google"), arrayOf<ICollection>(), arrayOf(1L, 1L))

        val popup = until("the sale's popup") { main.supportFragmentManager.findFragmentByTag("popup") as? SaleInfoDialogFragment }
        val button = until("its button") { popup.view?.findViewById<View>(R.id.button) }
        // the button reads the default prompt's text ("sales_popup_button_buy"), not a fixed "Continue"
        assertEquals("Buy", (button as TextView).text.toString())
        // the time left, its digits in a row (hh:mm:ss), over the button
        val digits = views(popup.requireView().findViewById(R.id.countdown_timer)).filterIsInstance<TextSwitcher>()
        assertApart(*digits.toTypedArray(), button)
        assertEquals(listOf(6, 1), listOf(digits.size, digits.map { IntArray(2).apply(it::getLocationOnScreen)[1] }.distinct().size))
        tap(button)
        assertEquals(BillingActivity::class.java.name, nextStartedActivity(main).component!!.className)
    }

    /**
     * A user the server lets withdraw (capability 15) sees the withdrawal balance in the drawer; its
     * exchange screen turns 100 of it into diamonds at the stand-in's rate (325, 324).
     */
    @Test
    fun theDrawersWithdrawalBalanceIsExchangedForDiamondsAtTheServersRate() {
        money.exchangeRates["3>2"] = 5L
        val (user, exchange) = theExchangeOfAStreamerWith(300L, ExchangeType.DIAMONDS)
        // the option as the diamonds page shows it: 100 of the withdrawal balance for 500 diamonds
        val diamonds = slidIn(exchange.findViewById(R.id.pager)) { "500 diamonds" in texts(it) }
        tap(diamonds.findViewById(R.id.cost_btn))

        until("the diamonds credited") { money.balance(user.id)[2].takeIf { it == 500L } }
        assertEquals(200L, money.balance(user.id)[3])
    }

    /**
     * A user the server lets withdraw (capability 15), holding [withdrawal] of the withdrawal balance, signed in: the
     * exchange the drawer's withdrawal balance opens, on its [tab].
     */
    private fun theExchangeOfAStreamerWith(withdrawal: Long, tab: ExchangeType): Pair<AuthCommands.User, ExchangeActivity> {
        val user = AuthCommands.of(server).newUser("79161234567", "secret").apply { region = "ru" }
        money.withdrawalUsers.add(user.id)
        money.balance(user.id)[3] = withdrawal
        val main = signedInMainScreen(server, user)
        tap(inTheDrawersHeader(main, R.id.withdrawal_btn))
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, nextStartedActivity(main)).setup().get()
        tap(until("the tab's title") { exchange.findViewById<TabLayout>(R.id.tabs)?.getTabAt(tab.id)?.view })
        return user to exchange
    }

    /**
     * A user in the offerwall's A/B test (32) finds the offerwall in the wallet; IronSource's stand-in
     * has no offers, which its page shows with its button off.
     */
    @Test
    fun theWalletsOfferwallPageShowsTheAdHostHasNoOffers() {
        val user = AuthCommands.of(server).newUser("79161234567", "secret").apply { abTests = arrayOf(32L) }
        val wallet = theWalletsFreeCoinsTab(signedInMainScreen(server, user), R.id.description_stub)

        val offerwall = until("the offerwall's page") {
            find(wallet.supportFragmentManager, IronSourceOfferwallFragment::class.java)?.view
                ?.takeIf { it.findViewById<TextView>(R.id.description_stub).run { isShown && text.isNotEmpty() } }
        }
        assertEquals(L10n.localize("offerwall_not_ready"), offerwall.findViewById<TextView>(R.id.description_stub).text.toString())
        assertFalse(offerwall.findViewById<View>(R.id.button).isEnabled)
    }

    /**
     * A user in the casino promo (242) who has the offerwall (32) finds the server's casino quests (364) on the
     * wallet's offerwall page: the quest in progress with its progress and reward.
     */
    @Test
    fun theWalletsOfferwallPageListsTheServersCasinoQuests() {
        money.casinoQuests.add(arrayOf(arrayOf(7L, 2L, 5L, 30L, 0L, 15L), arrayOf(false, false), arrayOf("Win 5 hands", "")))
        val user = AuthCommands.of(server).newUser("79161234567", "secret").apply { abTests = arrayOf(32L, 242L) }
        val wallet = theWalletsFreeCoinsTab(signedInMainScreen(server, user), R.id.quests_list)

        val quests = until("the server's quest") {
            find(wallet.supportFragmentManager, CasinoQuestsFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.quests_list)
                ?.takeIf { it.isShown && texts(it).contains("Win 5 hands") }
        }
        assertTrue(texts(quests).containsAll(listOf(L10n.localize("casino_progress_caption", 2L, 5L), "30")))
    }

    /** The wallet the drawer's coins open, on its last tab, the offerwall's "Free coins", slid in with the view [shown] on it. */
    private fun theWalletsFreeCoinsTab(main: MaterialMainActivity, shown: Int): BillingActivity {
        tap(inTheDrawersHeader(main, R.id.drugle_btn))
        val wallet = Robolectric.buildActivity(BillingActivity::class.java, nextStartedActivity(main)).setup().get()
        tap(until("the free coins tab") { views(wallet.window.decorView).firstOrNull { it is RadioButton && it.text.toString() == "Free coins" } })
        slidIn(wallet.findViewById(R.id.pager)) { it.findViewById<View>(shown) != null }
        return wallet
    }

    /** The page of [pager] that [page] picks, once it has slid in whole, frame by frame as the phone draws it. */
    private fun slidIn(pager: ViewPager, page: (View) -> Boolean): View = until("the page slid in") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        pager.computeScroll()
        views(pager).firstOrNull { it.parent == pager && it.left == pager.scrollX && page(it) }
    }

    /** The first fragment of [type] that [fragments] or their children hold. */
    private fun <T : Fragment> find(fragments: FragmentManager, type: Class<T>): T? =
        fragments.fragments.firstNotNullOfOrNull { type.takeIf { t -> t.isInstance(it) }?.cast(it) ?: find(it.childFragmentManager, type) }

    /**
     * The interstitial the server asks for (362: Yandex, on starting a stream) is shown before a
     * stream of the list opens, once the ad network fills it (the test's own call); the server hears of it.
     */
    @Test
    fun anInterstitialTheServerAsksForIsShownBeforeAStreamOpens() {
        val hoster = AuthCommands.of(server).newUser("79160000004", "secret").apply { nick = "Anna"; year = 1998 }
        VideoCommands.of(server).startStream(hoster.id, 0L)
        server.setConfig("material.main.screen.order.v442", """[{"tabs": ["Streams", "Chats"]}]""")
        val me = AuthCommands.of(server).newUser("79161234567", "secret").apply { year = 1995; month = 1; day = 1 }
        val main = signedInMainScreen(server, me)
        server.push(362, arrayOf(1L, 1L), arrayOf("R-M-1"))
        until("the interstitial due") {
            Components.getInterstitialAdsUseCases().getShowAdState(InterstitialPlace.ON_START_STREAM) as? InterstitialState.NeedShowInterstitial
        }
        StandInAdNetwork.fill = true

        val list = until("the streams list") { main.findViewById<RecyclerView>(R.id.recycler_view) }
        tap(until("the stream shown") { list.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.nick) != null } })
        until("the ad's show told to the stand-in") { money.interstitialsShown.firstOrNull() }
        assertEquals(StreamViewerActivity::class.java.name, nextStartedActivity(main).component!!.className)
    }

    /**
     * A gift paid by watching a rewarded ad, from a chat: the server tells the user at sign-in of the gift's rewarded
     * action, so the chat's gift offers the ad on the purchase sheet; the shop it opens sends the gift once the ad the
     * network fills (the test's own call) is shown, and the server takes the action earned, not coins. With no ad left
     * the next gift is paid in coins.
     */
    @Test
    fun aGiftPaidByWatchingAnAdInAChatCostsNoCoinsAndTheNextCostsCoins() {
        val (user, friend) = aUserWithCoinsAndAFriend(25L)
        money.rewardedActions[PaidServiceTypes.GIFT.code] = longArrayOf(System.currentTimeMillis() + 3600000L, 0L, 0L, 1L, 1L, 0L) // ads again in an hour
        StandInAdNetwork.fill = true
        val chat = theChatWith(user, friend)

        val sheet = theChatsGiftSheet(chat)
        assertEquals(listOf("Gift", "Send a gift for coins or for watching an ad", "For coins", "or", "Watch an ad", "Free once the ad has played to the end"),
            shownTexts(sheet).map { it.trim() })
        tap(sheet.findViewById(R.id.ads_paid_button))
        val shop = Robolectric.buildActivity(GiftsActivity::class.java, nextStartedActivity(chat)).setup().get()
        assertEquals("Free", until("the shop's subtitle") { shop.supportActionBar!!.subtitle })
        tap(theFirstGiftIn(shop))
        assertEquals(501L, until("the gift received") { money.giftsReceived[friend.id]?.firstOrNull() }.giftId)
        assertEquals(25L, money.coins(user.id))
        assertEquals(listOf(0L, 0L), money.rewardedActions(user.id)[PaidServiceTypes.GIFT.code]!!.drop(4))

        backTo(chat, shop)
        val next = theChatsGiftSheet(chat)
        // no ad left: the ad's button is off, counting down to the hour the server gives
        assertEquals(listOf("Gift", "Send a gift for coins or for watching an ad", "For coins", "or", "Watch an ad", "Free in"),
            shownTexts(next).map { it.trim() }.take(6))
        assertFalse(next.findViewById<View>(R.id.ads_paid_button).isEnabled)
        tap(next.findViewById(R.id.coins_paid_button))
        tap(theFirstGiftIn(Robolectric.buildActivity(GiftsActivity::class.java, nextStartedActivity(chat)).setup().get()))
        until("the second gift received") { money.giftsReceived[friend.id]?.takeIf { it.size == 2 } }
        assertEquals(15L, money.coins(user.id))
    }

    /** The main screen whose Chats tab [theChatWith] opened the chat from. */
    private lateinit var chatsTab: MaterialMainActivity

    /** The chat with [friend] that [user] opens from the chats list, once the friend wrote. */
    private fun theChatWith(user: AuthCommands.User, friend: AuthCommands.User): ProfileActivity {
        MessagingCommands.of(server).let { it.post(it.dialog(user.id, friend.id), friend.id, MessagingCommands.TEXT, "Hi there") }
        val main = signedInMainScreen(server, user).also { chatsTab = it }
        tap(until("the friend's row") { main.findViewById<RecyclerView>(R.id.chats_list)?.getChildAt(0) })
        val chat = Robolectric.buildActivity(ProfileActivity::class.java, nextStartedActivity(main)).setup().get()
        until("the friend's message in the chat") { shownTexts(chat.window.decorView).takeIf { "Hi there" in it } }
        return chat
    }

    /** The purchase sheet that the chat's menu item for a gift opens, as it shows. */
    private fun theChatsGiftSheet(chat: ProfileActivity): View {
        tapInOverflow(chat, "Send a gift")
        return until("the purchase sheet") {
            (chat.supportFragmentManager.findFragmentByTag("sendGift") as? PurchasingBottomSheet)?.view?.takeIf { it.isShown && shownTexts(it).size > 2 }
        }
    }

    /** The games link opens the games list; the casino module isn't installed, so a game leads to its loading screen. */
    @Test
    fun theGamesLinkListsTheGamesAndAGameWaitsForTheCasinoModule() {
        val main = signedInMainScreen(server)
        main.openDeeplink("frim://games")
        val games = Robolectric.buildActivity(GamesActivity::class.java, nextStartedActivity(main)).setup().get()
        val list = until("the games") { games.findViewById<RecyclerView>(R.id.recycler)?.takeIf { it.adapter?.itemCount == 2 } }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.cta))
        until("the casino's loading screen") { games.supportFragmentManager.findFragmentById(R.id.fragment_container) as? GamesLoadFragment }
    }

    /** The zone choice link opens the zone quiz: each question answered, it shows its finish. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theZoneQuizLinkAsksItsQuestionsToTheEnd() {
        val main = signedInMainScreen(server)
        main.openDeeplink("frim://zone_choice")
        val quiz = Robolectric.buildActivity(ZoneQuizActivity::class.java, nextStartedActivity(main)).setup().get()
        val question = until("the first question") { quiz.findViewById<TextView>(R.id.label_question)?.takeIf { it.text.isNotEmpty() } }
        // its dark words stand on a light card (read beside them, in the question's padding)
        assertTrue(Color.luminance(drawn(quiz.findViewById(R.id.area_quiz)).getPixel(question.left + 2, question.top + 2)) > 0.8f)
        val first = question.text.toString()
        tap(quiz.findViewById(R.id.btn_positive))
        assertTrue(first != question.text.toString())
        tap(quiz.findViewById(R.id.btn_neutral))
        tap(quiz.findViewById(R.id.btn_negative))
        assertEquals(View.VISIBLE, quiz.findViewById<View>(R.id.finish).visibility)
        assertEquals(View.GONE, quiz.findViewById<View>(R.id.area_quiz).visibility)
    }

    /** [id] in the drawer's header, the drawer opened from the toolbar as a user opens it (its header's taps are debounced a moment). */
    private fun inTheDrawersHeader(main: Activity, id: Int): View {
        drawerItem(main, DrawerTag.SETTINGS)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return main.findViewById(id)
    }

    /** [user] signed in, with the balance the login gives known to the app. */
    private fun signedInWithItsCoinsKnown(user: AuthCommands.User): MaterialMainActivity {
        val main = signedInMainScreen(server, user)
        until("the coins known") { Components.getBalanceRepository().getBalance().takeIf { it.coins == money.coins(user.id) } }
        return main
    }

    /** The server sells gift 501 (category 5, then 502 in category 7; each listed at 8) for 10 coins; the user holds [coins] of them, and a friend. */
    private fun aUserWithCoinsAndAFriend(coins: Long): Pair<AuthCommands.User, AuthCommands.User> {
        money.services.add(MoneyCommands.Service("c", 10, 1))
        money.giftCategories[5L] = mutableListOf(longArrayOf(501L, 8L))
        money.giftCategories[7L] = mutableListOf(longArrayOf(502L, 8L))
        val user = AuthCommands.of(server).newUser("79161234567", "secret")
        val friend = AuthCommands.of(server).newUser("79161234568", "secret")
        money.balance(user.id)[1] = coins
        return user to friend
    }

    /** The gift shop a profile opens for [friendId]. */
    private fun theShopFor(main: FragmentActivity, friendId: Long): GiftsActivity {
        Components.getGiftsNavigator().showGiftMarket(main, friendId, "profile")
        return Robolectric.buildActivity(GiftsActivity::class.java, nextStartedActivity(main)).setup().get()
    }

    /** The first gift of the [shop]'s first category. */
    private fun theFirstGiftIn(shop: GiftsActivity): View = until("the category's gifts") {
        shop.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<RecyclerView>(R.id.gifts_list)?.findViewHolderForAdapterPosition(0)?.itemView
    }

    /**
     * A chat's compliments, locked once their free uses are gone (the server's config gives none), are bought with
     * their keyboard's Buy for the paid service "h": coins the server no longer holds (spent since the app heard of
     * them) are refused, nothing is paid and Buy stays; with coins enough the server takes them and keeps the
     * compliments bought (171), and the keyboard shows the compliments.
     */
    @Test
    fun complimentsBoughtInAChatUnlockItsKeyboardAndCostCoins() {
        money.services.add(MoneyCommands.Service("h", 20, 1))
        server.setConfig(Config.COMPLIMENTS.confKey, """{"freeUseCount": 0}""")
        val user = AuthCommands.of(server).newUser("79161234567", "secret")
        val friend = AuthCommands.of(server).newUser("79161234568", "secret")
        money.balance(user.id)[1] = 30L
        val chat = theChatWith(user, friend)
        until("the coins known") { Components.getBalanceRepository().getBalance().takeIf { it.coins == 30L } }
        money.balance(user.id)[1] = 10L

        tap(panelKey(chat.window.decorView, R.drawable.ic_kb_compliment))
        val keyboard = until("the compliments' Buy") { latestOverlay()?.takeIf { it.findViewById<View>(R.id.btn_buy).isShown } }
        tap(keyboard.findViewById(R.id.btn_buy))
        until("the refusal told") { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.takeIf { it.toString() == "Not enough coins" } }
        assertTrue(keyboard.findViewById<View>(R.id.btn_buy).isShown)
        assertEquals(10L, money.coins(user.id))

        money.balance(user.id)[1] = 30L
        server.push(53, money.balanceOf(user.id))
        until("the coins known again") { Components.getBalanceRepository().getBalance().takeIf { it.coins == 30L } }
        tap(keyboard.findViewById(R.id.btn_buy))
        until("the compliments shown") { keyboard.findViewById<View>(R.id.btn_send).takeIf { it.isShown } }
        assertEquals(10L, money.coins(user.id))
        assertTrue(user.id in money.complimentsBought)
        // back on the Chats tab, the chat stands in one row (the chat screen's stop puts it in the list again, on the app's own threads)
        backTo(chatsTab, chat)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, chatsTab.findViewById<RecyclerView>(R.id.chats_list).adapter!!.itemCount)
    }

    /**
     * A streamer's withdrawal tab (the drawer's withdrawal balance opens the exchange) asks the server to pay out the
     * balance, which is above the server's limit: the server freezes it for the payout and the tab says the request
     * is accepted.
     */
    @Test
    fun aStreamersWithdrawalRequestFreezesTheBalanceForThePayout() {
        val (user, exchange) = theExchangeOfAStreamerWith(600L, ExchangeType.WITHDRAWAL)
        val withdrawal = slidIn(exchange.findViewById(R.id.pager)) { it.findViewById<View>(R.id.continue_button)?.isEnabled == true }
        tap(withdrawal.findViewById(R.id.continue_button))

        until("the request accepted") { withdrawal.findViewById<TextView>(R.id.reward_info).takeIf { it.text.toString() == "Request accepted, the money is on its way" } }
        assertEquals(listOf(0L, 600L), money.balance(user.id).slice(3..4))
    }

    /** Another user's profile without gifts: its new-gift button reads a word, and tapped, it opens the gift choice for that user. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anotherUsersProfileWithoutGiftsOpensTheGiftChoice() {
        val (user, friend) = aUserWithCoinsAndAFriend(25L)
        val main = signedInMainScreen(server, user)
        Components.getUserNavigator().showProfile(main, friend.id, "search")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, nextStartedActivity(main)).setup().get()
        val button = until("the new-gift button") {
            views(profile.window.decorView).firstOrNull { it.isShown && (it as? ImageView)?.drawable?.let { d -> shadowOf(d).createdFromResId } == R.drawable.ic_smile_present }
        }
        // a word on it: its middle row crosses the white strokes of the letters
        assertTrue(strokesAcrossTheMiddle(button) { Color.luminance(it) > 0.9f } >= 4)
        tap(button)
        val shop = Robolectric.buildActivity(GiftsActivity::class.java, nextStartedActivity(profile)).setup().get()
        assertEquals("Costs 10 coins", until("the shop's price") { shop.supportActionBar!!.subtitle })
        tap(theFirstGiftIn(shop))
        assertEquals(501L, until("the gift received") { money.giftsReceived[friend.id]?.firstOrNull() }.giftId)
    }
}

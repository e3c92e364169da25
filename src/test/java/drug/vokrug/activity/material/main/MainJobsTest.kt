package drug.vokrug.activity.material.main

import android.graphics.Rect
import java.time.Duration
import android.os.Looper
import android.app.Activity
import androidx.appcompat.view.menu.ActionMenuItemView
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.FragmentViewerActivity
import drug.vokrug.activity.PageFactory
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.activity.material.main.search.MaterialSearchFragment
import drug.vokrug.activity.material.main.search.params.SearchFellowsFragment
import drug.vokrug.activity.material.main.search.params.SearchFriendsFragment
import drug.vokrug.activity.material.main.search.params.SearchParametersActivity
import drug.vokrug.activity.profile.MyProfileActivity
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.activity.vip.presentation.VipSubscriptionActivity
import drug.vokrug.app.texts
import drug.vokrug.app.shownTexts
import drug.vokrug.app.views
import drug.vokrug.app.tapRow
import android.widget.ListView
import drug.vokrug.app.cityPickedInTheGeoFilter
import drug.vokrug.app.StartedAgainst
import drug.vokrug.app.backTo
import drug.vokrug.app.idleMainLooper
import drug.vokrug.app.nextStartedActivity
import drug.vokrug.app.signedInMainScreen
import drug.vokrug.app.until
import drug.vokrug.getAttrColor
import drug.vokrug.server.data.StandInLink
import androidx.core.widget.ImageViewCompat
import drug.vokrug.app.tap
import drug.vokrug.auth.drawerItem
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.dialog.EditIntRangeDialog
import drug.vokrug.utils.StringUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.AuthCommands
import server.ContentCommands
import server.MainCommands
import server.MessagingCommands
import server.MoneyCommands
import server.PeopleCommands
import server.StandInServer
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

/** The main screen's jobs from the program's start, signed in against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    private val server = StandInServer()
    private lateinit var me: AuthCommands.User

    @get:Rule
    val startedApp = StartedAgainst(server)

    @Before
    fun start() {
        me = user("79161234567", "Masha", false, 30)
    }

    @Test
    fun theMainScreenShowsItsTabsAndTheDrawer() {
        val boris = online(user("79160000002", "Boris", true, 31))
        PeopleCommands.of(server).apply { friendsOf(me.id).add(boris.id); friendsOf(boris.id).add(me.id) }
        val main = tabs("Friends", "Search")
        // the tabs the server's placement config gives, the first one open
        assertEquals(2, main.myTabHost.childCount)
        assertEquals(PageFactory.getFragmentClassByTag("Friends"), shownTab(main)!!.javaClass)
        // the friends list's answer says Boris is online: the Friends tab lists him under Online
        // frame by frame, so that the list's layout, posted for the next frame, runs as on a phone (once his row never came, with main-looper work queued)
        until("Boris under Online") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            shownTexts(shownTab(main)!!.requireView()).takeIf { it.indexOf(L10n.localize("friends_online")) in 0 until it.indexOf("Boris") }
        }
        assertFalse(L10n.localize("friends_offline") in shownTexts(shownTab(main)!!.requireView()))
        // the drawer's menu, built by DrawerBodyFragment, shows the items the menu config lists
        until("the menu config applied to the drawer") {
            main.drawer.findViewWithTag<View>(DrawerTag.MODERATION)?.takeIf { it.visibility == View.GONE }
        }
        assertEquals(View.VISIBLE, main.drawer.findViewWithTag<View>(DrawerTag.SETTINGS).visibility)
        assertEquals(View.VISIBLE, main.drawer.findViewWithTag<View>(DrawerTag.RATING).visibility)
        // the drawer's header: the signed-in user's own nick
        until("the header's nick") { main.drawer.findViewById<View>(R.id.avatar_click_anchor).findViewById<TextView>(R.id.nick).text.toString().takeIf { it == "Masha" } }
    }

    @Test
    fun aFriendSigningInAndOutMovesBetweenOfflineAndOnlineWithHerDot() {
        val olga = user("79160000003", "Olga", false, 27)
        PeopleCommands.of(server).apply { friendsOf(me.id).add(olga.id); friendsOf(olga.id).add(me.id) }
        val tab = shownTab(tabs("Friends", "Search"))!!.requireView()
        olgaUnder(tab, "friends_offline", R.attr.themeOnSurfaceDisabled)
        // she signs in on her phone, a session of her own at the stand-in, which tells the app (18)
        val phone = StandInLink.secondPhone(server, olga.phone, "secret")
        olgaUnder(tab, "friends_online", R.attr.themePrimary)
        // her phone's session ends: her last one
        phone.dispose()
        olgaUnder(tab, "friends_offline", R.attr.themeOnSurfaceDisabled)
    }

    /** Olga's row on the Friends [tab] under its [header] alone, with the online dot on her avatar in the colour of [dot]. */
    private fun olgaUnder(tab: View, header: String, dot: Int) = until("Olga under $header") {
        val row = views(tab).firstOrNull { it.id == R.id.nick && (it as TextView).text == "Olga" && it.isShown }?.parent?.parent as View?
        val texts = shownTexts(tab)
        val other = if (header == "friends_online") "friends_offline" else "friends_online"
        row?.takeIf { texts.indexOf(L10n.localize(header)) in 0 until texts.indexOf("Olga") && L10n.localize(other) !in texts }
            ?.takeIf { ImageViewCompat.getImageTintList(it.findViewById(R.id.avatar_binding))?.defaultColor == tab.context.getAttrColor(dot) }
    }

    @Test
    fun aDeepLinkOpensItsScreenAndANotificationsChatOperationTheDialog() {
        val boris = user("79160000002", "Boris", true, 31)
        val main = tabs("Friends", "Search")
        main.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("frim://profile?user_id=" + boris.id)))
        val profile = nextStartedActivity(main)
        assertEquals(ProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(boris.id, profile.getLongExtra("userId", 0))
        assertFalse(profile.hasExtra("show chat"))
        // a notification's older extras: show the chat with a user
        main.onNewIntent(Intent().putExtra("OPERATION", 2).putExtra("OPERATION_PARAMS_USER_ID", boris.id))
        val chat = nextStartedActivity(main)
        assertEquals(boris.id, chat.getLongExtra("userId", 0))
        assertTrue(chat.getBooleanExtra("show chat", false))
    }

    @Test
    fun deepLinksOfAnotherSchemeAreLeftAndTheChatLinkTellsAGroupChatFromTheList() {
        val main = tabs("Friends", "Search")
        val foreign = Intent(Intent.ACTION_VIEW, Uri.parse("http://search"))
        main.onNewIntent(foreign)
        idleMainLooper()
        assertEquals(Uri.parse("http://search"), foreign.data)
        assertEquals(PageFactory.getFragmentClassByTag("Friends"), shownTab(main)!!.javaClass)

        main.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("frim://chat?id=7")))
        assertEquals(ChatPeer(ChatPeer.Type.CHAT, 7), nextStartedActivity(main).getParcelableExtra<ChatPeer>("BUNDLE_CHAT_PEER"))
        // the chat list is no tab here: it opens as a page of its own
        val list = Intent(Intent.ACTION_VIEW, Uri.parse("frim://chat"))
        main.onNewIntent(list)
        assertEquals("Chats", nextStartedActivity(main).getStringExtra(FragmentViewerActivity.TAG))
        assertEquals(Uri.EMPTY, list.data)
    }

    /** The drawer's rating shows the paid rating (241); the user's own row sells rating points (56) for coins, which take her to first place. */
    @Test
    fun theDrawersRatingShowsThePaidRatingAndSellsItsPoints() {
        val boris = user("79160000002", "Boris", true, 31)
        MainCommands.of(server).scores[boris] = longArrayOf(7, 7, 7)
        MainCommands.of(server).scores[me] = longArrayOf(3, 3, 3)
        val money = MoneyCommands.of(server)
        money.services.add(MoneyCommands.Service("4", 20, 1))
        money.balance(me.id)[1] = 30L
        val main = tabs("Friends", "Search")
        tap(drawerItem(main, DrawerTag.RATING))
        val viewer = Robolectric.buildActivity(FragmentViewerActivity::class.java, nextStartedActivity(main)).setup().get()
        until("Boris in the rating") { texts(viewer.window.decorView).firstOrNull { it == "Boris" } }
        // her own place offers the ways up
        val own = until("the own row") { views(viewer.window.decorView).firstOrNull { it.id == R.id.current_user_rating && it.isShown } }
        tap(own)
        val ways = until("the ways up") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        // the sheet rises from the bottom as the phone draws it, on its own background
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val sheet = ways.findViewById<View>(R.id.root)
        assertTrue(sheet.background != null && sheet.bottom == (sheet.parent as View).height)
        assertTrue(texts(ways).containsAll(listOf("How to raise your rating", "Send a gift", "Write on the wall", "Buy rating points")))
        tap(until("the buy action") { views(ways).firstOrNull { (it as? TextView)?.text == "Buy rating points" } })
        tap(until("the purchase's confirmation") { viewer.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull()?.dialog }
            .findViewById(R.id.positive))
        // the stand-in takes the coins, then adds the points: both are read once it has done
        until("the points bought at the stand-in") { (money.coins(me.id) to MainCommands.of(server).scores[me]!![0]).takeIf { it == 10L to 10L } }
        until("the own row in first place") { texts(own).takeIf { "Keep first place" in it } }
    }

    @Test
    fun theSearchTabListsTheUsersTheFiltersPick() {
        online(user("79160000002", "Boris", true, 31))
        online(user("79160000003", "Vera", false, 31))
        online(user("79160000004", "Oleg", true, 60))
        user("79160000005", "Ivan", true, 31)
        val main = tabs("Search", "Friends")
        val search = shownTab(main) as MaterialSearchFragment
        // the default filters: the other sex near the user's age, online
        until("Boris in the search tab") { texts(search.requireView()).firstOrNull { it == "Boris" } }
        assertFalse(texts(search.requireView()).contains("Vera"))
        assertFalse(texts(search.requireView()).contains("Oleg"))
        assertFalse(texts(search.requireView()).contains("Ivan"))
    }

    /** With the photo line off, the search tab offers invisible mode, which sends a user without VIP to its offer. */
    @Test
    fun theSearchTabsInvisibleModeButtonOffersVip() {
        server.setConfig("photoline", "{\"enabled\": false}")
        val main = tabs("Search", "Friends")
        val search = shownTab(main) as MaterialSearchFragment
        val button = until("the invisible mode button") { search.view?.findViewById<TextView>(R.id.invis_span_button_off)?.takeIf { it.isShown } }
        assertEquals("Turn on invisible mode", button.text.toString())
        tap(button)
        assertEquals(VipSubscriptionActivity::class.java.name, nextStartedActivity(main).component!!.className)
    }

    @Test
    fun theSearchTabsPhotoLineShowsTheRegionsLineAndOpensAProfile() {
        val boris = user("79160000002", "Boris", true, 31)
        MainCommands.of(server).lines["msk"] = CopyOnWriteArrayList(listOf(MainCommands.LineEntry(boris, 1)))
        val main = tabs("Search", "Friends")
        val search = shownTab(main) as MaterialSearchFragment
        // the user's region's line (243, then 242): one avatar, which opens its user's profile
        val avatars = until("the photo line's avatar") {
            search.childFragmentManager.findFragmentByTag(MaterialSearchFragment.PHOTOLINE_TAG)?.view
                ?.findViewById<RecyclerView>(R.id.content_list)?.takeIf { it.childCount == 1 }
        }
        tap(avatars.getChildAt(0).findViewById(fr.im.R.id.avatar))
        assertEquals(boris.id, nextStartedActivity(main).getLongExtra("userId", 0))
    }

    @Test
    fun aPlaceInThePhotoLineAsksForAPhotoFirst() {
        val main = tabs("Search", "Friends")
        val search = shownTab(main) as MaterialSearchFragment
        tap(until("the photo line") { search.childFragmentManager.findFragmentByTag(MaterialSearchFragment.PHOTOLINE_TAG)?.view }
            .findViewById(R.id.area_want_to_be_here))
        // without a photo of her own the user is sent to add one, and no place is bought
        tap(until("the dialog") { main.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull()?.dialog }
            .findViewById(R.id.positive))
        assertEquals(MyProfileActivity::class.java.name, nextStartedActivity(main).component!!.className)
        assertTrue(MainCommands.of(server).lines["msk"].isNullOrEmpty())
    }

    /**
     * With a photo of her own and the coins, the user buys a place in a line that holds Vera (not in
     * the search tab, so the line asks the server for her, 51): the stand-in takes the coins and the
     * line shows the user first.
     */
    @Test
    fun aPlaceInThePhotoLineIsBoughtWithCoinsAndShowsTheUserFirst() {
        val vera = user("79160000003", "Vera", false, 31)
        MainCommands.of(server).lines["msk"] = CopyOnWriteArrayList(listOf(MainCommands.LineEntry(vera, 1)))
        val money = MoneyCommands.of(server)
        money.balance(me.id)[1] = 12L
        val main = tabs("Search", "Friends")
        // the album as this session's upload leaves it (NewPhotoCommand), and the balance the login gives
        Components.getCurrentUser().setPhotosData(arrayOf(101L))
        until("the coins known") { Components.getBalanceRepository().getBalance().takeIf { it.coins == 12L } }
        val search = shownTab(main) as MaterialSearchFragment
        val line = until("the photo line with Vera") {
            search.childFragmentManager.findFragmentByTag(MaterialSearchFragment.PHOTOLINE_TAG)?.view
                ?.takeIf { it.findViewById<RecyclerView>(R.id.content_list).childCount == 1 }
        }
        tap(line.findViewById(R.id.area_want_to_be_here))
        tap(until("the purchase dialog") { main.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull()?.dialog }
            .findViewById(R.id.positive))
        until("the coins taken at the stand-in") { money.coins(me.id).takeIf { it == 2L } }
        until("the user first in the stand-in's line") { MainCommands.of(server).lines["msk"]!!.map { it.user }.takeIf { it == listOf(me, vera) } }
        val avatars = until("the user in the line") { line.findViewById<RecyclerView>(R.id.content_list).takeIf { it.childCount == 2 } }
        // her own avatar first: it opens her own profile
        tap(avatars.getChildAt(0).findViewById(fr.im.R.id.avatar))
        assertEquals(MyProfileActivity::class.java.name, nextStartedActivity(main).component!!.className)
    }

    @Test
    fun theDrawersGeoSearchSendsTheLocationAndListsTheUsersNearby() {
        val boris = user("79160000002", "Boris", true, 31)
        MainCommands.of(server).locations[boris] = doubleArrayOf(55.754, 37.62)
        val app = RuntimeEnvironment.getApplication()
        GoogleApiAvailability.getInstance().installFor(app)
        LocationServices.getFusedLocationProviderClient(app)
            .setMockLocation(Location("fused").apply { latitude = 55.75; longitude = 37.62 })
        val main = tabs("Friends", "Search")
        tap(drawerItem(main, DrawerTag.GEO_SEARCH))
        val viewer = Robolectric.buildActivity(FragmentViewerActivity::class.java, nextStartedActivity(main)).setup().get()
        // no location permission yet: the screen asks for it, the user grants it
        tap(until("the permission button") { viewer.findViewById<View>(R.id.permissions_button) })
        val asked = until("the permission request") { shadowOf(viewer).lastRequestedPermission }
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        viewer.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // the device's location reaches the server (199), whose geo search (14) finds Boris nearby
        until("Boris in the geo search") { texts(viewer.window.decorView).firstOrNull { it == "Boris" } }
        // some 450 m away
        assertTrue(texts(viewer.window.decorView).any { Regex("4\\d\\d m").matches(it) })
        assertEquals(55.75, MainCommands.of(server).locations[me]!![0], 0.001)
        // its parameters, each beside its label: women only, and the search again finds Anna nearby, no longer Boris
        MainCommands.of(server).locations[user("79160000003", "Anna", false, 31)] = doubleArrayOf(55.751, 37.62)
        tap(views(viewer.window.decorView).first { (it as? ActionMenuItemView)?.itemData?.itemId == R.id.menu_material_search_parameters })
        val sex = until("the parameters") { viewer.findViewById<View>(R.id.new_search_sex)?.takeIf { it.isShown } }
        assertTrue(shownTexts(viewer.window.decorView).containsAll(listOf("Age", "Sex", "Relationship")))
        tap(sex)
        val sexes = views(until("the sexes") { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView }).filterIsInstance<ListView>().single()
        tapRow(sexes, until("Female among them") { (0 until sexes.childCount).map(sexes::getChildAt).firstOrNull { "Female" in texts(it) } })
        tap(viewer.findViewById(R.id.positive))
        until("Anna alone in the geo search") { shownTexts(viewer.window.decorView).takeIf { "Anna" in it && "Boris" !in it } }
    }

    @Test
    fun aCityFromTheGeoFilterNarrowsTheSearchToItsUsers() {
        online(user("79160000002", "Boris", true, 31))
        online(user("79160000003", "Gleb", true, 31)).city = "Tver"
        MainCommands.of(server).cities["tver"] = "Tver"
        val main = tabs("Search", "Friends")
        val search = shownTab(main) as MaterialSearchFragment
        until("Boris in the search tab") { texts(search.requireView()).firstOrNull { it == "Boris" } }
        val paramsIntent = searchParameters(main)
        val params = Robolectric.buildActivity(SearchParametersActivity::class.java, paramsIntent).setup().get()
        val page = params.supportFragmentManager.findFragmentById(android.R.id.content)!!
            .childFragmentManager.fragments.first { it is SearchFriendsFragment }.requireView()
        tap(page.findViewById(R.id.new_search_region))
        // the geo filter lists the server's cities (235) for the typed name
        val geoIntent = nextStartedActivity(params)
        val geo = cityPickedInTheGeoFilter(geoIntent, "Tv", "Tver")
        shadowOf(params).receiveResult(geoIntent, shadowOf(geo).resultCode, shadowOf(geo).resultIntent)
        until("the city in the search parameters") { page.findViewById<TextView>(R.id.new_search_region).text.toString().takeIf { it == "Tver" } }
        tap(page.findViewById(R.id.positive))
        shadowOf(main).receiveResult(paramsIntent, shadowOf(params).resultCode, shadowOf(params).resultIntent)
        // the search again (14) with the city's code: Tver's user only
        until("Gleb alone in the search tab") { texts(search.requireView()).takeIf { "Gleb" in it && "Boris" !in it } }
    }

    @Test
    fun theAgeRangeChosenInItsDialogNarrowsTheSearch() {
        online(user("79160000002", "Boris", true, 31))
        online(user("79160000004", "Oleg", true, 60))
        val main = tabs("Search", "Friends")
        val search = shownTab(main) as MaterialSearchFragment
        until("Boris in the search tab") { texts(search.requireView()).firstOrNull { it == "Boris" } }
        val borisPicture = views(search.requireView()).filterIsInstance<ImageView>().single { it.id == R.id.img }.drawable
        val paramsIntent = searchParameters(main)
        val params = Robolectric.buildActivity(SearchParametersActivity::class.java, paramsIntent).setup().get()
        val page = params.supportFragmentManager.findFragmentById(android.R.id.content)!!
            .childFragmentManager.fragments.first { it is SearchFriendsFragment }.requireView()
        assertEquals(L10n.localize("profile_interests"), page.findViewById<EditText>(R.id.new_search_interests).hint.toString())
        // the age dialog's Any leaves the age open
        tap(page.findViewById<View>(R.id.new_search_age))
        until("the dialog's Any") { ageDialog(params)?.findViewById<TextView>(R.id.negative)?.takeIf { it.text == "Any" && shownTexts(it).isNotEmpty() } }.let(::tap)
        assertEquals("Any age", page.findViewById<TextView>(R.id.new_search_age).text.toString())
        tap(page.findViewById<View>(R.id.new_search_age))
        // the age dialog: its caption, the two pickers turned to 55 and 65, and its OK
        val dialog = until("the age dialog") { ageDialog(params) }
        assertEquals(listOf("Age"), shownTexts(dialog.findViewById<View>(R.id.caption)))
        dialog.findViewById<NumberPicker>(R.id.from).value = 55
        dialog.findViewById<NumberPicker>(R.id.to).value = 65
        until("the dialog's OK") { dialog.findViewById<TextView>(R.id.positive)?.takeIf { it.text == L10n.localize("ok") && shownTexts(it).isNotEmpty() } }.let(::tap)
        assertEquals(L10n.localize("search_from_to", 55, 65), page.findViewById<TextView>(R.id.new_search_age).text.toString())
        tap(page.findViewById<View>(R.id.positive))
        shadowOf(main).receiveResult(paramsIntent, shadowOf(params).resultCode, shadowOf(params).resultIntent)
        until("Oleg alone in the search tab") { texts(search.requireView()).takeIf { "Oleg" in it && "Boris" !in it } }
        // the tile that showed Boris's letter draws Oleg's own
        assertNotSame(borisPicture, views(search.requireView()).filterIsInstance<ImageView>().single { it.id == R.id.img }.drawable)
    }

    @Test
    fun theByNamePageFindsTheUserWhoseNickIsTyped() {
        online(user("79160000002", "Boris", true, 31))
        online(user("79160000003", "Gleb", true, 31))
        val main = tabs("Search", "Friends")
        val search = shownTab(main) as MaterialSearchFragment
        until("Boris in the search tab") { texts(search.requireView()).firstOrNull { it == "Boris" } }
        val paramsIntent = searchParameters(main)
        val params = Robolectric.buildActivity(SearchParametersActivity::class.java, paramsIntent).setup().get()
        val byName = StringUtils.capitalizeCaps(L10n.localize("search_fellows"))
        views(params.window.decorView).filterIsInstance<TabLayout.TabView>().single { byName in shownTexts(it) }.let(::tap)
        val page = until("the by-name page") {
            // the pager slides to it frame by frame as the phone draws it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            params.supportFragmentManager.findFragmentById(android.R.id.content)!!.childFragmentManager.fragments
                .firstOrNull { it is SearchFellowsFragment }?.view?.takeIf { (it.parent as View).computeScroll(); it.isShown && it.getGlobalVisibleRect(Rect()) }
        }
        // its fields say what they take
        val fields = views(page).filterIsInstance<EditText>().filter { it.isShown }
        assertEquals(listOf("profile_name", "profile_surname", "profile_nick").map { L10n.localize(it) }, fields.map { it.hint.toString() })
        fields.last().setText("gle")
        tap(page.findViewById<View>(R.id.positive))
        shadowOf(main).receiveResult(paramsIntent, shadowOf(params).resultCode, shadowOf(params).resultIntent)
        until("Gleb alone in the search tab") { texts(search.requireView()).takeIf { "Gleb" in it && "Boris" !in it } }
    }

    @Test
    fun theWallsRegionChoiceListsTheServersRegionsAndSubscribesToTheChosenOne() {
        MainCommands.of(server).regions.addAll(listOf(MainCommands.Region("ru", "7", null, 2, false),
            MainCommands.Region("msk", "", "ru", 4, true), MainCommands.Region("spb", "", "ru", 4, true)))
        val content = ContentCommands.of(server)
        // a wall the user has not set up yet: its stub offers the region choice
        content.walls.add(ContentCommands.Wall("", "", "Live", false, false, false, 0L))
        val main = tabs("Wall")
        val stub = until("the wall's set-up stub") { main.findViewById<View>(R.id.stub)?.takeIf { it.isShown } }
        tap(stub.findViewById(R.id.button))
        val intent = nextStartedActivity(main)
        val regions = Robolectric.buildActivity(RegionActivity::class.java, intent).setup().get()
        // the user's region msk opens its parent ru: the stand-in's two cities
        val spb = until("the stand-in's cities") {
            regions.findViewById<RecyclerView>(R.id.content_list)?.takeIf { it.childCount == 2 }
                ?.let { list -> (0 until 2).map { list.getChildAt(it) }.firstOrNull { L10n.localize("region.spb") in texts(it) } }
        }
        tap(spb)
        assertEquals("spb", shadowOf(regions).resultIntent.getStringExtra(RegionActivity.RESULT_REGION))
        shadowOf(main).receiveResult(intent, shadowOf(regions).resultCode, shadowOf(regions).resultIntent)
        until("the wall of spb subscribed at the stand-in") { content.subscriptions[me.id]?.takeIf { it["spb"] == true } }
    }

    /** The main screen with the server's tab placement giving [tabs] (the chats tab builds the whole chat graph). */
    private fun tabs(vararg tabs: String): MaterialMainActivity {
        server.setConfig("material.main.screen.order.v442", tabs.joinToString("\", \"", "[{\"tabs\": [\"", "\"]}]"))
        return signedInMainScreen(server, me)
    }

    private fun shownTab(main: MaterialMainActivity) =
        main.supportFragmentManager.findFragmentById(MaterialMainActivity.FRAGMENT_CONTAINER)

    /** [user] signed in on another phone. */
    /** The search parameters, opened with the search tab's button in the toolbar as a user opens them: the Intent they start with. */
    private fun searchParameters(main: Activity): Intent {
        tap(until("the search parameters button") { views(main.window.decorView).firstOrNull { (it as? ActionMenuItemView)?.itemData?.itemId == R.id.menu_material_search_parameters } })
        return nextStartedActivity(main)
    }

    /** The age dialog the search parameters show. */
    private fun ageDialog(params: SearchParametersActivity) =
        params.supportFragmentManager.fragments.filterIsInstance<EditIntRangeDialog>().mapNotNull { it.dialog }.firstOrNull { it.isShowing }

    private fun online(user: AuthCommands.User) = user.also { PeopleCommands.of(server).signedInElsewhere.add(it.id) }

    private fun user(phone: String, nick: String, male: Boolean, age: Int) =
        AuthCommands.of(server).newUser(phone, "secret").apply {
            this.nick = nick
            this.male = male
            region = "msk"
            year = Calendar.getInstance().get(Calendar.YEAR) - age.toLong()
            month = 1
            day = 1
        }

    /** Two messages from Olga while the Search tab is open read 2 on the Chats tab's badge; her chat read, it clears. */
    @Test
    fun theChatsBadgeCountsUnreadMessagesUntilTheyAreRead() {
        val olga = user("79160000003", "Olga", false, 27)
        val main = tabs("Search", "Chats")
        val chats = MessagingCommands.of(server)
        val dialog = chats.dialog(me.id, olga.id)
        chats.post(dialog, olga.id, MessagingCommands.TEXT, "Hi, it's Olga")
        val last = chats.post(dialog, olga.id, MessagingCommands.TEXT, "Are you there?")
        val chatsTab = main.myTabHost.getChildAt(1)
        val badge = chatsTab.findViewById<TextView>(R.id.notification_text)
        until("2 on the Chats tab's badge") { badge.takeIf { it.isShown && it.text.toString() == "2" } }
        tap(chatsTab)
        val list = main.findViewById<RecyclerView>(R.id.chats_list)
        tap(until("Olga's row") { (0 until list.childCount).map(list::getChildAt).firstOrNull { "Are you there?" in texts(it) } })
        val chat = Robolectric.buildActivity(ProfileActivity::class.java, nextStartedActivity(main)).setup().get()
        until("her chat read at the stand-in") { dialog.read[me.id]?.takeIf { it == last.id } }
        backTo(main, chat)
        until("the Chats tab's badge cleared") { badge.takeIf { !it.isShown } }
    }

}

package drug.vokrug.messaging

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.Launcher
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.activity.gifts.GiftsActivity
import drug.vokrug.activity.chat.GroupChatActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.share.ShareAva
import drug.vokrug.activity.share.SharePhotoMessage
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.activity.profile.MyProfileActivity
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.app.backTo
import drug.vokrug.app.cover
import drug.vokrug.app.views
import drug.vokrug.app.backTo
import drug.vokrug.app.assertApart
import drug.vokrug.app.shownTexts
import drug.vokrug.app.tap
import drug.vokrug.app.tapInOverflow
import drug.vokrug.app.texts
import drug.vokrug.app.StartedAgainst
import drug.vokrug.auth.drawerItem
import drug.vokrug.app.nextStartedActivity
import drug.vokrug.app.signedInMainScreen
import drug.vokrug.app.until
import drug.vokrug.config.IConfigProvider
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.chat.presentation.ChatFragment
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatsListBottomSheet
import drug.vokrug.messaging.chat.presentation.adapter.AudioOutcomeViewHolder
import drug.vokrug.messaging.chat.presentation.adapter.PhotoOutcomeViewHolder
import drug.vokrug.messaging.chat.presentation.adapter.PresentOutcomeViewHolder
import drug.vokrug.messaging.chat.presentation.adapter.StickerViewHolder
import drug.vokrug.sharing.presentation.SharingBottomSheet
import drug.vokrug.uikit.widget.image.IHasContent
import drug.vokrug.stickers.presentation.PurchaseStickersDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import drug.vokrug.app.latestOverlay
import drug.vokrug.app.panelKey
import org.robolectric.RuntimeEnvironment
import server.AuthCommands
import server.ContentCommands
import server.MessagingCommands
import server.MoneyCommands
import server.PeopleCommands
import server.StandInServer
import java.awt.image.BufferedImage
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import javax.imageio.ImageIO

/** The messaging jobs from the program's start, signed in against the stand-in, with a second user it holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MessagingJobsTest {
    private val server = StandInServer()

    private lateinit var me: AuthCommands.User
    private lateinit var olga: AuthCommands.User
    private val chats get() = MessagingCommands.of(server)

    @get:Rule
    val startedApp = StartedAgainst(server)

    /** The app's user and Olga, the second user the stand-in holds. */
    @Before
    fun users() {
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        me = AuthCommands.of(server).newUser("79161234567", "secret").apply { nick = "Marina"; region = "msk"; this.year = year - 28L; day = 1 }
        olga = AuthCommands.of(server).newUser("79161234568", "secret2").apply { nick = "Olga"; this.year = year - 25L }
    }

    /**
     * The chats tab asks the stand-in for its first page (149), which lists Olga's dialog with her
     * message; a message she sends while the list shows (a 142 push) takes the row's place; the
     * row opens the chat with her.
     */
    @Test
    fun chatListShowsTheSecondUsersMessagesAndOpensTheChat() {
        val dialog = chats.dialog(me.id, olga.id)
        chats.post(dialog, olga.id, MessagingCommands.TEXT, "Hi, it's Olga")
        val main = signedInMainScreen(server, me)

        val list = main.findViewById<RecyclerView>(R.id.chats_list)
        until("Olga's message in the chats list") { rows(list).firstOrNull { "Hi, it's Olga" in texts(it) } }
        assertTrue(server.received.any { it[0] == 149L })
        chats.post(dialog, olga.id, MessagingCommands.TEXT, "Are you there?")
        val row = until("Olga's new message in her row") { rows(list).firstOrNull { "Are you there?" in texts(it) } }
        assertTrue("Olga" in texts(row))
        assertEquals(1, rows(list).size)

        tap(row)
        val chat = nextStartedActivity(main)
        assertEquals(ProfileActivity::class.java.name, chat.component!!.className)
        assertEquals(olga.id, chat.getLongExtra("userId", 0))
        assertTrue(chat.getBooleanExtra("show chat", false))
    }

    /**
     * Olga's two messages stand unread in her row; the chat opened from it marks them read at the
     * stand-in (152), and so is her message that comes while it is open; back on the chats tab her
     * row shows no unread count.
     */
    @Test
    fun anOpenedChatIsMarkedRead() {
        val dialog = chats.dialog(me.id, olga.id)
        chats.post(dialog, olga.id, MessagingCommands.TEXT, "Hi, it's Olga")
        val last = chats.post(dialog, olga.id, MessagingCommands.TEXT, "Are you there?")
        val main = signedInMainScreen(server, me)
        val list = main.findViewById<RecyclerView>(R.id.chats_list)
        fun unread() = rows(list).mapNotNull { it.findViewById<TextView>(R.id.unread_count) }.filter { it.isShown }.map { it.text.toString() }
        val row = until("Olga's row") { rows(list).firstOrNull { "Are you there?" in texts(it) } }
        until("two unread in her row") { unread().takeIf { it == listOf("2") } }

        tap(row)
        val chat = Robolectric.buildActivity(ProfileActivity::class.java, nextStartedActivity(main)).setup().get()
        val messages = until("the chat screen") { chatFragmentIn(chat.supportFragmentManager) }.requireView()
            .findViewById<RecyclerView>(R.id.messages_list)
        until("both messages in the chat") { rows(messages).firstOrNull { "Are you there?" in texts(it) } }
        until("the chat marked read at the stand-in") { server.received.firstOrNull { it[0] == 152L } }
        assertEquals(last.id, dialog.read[me.id])
        val more = chats.post(dialog, olga.id, MessagingCommands.TEXT, "Still there?")
        until("her new message in the open chat") { rows(messages).firstOrNull { "Still there?" in texts(it) } }
        until("the new message read at the stand-in") { dialog.read[me.id]?.takeIf { it == more.id } }

        backTo(main, chat)
        until("no unread count on the chats tab") { unread().takeIf { it.isEmpty() && rows(list).any { row -> "Olga" in texts(row) } } }
    }

    /**
     * A long press on Olga's row opens the chat's sheet, its items in words, each text with a height;
     * its close item closes the dialog at the stand-in (150), and the row leaves the list.
     */
    @Test
    fun aLongPressedChatsSheetClosesTheChat() {
        val dialog = chats.dialog(me.id, olga.id)
        chats.post(dialog, olga.id, MessagingCommands.TEXT, "Hi, it's Olga")
        val main = signedInMainScreen(server, me)
        val list = main.findViewById<RecyclerView>(R.id.chats_list)
        val row = until("Olga's row") { rows(list).firstOrNull { "Hi, it's Olga" in texts(it) } }
        assertTrue(row.isShown && row.performLongClick())
        val sheet = until("the chat's sheet") { main.supportFragmentManager.fragments.firstOrNull { it is ChatsListBottomSheet && it.view != null } }
        val items = views(sheet.requireView()).filter { it.id == R.id.text }.map { it as TextView }
        assertEquals(listOf("Pin the chat", "Report and delete the chat", "Close the conversation"), items.map { it.text.toString() })
        until("each item's text shown with a height") { items.takeIf { it.all { text -> text.isShown && text.height > 0 } } }
        tap(items.single { it.text.toString() == "Close the conversation" }.parent as View)
        until("the dialog closed at the stand-in") { dialog.closed.takeIf { it } }
        until("Olga's row gone from the list") { rows(list).none { "Olga" in texts(it) }.takeIf { it } }
    }

    /**
     * In the chat with Olga: the history shows her message; an empty message is not sent; a typed
     * one reaches the stand-in, which stores it in the dialog; her answer shows in the open chat.
     */
    @Test
    fun textChatWithASecondUser() {
        val dialog = chats.dialog(me.id, olga.id)
        chats.post(dialog, olga.id, MessagingCommands.TEXT, "Hi, it's Olga")
        val main = signedInMainScreen(server, me)
        val list = main.findViewById<RecyclerView>(R.id.chats_list)
        tap(until("Olga's row") { rows(list).firstOrNull { "Hi, it's Olga" in texts(it) } })
        val chat = Robolectric.buildActivity(ProfileActivity::class.java, nextStartedActivity(main)).setup().get()
        val fragment = until("the chat screen") { chat.supportFragmentManager.fragments.firstOrNull { it is ChatFragment && it.view != null } }
        val messages = fragment.requireView().findViewById<RecyclerView>(R.id.messages_list)
        until("the history in the chat") { rows(messages).firstOrNull { "Hi, it's Olga" in texts(it) } }
        // the chat's participants are the users' records: Olga's sex and age in the header, the user's own age kept
        until("Olga's sex and age") { texts(chat.supportActionBar!!.customView).firstOrNull { it.trim() == "(F, 25)" } }
        assertEquals(28, Components.getCurrentUser().getAge(true))
        // she is not the user's friend: the chat offers it in words
        until("the offer of friendship") { shownTexts(messages).takeIf { L10n.localize("add_to_friends") in it } }

        val input = fragment.requireView().findViewById<EditText>(R.id.input)
        val send = fragment.requireView().findViewById<View>(R.id.btn_main_action)
        assertFalse("an empty message can't be sent", send.isEnabled)
        input.setText("Hello, Olga")
        tap(send)
        val sent = until("the message stored by the stand-in") { dialog.messages.firstOrNull { it.senderId == me.id } }
        assertEquals("Hello, Olga", sent.body)
        assertEquals(2, dialog.messages.size)
        until("the sent message in the chat") { rows(messages).firstOrNull { "Hello, Olga" in texts(it) } }

        chats.post(dialog, olga.id, MessagingCommands.TEXT, "Glad to hear you")
        until("Olga's answer in the open chat") { rows(messages).firstOrNull { "Glad to hear you" in texts(it) } }
    }

    /**
     * Olga and Ivan wrote first; Olga's chat, opened from her row, answered and left with Back, stays one row of the
     * list's two, with the answer as its last message.
     */
    @Test
    fun aChatOpenedFromItsRowAndAnsweredStaysOneRow() {
        val ivan = AuthCommands.of(server).newUser("79161234569", "secret3").apply { nick = "Ivan" }
        chats.post(chats.dialog(me.id, ivan.id), ivan.id, MessagingCommands.TEXT, "Hi, it's Ivan")
        chats.post(chats.dialog(me.id, olga.id), olga.id, MessagingCommands.TEXT, "Hi, it's Olga")
        val main = signedInMainScreen(server, me)
        val list = main.findViewById<RecyclerView>(R.id.chats_list)
        tap(until("Olga's row") { rows(list).firstOrNull { "Hi, it's Olga" in texts(it) } })
        val chat = Robolectric.buildActivity(ProfileActivity::class.java, nextStartedActivity(main)).setup().get()
        val fragment = until("the chat screen") { chatFragmentIn(chat.supportFragmentManager) }
        fragment.requireView().findViewById<EditText>(R.id.input).setText("Hello, Olga")
        tap(fragment.requireView().findViewById(R.id.btn_main_action))
        until("the answer at the stand-in") { chats.dialog(me.id, olga.id).messages.firstOrNull { it.body == "Hello, Olga" } }
        backTo(main, chat)
        until("the answer in Olga's row") { rows(list).firstOrNull { "Hello, Olga" in texts(it) } }
        // the chat screen's stop puts its chat in the list again, on the app's own threads
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("Olga", "Ivan"), rows(list).map { texts(it).first() })
        assertEquals(2, list.adapter!!.itemCount)
    }

    /**
     * A group chat of three, in the list under its title, opens in GroupChatActivity (the program's
     * Intent); a message typed there reaches the stand-in's group chat, and Ivan's answer shows;
     * the menu's settings list the participants.
     */
    @Test
    fun groupChatOpensFromTheListAndTakesAMessage() {
        val ivan = AuthCommands.of(server).newUser("79161234569", "secret3").apply { nick = "Ivan"; male = true; year = me.year - 2 }
        val group = chats.group("Weekend trip", me.id, olga.id, ivan.id)
        chats.post(group, olga.id, MessagingCommands.TEXT, "Who drives?")
        val main = signedInMainScreen(server, me)
        val list = main.findViewById<RecyclerView>(R.id.chats_list)
        val row = until("the group chat's row") { rows(list).firstOrNull { "Who drives?" in texts(it) } }
        assertTrue("Weekend trip" in texts(row))

        tap(row)
        val intent = nextStartedActivity(main)
        assertEquals(GroupChatActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(GroupChatActivity::class.java, intent).setup().get()
        val fragment = until("the group's chat screen") { chatFragmentIn(activity.supportFragmentManager) }
        val messages = fragment.requireView().findViewById<RecyclerView>(R.id.messages_list)
        until("the group's history") { rows(messages).firstOrNull { "Who drives?" in texts(it) } }
        // the action bar shows the group's title over its participants
        until("the group's title in the bar") { shownTexts(activity.supportActionBar!!.customView).takeIf { "Weekend trip" in it && it.size == 2 } }
        fragment.requireView().findViewById<EditText>(R.id.input).setText("I do")
        tap(fragment.requireView().findViewById<View>(R.id.btn_main_action))
        val sent = until("the message in the stand-in's group chat") { group.messages.firstOrNull { it.senderId == me.id } }
        assertEquals("I do", sent.body)

        chats.post(group, ivan.id, MessagingCommands.TEXT, "Great, thanks")
        until("Ivan's answer in the open group chat") { rows(messages).firstOrNull { "Great, thanks" in texts(it) } }

        tapInOverflow(activity, L10n.translate("menu_settings"))
        val settings = until("the chat's settings") { activity.findViewById<RecyclerView>(R.id.recycler)?.takeIf { it.isShown } }
        until("the participants in the settings") { rows(settings).flatMap { texts(it) }.takeIf { "Olga" in it && "Ivan" in it } }
    }

    /**
     * Adding to a group chat goes through the sharing sheet (SelectNavigatorImpl -> SharingBottomSheet):
     * it lists Petr from the chats, offers no confirm until he is picked, and confirming him makes him a
     * participant at the stand-in.
     */
    @Test
    fun theSharingSheetAddsAChatsUserToTheGroup() {
        val petr = AuthCommands.of(server).newUser("79161234569", "secret3").apply { nick = "Petr"; male = true; year = me.year - 3 }
        chats.post(chats.dialog(me.id, petr.id), petr.id, MessagingCommands.TEXT, "Hello from Petr")
        val group = chats.group("Weekend trip", me.id, olga.id)
        chats.post(group, olga.id, MessagingCommands.TEXT, "Who drives?")
        val main = signedInMainScreen(server, me)
        val list = main.findViewById<RecyclerView>(R.id.chats_list)
        tap(until("the group chat's row") { rows(list).firstOrNull { "Who drives?" in texts(it) } })
        val activity = Robolectric.buildActivity(GroupChatActivity::class.java, nextStartedActivity(main)).setup().get()
        until("the group's chat screen") { chatFragmentIn(activity.supportFragmentManager) }
        tapInOverflow(activity, L10n.translate("menu_settings"))
        val settings = until("the chat's settings") { activity.findViewById<RecyclerView>(R.id.recycler)?.takeIf { it.isShown } }
        tap((settings.parent as View).findViewById(R.id.floating_button))

        val sheet = until("the sharing sheet") { activity.supportFragmentManager.fragments.firstOrNull { it is SharingBottomSheet && it.view != null } as SharingBottomSheet? }
        val users = sheet.requireView().findViewById<RecyclerView>(R.id.recycler)
        val petrsRow = until("Petr in the sharing sheet") { rows(users).firstOrNull { "Petr" in texts(it) } }
        // the sheet's title above its list
        val title = sheet.requireView().findViewById<TextView>(R.id.title).takeIf { it.text.isNotEmpty() }!!
        assertApart(title, users)
        assertFalse("nothing picked: no confirm", sheet.dialog!!.findViewById<View>(R.id.confirm_button).isShown)
        tap(clickable(petrsRow)!!)
        val confirm = until("the sheet's confirm button") { sheet.dialog!!.findViewById<View>(R.id.confirm_button)?.takeIf { it.isShown } }
        // Petr picked, on the screen in the row of the chosen between the title and the list; the confirm button on the sheet
        val chosen = until("Petr among the chosen") { views(sheet.requireView().findViewById(R.id.recycler_selected)).firstOrNull { it is TextView && it.text.toString() == "Petr" } }
        assertApart(title, chosen, users)
        val confirmArea = sheet.dialog!!.findViewById<View>(R.id.confirm_button_constraint)
        assertTrue("the confirm button on the sheet, drawn over it", confirmArea.z > (sheet.requireView().parent as View).z && IntArray(2).also(confirm::getLocationOnScreen)[1] > IntArray(2).also(title::getLocationOnScreen)[1])
        tap(confirm)
        until("Petr among the stand-in's participants") { group.participants.takeIf { petr.id in it } }
        until("Petr among the participants in the settings") { rows(settings).flatMap { texts(it) }.takeIf { "Petr" in it } }
    }

    /**
     * A gift chosen in the shop that the chat's menu opens is paid in coins and shows in the chat as the user's own:
     * its picture on the user's side, at the end.
     */
    @Test
    fun aGiftSentFromTheChatsMenuShowsInTheChat() {
        val money = MoneyCommands.of(server)
        money.services.add(MoneyCommands.Service("c", 10, 1))
        money.giftCategories[5L] = mutableListOf(longArrayOf(501L, 10L))
        money.balance(me.id)[1] = 25L
        for (type in listOf("gift2", "gift3")) server.putFile(type, null, File("stubs/server/data/resources/$type/_.png").readBytes()) // the gifts' pictures
        val (chat, fragment) = chatWith(chats.dialog(me.id, olga.id), "Any news?")
        server.push(53, money.balanceOf(me.id))
        until("the coins known") { Components.getBalanceRepository().getBalance().takeIf { it.coins == 25L } }
        tapInOverflow(chat, L10n.translate("menu_present"))
        val shop = Robolectric.buildActivity(GiftsActivity::class.java, nextStartedActivity(chat)).setup().get()
        tap(until("the shop's gift") {
            shop.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0)?.itemView
                ?.findViewById<RecyclerView>(R.id.gifts_list)?.findViewHolderForAdapterPosition(0)?.itemView
        })
        until("the gift received") { money.giftsReceived[olga.id]?.firstOrNull() }
        val messages = fragment.requireView().findViewById<RecyclerView>(R.id.messages_list)
        until("the gift's picture in the chat") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the picture fades in
            rows(messages).firstNotNullOfOrNull { row -> row.findViewById<ImageView>(R.id.big_present)?.takeIf {
                messages.getChildViewHolder(row) is PresentOutcomeViewHolder && it.isShown && it.width > 1 && it.height > 1
                    && (it.drawable as? IHasContent)?.hasContent() == true && IntArray(2).apply { it.getLocationInWindow(this) }[0] > messages.width / 2 } }
        }
    }

    /**
     * A sticker Olga sent, from a pack the user hasn't bought (the stand-in's packs, 126/127: pack 1
     * costs 30 coins), opens the sticker store's purchase dialog for that pack when tapped in the chat;
     * its purchase button buys the pack (129) with the user's coins, and the dialog closes.
     */
    @Test
    fun aStickerFromAnUnboughtPackOpensItsPurchaseAndBuysIt() {
        val (chat, purchase) = stickerPackPurchase(50L)
        assertEquals(1L, purchase.requireArguments().getLong(PurchaseStickersDialogFragment.BUNDLE_CATEGORY_ID))

        tap(purchase.requireView().findViewById(R.id.purchase_button))
        until("the pack bought at the stand-in") { chats.packsBought[me.id]?.takeIf { 1L in it } }
        assertEquals(20L, MoneyCommands.of(server).coins(me.id))
        until("the purchase dialog closed") { chat.supportFragmentManager.fragments.none { it is PurchaseStickersDialogFragment }.takeIf { it } }
    }

    /** With fewer coins than the pack's price, the purchase button opens the store and buys nothing. */
    @Test
    fun aStickerPackDearerThanTheUsersCoinsOpensTheStore() {
        val (chat, purchase) = stickerPackPurchase(20L)
        tap(purchase.requireView().findViewById(R.id.purchase_button))
        until("the store") { generateSequence { shadowOf(chat).nextStartedActivity }.firstOrNull { it.component?.className == BillingActivity::class.java.name } }
        assertTrue(server.received.none { it[0] == 129L })
        assertEquals(20L, MoneyCommands.of(server).coins(me.id))
    }

    /** The purchase dialog of the pack of the sticker Olga sent, opened from the chat by a user with [coins]. */
    private fun stickerPackPurchase(coins: Long): Pair<ProfileActivity, Fragment> {
        val money = MoneyCommands.of(server)
        money.balance(me.id)[1] = coins
        val dialog = chats.dialog(me.id, olga.id)
        chats.post(dialog, olga.id, MessagingCommands.TEXT, "Look at this")
        chats.post(dialog, olga.id, MessagingCommands.STICKER, 102L)
        server.putFile("sticker13", null, File("stubs/server/data/resources/sticker13/_.png").readBytes()) // the stickers' pictures
        val main = signedInMainScreen(server, me)
        server.push(53, money.balanceOf(me.id))
        until("the coins known") { Components.getBalanceRepository().getBalance().takeIf { it.coins == coins } }
        val list = main.findViewById<RecyclerView>(R.id.chats_list)
        tap(until("Olga's row") { rows(list).firstOrNull { "Olga" in texts(it) } })
        val chat = Robolectric.buildActivity(ProfileActivity::class.java, nextStartedActivity(main)).setup().get()
        val fragment = until("the chat screen") { chatFragmentIn(chat.supportFragmentManager) }
        val messages = fragment.requireView().findViewById<RecyclerView>(R.id.messages_list)
        until("the history in the chat") { rows(messages).firstOrNull { "Look at this" in texts(it) } }
        val sticker = until("the sticker in the chat") { rows(messages).firstNotNullOfOrNull { row ->
            row.findViewById<View>(R.id.image)?.takeIf { messages.getChildViewHolder(row) is StickerViewHolder } } }
        tap(sticker)
        return chat to until("the sticker pack's purchase dialog") { chat.supportFragmentManager.fragments.firstOrNull { it is PurchaseStickersDialogFragment && it.view != null } }
    }

    /**
     * Olga takes photos from friends only (setting 24, ContentCommands): in her chat the photo key
     * is closed, its overlay says why and offers friendship, which reaches her at the stand-in (15).
     */
    @Test
    fun aPhotoToAUserWhoTakesThemFromFriendsOnlyOffersFriendship() {
        ContentCommands.of(server).settings(olga.id)[24L] = "1"
        val (_, fragment) = chatWith(chats.dialog(me.id, olga.id), "Friends only")
        tap(panelKey(fragment.requireView(), R.drawable.ic_kb_photo_closed))
        tap(until("the offer of friendship") { latestOverlay()?.findViewById<View>(R.id.add_friend) })
        until("the request to Olga") { true.takeIf { olga.id in PeopleCommands.of(server).requestsFrom(me.id) } }
    }

    /**
     * A photo from the gallery: the photo key's overlay asks the program's gallery Intent, which the
     * test answers with a JPEG file; the stand-in stores a photo message in Olga's dialog, tells the
     * upload it is done (137), and the chat shows the photo as sent.
     */
    @Test
    fun aPhotoFromTheGalleryReachesTheSecondUser() {
        val dialog = chats.dialog(me.id, olga.id)
        val (chat, fragment) = chatWith(dialog, "Show me the sea")
        tap(panelKey(fragment.requireView(), R.drawable.ic_kb_photo))
        tap(until("the media keyboard") { latestOverlay()?.findViewById<View>(R.id.gallery_button) })
        val pick = nextStartedActivity(chat)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val photo = File(chat.cacheDir, "sea.jpg").apply { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", this) }
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val sent = until("the photo stored by the stand-in") { dialog.messages.firstOrNull { it.senderId == me.id } }
        assertEquals(MessagingCommands.PHOTO, sent.type)
        val messages = fragment.requireView().findViewById<RecyclerView>(R.id.messages_list)
        until("the photo sent in the chat") { rows(messages).firstOrNull { messages.getChildViewHolder(it) is PhotoOutcomeViewHolder } }
    }

    /**
     * A video from the gallery opens in its confirmation; the user leaves the chat and comes back (as from the
     * settings its snackbar offers), then sends it: the stand-in stores a video message in Olga's dialog.
     */
    @Test
    fun aVideoFromTheGalleryIsSentFromItsConfirmationAfterTheUserCameBack() {
        server.setConfig("video.messages", """{"minDuration": 1, "maxDuration": 600000}""")
        val dialog = chats.dialog(me.id, olga.id)
        val (chat, fragment) = chatWith(dialog, "Film the sea")
        tap(panelKey(fragment.requireView(), R.drawable.ic_kb_photo))
        tap(until("the media keyboard") { latestOverlay()?.findViewById<View>(R.id.gallery_button) })
        val pick = nextStartedActivity(chat)
        // three seconds of video: an MP4 file whose movie header has the time scale 1000 and the duration 3000
        val video = File(chat.cacheDir, "sea.mp4").apply { writeBytes(ByteBuffer.allocate(56).putInt(20).put("ftypisom\u0000\u0000\u0000\u0000isom".toByteArray())
            .putInt(36).put("moov".toByteArray()).putInt(28).put("mvhd".toByteArray()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(3000).array()) }
        val source = DataSource.toDataSource(chat, Uri.fromFile(video))
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        fun send() = until("the video's send button") { (chat.supportFragmentManager.findFragmentByTag("photo_gallery") as? DialogFragment)?.dialog?.window?.decorView
            ?.let { views(it) }?.firstOrNull { it.id == R.id.send && it.isShown } }
        send()
        cover(chat)
        backTo(chat)
        tap(send())
        val sent = until("the video stored by the stand-in") { dialog.messages.firstOrNull { it.senderId == me.id } }
        assertEquals(MessagingCommands.VIDEO, sent.type)
    }

    /**
     * A photo another app shares into the chats (SharePhotoMessage, ACTION_SEND with the stream):
     * the launcher hands it to the main screen as the photo message's deep link, whose sharing sheet
     * picks Olga; her chat opens with the photo (storage access granted), and the stand-in stores it
     * in her dialog.
     */
    @Test
    fun aPhotoSharedFromAnotherAppGoesToTheChosenChat() {
        val dialog = chats.dialog(me.id, olga.id)
        chats.post(dialog, olga.id, MessagingCommands.TEXT, "Send me that photo")
        signedInMainScreen(server, me)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "shared.jpg").apply { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", this) }
        val shared = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
        val share = Robolectric.buildActivity(SharePhotoMessage::class.java, shared).create().get()
        val launcher = Robolectric.buildActivity(Launcher::class.java, nextStartedActivity(share)).setup().get()
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java, nextStartedActivity(launcher)).setup().get()
        val sheet = until("the sharing sheet") { main.supportFragmentManager.fragments.firstOrNull { it is SharingBottomSheet && it.view != null } as SharingBottomSheet? }
        val users = sheet.requireView().findViewById<RecyclerView>(R.id.recycler)
        tap(clickable(until("Olga in the sharing sheet") { rows(users).firstOrNull { "Olga" in texts(it) } })!!)
        Robolectric.buildActivity(ProfileActivity::class.java, nextStartedActivity(main)).setup()
        val sent = until("the photo stored by the stand-in") { dialog.messages.firstOrNull { it.senderId == me.id } }
        assertEquals(MessagingCommands.PHOTO, sent.type)
        // the chats list tells of it in words
        until("the photo in Olga's row") { rows(main.findViewById(R.id.chats_list)).firstOrNull { "Photo" in texts(it) && "Olga" in texts(it) } }
    }

    /**
     * A photo another app shares to the album (ShareAva, ACTION_SEND with the stream): the launcher
     * hands it to the main screen as the profile's upload deep link; the own profile uploads it, and
     * the stand-in stores it in the user's album.
     */
    @Test
    fun aPhotoSharedFromAnotherAppGoesToTheAlbum() {
        signedInMainScreen(server, me)
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "album.jpg").apply { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", this) }
        val share = Robolectric.buildActivity(ShareAva::class.java, Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))).create().get()
        val launcher = Robolectric.buildActivity(Launcher::class.java, nextStartedActivity(share)).setup().get()
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java, nextStartedActivity(launcher)).setup().get()
        Robolectric.buildActivity(MyProfileActivity::class.java, nextStartedActivity(main)).setup()
        until("the album photo stored by the stand-in") { PeopleCommands.of(server).photosOf(me.id).takeIf { it.size == 1 } }
    }

    /**
     * A voice message: the audio key's overlay records on one tap (the test plays the microphone,
     * writing the M4A file the recorder was given) and sends on the next; the stand-in stores an
     * audio message in Olga's dialog and the chat shows it as sent. A recording the microphone left
     * empty is not uploaded.
     */
    @Test
    fun aVoiceMessageReachesTheSecondUser() {
        val dialog = chats.dialog(me.id, olga.id)
        val (chat, fragment) = chatWith(dialog, "Say something")
        tap(panelKey(fragment.requireView(), R.drawable.ic_kb_audio))
        val record = until("the voice keyboard") { latestOverlay()?.findViewById<View>(R.id.record_button) }
        tap(record)
        tap(record)
        // the microphone wrote nothing: that recording is not uploaded
        val recordings = recordings(chat)
        tap(record)
        // two seconds of speech: an M4A file whose movie header has the time scale 1000 and the duration 2000
        (recordings(chat) - recordings).single().writeBytes(ByteBuffer.allocate(56).putInt(20).put("ftypM4A \u0000\u0000\u0000\u0000M4A ".toByteArray())
            .putInt(36).put("moov".toByteArray()).putInt(28).put("mvhd".toByteArray()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(2000).array())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        tap(record)
        val sent = until("the voice message stored by the stand-in") { dialog.messages.firstOrNull { it.senderId == me.id } }
        assertEquals(MessagingCommands.AUDIO, sent.type)
        val messages = fragment.requireView().findViewById<RecyclerView>(R.id.messages_list)
        val row = until("the voice message sent in the chat") { rows(messages).firstOrNull { messages.getChildViewHolder(it) is AudioOutcomeViewHolder } }
        // fetched back from the stand-in, it shows its length and a play button
        until("the voice message's length") { row.findViewById<TextView>(R.id.timer).takeIf { it.text == "00:02" && it.isShown } }
        assertNotNull(row.findViewById<ImageView>(R.id.action).drawable)
        assertFalse(L10n.localize("audio_download_failed") in texts(row))
        assertEquals(1, server.received.count { it[0] == 137L })
        assertEquals(1, dialog.messages.count { it.senderId == me.id })
    }

    /**
     * Support from the drawer, as the config the server sends says (SUPPORT_V504 in system message
     * 2, which the client stores in its config): with the web form on, the FAQ link opens
     * for this user, before the chat; with the chat alone on, and the support user's id the server
     * announced (system message 15), the chat with that user opens.
     */
    @Test
    fun theDrawersSupportOpensTheFaqLinkOrTheSupportChat() {
        val support = AuthCommands.of(server).newUser("79160000099", "secret9").apply { nick = "Support" }
        val main = signedInMainScreen(server, me)
        tap(drawerItem(main, DrawerTag.SUPPORT))
        val faq = nextStartedActivity(main)
        assertEquals(Intent.ACTION_VIEW, faq.action)
        assertTrue(faq.dataString!!.startsWith("http://support.app.example/form?uid=${me.id}"))

        sendSupportConfig("""{"enabledChat": true}""")
        server.push(0, 15L, support.id)
        until("the support user's id known") { Components.getSupportRepository().getSupportUserIdProcessor().value }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a second tap, past the item's debounce
        tap(drawerItem(main, DrawerTag.SUPPORT))
        val chat = nextStartedActivity(main)
        assertEquals(ProfileActivity::class.java.name, chat.component!!.className)
        assertEquals(support.id, chat.getLongExtra("userId", 0))
        assertTrue(chat.getBooleanExtra("show chat", false))
    }

    private fun sendSupportConfig(json: String) {
        server.setConfig("support.v504", json)
        until("the config the server sent") { json.takeIf { IConfigProvider.instance.get("support.v504") == it } }
    }

    /** The chat of this dialog opened from its row in the chats list, once Olga's [first] message shows in it. */
    private fun chatWith(dialog: MessagingCommands.Chat, first: String): Pair<ProfileActivity, ChatFragment> {
        chats.post(dialog, olga.id, MessagingCommands.TEXT, first)
        val main = signedInMainScreen(server, me)
        val list = main.findViewById<RecyclerView>(R.id.chats_list)
        tap(until("Olga's row") { rows(list).firstOrNull { first in texts(it) } })
        val chat = Robolectric.buildActivity(ProfileActivity::class.java, nextStartedActivity(main)).setup().get()
        val fragment = until("the chat screen") { chatFragmentIn(chat.supportFragmentManager) }
        val messages = fragment.requireView().findViewById<RecyclerView>(R.id.messages_list)
        until("the history in the chat") { rows(messages).firstOrNull { first in texts(it) } }
        return chat to fragment
    }

    private fun recordings(chat: ProfileActivity) = chat.cacheDir.listFiles { file -> file.name.startsWith("audio") && file.name.endsWith(".m4a") }!!.toSet()



    private fun chatFragmentIn(manager: FragmentManager): ChatFragment? = manager.fragments.firstNotNullOfOrNull {
        if (it is ChatFragment && it.view != null) it else chatFragmentIn(it.childFragmentManager)
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    /** The rows [list] shows as its screen laid it out: none while the list has no room. */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * A chat opened from its row asks the stand-in for its user's online state (136): Ivan, signed in nowhere, was
     * last seen at a time in his chat's header; Olga, signed in on another phone, is online in hers.
     */
    @Test
    fun aChatsHeaderShowsItsUserOnlineOrLastSeen() {
        val ivan = AuthCommands.of(server).newUser("79161234569", "secret3").apply { nick = "Ivan" }
        PeopleCommands.of(server).signedInElsewhere.add(olga.id)
        chats.post(chats.dialog(me.id, ivan.id), ivan.id, MessagingCommands.TEXT, "Hi, it's Ivan")
        chats.post(chats.dialog(me.id, olga.id), olga.id, MessagingCommands.TEXT, "Hi, it's Olga")
        val main = signedInMainScreen(server, me)
        val list = main.findViewById<RecyclerView>(R.id.chats_list)
        for ((first, status) in listOf("Hi, it's Ivan" to "last seen ", "Hi, it's Olga" to "online")) {
            tap(until("the row of $first") { rows(list).firstOrNull { first in texts(it) } })
            val chat = Robolectric.buildActivity(ProfileActivity::class.java, nextStartedActivity(main)).setup().get()
            until("$status in the chat's header") { texts(chat.supportActionBar!!.customView).firstOrNull { it.startsWith(status) } }
            if (status != "online") backTo(main, chat) // Olga's chat, the last, stays open
        }
    }
}

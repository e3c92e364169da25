/*
 * Checks messaging rules end to end against real repositories, Room databases, mappers and a
 * server link, with every collaborator a rule does not use replaced by a reflective proxy from
 * fake. Each test builds its own objects, drives them through public calls, and then compares what
 * comes back with expected lists or values. Asynchronous results are awaited in one of three ways:
 * polling with waitFor, blocking calls, or awaitCount on a test subscriber. The typing test also
 * relies on fixed sleeps around its 3-second window.
 */
package drug.vokrug.messaging

import android.database.sqlite.SQLiteDatabase
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.image.domain.IImageRepository
import drug.vokrug.image.domain.ImageUseCases
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.login.ILoginService
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.data.chats.IChatsListRepository
import drug.vokrug.messaging.chat.data.chats.IChatsRepository
import drug.vokrug.messaging.chat.data.messages.MessagesRepositoryImpl
import drug.vokrug.messaging.chat.data.messages.local.ChatsDataBase
import drug.vokrug.messaging.chat.data.messages.local.datasource.ITextMessagesLocalDataSource
import drug.vokrug.messaging.chat.data.messages.local.datasource.TextMessagesLocalDataSourceImpl
import drug.vokrug.messaging.chat.data.messages.remote.IMessagesServerDataSource
import drug.vokrug.messaging.chat.data.messages.remote.PaidMessagesServerDataSourceImpl
import drug.vokrug.messaging.chat.data.messages.remote.ITextMessagesServerDataSource
import drug.vokrug.messaging.chat.data.parseMessageAnswer
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.SendingMessageState.State
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.TypingChatEvent
import drug.vokrug.messaging.chat.domain.TypingRecordingState
import drug.vokrug.messaging.chat.domain.chats.ChatsListUseCasesImpl
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsListUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessageAnswerUserCases
import drug.vokrug.messaging.chat.domain.messages.DropMessageToTopReactorService
import drug.vokrug.messaging.chat.domain.messages.ILocalMessageUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chat.domain.messages.MessageToTopReactorService
import drug.vokrug.messaging.chat.domain.messages.MessagesUseCasesImpl
import drug.vokrug.messaging.chat.domain.messages.ReadChatReactorService
import drug.vokrug.messaging.chat.domain.messages.TextMessageAnswerHandlerReactorService
import drug.vokrug.messaging.chat.domain.messages.UnsentMessagesReactorService
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopActivatedState
import drug.vokrug.messaging.chat.presentation.ChatItemMapper
import drug.vokrug.messaging.chat.presentation.viewmodel.AvatarVisibility
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.messaging.chatlist.domain.ChatsListItemState
import drug.vokrug.messaging.chatlist.domain.ExtendedChatsListPageState
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases
import drug.vokrug.messaging.chatlist.domain.OpponentState
import drug.vokrug.messaging.chatlist.presentation.ChatListItemMapper
import drug.vokrug.messaging.dagger.ChatsDbModule
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.renderscript.IRenderScriptProvider
import drug.vokrug.server.data.StandInLink
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposables
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import server.AuthCommands
import server.MoneyCommands
import server.PeopleCommands

/**
 * Robolectric supplies the application context, the database paths and SQLite that the Room and
 * migration tests need.
 */
@RunWith(RobolectricTestRunner::class)
class MessagingRulesTest {

    @Test
    fun serverAnswerGivesTheSendingState() {
        // Each code goes in the second slot of an answer array whose first slot is null. The
        // expected list pairs codes with states by position, so 15 gives NOT_ENOUGH_MTT_BALANCE,
        // and 9, which is not among the other codes, gives UNKNOWN_ERROR.
        val states = listOf(0L, 1L, 2L, 3L, 4L, 15L, 9L).map { parseMessageAnswer(arrayOf(null, it)).sendingMessageState }
        assertEquals(listOf(State.NO_USER, State.IGNORE, State.SPAM, State.WRONG_CHARACTER, State.NOT_PURCHASED,
                State.NOT_ENOUGH_MTT_BALANCE, State.UNKNOWN_ERROR), states)
        // A full answer of three numbers is read as a success: 900 becomes the message id, 1234
        // its timestamp and 55 the chat id, as the next assertion checks slot by slot.
        val sent = parseMessageAnswer(arrayOf(900L, 1234L, 55L))
        assertEquals(listOf(State.SUCCESS, 900L, 1234L, 55L), listOf(sent.sendingMessageState, sent.messageId, sent.timestamp, sent.chatId))
    }

    /**
     * A text message is kept as unsent (in the chats database) from the moment it is sent until the
     * server takes it: a timeout leaves it there for the next try, a success drops it and puts the
     * server's copy in the chat, whose row stays the row of the sent copy (its id maps to the server's).
     */
    @Test
    fun unsentTextMessageStaysUntilTheServerTakesIt() {
        // Each run gets a fresh in-memory database. Main-thread queries are allowed because the
        // test reads with blockingGet on its own thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ChatsDataBase::class.java)
                .allowMainThreadQueries().build()
        // Queue of scripted server answers: every send removes and applies the first one. An
        // answer must therefore be queued before the sendToServer call that consumes it, or
        // removeAt throws.
        val answers = mutableListOf<(TextMessage, ChatPeer) -> SendMessageAnswer>()
        val textServer = object : ITextMessagesServerDataSource {
            override fun destroy() {}
            override fun sendNewTextMessage(message: TextMessage, peer: ChatPeer, toTop: Boolean) =
                    Maybe.just(answers.removeAt(0)(message, peer))
        }
        // The repository keeps unsent messages in the real Room DAO and sends through the scripted
        // text server. The general messages server is a fake whose streams never emit.
        val repository = MessagesRepositoryImpl(fake(IMessagesServerDataSource::class.java),
                TextMessagesLocalDataSourceImpl(fake(IPrefsUseCases::class.java), db.chatTextDao()),
                textServer, RxSchedulersProvider())
        // Collects every answer the handler passes on, in arrival order, for the check that both
        // answers arrived.
        val processed = mutableListOf<SendMessageAnswer>()
        // Once started, the handler forwards the repository's send answers to processAnswer.
        // Returning an empty Disposable means nothing is held per answer.
        TextMessageAnswerHandlerReactorService(repository, object : IMessageAnswerUserCases {
            override fun processAnswer(answer: SendMessageAnswer) = Disposables.empty().also { processed += answer }
        }).start()
        val me = 7L
        val peer = ChatPeer(ChatPeer.Type.USER, 77L)
        // The negative id -5 is the local id of the sent copy, and it is the key that the mapping
        // checked later maps to the server id 900.
        val message = TextMessage(-5L, me, 1000L, 0L, "hello")

        // No answer is queued yet, so the message must appear as an IN_PROGRESS unsent record and
        // in the chat's list before any server reply.
        repository.sendTextMessage(message, peer, false)
        // The test polls because the write lands asynchronously. singleOrNull keeps polling while
        // there is not exactly one record, so a duplicate record ends in a timeout.
        val stored = waitFor { repository.getUnsentMessages(me).blockingGet().singleOrNull() }
        assertEquals(listOf(peer, message, AnswerType.IN_PROGRESS), listOf(stored.peer, stored.message, stored.answerType))
        assertEquals(listOf(message), waitFor { repository.messagesList(peer).takeIf { it.isNotEmpty() } })

        // A timeout answer must keep the record and change only its answer type to TIMEOUT, which
        // the next wait polls for.
        answers += { m, p -> SendMessageAnswer(AnswerType.TIMEOUT, p, m, toTop = false) }
        repository.sendToServer(message, peer).blockingAwait()
        waitFor { repository.getUnsentMessages(me).blockingGet().singleOrNull()?.takeIf { it.answerType == AnswerType.TIMEOUT } }

        // The server's copy differs only in id and time, so the checks below can tell it apart
        // from the sent copy.
        val delivered = message.copy(id = 900L, time = 1234L)
        answers += { m, p -> SendMessageAnswer(AnswerType.SUCCESS, p, m, delivered, State.SUCCESS, 55L, false) }
        repository.sendToServer(message, peer).blockingAwait()
        // Waits until the unsent record is gone, then until the chat's first message carries the
        // server id. The exact-list assertion shows that the server copy replaced the sent one
        // rather than being added beside it.
        waitFor { repository.getUnsentMessages(me).blockingGet().takeIf { it.isEmpty() } }
        assertEquals(listOf(delivered), waitFor { repository.messagesList(peer).takeIf { it.firstOrNull()?.id == 900L } })
        assertEquals(listOf(AnswerType.TIMEOUT, AnswerType.SUCCESS), processed.map { it.result })
        // blockingFirst takes the current mapping from sent ids to server ids for this peer.
        val mapping = repository.getSentMessagesMapping(peer).blockingFirst()
        assertEquals(mapOf(-5L to 900L), mapping)
        val changes = mutableListOf<String>()
        // The mapper's other collaborators are fakes plus a stream that never emits. Only calcDiff
        // runs here, comparing a list holding the sent copy with a list holding the server copy.
        ChatItemMapper(peer, fake(IMessagesUseCases::class.java), fake(IChatsUseCases::class.java), fake(IUserUseCases::class.java),
                fake(IDateTimeUseCases::class.java), Flowable.never())
                .calcDiff(listOf(MessageChatItem(message, AvatarVisibility.GONE, true)), listOf(MessageChatItem(delivered, AvatarVisibility.GONE, false)), mapping)
                .dispatchUpdatesTo(object : ListUpdateCallback {
                    override fun onInserted(position: Int, count: Int) { changes += "inserted" }
                    override fun onRemoved(position: Int, count: Int) { changes += "removed" }
                    override fun onMoved(fromPosition: Int, toPosition: Int) { changes += "moved" }
                    override fun onChanged(position: Int, count: Int, payload: Any?) { changes += "changed" }
                })
        // Exactly one change is expected. Through the mapping, the diff treats both copies as the
        // same row updated in place, where a remove plus an insert would make the row jump.
        assertEquals(listOf("changed"), changes)
        db.close()
    }

    /** An unsent message kept in the chats database of the installed version (schema 4) is still there after the update. */
    @Test
    fun unsentMessageOfTheInstalledVersionStaysAfterTheUpdate() {
        val app = RuntimeEnvironment.getApplication()
        // Writes a database file by hand, laid out as schema 4, at the path the module opens,
        // before Room touches it. mkdirs makes sure the database directory exists for
        // openOrCreateDatabase.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(ChatsDbModule.CHAT_DB_NAME).apply { parentFile!!.mkdirs() }, null).apply {
            execSQL("CREATE TABLE chat_text_messages (id INTEGER NOT NULL, peerType INTEGER NOT NULL, peerId INTEGER NOT NULL, senderId INTEGER NOT NULL, " +
                    "time INTEGER NOT NULL, messagesTtl INTEGER NOT NULL, text TEXT NOT NULL, link TEXT, answer TEXT NOT NULL, to_top INTEGER NOT NULL, PRIMARY KEY(id))")
            execSQL("CREATE TABLE message_to_top (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, message_id INTEGER NOT NULL, chatId INTEGER NOT NULL)")
            // This is Room's own bookkeeping table with a stored identity hash, so Room takes the
            // file as one it created.
            execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            execSQL("INSERT INTO room_master_table VALUES(42, '87d74ed92fa55759212a1e7459ff6d85')")
            // One unsent TIMEOUT message from sender 7 to peer 77, the row the assertion reads
            // back.
            execSQL("INSERT INTO chat_text_messages VALUES(1, 1, 77, 7, 1000, 0, 'hello', NULL, 'TIMEOUT', 0)")
            // Setting the SQLite user version makes Room read the file as schema 4, so opening it
            // through the module goes through whatever upgrade path the module sets up from 4.
            version = 4
            close()
        }
        val db = ChatsDbModule().provideChatsDataBase(app)
        // The query runs on an io thread and blockingGet waits for it. The row must come back with
        // its text unchanged.
        assertEquals(listOf("hello"), db.chatTextDao().getUnsentMessages(7L).subscribeOn(Schedulers.io()).blockingGet().map { it.text })
        db.close()
    }

    /** The chat list shows the pinned chats first, then the chat with the latest message first. */
    @Test
    fun chatListPutsPinnedChatsFirstThenTheLatest() {
        // Times are chosen so the pinned chat is the oldest (50). If it still comes first, pinning
        // outranks recency, and latest (300) before old (100) shows the newest-first order.
        val (old, latest, pinned) = listOf(1L, 2L, 3L).map { ChatPeer(ChatPeer.Type.CHAT, it) }
        val times = mapOf(old to 100L, latest to 300L, pinned to 50L)
        val list = object : IChatsListRepository by fake(IChatsListRepository::class.java) {
            // The set order old, pinned, latest differs from the expected order, so the result
            // must come from sorting rather than from insertion order.
            override fun getChatsList() = Flowable.just(setOf(old, pinned, latest))
            override fun isPinnedChat(peer: ChatPeer) = peer == pinned
        }
        val chats = object : IChatsRepository by fake(IChatsRepository::class.java) {
            // Only each chat's time differs, taken from the map above; the other fields are fixed.
            override fun optionalChat(peer: ChatPeer) =
                    Chat(peer.id, times.getValue(peer), null, true, true, 0L, 0L, 0L, emptyList())
        }
        val useCases = ChatsListUseCasesImpl(list, chats, fake(IUserUseCases::class.java))
        assertEquals(listOf(pinned, latest, old), useCases.getChatsList().blockingFirst())
    }

    /**
     * The chat list shows the latest page state: a state whose chats are still looked up (their message to top) is not
     * shown after a later one, such as the list without a chat just closed.
     */
    @Test
    fun chatListShowsTheLatestStateWhenAnEarlierOneIsSlower() {
        val chat = Chat(501L, 100L, null, true, true, 0L, 0L, 0L, emptyList())
        val item = ChatsListItemState(ChatPeer(ChatPeer.Type.CHAT, chat.id), chat, false, null, TypingRecordingState(), OpponentState(null, false))
        val noMegaChat = MegaChatState(false, false, null, 0)
        // A PublishProcessor lets the test push page states one by one after the mapper has
        // subscribed.
        val states = PublishProcessor.create<ExtendedChatsListPageState>()
        val page = object : IChatsListPageUseCases by fake(IChatsListPageUseCases::class.java) {
            override fun getExtendedChatsListPageStates() = states
        }
        val messageToTop = object : IMessageToTopRepository by fake(IMessageToTopRepository::class.java) {
            // Every chat's message-to-top lookup answers after 200 ms, so a state holding chats is
            // mapped later than an empty one.
            override fun getMessageToTopActivated(chatId: Long) =
                    Flowable.just<ChatMessageToTopActivatedState>(ChatMessageToTopActivatedState.Inactive).delay(200, TimeUnit.MILLISECONDS)
        }
        val messages = object : IMessagesUseCases by fake(IMessagesUseCases::class.java) {
            override fun getSavedMessageText(chat: Chat) = ""
        }
        val date = object : IDateTimeUseCases by fake(IDateTimeUseCases::class.java) {
            override fun getTimeText(date: Long, needSync: Boolean) = "00:00" // the chat's time is today's on the test's clock
        }
        // test() subscribes before any state is pushed, because a PublishProcessor does not
        // replay.
        val shown = ChatListItemMapper(page, messages, fake(ILocationUseCases::class.java), date, messageToTop).getItems().test()
        // The one-chat state goes first and the empty one follows at once, while the first is
        // still waiting on its 200 ms lookup.
        states.onNext(ExtendedChatsListPageState(listOf(item), false, noMegaChat, false))
        states.onNext(ExtendedChatsListPageState(emptyList(), false, noMegaChat, false))
        shown.awaitCount(2)
        // Sizes [1, 0] follow push order, so the empty list is the last value shown. [0, 1] would
        // mean the stale state overtook the later one.
        assertEquals(listOf(1, 0), shown.values().map { it.size })
    }

    /**
     * A user's typing indicator goes off 3 seconds after that user's last typing event: the
     * delayed check of an earlier event leaves it on while a newer one is under 3 seconds old.
     */
    @Test
    fun typingIndicatorGoesOffThreeSecondsAfterTheLastEvent() {
        StandInLink.useClientConfig(RuntimeEnvironment.getApplication())
        // Only the repository produces and delivers the local typing events here; its data sources
        // are fakes.
        val repository = MessagesRepositoryImpl(fake(IMessagesServerDataSource::class.java), fake(ITextMessagesLocalDataSource::class.java),
                fake(ITextMessagesServerDataSource::class.java), RxSchedulersProvider())
        val chats = fake(IChatsUseCases::class.java)
        val user = fake(IUserUseCases::class.java)
        val friends = fake(IFriendsUseCases::class.java)
        val config = fake(IConfigUseCases::class.java)
        val participants = fake(IChatParticipantsUseCases::class.java)
        val date = object : IDateTimeUseCases by fake(IDateTimeUseCases::class.java) {
            // Event times come from System.currentTimeMillis, so the server time the use cases
            // read must use the same clock for the 3-second window to line up.
            override fun getServerTime() = System.currentTimeMillis()
        }
        // Wires the real use cases and their reactor services to the same repository. Every other
        // collaborator is a fake whose streams never emit.
        val useCases = MessagesUseCasesImpl(repository, chats, date,
                ImageUseCases(fake(IImageRepository::class.java), fake(IRenderScriptProvider::class.java), RuntimeEnvironment.getApplication()),
                fake(ILocalMessageUseCases::class.java), user, friends,
                UnsentMessagesReactorService(fake(ILoginService::class.java), repository, user, friends, config, date, chats, participants),
                MessageToTopReactorService(chats, participants, user, fake(IBalanceRepository::class.java), repository,
                        fake(IMessageToTopRepository::class.java), fake(IChatsListUseCases::class.java), fake(IBilling::class.java)),
                TextMessageAnswerHandlerReactorService(repository, fake(IMessageAnswerUserCases::class.java)),
                ReadChatReactorService(user, repository, chats, RxSchedulersProvider()), DropMessageToTopReactorService(chats),
                config, RxSchedulersProvider())
        Thread.sleep(500) // the use cases and the repository subscribe to the events on their own threads
        // Chat once gets one event at now. Chat again gets one at now and one stamped now + 1500,
        // so its indicator should stay on until about now + 4500.
        val (once, again) = listOf(5L, 6L).map { ChatPeer(ChatPeer.Type.CHAT, it) }
        val now = System.currentTimeMillis()
        repository.generateLocalEvent(TypingChatEvent(once.id, 77L, 0L, true, now))
        repository.generateLocalEvent(TypingChatEvent(again.id, 77L, 0L, true, now))
        repository.generateLocalEvent(TypingChatEvent(again.id, 77L, 0L, true, now + 1500))
        // First waits for user 77 to appear as typing in chat once.
        assertEquals(setOf(77L), waitFor { useCases.getTypingRecordingEvents(once).blockingFirst().typing.takeIf { it.isNotEmpty() } })
        // Then waits for the indicator to go off and checks that at least 3000 ms have passed
        // since its only event.
        waitFor { useCases.getTypingRecordingEvents(once).blockingFirst().typing.takeIf { it.isEmpty() } }
        assertTrue(System.currentTimeMillis() - now >= 3000)
        // After 300 ms more, over 3000 ms have passed since chat again's first event but under
        // 3000 since its second, so user 77 must still be typing there.
        Thread.sleep(300)
        assertEquals(setOf(77L), useCases.getTypingRecordingEvents(again).blockingFirst().typing)
    }

    /** A vote a rewarded action paid (54) says so to the server, which takes the vote action the user earned for it. */
    @Test
    fun aVotePaidByARewardedActionTakesTheActionEarned() {
        // The link is closed in the finally block whether the assertions pass or fail.
        val link = StandInLink()
        try {
            val money = MoneyCommands.of(link.server)
            money.services.add(MoneyCommands.Service("e", 5, 1))
            // Gives the user a rewarded-action entry for the vote service type whose slot 5 holds
            // 1. The last assertion checks that this slot drops to 0 once the vote is paid.
            money.rewardedActions(link.user.id)[PaidServiceTypes.VOTE.code] = longArrayOf(0L, 0L, 0L, 1L, 0L, 1L)
            // A second user on the same server, to be the one voted for.
            val friend = AuthCommands.of(link.server).newUser("79161234568", "secret")
            // Sends the vote request through the paid data source. The timeout fails the test
            // after 5 s instead of blocking forever.
            PaidMessagesServerDataSourceImpl(link.source).getVoteRequest(friend.id, true, System.currentTimeMillis(), true)
                    .timeout(5, TimeUnit.SECONDS).blockingGet()
            // The friend's first vote counter must now be 1.
            assertEquals(1L, PeopleCommands.of(link.server).votesFor(friend.id)[0])
            assertEquals(0L, money.rewardedActions(link.user.id)[PaidServiceTypes.VOTE.code]!![5])
        } finally {
            link.close()
        }
    }

    /**
     * Polls value every 20 ms for up to 5 s and returns the first non-null result. Callers turn a
     * condition into a value with takeIf, so null means not yet. After 5 s it throws an
     * AssertionError, failing the test.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** A collaborator the rule does not use: streams (Flowable, Maybe, Single, ...) that never emit, nothing else. */
    private fun <T> fake(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        when (method.returnType) {
            // Primitive return types get false, 0L or 0, because a proxy that returns null for a
            // primitive throws. Other types get the result of their static never(), such as
            // Flowable.never(), when they have one, and null otherwise, which includes void
            // methods.
            java.lang.Boolean.TYPE -> false
            java.lang.Long.TYPE -> 0L
            java.lang.Integer.TYPE -> 0
            else -> runCatching { method.returnType.getMethod("never").invoke(null) }.getOrNull()
        }
    })
}

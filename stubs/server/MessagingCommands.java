package server;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in's chat commands (part of the backend stand-in, stubs/server): chat list (149), chat
 * info (148), participants (160), history (12), text (8), sticker (128), media chunks (137),
 * received (151), read (152), typing (147), delete history (123), close (150), create group chat
 * (141), its new participants (143), title (145), a stream shared (221), sticker packs (126) and stickers (127), sticker purchase (129, paid
 * in the user's coins at the money stand-in: unpaid without them). A dialog's privacy is the other user's settings
 * (ContentCommands): with photos from friends only (setting 24), a user who isn't a friend may send no photo. Chats and messages of the signed-in users are kept in memory; each new message, read
 * mark and typing state goes to the other participants' sessions as a chat event (142).
 */
public class MessagingCommands {

    public static final long TEXT = 0;
    public static final long STICKER = 4;
    public static final long STREAM = 7;
    public static final long PHOTO = 5;
    public static final long AUDIO = 6;
    public static final long VIDEO = 8;
    static final long USER_PEER = 0;
    static final long EVENT = 142;
    static final long PAGE = 20;
    static final long PHOTOS_FROM_FRIENDS_ONLY = 24;
    /** Privacy.Type's photo bit and the state PRIVACY of a kind that isn't allowed. */
    static final long PHOTO_ALLOWED = 0x20;
    static final long PRIVACY = 2;

    public static class Message {
        public final long id;
        public final long chatId;
        public final long senderId;
        public final long time;
        public final long type;
        public final Object body;

        Message(long id, long chatId, long senderId, long time, long type, Object body) {
            this.id = id;
            this.chatId = chatId;
            this.senderId = senderId;
            this.time = time;
            this.type = type;
            this.body = body;
        }
    }

    public static class Chat {
        public final long id;
        public final boolean dialog;
        public volatile String title = "";
        public final List<Long> participants = new CopyOnWriteArrayList<>();
        public final List<Message> messages = new CopyOnWriteArrayList<>();
        /** The newest message id each participant has read. */
        public final Map<Long, Long> read = new ConcurrentHashMap<>();
        public volatile boolean closed;
        /** A chat numbers its own messages one after another (the app takes a gap for a message still sending). */
        final AtomicLong messageIds = new AtomicLong(10000);

        Chat(long id, boolean dialog) {
            this.id = id;
            this.dialog = dialog;
        }

        long timestamp() {
            return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).time;
        }

        long unread(long userId) {
            long mark = read.getOrDefault(userId, 0L);
            return messages.stream().filter(m -> m.id > mark && m.senderId != userId).count();
        }
    }

    public final Map<Long, Chat> chats = new ConcurrentHashMap<>();
    /** Sticker packs: pack id to its sticker ids. */
    public final Map<Long, long[]> stickerPacks = new ConcurrentHashMap<>();
    /** Sticker pack prices in coins; a pack not here is free. */
    public final Map<Long, Long> packPrices = new ConcurrentHashMap<>();
    /** The packs each user bought. */
    public final Map<Long, Set<Long>> packsBought = new ConcurrentHashMap<>();
    /** Uploads in progress: media id to the chunks received so far. */
    final Map<Long, List<byte[]>> uploads = new ConcurrentHashMap<>();
    private final AtomicLong chatIds = new AtomicLong(500);
    private final AtomicLong mediaIds = new AtomicLong(10000);
    private final StandInServer server;

    MessagingCommands(StandInServer server) {
        this.server = server;
        stickerPacks.put(1L, new long[] {101, 102, 103});
        packPrices.put(1L, 30L);
    }

    public static MessagingCommands of(StandInServer server) {
        return (MessagingCommands) server.state.get("messaging");
    }

    static void register(StandInServer server) {
        MessagingCommands chats = new MessagingCommands(server);
        server.state.put("messaging", chats);
        server.handle(149, (s, a) -> chats.chatList(user(s), flat(a)));
        server.handle(148, (s, a) -> chats.chatInfo(user(s), flat(a)));
        // participants come as {chat id, limit, offset} followed by the request's anonymous flag
        server.handle(160, (s, a) -> chats.participants(a[0] instanceof Object[] ? (Object[]) a[0] : a));
        server.handle(12, (s, a) -> chats.history(user(s), flat(a)));
        server.handle(8, (s, a) -> chats.send(user(s), a[0], TEXT, a[1]));
        server.handle(128, (s, a) -> chats.send(user(s), a[0], STICKER, ((Object[]) a[1])[0]));
        // a stream shared: {peer}, {time, stream id}
        server.handle(221, (s, a) -> chats.send(user(s), a[0], STREAM, ((Object[]) a[1])[1]));
        server.handle(137, (s, a) -> chats.mediaChunk(s, a));
        server.handle(151, (s, a) -> new Object[0]);
        server.handle(152, (s, a) -> chats.markRead(user(s), flat(a)));
        server.handle(147, (s, a) -> chats.typing(user(s), a));
        server.handle(123, (s, a) -> chats.deleteHistory(flat(a)));
        server.handle(150, (s, a) -> chats.close(user(s), a));
        server.handle(141, (s, a) -> chats.createGroupChat(user(s), a));
        server.handle(145, (s, a) -> chats.setTitle(a));
        server.handle(143, (s, a) -> chats.addParticipants(user(s), flat(a)));
        server.handle(126, (s, a) -> chats.stickerPacks(user(s), flat(a)));
        server.handle(127, (s, a) -> chats.stickers(a));
        server.handle(129, (s, a) -> chats.purchasePack(s, flat(a)));
    }

    /** A request given as one array of values counts as those values. */
    static Object[] flat(Object[] args) {
        return args.length == 1 && args[0] instanceof Object[] ? (Object[]) args[0] : args;
    }

    static long userId(Session session) throws StandInServer.CommandError {
        return AuthCommands.user(session).id;
    }

    private static long user(Session session) throws StandInServer.CommandError {
        return userId(session);
    }

    /** The dialog of two users, made on first use. */
    public Chat dialog(long a, long b) {
        for (Chat chat : chats.values()) {
            if (chat.dialog && chat.participants.contains(a) && chat.participants.contains(b)) {
                return chat;
            }
        }
        Chat chat = new Chat(chatIds.incrementAndGet(), true);
        chat.participants.add(a);
        chat.participants.add(b);
        chats.put(chat.id, chat);
        return chat;
    }

    /** A group chat of these users under a title, as command 141 makes it. */
    public Chat group(String title, long... userIds) {
        Chat chat = new Chat(chatIds.incrementAndGet(), false);
        chat.title = title;
        for (long id : userIds) {
            chat.participants.add(id);
        }
        chats.put(chat.id, chat);
        return chat;
    }

    /** The chat a peer {type, id} names for this user: a user peer is the dialog with that user. */
    Chat chat(long userId, Object peer) throws StandInServer.CommandError {
        Object[] values = (Object[]) peer;
        long type = (Long) values[0];
        long id = (Long) values[1];
        Chat chat = type == USER_PEER ? dialog(userId, id) : chats.get(id);
        if (chat == null || !chat.participants.contains(userId)) {
            throw new StandInServer.CommandError(5);
        }
        return chat;
    }

    /**
     * A user sends a message (as the app or as a test's second user): it is stored and goes to the
     * other participants as a chat event. A message that brings the chat into the chat list (its first, or the
     * first since it was closed) tells the sender's sessions of the new chat as a chat event {chat, 1, sender, chat}.
     */
    public Message post(Chat chat, long senderId, long type, Object body) {
        boolean starts = chat.messages.isEmpty() || chat.closed;
        // a chat's messages follow one another in time too (the app orders them by time alone)
        long time = chat.messages.isEmpty() ? System.currentTimeMillis()
                : Math.max(System.currentTimeMillis(), chat.messages.get(chat.messages.size() - 1).time + 1);
        Message message = new Message(chat.messageIds.incrementAndGet(), chat.id, senderId, time, type, body);
        chat.messages.add(message);
        chat.read.put(senderId, message.id);
        chat.closed = false;
        pushToOthers(chat, senderId, chat.id, 7L, record(message), false);
        if (starts) {
            PeopleCommands.of(server).pushTo(senderId, EVENT, chat.id, 1L, senderId, chatRecord(chat, senderId));
        }
        return message;
    }

    private Object[] send(long userId, Object peer, long type, Object body) throws StandInServer.CommandError {
        Chat chat = chat(userId, peer);
        Message message = post(chat, userId, type, body);
        return new Object[] {message.id, message.time, chat.id};
    }

    private void pushToOthers(Chat chat, long from, Object... event) {
        for (Session session : server.sessions) {
            AuthCommands.User user = (AuthCommands.User) session.attributes.get("user");
            if (session.primary && session.connected && user != null && user.id != from
                    && chat.participants.contains(user.id)) {
                session.send(EVENT, null, null, event);
            }
        }
    }

    /**
     * A message as the app reads it: {id, chat, sender, date, type, last change}, a free slot, the body; a stream's
     * (its id) is followed by its streamer, whether it still runs and its type (VideoCommands).
     */
    ICollection record(Message message) {
        ICollection record = new CollectionWrapper();
        record.add(new Long[] {message.id, message.chatId, message.senderId, message.time, message.type, 0L});
        record.add(0L);
        record.add(message.body);
        VideoCommands.Stream stream = message.type == STREAM ? VideoCommands.of(server).streams.get((Long) message.body) : null;
        if (stream != null) {
            record.add(stream.hosterId);
            record.add(!stream.finished);
            record.add(stream.type);
        }
        return record;
    }

    /** A participant as the app reads a user (UserInfoFactory): the user's record (PeopleCommands). */
    ICollection userRecord(long userId) {
        return PeopleCommands.of(server).extendedUser(userId);
    }

    ICollection chatRecord(Chat chat, long userId) {
        ICollection record = new CollectionWrapper();
        record.add(new Long[] {chat.id, 0L, chat.unread(userId), (long) chat.participants.size(), chat.timestamp(), 0L});
        record.add(chat.title);
        record.add(new Boolean[] {true, chat.dialog, false});
        ICollection[] users = new ICollection[chat.participants.size()];
        for (int i = 0; i < users.length; i++) {
            users[i] = userRecord(chat.participants.get(i));
        }
        record.add(users);
        return record;
    }

    private Object[] chatList(long userId, Object[] args) {
        long limit = (Long) args[0];
        long offset = (Long) args[1];
        List<Chat> list = new ArrayList<>();
        for (Chat chat : chats.values()) {
            if (chat.participants.contains(userId) && !chat.closed && !chat.messages.isEmpty()) {
                list.add(chat);
            }
        }
        list.sort((a, b) -> Long.compare(b.timestamp(), a.timestamp()));
        List<ICollection> page = new ArrayList<>();
        for (Chat chat : Page.of(list, limit, offset)) {
            ICollection item = new CollectionWrapper();
            item.add(chatRecord(chat, userId));
            item.add(record(chat.messages.get(chat.messages.size() - 1)));
            page.add(item);
        }
        return new Object[] {new Boolean[] {true, offset + page.size() < list.size()}, page.toArray(new ICollection[0])};
    }

    private Object[] chatInfo(long userId, Object[] peer) throws StandInServer.CommandError {
        Chat chat = chat(userId, peer);
        // privacy: the kinds the dialog's other user allows this one, the state of the others, no gift
        long allowed = -1;
        for (long other : chat.participants) {
            Map<Long, String> settings = ContentCommands.of(server).settings.getOrDefault(other, Map.of());
            if (chat.dialog && other != userId && "1".equals(settings.get(PHOTOS_FROM_FRIENDS_ONLY))
                    && !PeopleCommands.of(server).friendsOf(other).contains(userId)) {
                allowed &= ~PHOTO_ALLOWED;
            }
        }
        return new Object[] {chatRecord(chat, userId), new Long[] {allowed, PRIVACY, 0L}};
    }

    private Object[] participants(Object[] args) throws StandInServer.CommandError {
        Chat chat = chats.get((Long) args[0]);
        if (chat == null) {
            throw new StandInServer.CommandError(5);
        }
        Object[] participants = new Object[chat.participants.size()];
        ICollection[] users = new ICollection[participants.length];
        for (int i = 0; i < participants.length; i++) {
            long id = chat.participants.get(i);
            participants[i] = new Long[] {id, id, 0L, 0L, 0L, 0L};
            users[i] = userRecord(id);
        }
        return new Object[] {new Boolean[] {true, false}, participants, users};
    }

    /** {count, anchor message id (0 for the newest), peer type, peer id}: that many messages before the anchor. */
    private Object[] history(long userId, Object[] args) throws StandInServer.CommandError {
        long count = (Long) args[0];
        long anchor = (Long) args[1];
        Chat chat = chat(userId, new Object[] {args[2], args[3]});
        List<Message> older = new ArrayList<>();
        for (Message message : chat.messages) {
            if (anchor == 0 || message.id < anchor) {
                older.add(message);
            }
        }
        int from = (int) Math.max(0, older.size() - count);
        ICollection[] page = new ICollection[older.size() - from];
        for (int i = from; i < older.size(); i++) {
            page[i - from] = record(older.get(i));
        }
        return new Object[] {new Boolean[] {true, from > 0}, page};
    }

    private Object[] markRead(long userId, Object[] args) {
        Chat chat = chats.get((Long) args[0]);
        if (chat == null) {
            return new Object[] {false};
        }
        chat.read.put(userId, (Long) args[1]);
        pushToOthers(chat, userId, chat.id, 5L, userId, args[1]);
        return new Object[] {true};
    }

    private Object[] typing(long userId, Object[] args) {
        Chat chat = chats.get((Long) args[0]);
        if (chat != null) {
            pushToOthers(chat, userId, chat.id, 0L, userId, args[1]);
        }
        return null;
    }

    private Object[] deleteHistory(Object[] args) {
        Chat chat = chats.get((Long) args[0]);
        if (chat != null) {
            long newest = (Long) args[1];
            chat.messages.removeIf(m -> m.id <= newest);
        }
        return new Object[0];
    }

    private Object[] close(long userId, Object[] args) {
        Chat chat = chats.get((Long) flat(args)[0]);
        if (chat != null) {
            chat.closed = true;
        }
        return new Object[0];
    }

    /** {user ids}, title: answers {chat id, time} and the participants' ids. */
    private Object[] createGroupChat(long userId, Object[] args) {
        Chat chat = new Chat(chatIds.incrementAndGet(), false);
        chat.participants.add(userId);
        for (Object id : (Object[]) args[0]) {
            if (!chat.participants.contains((Long) id)) {
                chat.participants.add((Long) id);
            }
        }
        chats.put(chat.id, chat);
        return new Object[] {new Long[] {chat.id, System.currentTimeMillis()}, chat.participants.toArray(new Long[0])};
    }

    /**
     * chat id, {user ids}: answers each added user with its role (0: plain participant); the chat's
     * participants, the inviter too, are told as a chat event {inviter, the message they join after}.
     */
    private Object[] addParticipants(long userId, Object[] args) throws StandInServer.CommandError {
        Chat chat = chats.get((Long) args[0]);
        if (chat == null) {
            throw new StandInServer.CommandError(5);
        }
        Object[] ids = (Object[]) args[1];
        Object[] added = new Object[ids.length];
        for (int i = 0; i < ids.length; i++) {
            if (!chat.participants.contains((Long) ids[i])) {
                chat.participants.add((Long) ids[i]);
            }
            added[i] = new Long[] {(Long) ids[i], 0L};
        }
        long after = chat.messageIds.get();
        pushToOthers(chat, 0L, chat.id, 3L, new Long[] {userId, after}, added); // no user has id 0: everyone
        return new Object[] {added};
    }

    private Object[] setTitle(Object[] args) throws StandInServer.CommandError {
        Chat chat = chats.get((Long) args[0]);
        if (chat == null) {
            throw new StandInServer.CommandError(5);
        }
        chat.title = (String) args[1];
        return new Object[] {true};
    }

    /**
     * {peer}, {chunk, chunks, time}, media id (null first), data: the last chunk makes a message of
     * the type its data shows (an MP4 file: audio for an M4A brand, else video; anything else a
     * photo; a voice message is then served on the resource port). Once answered, the file is done: a 137 push {3, media id, chat id, message} tells
     * the uploader (it listens from the first chunk's answer on).
     */
    private Object[] mediaChunk(Session session, Object[] args) throws StandInServer.CommandError {
        Chat chat = chat(userId(session), args[0]);
        Long[] position = (Long[]) args[1];
        long mediaId = args[2] == null ? mediaIds.incrementAndGet() : (Long) args[2];
        List<byte[]> chunks = uploads.computeIfAbsent(mediaId, id -> new CopyOnWriteArrayList<>());
        chunks.add((byte[]) args[3]);
        if (chunks.size() < position[1]) {
            return new Object[] {0L, mediaId, chat.id};
        }
        String head = new String(chunks.get(0), 0, Math.min(12, chunks.get(0).length), java.nio.charset.StandardCharsets.ISO_8859_1);
        long type = !head.startsWith("ftyp", 4) ? PHOTO : head.startsWith("M4A", 8) ? AUDIO : VIDEO;
        java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
        chunks.forEach(file::writeBytes);
        if (type == AUDIO) {
            server.putFile("messageAudio0", String.valueOf(mediaId), file.toByteArray()); // the chat's players fetch it
        }
        ICollection body = new CollectionWrapper();
        // photo: {id, width, height}; audio, video: {id, seconds}; then "the media is available"
        body.add(type == PHOTO ? size(mediaId, file.toByteArray()) : new Long[] {mediaId, seconds(file.toByteArray())});
        body.add(true);
        Message message = post(chat, userId(session), type, body);
        // the session is held until this answer is sent, so the push follows it
        new Thread(() -> {
            synchronized (session) {
                session.send(137L, null, null, 3L, mediaId, chat.id, record(message));
            }
        }).start();
        return new Object[] {1L, mediaId, chat.id};
    }

    /** {id, width, height} of a picture; its sizes 0 where it can't be read. */
    private static Long[] size(long id, byte[] picture) {
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(picture));
            return new Long[] {id, image == null ? 0L : image.getWidth(), image == null ? 0L : image.getHeight()};
        } catch (java.io.IOException e) {
            return new Long[] {id, 0L, 0L};
        }
    }

    /** The whole seconds an MP4 file's movie header (mvhd: version, flags, times, time scale, duration) gives; 0 without one. */
    static long seconds(byte[] file) {
        for (int i = 4; i + 24 <= file.length; i++) {
            if (file[i] == 'm' && file[i + 1] == 'v' && file[i + 2] == 'h' && file[i + 3] == 'd') {
                java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(file, i + 4, file.length - i - 4);
                boolean wide = header.get() == 1;
                header.position(header.position() + 3 + (wide ? 16 : 8));
                long scale = header.getInt() & 0xFFFFFFFFL;
                long duration = wide ? header.getLong() : header.getInt() & 0xFFFFFFFFL;
                return scale == 0 ? 0 : duration / scale;
            }
        }
        return 0;
    }

    private Object[] stickerPacks(long userId, Object[] args) {
        long limit = (Long) args[0];
        long offset = (Long) args[1];
        List<Long> ids = new ArrayList<>(stickerPacks.keySet());
        ids.sort(null);
        List<ICollection> packs = new ArrayList<>();
        for (Long id : Page.of(ids, limit, offset)) {
            ICollection pack = new CollectionWrapper();
            // {id, -, price, duration, end date}, {promo, bought}
            pack.add(new Long[] {id, 0L, packPrices.getOrDefault(id, 0L), 0L, 0L});
            pack.add(new Boolean[] {false, packsBought.getOrDefault(userId, Set.of()).contains(id)});
            packs.add(pack);
        }
        return new Object[] {new Boolean[] {true, offset + packs.size() < ids.size()}, packs.toArray(new ICollection[0])};
    }

    /**
     * pack, unique: the pack's price is paid in coins (bonus first) and the pack is the user's; the
     * app awaits the push that follows the answer: {0, balance, -, no end date}. Without coins
     * enough {1, balance, -, -}, and nothing is paid.
     */
    private Object[] purchasePack(Session session, Object[] args) throws StandInServer.CommandError {
        long userId = userId(session);
        long pack = (Long) args[0];
        MoneyCommands money = MoneyCommands.of(server);
        if (!stickerPacks.containsKey(pack)) {
            throw new StandInServer.CommandError(5);
        }
        if (!money.pay(userId, packPrices.getOrDefault(pack, 0L))) {
            return new Object[] {1L, money.balanceOf(userId), null, null};
        }
        packsBought.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet()).add(pack);
        Object[] paid = {0L, money.balanceOf(userId), null, null};
        // the session is held until this answer is sent, so the push follows it
        new Thread(() -> {
            synchronized (session) {
                session.send(129L, null, null, paid);
            }
        }).start();
        return paid;
    }

    /** {limit, offset}, pack id. */
    private Object[] stickers(Object[] args) {
        Object[] page = (Object[]) args[0];
        long offset = (Long) page[1];
        List<Long> stickers = java.util.Arrays.stream(stickerPacks.getOrDefault((Long) args[1], new long[0])).boxed().toList();
        Long[] ids = Page.of(stickers, (Long) page[0], offset).toArray(new Long[0]);
        return new Object[] {new Boolean[] {true, offset + ids.length < stickers.size()}, ids};
    }
}

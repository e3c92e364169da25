package server;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

/**
 * The stand-in's video stream commands (part of the backend stand-in, stubs/server): streams list
 * (208: top, the user's region, the followed streamers), manage own stream (209: start with its
 * type and members, stop, continue, viewer moderation, members, moderators, voice-message price),
 * watch a stream (210: join, leave, watching, like, comment, moderation, active moderators),
 * stream info (222), viewers (223), paid likes (212) and gifts (213) paid from the coins (or
 * diamonds) of {@link MoneyCommands}, the gifts on offer (326), the fans rating (327 now, 340 by
 * day or month), following a streamer (214), a complaint on a stream (215), and the stream
 * competition (359, pushed on request of {@link #setCompetition}). Streams live in memory; each
 * comment, like, gift and join goes to the stream's other sessions as a stream update (211). A
 * stream's auth is {uuid, token}: the media server's room is the uuid without its dashes, as the
 * app names it, and {@link #issued} hears each pair the backend hands out (a test wires it to the
 * media stand-in); the app reaches that host through its streaming config, never through an
 * address in these answers.
 */
public class VideoCommands {

    static final long UPDATES = 211;
    static final long COMPETITION = 359;
    static final long MIN_TTS_PRICE = 350;
    static final long COMMENT = 0, LIKE = 1, GIFT = 2, JOIN = 4, FANS_TOP = 7, MODERATORS_CHANGED = 9, MODERATED = 11;
    static final long TOP = 0, REGION = 1, SUBSCRIPTIONS = 2;
    static final long PRIVATE = 1;
    static final long MAX_MODERATORS = 5;
    static final long COINS = 1, DIAMONDS = 2;
    static final int DIAMOND_BALANCE = 2, WITHDRAWAL_BALANCE = 3;
    static final long COMMENTS_BLOCKED = 1, COMMENTS_ALLOWED = 2, KICKED = 3;

    public static class Stream {
        public final long id;
        public final long hosterId;
        public final long category;
        public final long start = System.currentTimeMillis();
        public final String uuid = UUID.randomUUID().toString();
        public final String token = UUID.randomUUID().toString();
        public final Set<Long> viewers = ConcurrentHashMap.newKeySet();
        public final List<String> comments = new CopyOnWriteArrayList<>();
        public volatile long likes;
        public volatile boolean finished;
        /** 0 public, 1 private (seen only by its members). */
        public volatile long type;
        public final Set<Long> members = ConcurrentHashMap.newKeySet();
        /** Moderator to the time it became one. */
        public final Map<Long, Long> moderators = new ConcurrentHashMap<>();
        public final Set<Long> commentsBlocked = ConcurrentHashMap.newKeySet();
        public final Set<Long> kicked = ConcurrentHashMap.newKeySet();
        public volatile long ttsPrice;
        /** What each viewer paid: {coins, diamonds, paid likes in coins, paid likes in diamonds, gifts}. */
        public final Map<Long, long[]> donors = new ConcurrentHashMap<>();
        /** The dearest gift: {gift, donor, price, currency}. */
        public volatile Long[] bestGift;
        public volatile long presents;
        /** When it stopped; 0 while it runs. */
        public volatile long stop;

        Stream(long id, long hosterId, long category) {
            this.id = id;
            this.hosterId = hosterId;
            this.category = category;
        }
    }

    public final Map<Long, Stream> streams = new ConcurrentHashMap<>();
    /** The gifts a viewer may send a streamer: {id, price, currency (1 coins, 2 diamonds), animation}. */
    public final List<long[]> gifts = new CopyOnWriteArrayList<>();
    /** The streamers each user follows. */
    public final Map<Long, Set<Long>> follows = new ConcurrentHashMap<>();
    /** Complaints on streams: {from, streamer, stream, type}. */
    public final List<long[]> complaints = new CopyOnWriteArrayList<>();
    /** Hears the {room, token} of each stream the backend hands out. */
    public volatile BiConsumer<String, String> issued = (room, token) -> { };
    private final AtomicLong ids = new AtomicLong(1000);
    private final StandInServer server;

    VideoCommands(StandInServer server) {
        this.server = server;
    }

    public static VideoCommands of(StandInServer server) {
        return (VideoCommands) server.state.get("video");
    }

    static void register(StandInServer server) {
        VideoCommands video = new VideoCommands(server);
        server.state.put("video", video);
        server.handle(208, (s, a) -> video.list(AuthCommands.user(s), MessagingCommands.flat(a)));
        server.handle(209, (s, a) -> video.manageStreaming(MessagingCommands.userId(s), a));
        server.handle(210, (s, a) -> video.manageViewing(s, MessagingCommands.userId(s), a));
        server.handle(222, (s, a) -> {
            Stream stream = video.stream(MessagingCommands.flat(a)[0]);
            // the streamers in the app's user form, as it parses them here
            return new Object[] {new ICollection[] {PeopleCommands.of(server).user(stream.hosterId)}, info(stream)};
        });
        server.handle(212, (s, a) -> video.paidLike(MessagingCommands.userId(s), (Object[]) a[0]));
        server.handle(213, (s, a) -> video.gift(s, a));
        server.handle(223, (s, a) -> video.viewers((Object[]) a[0], (String) a[1]));
        server.handle(326, (s, a) -> video.giftsOnOffer(MessagingCommands.flat(a)));
        server.handle(327, (s, a) -> video.fans(MessagingCommands.flat(a), true));
        server.handle(340, (s, a) -> video.fans(MessagingCommands.flat(a), false));
        server.handle(214, (s, a) -> {
            Set<Long> followed = video.follows.computeIfAbsent(MessagingCommands.userId(s), id -> ConcurrentHashMap.newKeySet());
            if ((Boolean) a[1]) followed.add((Long) a[0]); else followed.remove((Long) a[0]);
            return new Object[] {a[1]};
        });
        server.handle(215, (s, a) -> {
            Object[] complaint = MessagingCommands.flat(a);
            Stream stream = video.stream(complaint[1]);
            video.complaints.add(new long[] {MessagingCommands.userId(s), (Long) complaint[0], stream.id, (Long) complaint[2]});
            return new Object[0];
        });
    }

    /** A stream hosted by a user that the stand-in knows, as if started from another phone. */
    public Stream startStream(long hosterId, long category) {
        Stream stream = new Stream(ids.incrementAndGet(), hosterId, category);
        streams.put(stream.id, stream);
        issued.accept(stream.uuid.replace("-", ""), stream.token);
        return stream;
    }

    /** Pushes the competition's state to every session: dates, then coins and withdrawal progress/target/max. */
    public void setCompetition(long start, long end, long[] coins, long[] withdrawal) {
        server.push(COMPETITION, (Object) new Long[] {start, end, coins[0], coins[1], coins[2], withdrawal[0], withdrawal[1], withdrawal[2]});
    }

    /**
     * {type, limit, offset}, or for the region {type, limit, last start, last distance}: the running
     * streams that the user may see (public ones, private ones they host or are a member of). Top:
     * most viewers first; region: the hosters of the user's region, newest first, from before the last
     * start sent, answering the cursor {last start, 0}; subscriptions: the followed streamers', newest first.
     */
    private Object[] list(AuthCommands.User user, Object[] args) {
        long type = (Long) args[0];
        Set<Long> followed = follows.getOrDefault(user.id, Set.of());
        List<Stream> active = new ArrayList<>();
        for (Stream stream : streams.values()) {
            AuthCommands.User hoster = PeopleCommands.of(server).userById(stream.hosterId);
            boolean visible = !stream.finished && (stream.type != PRIVATE || stream.hosterId == user.id || stream.members.contains(user.id));
            if (visible && (type == TOP
                    || type == REGION && hoster != null && hoster.region.equals(user.region) && (args.length < 4 || (Long) args[2] == 0 || stream.start < (Long) args[2])
                    || type == SUBSCRIPTIONS && followed.contains(stream.hosterId))) {
                active.add(stream);
            }
        }
        Comparator<Stream> newest = Comparator.<Stream>comparingLong(it -> -it.start).thenComparingLong(it -> -it.id);
        active.sort(type == TOP ? Comparator.<Stream>comparingInt(it -> -it.viewers.size()).thenComparing(newest) : newest);
        int offset = type == REGION ? 0 : (int) Math.min(active.size(), (Long) args[2]);
        int end = (int) Math.min(active.size(), offset + (Long) args[1]);
        List<ICollection> entries = new ArrayList<>();
        for (Stream stream : active.subList(offset, end)) {
            ICollection entry = new CollectionWrapper();
            entry.add(info(stream));
            entry.add(new ICollection[] {userData(stream.hosterId)});
            entry.add(new String[] {stream.uuid, stream.token});
            entries.add(entry);
        }
        Object[] answer = {new Boolean[] {end < active.size()}, entries.toArray(new ICollection[0])};
        if (type != REGION) return answer;
        long lastStart = end == 0 ? 0L : active.get(end - 1).start;
        return new Object[] {answer[0], answer[1], new Long[] {lastStart, 0L}};
    }

    private Object[] manageStreaming(long userId, Object[] args) throws StandInServer.CommandError {
        long action = (Long) args[1];
        if (action == 1) { // start: {type, members}
            Stream stream = startStream(userId, 0L);
            ICollection typeAndMembers = (ICollection) args[2];
            Object[] parts = typeAndMembers.toArray();
            stream.type = (Long) parts[0];
            for (Object member : (Object[]) parts[1]) stream.members.add((Long) member);
            return new Object[] {info(stream), new String[] {stream.uuid, stream.token}};
        }
        Stream stream = stream(args[0]);
        if (stream.hosterId != userId) throw new StandInServer.CommandError(4);
        switch ((int) action) {
            case 0: // stop: what the stream earned goes to its streamer's bonus coins and withdrawal, as the app counts it
                long[] balance = MoneyCommands.of(server).balance(userId);
                if (!stream.finished) {
                    balance[MoneyCommands.BONUS] += earned(stream)[0];
                    balance[WITHDRAWAL_BALANCE] += earned(stream)[1];
                }
                stream.finished = true;
                stream.stop = System.currentTimeMillis();
                return new Object[] {0L};
            case 2: // continue: {earned coins, earned withdrawal, the streamer's withdrawal with it}
                ICollection counters = new CollectionWrapper();
                counters.add(earned(stream)[0]);
                counters.add(earned(stream)[1]);
                counters.add(withdrawal(stream));
                return new Object[] {info(stream), counters};
            case 3: // a viewer's comments blocked or allowed, or the viewer sent away
                moderate(stream, (Long) args[2], (Long) args[3]);
                break;
            case 5: // members added
                for (Object member : (Object[]) args[2]) stream.members.add((Long) member);
                break;
            case 6: // a moderator added
            case 7: // a moderator removed
                long moderator = (Long) args[2];
                if (action == 6 && stream.moderators.size() >= MAX_MODERATORS) return new Object[] {null, 3L};
                if (action == 6) stream.moderators.put(moderator, System.currentTimeMillis()); else stream.moderators.remove(moderator);
                update(stream, moderator, MODERATORS_CHANGED, action == 6 ? 1L : 0L);
                break;
            case 8: // the moderators and how many there may be
                return new Object[] {info(stream), moderators(stream), MAX_MODERATORS};
            case 9: // the least price of a voice message
                stream.ttsPrice = (Long) args[2];
                for (Session session : watchers(stream, userId)) session.send(MIN_TTS_PRICE, null, null, (Object) new Long[] {stream.id, stream.ttsPrice});
                break;
        }
        return new Object[] {info(stream)};
    }

    /** Blocks (1) or allows (2) a viewer's comments or sends the viewer away (3), telling the stream. */
    private void moderate(Stream stream, long viewer, long action) {
        if (action == COMMENTS_BLOCKED) stream.commentsBlocked.add(viewer);
        if (action == COMMENTS_ALLOWED) stream.commentsBlocked.remove(viewer);
        if (action == KICKED) {
            stream.kicked.add(viewer);
            stream.viewers.remove(viewer);
        }
        update(stream, viewer, MODERATED, action);
    }

    private ICollection[] moderators(Stream stream) {
        List<ICollection> list = new ArrayList<>();
        stream.moderators.forEach((id, since) -> {
            ICollection moderator = new CollectionWrapper();
            moderator.add(PeopleCommands.of(server).user(id));
            moderator.add(stream.viewers.contains(id));
            moderator.add(true);
            moderator.add(since);
            list.add(moderator);
        });
        return list.toArray(new ICollection[0]);
    }

    private Object[] manageViewing(Session session, long userId, Object[] args) throws StandInServer.CommandError {
        Object[] head = (Object[]) args[0];
        Stream stream = stream(head[0]);
        if (stream.finished) return new Object[] {null, 1L};
        long action = (Long) head[1];
        boolean followed = follows.getOrDefault(userId, Set.of()).contains(stream.hosterId);
        boolean blocked = stream.commentsBlocked.contains(userId);
        switch ((int) action) {
            case 1: // join: {comments blocked, subscribed}, the streamer's followers, {room, token}, -, the streamer's withdrawal rate, -, -, min TTS price
                if (stream.type == PRIVATE && !stream.members.contains(userId)) return new Object[] {null, 3L};
                if (stream.kicked.contains(userId)) return new Object[] {null, 4L};
                stream.viewers.add(userId);
                update(stream, userId, JOIN, null);
                long followers = follows.values().stream().filter(streamers -> streamers.contains(stream.hosterId)).count();
                return new Object[] {info(stream), new Boolean[] {blocked, followed}, followers,
                        new String[] {stream.uuid, stream.token}, null, withdrawal(stream), null, null, stream.ttsPrice};
            case 0: // leave
                stream.viewers.remove(userId);
                return new Object[] {info(stream)};
            case 2: // watching: comments blocked, the streamer's withdrawal rate
                return new Object[] {info(stream), blocked, withdrawal(stream)};
            case 3: // like
                stream.likes += args.length > 1 ? (Long) args[1] : 1L;
                update(stream, userId, LIKE, null);
                return new Object[] {info(stream), true};
            case 4: // comment
                if (blocked || stream.kicked.contains(userId)) return new Object[] {info(stream), false};
                String text = (String) args[1];
                stream.comments.add(text);
                update(stream, userId, COMMENT, text);
                return new Object[] {info(stream), true};
            case 6: // a moderator's {viewer, action}
                if (!stream.moderators.containsKey(userId)) throw new StandInServer.CommandError(4);
                Object[] target = (Object[]) args[1];
                moderate(stream, (Long) target[0], (Long) target[1]);
                return new Object[] {info(stream)};
            case 7: // the active moderators
                return new Object[] {info(stream), moderators(stream)};
            default:
                return new Object[] {info(stream)};
        }
    }

    /**
     * {stream, streamer, currency (1 coins, 2 diamonds)}: a paid like costs the price of service "i"
     * in coins or "s" in diamonds; {0, balance} once paid, {1, balance} when the viewer has too little.
     */
    public Object[] paidLike(long userId, Object[] args) throws StandInServer.CommandError {
        Stream stream = stream(args[0]);
        long currency = (Long) args[2];
        long cost = MoneyCommands.of(server).cost(currency == DIAMONDS ? "s" : "i");
        if (!pay(userId, cost, currency)) return new Object[] {1L, MoneyCommands.of(server).balanceOf(userId)};
        long[] donor = donor(stream, userId);
        donor[currency == DIAMONDS ? 1 : 0] += cost;
        donor[currency == DIAMONDS ? 3 : 2]++;
        update(stream, userId, LIKE, currency);
        update(stream, userId, FANS_TOP, null);
        return new Object[] {0L, MoneyCommands.of(server).balanceOf(userId)};
    }

    /**
     * {stream, streamer, gift}, purchase id: with a purchase id (the coins are bought in the store for the
     * gift) the app awaits the push of this command instead of the answer: the paid answer, or {1, balance}
     * while the coins are short and the paid answer once that purchase is credited.
     */
    private Object[] gift(Session session, Object[] args) throws StandInServer.CommandError {
        long userId = MessagingCommands.userId(session);
        Object[] answer = gift(userId, (Object[]) args[0]);
        if (args.length < 2 || args[1] == null) return answer;
        session.send(213L, null, null, answer);
        if ((Long) answer[0] == 1L) {
            MoneyCommands.of(server).awaitingPurchase.put((Long) args[1], () -> new Thread(() -> {
                // the session is held until the purchase's answer is sent, so the gift's push follows it
                synchronized (session) {
                    try {
                        session.send(213L, null, null, gift(userId, (Object[]) args[0]));
                    } catch (StandInServer.CommandError e) {
                        session.log(e);
                    }
                }
            }).start());
        }
        return null;
    }

    /** {stream, streamer, gift}: the gift's price is paid in its currency, as {@link #paidLike} answers. */
    private Object[] gift(long userId, Object[] args) throws StandInServer.CommandError {
        Stream stream = stream(args[0]);
        long[] gift = gifts.stream().filter(it -> it[0] == (Long) args[2]).findFirst().orElseThrow(() -> new StandInServer.CommandError(1));
        if (!pay(userId, gift[1], gift[2])) return new Object[] {1L, MoneyCommands.of(server).balanceOf(userId)};
        stream.presents++;
        long[] donor = donor(stream, userId);
        donor[gift[2] == DIAMONDS ? 1 : 0] += gift[1];
        donor[4]++;
        boolean dearest = stream.bestGift == null || stream.bestGift[2] < gift[1];
        if (dearest) stream.bestGift = new Long[] {gift[0], userId, gift[1], gift[2]};
        update(stream, userId, GIFT, gift[0], dearest, gift[2], gift[3]);
        update(stream, userId, FANS_TOP, null);
        return new Object[] {0L, MoneyCommands.of(server).balanceOf(userId)};
    }

    /** Coins (bonus first) or diamonds; false, nothing paid, when the user has fewer. */
    private boolean pay(long userId, long cost, long currency) {
        MoneyCommands money = MoneyCommands.of(server);
        if (currency != DIAMONDS) return money.pay(userId, cost);
        long[] balance = money.balance(userId);
        if (balance[DIAMOND_BALANCE] < cost) return false;
        balance[DIAMOND_BALANCE] -= cost;
        money.pushBalance(userId);
        return true;
    }

    /** The streamer's withdrawal with what the running stream has earned: the rating the app shows for a streamer. */
    private long withdrawal(Stream stream) {
        return MoneyCommands.of(server).balance(stream.hosterId)[WITHDRAWAL_BALANCE] + (stream.finished ? 0 : earned(stream)[1]);
    }

    /** What the stream earns its streamer: {coins, withdrawal}, the coins and the diamonds its viewers paid. */
    private static long[] earned(Stream stream) {
        long[] earned = new long[2];
        for (long[] donor : stream.donors.values()) {
            earned[0] += donor[0];
            earned[1] += donor[1];
        }
        return earned;
    }

    private static long[] donor(Stream stream, long userId) {
        return stream.donors.computeIfAbsent(userId, id -> new long[5]);
    }

    /** {stream, limit, 1}, the cursor (the offset; null first): the viewers' page, the next cursor ("0" after the last), the viewers with comments blocked. */
    private Object[] viewers(Object[] args, String cursor) throws StandInServer.CommandError {
        Stream stream = stream(args[0]);
        List<Long> viewers = stream.viewers.stream().sorted().collect(Collectors.toList());
        int offset = (int) Math.min(viewers.size(), cursor == null ? 0 : Long.parseLong(cursor));
        int end = (int) Math.min(viewers.size(), offset + (Long) args[1]);
        List<ICollection> page = new ArrayList<>();
        for (long id : viewers.subList(offset, end)) page.add(userData(id));
        return new Object[] {page.toArray(new ICollection[0]), end < viewers.size() ? Integer.toString(end) : "0",
                stream.commentsBlocked.toArray(new Long[0])};
    }

    /** {limit, offset} of the gifts on offer: {sent, more follow}, {{id, price, currency, animation}} each. */
    private Object[] giftsOnOffer(Object[] limitOffset) {
        int from = (int) Math.min(gifts.size(), (Long) limitOffset[1]);
        int to = (int) Math.min(gifts.size(), from + (Long) limitOffset[0]);
        List<ICollection> page = new ArrayList<>();
        for (long[] gift : gifts.subList(from, to)) {
            ICollection item = new CollectionWrapper();
            item.add(new Long[] {gift[0], gift[1], gift[2], gift[3]});
            page.add(item);
        }
        return new Object[] {new Boolean[] {true, to < gifts.size()}, page.toArray(new ICollection[0])};
    }

    /**
     * The stream's fans, the greatest payers first: now {stream, limit, offset} answers {complete,
     * more}, {userId, coins, diamonds, paid likes in coins and in diamonds, gifts} each, the dearest
     * gift and the users; by period {streamer, 1 day or 2 month, limit, offset} sums the streamer's
     * streams started within it and answers {userId, coins, diamonds} each and the users.
     */
    private Object[] fans(Object[] args, boolean now) throws StandInServer.CommandError {
        Stream stream = now ? stream(args[0]) : null;
        Map<Long, long[]> totals = new ConcurrentHashMap<>();
        if (now) {
            totals.putAll(stream.donors);
        } else {
            long since = System.currentTimeMillis() - ((Long) args[1] == 1 ? 1 : 30) * 24 * 3_600_000L;
            for (Stream each : streams.values()) {
                if (each.hosterId != (Long) args[0] || each.start < since) continue;
                each.donors.forEach((id, paid) -> {
                    long[] sum = totals.computeIfAbsent(id, k -> new long[5]);
                    for (int i = 0; i < sum.length; i++) sum[i] += paid[i];
                });
            }
        }
        List<Long> ranked = totals.keySet().stream()
                .sorted(Comparator.comparingLong(id -> -(totals.get(id)[0] + totals.get(id)[1]))).collect(Collectors.toList());
        int limitAt = now ? 1 : 2;
        int from = (int) Math.min(ranked.size(), (Long) args[limitAt + 1]);
        int to = (int) Math.min(ranked.size(), from + (Long) args[limitAt]);
        List<ICollection> fans = new ArrayList<>();
        List<ICollection> users = new ArrayList<>();
        for (long id : ranked.subList(from, to)) {
            long[] paid = totals.get(id);
            ICollection fan = new CollectionWrapper();
            fan.add(now ? new Long[] {id, paid[0], paid[1], paid[2], paid[3], paid[4]} : new Long[] {id, paid[0], paid[1]});
            fans.add(fan);
            users.add(PeopleCommands.of(server).user(id));
        }
        Boolean[] status = {true, to < ranked.size()};
        ICollection[] fanArray = fans.toArray(new ICollection[0]);
        ICollection[] userArray = users.toArray(new ICollection[0]);
        return now ? new Object[] {status, fanArray, stream.bestGift, userArray} : new Object[] {status, fanArray, userArray};
    }

    /**
     * A stream update for every other session that watches or hosts the stream (the fans top changed, after a payment, for
     * the payer's sessions too): from, nick, type, part0, the user, then extras.
     */
    private void update(Stream stream, long from, long type, Object part0, Object... extras) {
        AuthCommands.User user = PeopleCommands.of(server).userById(from);
        ICollection update = new CollectionWrapper();
        update.add(from);
        update.add(user == null ? "" : user.nick);
        update.add(type);
        update.add(part0);
        update.add(PeopleCommands.of(server).user(from));
        if (type == COMMENT) {
            update.add(0L);
            update.add(null);
        }
        for (Object extra : extras) update.add(extra);
        for (Session session : watchers(stream, type == FANS_TOP ? 0 : from)) {
            session.send(UPDATES, null, null, new Long[] {stream.id}, new ICollection[] {update});
        }
    }

    /** The signed-in sessions, other than from's, that watch or host the stream. */
    private List<Session> watchers(Stream stream, long from) {
        List<Session> sessions = new ArrayList<>();
        for (Session session : server.sessions) {
            AuthCommands.User other = (AuthCommands.User) session.attributes.get("user");
            if (session.primary && session.connected && other != null && other.id != from
                    && (stream.viewers.contains(other.id) || stream.hosterId == other.id)) {
                sessions.add(session);
            }
        }
        return sessions;
    }

    private Stream stream(Object id) throws StandInServer.CommandError {
        Stream stream = streams.get((Long) id);
        if (stream == null) throw new StandInServer.CommandError(5);
        return stream;
    }

    private ICollection userData(long userId) {
        AuthCommands.User user = PeopleCommands.of(server).userById(userId);
        return user == null ? new CollectionWrapper() : PeopleCommands.extendedUser(user);
    }

    /** A stream as the app reads it: {id, viewers, likes, paid likes, presents, state, type, start, stop, earned coins, earned withdrawal, vote coins, super like diamonds, category}, {streamer ids}. */
    static Object[] info(Stream stream) {
        long[] sum = new long[5];
        for (long[] paid : stream.donors.values()) {
            for (int i = 0; i < sum.length; i++) sum[i] += paid[i];
        }
        return new Object[] {
                new Long[] {stream.id, (long) stream.viewers.size(), stream.likes, sum[2] + sum[3], stream.presents, 0L,
                        stream.type, stream.start, stream.stop, sum[0], sum[1], sum[2], sum[3], stream.category},
                new Long[] {stream.hosterId}};
    }
}

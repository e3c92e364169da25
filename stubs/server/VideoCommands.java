package server;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in's video stream commands (part of the backend stand-in, stubs/server): streams list
 * (208), manage own stream (209: start, stop, continue), watch a stream (210: join, leave,
 * watching, like, comment), stream info (222), likes (212) and gifts (213, answered unpaid), and
 * the stream competition (359, pushed on request of {@link #setCompetition}). Streams live in
 * memory; each comment, like and join goes to the stream's other sessions as a stream update
 * (211). A stream's auth is {uuid, token}: the media stand-in (stubs/mediaserver) finds the room
 * by the uuid, and the app reaches that host through its streaming config, never through an
 * address in these answers.
 */
public class VideoCommands {

    static final long UPDATES = 211;
    static final long COMPETITION = 359;
    static final long COMMENT = 0, LIKE = 1, JOIN = 4;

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

        Stream(long id, long hosterId, long category) {
            this.id = id;
            this.hosterId = hosterId;
            this.category = category;
        }
    }

    public final Map<Long, Stream> streams = new ConcurrentHashMap<>();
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
        server.handle(208, (s, a) -> video.list(MessagingCommands.flat(a)));
        server.handle(209, (s, a) -> video.manageStreaming(MessagingCommands.userId(s), a));
        server.handle(210, (s, a) -> video.manageViewing(s, MessagingCommands.userId(s), a));
        server.handle(222, (s, a) -> {
            Stream stream = video.stream(MessagingCommands.flat(a)[0]);
            return new Object[] {new ICollection[] {video.userData(stream.hosterId)}, info(stream)};
        });
        // no like or gift is paid here: the answer is "not enough money" with an empty balance
        server.handle(212, (s, a) -> new Object[] {1L, new Long[] {0L, 0L}});
        server.handle(213, (s, a) -> new Object[] {1L, new Long[] {0L, 0L}});
    }

    /** A stream hosted by a user that the stand-in knows, as if started from another phone. */
    public Stream startStream(long hosterId, long category) {
        Stream stream = new Stream(ids.incrementAndGet(), hosterId, category);
        streams.put(stream.id, stream);
        return stream;
    }

    /** Pushes the competition's state to every session: dates, then coins and withdrawal progress/target/max. */
    public void setCompetition(long start, long end, long[] coins, long[] withdrawal) {
        server.push(COMPETITION, (Object) new Long[] {start, end, coins[0], coins[1], coins[2], withdrawal[0], withdrawal[1], withdrawal[2]});
    }

    private Object[] list(Object[] args) {
        List<Stream> active = new ArrayList<>();
        for (Stream stream : streams.values()) {
            if (!stream.finished) active.add(stream);
        }
        active.sort((a, b) -> Long.compare(b.start, a.start));
        int offset = (int) Math.min(active.size(), (Long) args[2]);
        int end = (int) Math.min(active.size(), offset + (Long) args[1]);
        List<ICollection> entries = new ArrayList<>();
        for (Stream stream : active.subList(offset, end)) {
            ICollection entry = new CollectionWrapper();
            entry.add(info(stream));
            entry.add(new ICollection[] {userData(stream.hosterId)});
            entry.add(new String[] {stream.uuid, stream.token});
            entries.add(entry);
        }
        return new Object[] {new Boolean[] {end < active.size()}, entries.toArray(new ICollection[0])};
    }

    private Object[] manageStreaming(long userId, Object[] args) throws StandInServer.CommandError {
        long action = (Long) args[1];
        if (action == 1) { // start
            Stream stream = startStream(userId, 0L);
            return new Object[] {info(stream), new String[] {stream.uuid, stream.token}};
        }
        Stream stream = stream(args[0]);
        if (stream.hosterId != userId) throw new StandInServer.CommandError(4);
        if (action == 0) { // stop
            stream.finished = true;
            return new Object[] {0L};
        }
        if (action == 2) { // continue
            ICollection counters = new CollectionWrapper();
            counters.add((long) stream.viewers.size());
            counters.add(stream.likes);
            counters.add(0L);
            return new Object[] {info(stream), counters};
        }
        return new Object[] {info(stream)};
    }

    private Object[] manageViewing(Session session, long userId, Object[] args) throws StandInServer.CommandError {
        Object[] head = (Object[]) args[0];
        Stream stream = stream(head[0]);
        if (stream.finished) return new Object[] {null, 1L};
        long action = (Long) head[1];
        switch ((int) action) {
            case 1: // join
                stream.viewers.add(userId);
                update(stream, userId, JOIN, null);
                return new Object[] {info(stream), new Boolean[] {false, false}, (long) stream.viewers.size(),
                        new String[] {stream.uuid, stream.token}, null, stream.likes, null, null, 1L};
            case 0: // leave
                stream.viewers.remove(userId);
                return new Object[] {info(stream)};
            case 2: // watching
                return new Object[] {info(stream), false, (long) stream.viewers.size()};
            case 3: // like
                stream.likes += args.length > 1 ? (Long) args[1] : 1L;
                update(stream, userId, LIKE, null);
                return new Object[] {info(stream), true};
            case 4: // comment
                String text = (String) args[1];
                stream.comments.add(text);
                update(stream, userId, COMMENT, text);
                return new Object[] {info(stream), true};
            default:
                return new Object[] {info(stream)};
        }
    }

    /** A stream update for every other session that watches or hosts the stream. */
    private void update(Stream stream, long from, long type, Object part0) {
        AuthCommands.User user = PeopleCommands.of(server).userById(from);
        ICollection update = new CollectionWrapper();
        update.add(from);
        update.add(user == null ? "" : user.nick);
        update.add(type);
        update.add(part0);
        update.add(user == null ? new CollectionWrapper() : MainCommands.userData(user));
        if (type == COMMENT) {
            update.add(0L);
            update.add(null);
        }
        for (Session session : server.sessions) {
            AuthCommands.User other = (AuthCommands.User) session.attributes.get("user");
            if (session.primary && session.connected && other != null && other.id != from
                    && (stream.viewers.contains(other.id) || stream.hosterId == other.id)) {
                session.send(UPDATES, null, null, new Long[] {stream.id}, new ICollection[] {update});
            }
        }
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

    /** A stream as the app reads it: {id, diamonds, coins, goal, subscribe price, goal progress, category, viewers, likes, reserved, online, start, creator, tts price}, {streamer ids}. */
    static Object[] info(Stream stream) {
        long viewers = stream.viewers.size();
        return new Object[] {
                new Long[] {stream.id, 0L, 0L, 0L, 0L, 0L, stream.category, viewers, stream.likes, 0L, viewers, stream.start, stream.hosterId, 0L},
                new Long[] {stream.hosterId}};
    }
}

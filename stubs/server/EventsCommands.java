package server;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in's events feed commands: the feed (23), an event by id (184), a new status (6), likes
 * (182, pushed to the other apps as 183), comments (list 219, add 217, pushed as 220) and photo posts:
 * a content id for the image (202), its chunks (203; once the last one is in, a 203 push {id, 3}
 * tells the app to make the post), the post (206) and a dropped upload (207), a post's likers (204),
 * a repost (189) and a delete or hide (205). A user's feed holds the user's own posts, statuses and
 * reposts and those of the user's friends ({@link PeopleCommands}), less those the user hid; a new one
 * is pushed (22) to the signed-in sessions whose feed shows it. Events, likes, comments, hidden posts
 * and uploads are kept in memory; an uploaded image is served as the news image of its content id.
 */
public class EventsCommands {

    /** A post (4) or a status (1): server id, author, time, content type (1 text, 2 image), text, image content ids. */
    public static class Post {
        public final long type;
        public final long id;
        public final long user;
        public final long time;
        public final long contentType;
        public final String text;
        public final Long[] contents;
        public final Set<Long> likes = ConcurrentHashMap.newKeySet();
        public final List<Comment> comments = new CopyOnWriteArrayList<>();
        /** A repost's: the id of the user whose post or status it was (null: the author's own). */
        public volatile Long from;

        Post(long type, long id, long user, long time, long contentType, String text, Long[] contents) {
            this.type = type;
            this.id = id;
            this.user = user;
            this.time = time;
            this.contentType = contentType;
            this.text = text;
            this.contents = contents;
        }
    }

    public static class Comment {
        public final long id;
        public final long time = System.currentTimeMillis();
        public final AuthCommands.User author;
        public final String text;

        Comment(long id, AuthCommands.User author, String text) {
            this.id = id;
            this.author = author;
            this.text = text;
        }
    }

    /** An image being uploaded for a post: its owner and the bytes received so far. */
    public static class Upload {
        public final long user;
        public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        public volatile boolean complete;

        Upload(long user) {
            this.user = user;
        }
    }

    static final long STATUS = 1;
    static final long POST = 4;
    static final long LIKE = 1;
    static final long CONTENT_ID_CREATED = 9;
    static final long CHUNK_TAKEN = 0;
    static final long UPLOAD_COMPLETE = 3;
    static final long POSTED = 3;
    static final long COMMENTED = 3;
    static final long DELETED = 1;
    static final long REPOSTED = 0;

    /** Newest first. */
    public final List<Post> posts = new CopyOnWriteArrayList<>();
    public final Map<Long, Upload> uploads = new ConcurrentHashMap<>();
    /** Each user's hidden posts (205 with hide), left out of that user's feed. */
    public final Map<Long, Set<Long>> hidden = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(5000);
    private final AtomicLong clock = new AtomicLong();
    private final StandInServer server;

    EventsCommands(StandInServer server) {
        this.server = server;
    }

    public static EventsCommands of(StandInServer server) {
        return (EventsCommands) server.state.get("events");
    }

    static void register(StandInServer server) {
        EventsCommands events = new EventsCommands(server);
        server.state.put("events", events);
        server.handle(23, (s, a) -> events.feed(MoneyCommands.user(s), (Long) a[0], (Long) a[1]));
        server.handle(184, (s, a) -> new Object[] {events.record(events.find((Long) a[0]), MoneyCommands.user(s))});
        server.handle(6, (s, a) -> {
            events.pushNewEvent(events.add(STATUS, MoneyCommands.user(s), 1L, (String) a[0], new Long[0]));
            return new Object[0];
        });
        server.handle(182, (s, a) -> events.like(MoneyCommands.user(s), (Long[]) a[0]));
        server.handle(219, (s, a) -> events.comments(events.find((Long) a[0]), (Long[]) a[1]));
        server.handle(217, (s, a) -> events.comment(AuthCommands.user(s), events.find((Long) a[0]), (String) a[1]));
        server.handle(202, (s, a) -> {
            long id = events.ids.incrementAndGet();
            events.uploads.put(id, new Upload(MoneyCommands.user(s)));
            return new Object[] {id, CONTENT_ID_CREATED};
        });
        server.handle(203, (s, a) -> events.chunk(s, (Long) a[0], (Boolean) a[1], (byte[]) a[2]));
        server.handle(206, (s, a) -> events.post(MoneyCommands.user(s), (Long) a[0], (String) a[1], (Long[]) a[2]));
        server.handle(207, (s, a) -> {
            events.uploads.remove((Long) a[0]);
            return new Object[0];
        });
        server.handle(204, (s, a) -> events.likers(events.find((Long) a[0]), (Object[]) a[1]));
        server.handle(189, (s, a) -> events.repost(MoneyCommands.user(s), events.find((Long) a[0])));
        server.handle(205, (s, a) -> events.delete(MoneyCommands.user(s), events.find((Long) a[0]), (Boolean) a[1]));
    }

    /** Posts older than the time `before` (null: the newest), at most `count`: {{all sent, more left}, records}. */
    private Object[] feed(long user, long count, Long before) {
        Set<Long> authors = PeopleCommands.of(server).friendsOf(user);
        Set<Long> hiddenPosts = hidden.getOrDefault(user, Set.of());
        List<ICollection> records = new ArrayList<>();
        boolean more = false;
        for (Post post : posts) {
            if ((post.user == user || authors.contains(post.user)) && !hiddenPosts.contains(post.id)
                    && (before == null || post.time < before)) {
                if (records.size() == count) {
                    more = true;
                    break;
                }
                records.add(record(post, user));
            }
        }
        return new Object[] {new Boolean[] {true, more}, records.toArray(new ICollection[0])};
    }

    /**
     * An event as the app's EventFactory reads it: {type, user, time, id, likes, own mark, comments,
     * commentators}, then a status's text or a post's content type, text and contents, and whose it was
     * before a repost (null: the author's own).
     */
    ICollection record(Post post, long viewer) {
        Set<Long> commentators = ConcurrentHashMap.newKeySet();
        post.comments.forEach(comment -> commentators.add(comment.author.id));
        CollectionWrapper data = new CollectionWrapper();
        data.add(new Long[] {post.type, post.user, post.time, post.id, (long) post.likes.size(),
                post.likes.contains(viewer) ? LIKE : 0L, (long) post.comments.size(), (long) commentators.size()});
        if (post.type == STATUS) {
            data.add(post.text);
            data.add(post.from);
            return data;
        }
        data.add(post.contentType);
        data.add(post.text);
        Long[][] contents = new Long[post.contents.length][];
        for (int i = 0; i < contents.length; i++) {
            contents[i] = new Long[] {post.contents[i]};
        }
        data.add(contents);
        data.add(post.from);
        return data;
    }

    Post find(long id) throws StandInServer.CommandError {
        for (Post post : posts) {
            if (post.id == id) {
                return post;
            }
        }
        throw new StandInServer.CommandError(5);
    }

    /** {post id, mark}: a like (1) or its removal; the other apps learn it by a 183 push. */
    private Object[] like(long user, Long[] mark) throws StandInServer.CommandError {
        Post post = find(mark[0]);
        if (mark[1] == LIKE) {
            post.likes.add(user);
        } else {
            post.likes.remove(user);
        }
        server.push(183, (Object) new Long[] {post.id, user, mark[1]});
        return new Object[] {true};
    }

    /** {after comment id (0: from the first), count}: {comments, more left}, oldest first. */
    private Object[] comments(Post post, Long[] page) {
        List<ICollection> result = new ArrayList<>();
        boolean started = page[0] == 0;
        boolean more = false;
        for (Comment comment : post.comments) {
            if (started) {
                if (result.size() == page[1]) {
                    more = true;
                    break;
                }
                result.add(record(post, comment));
            }
            started |= comment.id == page[0];
        }
        return new Object[] {result.toArray(new ICollection[0]), more};
    }

    private static ICollection record(Post post, Comment comment) {
        CollectionWrapper data = new CollectionWrapper();
        data.add(new Long[] {post.id, comment.id, comment.time});
        data.add(comment.text);
        data.add(ContentCommands.encode(comment.author));
        return data;
    }

    /** Adds the comment and pushes it (220) to the apps: {done, comment id, the post's comment count}. */
    private Object[] comment(AuthCommands.User author, Post post, String text) {
        Comment comment = new Comment(ids.incrementAndGet(), author, text);
        post.comments.add(comment);
        server.push(220, record(post, comment));
        return new Object[] {COMMENTED, comment.id, (long) post.comments.size()};
    }

    /** A chunk of an upload; after the last one the image is served and the app is told to post it. */
    private Object[] chunk(Session session, long id, boolean last, byte[] bytes) throws StandInServer.CommandError {
        Upload upload = uploads.get(id);
        if (upload == null) {
            throw new StandInServer.CommandError(5);
        }
        upload.bytes.write(bytes, 0, bytes.length);
        if (last) {
            upload.complete = true;
            for (String type : new String[] {"newsImage3", "newsImage4", "newsImage5"}) {
                server.putFile(type, String.valueOf(id), upload.bytes.toByteArray());
            }
            session.send(203L, null, null, id, UPLOAD_COMPLETE);
        }
        return new Object[] {id, CHUNK_TAKEN};
    }

    /** A post of text (1) or of uploaded images (2), newest first in the feeds. */
    private Object[] post(long user, long contentType, String text, Long[] contents) throws StandInServer.CommandError {
        for (Long content : contents) {
            Upload upload = uploads.get(content);
            if (upload == null || !upload.complete || upload.user != user) {
                throw new StandInServer.CommandError(5);
            }
        }
        pushNewEvent(add(POST, user, contentType, text, contents));
        return new Object[] {POSTED};
    }

    public Post add(long type, long user, long contentType, String text, Long[] contents) {
        long time = clock.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
        Post post = new Post(type, ids.incrementAndGet(), user, time, contentType, text, contents);
        posts.add(0, post);
        return post;
    }

    /** {limit, offset}: {{all sent, more left}, the users who liked the post}. */
    private Object[] likers(Post post, Object[] page) {
        List<Long> ids = new ArrayList<>(post.likes);
        List<Long> shown = Page.of(ids, (Long) page[0], (Long) page[1]);
        List<ICollection> users = new ArrayList<>();
        for (Long id : shown) {
            users.add(PeopleCommands.of(server).extendedUser(id));
        }
        boolean more = (Long) page[1] + shown.size() < ids.size();
        return new Object[] {new Boolean[] {true, more}, users.toArray(new ICollection[0])};
    }

    /** The user's repost of a post or status (whose it was first), newest in the feeds that show the user's events: {0}. */
    private Object[] repost(long user, Post post) {
        Post repost = add(post.type, user, post.contentType, post.text, post.contents);
        repost.from = post.from != null ? post.from : post.user;
        pushNewEvent(repost);
        return new Object[] {REPOSTED};
    }

    /** The author's delete (gone from every feed) or a viewer's hide (gone from the viewer's feed): {1}. */
    private Object[] delete(long user, Post post, boolean hide) throws StandInServer.CommandError {
        if (hide) {
            hidden.computeIfAbsent(user, id -> ConcurrentHashMap.newKeySet()).add(post.id);
        } else if (post.user == user) {
            posts.remove(post);
        } else {
            throw new StandInServer.CommandError(4);
        }
        return new Object[] {DELETED};
    }

    /** Tells the signed-in sessions whose feed (23) shows the author's events, the author's own and the friends', of the new event (22). */
    public void pushNewEvent(Post post) {
        for (Session session : server.sessions) {
            AuthCommands.User viewer = (AuthCommands.User) session.attributes.get("user");
            if (session.primary && session.connected && viewer != null
                    && (viewer.id == post.user || PeopleCommands.of(server).friendsOf(viewer.id).contains(post.user))) {
                session.send(22L, null, null, record(post, viewer.id));
            }
        }
    }
}

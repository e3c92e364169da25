package server;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's people commands: friends list (17), friendship request (15), remove friend (16),
 * reject a friendship request (46), the friendship request lists (349), and the black list:
 * ignore (44), unignore (97), the list (78); a user's profile (31) with the texts the user saved, online while
 * one of the user's sessions is signed in, which counts as a visit unless asked quietly, and the guests list (77); a questionnaire answer (32), or the whole profile in the older form of 32; a complaint on a user's photo (74); the contacts analysis (103), which finds the users among
 * address-book phone numbers; the moderation queue (154, in chunks of the size asked for) and a moderator's decision (155); a photo upload in chunks (174); a vote for a user (54), paid in coins at the price of service "e"; the interest tags offered (356), a user's tags added (345) and removed (346). Friendships, pending requests, black lists and visits are
 * kept in memory by user id; a request to someone who has already asked the sender makes them
 * friends, and ignoring a friend ends the friendship.
 */
public class PeopleCommands {

    static final long INCOMING = 1;

    /** User id to the ids of that user's friends. */
    public final Map<Long, Set<Long>> friends = new ConcurrentHashMap<>();
    /** Sender id to the ids the sender asked for friendship and that have not answered yet. */
    public final Map<Long, Set<Long>> requests = new ConcurrentHashMap<>();
    /** User id to the ids that user ignores, in the order they were added. */
    public final Map<Long, Set<Long>> ignored = new ConcurrentHashMap<>();
    /** User id to the ids of that user's guests with the time of their last visit, the latest last. */
    public final Map<Long, Map<Long, Long>> guests = new ConcurrentHashMap<>();
    /** User id to that user's questionnaire answers: field id to the answer's code. */
    public final Map<Long, Map<Long, Object>> answers = new ConcurrentHashMap<>();
    /** User id to the {user, photo} pairs that user complained about. */
    public final Map<Long, List<Long[]>> photoComplaints = new ConcurrentHashMap<>();
    /** Moderation tasks waiting for the moderators: {subject id, target id, context id, author id, text}. */
    public final List<Object[]> moderationTasks = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Moderator id to the decisions sent: {subject id, target id, 0 approved or 1 declined}. */
    public final Map<Long, List<Long[]>> moderationDecisions = new ConcurrentHashMap<>();
    /** User id to that user's uploaded photos: photo id to its bytes, in upload order. */
    public final Map<Long, Map<Long, byte[]>> photos = new ConcurrentHashMap<>();
    /** Photo id to the chunks received so far of a photo still being uploaded. */
    private final Map<Long, java.io.ByteArrayOutputStream> uploads = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicLong photoIds = new java.util.concurrent.atomic.AtomicLong(100);
    /** User id to the profile texts that user saved last: {nick, name, surname, city, about, interests}. */
    public final Map<Long, String[]> profileTexts = new ConcurrentHashMap<>();
    /** User id to the votes for that user: {up, down}. */
    public final Map<Long, long[]> votes = new ConcurrentHashMap<>();
    /** The interest tags the server offers, by group: {category id, group name, {tag id, tag name}, ...}. */
    public final List<Object[]> interestGroups = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** User id to the ids of that user's interest tags, in the order added. */
    public final Map<Long, Set<Long>> interests = new ConcurrentHashMap<>();
    private final StandInServer server;
    private final AuthCommands auth;

    PeopleCommands(StandInServer server) {
        this.server = server;
        this.auth = AuthCommands.of(server);
    }

    public static PeopleCommands of(StandInServer server) {
        return (PeopleCommands) server.state.get("people");
    }

    static void register(StandInServer server) {
        PeopleCommands people = new PeopleCommands(server);
        server.state.put("people", people);
        server.handle(15, (s, a) -> people.requestFriendship(MoneyCommands.user(s), (Long) flat(a)[0]));
        server.handle(16, (s, a) -> people.removeFriend(MoneyCommands.user(s), (Long) flat(a)[0]));
        server.handle(17, (s, a) -> people.friendsList(MoneyCommands.user(s), flat(a)));
        server.handle(46, (s, a) -> people.reject(MoneyCommands.user(s), (Long) flat(a)[0]));
        server.handle(349, (s, a) -> people.requestsList(MoneyCommands.user(s), flat(a)));
        server.handle(44, (s, a) -> people.ignore(MoneyCommands.user(s), (Long) flat(a)[0]));
        server.handle(97, (s, a) -> people.unignore(MoneyCommands.user(s), (Long) flat(a)[0]));
        server.handle(78, (s, a) -> people.ignoredList(MoneyCommands.user(s), flat(a)));
        server.handle(31, (s, a) -> people.profile(MoneyCommands.user(s), flat(a), EventsCommands.of(server)));
        server.handle(77, (s, a) -> people.guestList(MoneyCommands.user(s), flat(a)));
        server.handle(32, (s, a) -> a.length > 1 && a[0] instanceof Object[] ? people.saveProfile(MoneyCommands.user(s), a) : people.answer(MoneyCommands.user(s), flat(a)));
        server.handle(74, (s, a) -> people.complainOnPhoto(MoneyCommands.user(s), flat(a)));
        server.handle(103, (s, a) -> people.analyzeContacts(a));
        server.handle(154, (s, a) -> people.moderationPortion((Long) ((Object[]) a[0])[0]));
        server.handle(155, (s, a) -> people.decide(MoneyCommands.user(s), flat(a)));
        server.handle(54, (s, a) -> people.vote(MoneyCommands.of(server), MessagingCommands.of(server), MoneyCommands.user(s), a));
        server.handle(356, (s, a) -> new Object[] {people.interestGroups()});
        server.handle(345, (s, a) -> people.addInterests(MoneyCommands.user(s), (Object[]) a[0]));
        server.handle(346, (s, a) -> {
            people.interestsOf(MoneyCommands.user(s)).remove((Long) a[0]);
            return new Object[0];
        });
        server.handle(174, (s, a) -> people.uploadPhoto(MoneyCommands.user(s), a));
    }

    /** The arguments, whether they came one by one or as one array. */
    static Object[] flat(Object[] args) {
        return args.length == 1 && args[0] instanceof Object[] ? (Object[]) args[0] : args;
    }

    public Set<Long> friendsOf(long userId) {
        return friends.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet());
    }

    public Set<Long> requestsFrom(long userId) {
        return requests.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet());
    }

    /** A user as the app's user parser reads it: {id, photo, age, badge}, {nick, status}, male, {deleted}. */
    ICollection user(long userId) {
        AuthCommands.User user = userById(userId);
        ICollection data = new CollectionWrapper();
        data.add(new Long[] {userId, 0L, 0L, 0L});
        data.add(new String[] {user == null ? "" : user.nick, ""});
        data.add(user != null && user.male);
        data.add(new Boolean[] {user == null});
        return data;
    }

    public AuthCommands.User userById(long id) {
        for (Map<String, AuthCommands.User> users : List.of(auth.usersByPhone, auth.usersBySocialKey)) {
            for (AuthCommands.User user : users.values()) {
                if (user.id == id) {
                    return user;
                }
            }
        }
        return null;
    }

    private Object[] requestFriendship(long from, long to) throws StandInServer.CommandError {
        if (from == to) {
            throw new StandInServer.CommandError(2);
        }
        if (userById(to) == null) {
            throw new StandInServer.CommandError(5);
        }
        if (requestsFrom(to).remove(from)) {
            friendsOf(from).add(to);
            friendsOf(to).add(from);
        } else if (!friendsOf(from).contains(to)) {
            requestsFrom(from).add(to);
        }
        return new Object[0];
    }

    private Object[] removeFriend(long userId, long friendId) {
        friendsOf(userId).remove(friendId);
        friendsOf(friendId).remove(userId);
        return new Object[0];
    }

    private Object[] reject(long userId, long senderId) {
        requestsFrom(senderId).remove(userId);
        return new Object[0];
    }

    /** {limit, offset}: {complete, total, rows of {user, online, options, last time online}}. */
    private Object[] friendsList(long userId, Object[] args) {
        List<Long> ids = new ArrayList<>(friendsOf(userId));
        List<Long> page = Page.of(ids, (Long) args[0], (Long) args[1]);
        List<ICollection> rows = new ArrayList<>();
        for (Long id : page) {
            ICollection row = new CollectionWrapper();
            row.add(extendedUser(userById(id)));
            row.add(online(id));
            row.add(0L);
            row.add(lastOnline(userById(id)));
            rows.add(row);
        }
        boolean complete = (Long) args[1] + page.size() >= ids.size();
        return new Object[] {complete, (long) ids.size(), rows.toArray(new ICollection[0])};
    }

    /** {limit, offset, direction 1 incoming or 2 outgoing}: {{more, complete}, users}. */
    private Object[] requestsList(long userId, Object[] args) {
        List<Long> ids = new ArrayList<>();
        if ((Long) args[2] == INCOMING) {
            for (Map.Entry<Long, Set<Long>> entry : requests.entrySet()) {
                if (entry.getValue().contains(userId)) {
                    ids.add(entry.getKey());
                }
            }
        } else {
            ids.addAll(requestsFrom(userId));
        }
        List<Long> page = Page.of(ids, (Long) args[0], (Long) args[1]);
        List<ICollection> users = new ArrayList<>();
        for (Long id : page) {
            users.add(extendedUser(userById(id)));
        }
        boolean more = (Long) args[1] + page.size() < ids.size();
        return new Object[] {new Boolean[] {more, true}, users.toArray(new ICollection[0])};
    }

    public Set<Long> ignoredBy(long userId) {
        return ignored.computeIfAbsent(userId, id -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    private Object[] ignore(long userId, long otherId) throws StandInServer.CommandError {
        if (userById(otherId) == null) {
            throw new StandInServer.CommandError(5);
        }
        ignoredBy(userId).add(otherId);
        removeFriend(userId, otherId);
        return new Object[0];
    }

    private Object[] unignore(long userId, long otherId) {
        ignoredBy(userId).remove(otherId);
        return new Object[0];
    }

    /** {start, limit}: {{complete, has more}, users, offset of the next page}. */
    private Object[] ignoredList(long userId, Object[] args) {
        List<Long> ids = new ArrayList<>(ignoredBy(userId));
        List<Long> page = Page.of(ids, (Long) args[1], (Long) args[0]);
        long end = Math.min(ids.size(), (Long) args[0]) + page.size();
        List<ICollection> users = new ArrayList<>();
        for (Long id : page) {
            users.add(extendedUser(userById(id)));
        }
        boolean complete = end >= ids.size();
        return new Object[] {new Boolean[] {complete, !complete}, users.toArray(new ICollection[0]), end};
    }

    public Map<Long, Long> guestsOf(long userId) {
        return guests.computeIfAbsent(userId, id -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /** Whether one of the user's sessions is connected and signed in. */
    boolean online(long userId) {
        for (Session session : server.sessions) {
            AuthCommands.User user = (AuthCommands.User) session.attributes.get("user");
            if (session.primary && session.connected && user != null && user.id == userId) {
                return true;
            }
        }
        return false;
    }

    /** Now while the user is online, else when the user's last session ended. */
    long lastOnline(AuthCommands.User user) {
        return online(user.id) ? System.currentTimeMillis() : user.lastOnline;
    }

    /**
     * {user id, quietly?}: {user (its name, surname, latest status and city), {about, interests},
     * {avatar, last online}, {level, balance, rank, status id}, online}; the texts are those the user saved last.
     */
    private Object[] profile(long viewer, Object[] args, EventsCommands events) {
        AuthCommands.User user = userById((Long) args[0]);
        if (user == null) {
            return new Object[] {0L};
        }
        if (user.id != viewer && !(args.length > 1 && Boolean.TRUE.equals(args[1]))) {
            guestsOf(user.id).remove(viewer);
            guestsOf(user.id).put(viewer, System.currentTimeMillis());
        }
        String status = "";
        for (EventsCommands.Post post : events.posts) {
            if (post.type == EventsCommands.STATUS && post.user == user.id) {
                status = post.text;
                break;
            }
        }
        String[] texts = profileTexts.getOrDefault(user.id, new String[] {user.nick, "", "", user.city, "", ""});
        return new Object[] {extendedUser(user, new String[] {texts[0], texts[1], texts[2], status, texts[3], user.region}),
            new String[] {texts[4], texts[5]}, new Long[] {0L, lastOnline(user)},
            new Long[] {0L, votesFor(user.id)[0], votesFor(user.id)[1], 0L}, online(user.id)};
    }

    public long[] votesFor(long userId) {
        return votes.computeIfAbsent(userId, id -> new long[2]);
    }

    /**
     * {user, up?[, time the wallet paid it]}: a vote not paid yet costs service "e" in coins; it is
     * counted for the user and goes to their dialog as a vote message (type 1 for, 2 against):
     * {{0, the coins left, chat, message}}; without coins enough {{1, the coins, 0, 0}}.
     */
    private Object[] vote(MoneyCommands money, MessagingCommands chats, long userId, Object[] args) throws StandInServer.CommandError {
        long to = (Long) args[0];
        boolean up = (Boolean) args[1];
        MoneyCommands.Service service = money.services.stream().filter(it -> it.code.equals("e")).findFirst()
                .orElseThrow(() -> new StandInServer.CommandError(1));
        if (args.length < 3 && !money.pay(userId, service.cost)) {
            return new Object[] {new Long[] {1L, money.coins(userId), 0L, 0L}};
        }
        votesFor(to)[up ? 0 : 1]++;
        MessagingCommands.Chat chat = chats.dialog(userId, to);
        MessagingCommands.Message message = chats.post(chat, userId, up ? 1L : 2L, null);
        return new Object[] {new Long[] {0L, money.coins(userId), chat.id, message.id}};
    }

    /** {limit, offset}: {{complete, has more}, rows of {user, visit time}}, the latest visit first. */
    private Object[] guestList(long userId, Object[] args) {
        List<Map.Entry<Long, Long>> visits;
        synchronized (guestsOf(userId)) {
            visits = new ArrayList<>(guestsOf(userId).entrySet());
        }
        Collections.reverse(visits);
        List<Map.Entry<Long, Long>> page = Page.of(visits, (Long) args[0], (Long) args[1]);
        List<ICollection> rows = new ArrayList<>();
        for (Map.Entry<Long, Long> visit : page) {
            ICollection row = new CollectionWrapper();
            row.add(extendedUser(userById(visit.getKey())));
            row.add(visit.getValue());
            rows.add(row);
        }
        boolean more = (Long) args[1] + page.size() < visits.size();
        return new Object[] {new Boolean[] {!more, more}, rows.toArray(new ICollection[0])};
    }

    public Map<Long, Object> answersOf(long userId) {
        return answers.computeIfAbsent(userId, id -> new ConcurrentHashMap<>());
    }

    /** {field id, answer} pairs: {field id, result code 0, answer} for each. */
    private Object[] answer(long userId, Object[] args) {
        List<Object> saved = new ArrayList<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            answersOf(userId).put((Long) args[i], args[i + 1]);
            Collections.addAll(saved, args[i], 0L, args[i + 1]);
        }
        return saved.toArray();
    }

    /** {{birthday year, month, day, status id}, {nick, name, surname, city, about, interests}, male?}: {saved}. */
    private Object[] saveProfile(long userId, Object[] args) {
        Object[] given = (Object[]) args[1];
        String[] texts = new String[6];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = i < given.length && given[i] != null ? (String) given[i] : "";
        }
        profileTexts.put(userId, texts);
        return new Object[] {true};
    }

    public List<Long[]> photoComplaintsBy(long userId) {
        return photoComplaints.computeIfAbsent(userId, id -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** {user id, photo id}: nothing. */
    private Object[] complainOnPhoto(long userId, Object[] args) {
        photoComplaintsBy(userId).add(new Long[] {(Long) args[0], (Long) args[1]});
        return new Object[0];
    }

    /** {contacts {phone digits, given name, family name}, ...}: {rows of {user, {given name, family name}}}. */
    private Object[] analyzeContacts(Object[] args) {
        List<ICollection> rows = new ArrayList<>();
        for (Object item : (Object[]) args[0]) {
            Object[] contact = (Object[]) item;
            AuthCommands.User user = auth.usersByPhone.get((String) contact[0]);
            if (user != null) {
                ICollection row = new CollectionWrapper();
                row.add(extendedUser(user));
                row.add(new String[] {(String) contact[1], (String) contact[2]});
                rows.add(row);
            }
        }
        return new Object[] {rows.toArray(new ICollection[0])};
    }

    /** {chunk size[, subject]}, first portion?: {tasks {{subject, target, context}, author, text}, score}, the chunk's size at most. */
    private Object[] moderationPortion(long chunkSize) {
        CollectionWrapper portion = new CollectionWrapper();
        for (Object[] task : moderationTasks.stream().limit(chunkSize).toArray(Object[][]::new)) {
            ICollection entry = new CollectionWrapper();
            entry.add(new Long[] {(Long) task[0], (Long) task[1], (Long) task[2]});
            entry.add(extendedUser(userById((Long) task[3])));
            entry.add(task[4]);
            portion.add(entry);
        }
        return new Object[] {portion, 0L};
    }

    public List<Long[]> decisionsBy(long moderatorId) {
        return moderationDecisions.computeIfAbsent(moderatorId, id -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** {subject, target, 0 approved or 1 declined}: nothing; the task leaves the queue. */
    private Object[] decide(long moderatorId, Object[] args) {
        decisionsBy(moderatorId).add(new Long[] {(Long) args[0], (Long) args[1], (Long) args[2]});
        moderationTasks.removeIf(task -> task[0].equals(args[0]));
        return new Object[0];
    }

    public Map<Long, byte[]> photosOf(long userId) {
        return photos.computeIfAbsent(userId, id -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /**
     * {photo id, none on the first chunk, {chunk, chunks[, photo replaced]}, bytes}: {photo id, 0}. The last
     * chunk makes the photo the user's, in place of the one replaced.
     */
    private Object[] uploadPhoto(long userId, Object[] args) {
        Object[] chunk = (Object[]) args[1];
        long photoId = args[0] == null ? photoIds.incrementAndGet() : (Long) args[0];
        java.io.ByteArrayOutputStream photo = uploads.computeIfAbsent(photoId, id -> new java.io.ByteArrayOutputStream());
        photo.writeBytes((byte[]) args[2]);
        if ((Long) chunk[0] == (Long) chunk[1] - 1) {
            if (chunk.length > 2) {
                photosOf(userId).remove((Long) chunk[2]);
            }
            photosOf(userId).put(photoId, uploads.remove(photoId).toByteArray());
        }
        return new Object[] {photoId, 0L};
    }

    public Set<Long> interestsOf(long userId) {
        return interests.computeIfAbsent(userId, id -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    /** The groups as the app reads them: {category id, name, tags {id, name}}. */
    private ICollection[] interestGroups() {
        List<ICollection> groups = new ArrayList<>();
        for (Object[] group : interestGroups) {
            List<ICollection> tags = new ArrayList<>();
            for (int i = 2; i < group.length; i++) {
                tags.add(new CollectionWrapper(List.of(((Object[]) group[i])[0], ((Object[]) group[i])[1])));
            }
            groups.add(new CollectionWrapper(List.of(group[0], group[1], tags.toArray(new ICollection[0]))));
        }
        return groups.toArray(new ICollection[0]);
    }

    /** {tag ids}: the offered tags among them become the user's: {0 added, the tags added {id, name}}. */
    private Object[] addInterests(long userId, Object[] ids) {
        List<ICollection> added = new ArrayList<>();
        for (Object[] group : interestGroups) {
            for (int i = 2; i < group.length; i++) {
                Object[] tag = (Object[]) group[i];
                if (java.util.Arrays.asList(ids).contains(tag[0]) && interestsOf(userId).add((Long) tag[0])) {
                    added.add(new CollectionWrapper(List.of(tag[0], tag[1])));
                }
            }
        }
        return new Object[] {0L, added.toArray(new ICollection[0])};
    }

    /** A user as the app reads it: {numbers, strings {nick, name, surname, status, city, region}, has photo, flags}. */
    static ICollection extendedUser(AuthCommands.User user) {
        return extendedUser(user, new String[] {user.nick, "", "", "", user.city, user.region});
    }

    private static ICollection extendedUser(AuthCommands.User user, String[] strings) {
        ICollection data = new CollectionWrapper();
        data.add(new Long[] {user.id, 0L, user.year, user.month, user.day, user.male ? 1L : 2L, System.currentTimeMillis(), 0L});
        data.add(strings);
        data.add(false);
        data.add(new Boolean[] {false});
        return data;
    }
}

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
 * reject a friendship request (46), the friendship request lists (349), the deletion of a notification pushed to the user (112), and the black list:
 * ignore (44), unignore (97), the list (78); a user's profile (31), online while
 * one of the user's sessions is signed in (the friends' sessions told by the push 18; asked by 136), which counts as a visit unless asked quietly, and the guests list (77); a questionnaire answer (32), or the whole profile in the older form of 32, into the user's record; a complaint on a user's photo (74); the contacts analysis (103), which finds the users among
 * address-book phone numbers; the moderation queue (154, in chunks of the size asked for) and a moderator's decision (155); a photo upload in chunks (174), which may make the avatar, and
 * the main photo chosen (175), the album told at sign-in (the 174 push); a user's options on another user, such as notifications of that user's posts (180); a vote for a user (54), paid in coins at the price of service "e" or by a rewarded action the user earned; the interest tags offered (356), a user's tags added (345) and removed (346). Friendships, pending requests, black lists and visits are
 * kept in memory by user id; a request to someone who has already asked the sender makes them
 * friends, and ignoring a friend ends the friendship. Every user in an answer is the user's one record
 * (AuthCommands.User) in the forms the app reads: extendedUser, or user in the short form.
 */
public class PeopleCommands {

    static final long INCOMING = 1;
    /** A photo upload's state that tells the app the upload finished (NewPhotoCommand). */
    static final long PHOTO_UPLOADED = 3;
    /** The image types of a user's photo in its sizes (AvatarImageType). */
    static final String[] AVATAR_TYPES = {"photo2", "photo3", "photo6", "photo7", "photo8"};

    /** User id to the ids of that user's friends. */
    public final Map<Long, Set<Long>> friends = new ConcurrentHashMap<>();
    /** Sender id to the ids the sender asked for friendship and that have not answered yet. */
    public final Map<Long, Set<Long>> requests = new ConcurrentHashMap<>();
    /** User id to the ids of the notifications pushed to that user (110) and not deleted yet. */
    public final Map<Long, Set<Long>> notifications = new ConcurrentHashMap<>();
    /** User id to the ids that user ignores, in the order they were added. */
    public final Map<Long, Set<Long>> ignored = new ConcurrentHashMap<>();
    /** User id to the ids of that user's guests with the time of their last visit, the latest last. */
    public final Map<Long, Map<Long, Long>> guests = new ConcurrentHashMap<>();
    /** User id to that user's questionnaire answers: field id to the answer's code. */
    public final Map<Long, Map<Long, Object>> answers = new ConcurrentHashMap<>();
    /** User id to the {user, photo[, reason]} that user complained about, without a reason when the app sent none. */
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
    private final java.util.concurrent.atomic.AtomicLong notificationIds = new java.util.concurrent.atomic.AtomicLong();
    /** User id to the votes for that user: {up, down}. */
    public final Map<Long, long[]> votes = new ConcurrentHashMap<>();
    /** The interest tags the server offers, by group: {category id, group name, {tag id, tag name}, ...}. */
    public final List<Object[]> interestGroups = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** User id to the ids of that user's interest tags, in the order added. */
    public final Map<Long, Set<Long>> interests = new ConcurrentHashMap<>();
    /** User id to the options that user set on other users (180): other user's id to the options' bits. */
    public final Map<Long, Map<Long, Long>> options = new ConcurrentHashMap<>();
    /** The users signed in on another phone, as a test's second user is: online while here. */
    public final Set<Long> signedInElsewhere = ConcurrentHashMap.newKeySet();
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
        server.handle(112, (s, a) -> people.deleteNotification(MoneyCommands.user(s), (Long) flat(a)[0]));
        server.handle(349, (s, a) -> people.requestsList(MoneyCommands.user(s), flat(a)));
        server.handle(44, (s, a) -> people.ignore(MoneyCommands.user(s), (Long) flat(a)[0]));
        server.handle(97, (s, a) -> people.unignore(MoneyCommands.user(s), (Long) flat(a)[0]));
        server.handle(78, (s, a) -> people.ignoredList(MoneyCommands.user(s), flat(a)));
        server.handle(31, (s, a) -> people.profile(MoneyCommands.user(s), flat(a)));
        server.handle(136, (s, a) -> people.onlineStatuses(flat(a)));
        server.handle(77, (s, a) -> people.guestList(MoneyCommands.user(s), flat(a)));
        server.handle(32, (s, a) -> a.length > 1 && a[0] instanceof Object[] ? people.saveProfile(AuthCommands.user(s), a) : people.answer(AuthCommands.user(s), flat(a)));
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
        server.handle(174, (s, a) -> people.uploadPhoto(s, AuthCommands.user(s), a));
        server.handle(175, (s, a) -> people.makeMain(AuthCommands.user(s), (Long) a[0]));
        server.handle(180, (s, a) -> {
            Object[] values = flat(a);
            people.optionsOf(MoneyCommands.user(s)).put((Long) values[0], (Long) values[1]);
            return new Object[] {values[1]};
        });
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

    public Set<Long> notificationsOf(long userId) {
        return notifications.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet());
    }

    /**
     * A user as the app's short user parser reads it (ServerDataParser.parseUser): {id, avatar, age, badge},
     * {nick, status}, male, {deleted}, {VIP, role}; a user nobody has any more is deleted.
     */
    ICollection user(long userId) {
        AuthCommands.User user = userById(userId);
        ICollection data = new CollectionWrapper();
        if (user == null) {
            data.add(new Long[] {userId, 0L, 0L, 0L});
            data.add(new String[] {"", ""});
            data.add(false);
            data.add(new Boolean[] {true});
            return data;
        }
        data.add(new Long[] {userId, user.photo, user.age(), user.badge});
        data.add(new String[] {user.nick, status(user)});
        data.add(user.male);
        data.add(new Boolean[] {false});
        data.add(new Long[] {vip(user), 0L});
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

    /** {@code from} asks {@code to} for friendship, as {@code from}'s app sends it (15); a new request is told to {@code to}'s apps (110). */
    public Object[] requestFriendship(long from, long to) throws StandInServer.CommandError {
        if (from == to) {
            throw new StandInServer.CommandError(2);
        }
        if (userById(to) == null) {
            throw new StandInServer.CommandError(5);
        }
        if (requestsFrom(to).remove(from)) {
            friendsOf(from).add(to);
            friendsOf(to).add(from);
        } else if (!friendsOf(from).contains(to) && requestsFrom(from).add(to)) {
            // a notification as NotificationFactory reads it: {{id, type 0 (a friendship request), time}, the sender, photo only?, unused}
            long notification = notificationIds.incrementAndGet();
            notificationsOf(to).add(notification);
            pushTo(to, 110, new CollectionWrapper(java.util.Arrays.asList(new Long[] {notification, 0L, System.currentTimeMillis()}, extendedUser(from), false, null)));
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

    /** {notification id, 1}, as NotificationDeleteCommand sends it: nothing; a notification not pushed to the user, or deleted already, does not exist. */
    private Object[] deleteNotification(long userId, long notificationId) throws StandInServer.CommandError {
        if (!notificationsOf(userId).remove(notificationId)) {
            throw new StandInServer.CommandError(5);
        }
        return new Object[0];
    }

    /** {limit, offset}: {complete, total, rows of {user, online, options, last time online}}. */
    private Object[] friendsList(long userId, Object[] args) {
        List<Long> ids = new ArrayList<>(friendsOf(userId));
        List<Long> page = Page.of(ids, (Long) args[0], (Long) args[1]);
        List<ICollection> rows = new ArrayList<>();
        for (Long id : page) {
            ICollection row = new CollectionWrapper();
            row.add(extendedUser(id));
            row.add(online(id));
            row.add(optionsOf(userId).getOrDefault(id, 0L));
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
            users.add(extendedUser(id));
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
            users.add(extendedUser(id));
        }
        boolean complete = end >= ids.size();
        return new Object[] {new Boolean[] {complete, !complete}, users.toArray(new ICollection[0]), end};
    }

    public Map<Long, Long> guestsOf(long userId) {
        return guests.computeIfAbsent(userId, id -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /** Whether one of the user's sessions is connected and signed in (or one elsewhere). */
    boolean online(long userId) {
        if (signedInElsewhere.contains(userId)) {
            return true;
        }
        for (Session session : server.sessions) {
            AuthCommands.User user = (AuthCommands.User) session.attributes.get("user");
            if (session.primary && session.connected && user != null && user.id == userId) {
                return true;
            }
        }
        return false;
    }

    /** Tells the user's friends' signed-in sessions that the user came online or went offline: {id, online, last online} (18). */
    void pushOnline(AuthCommands.User user) {
        boolean online = online(user.id);
        for (Session session : server.sessions) {
            AuthCommands.User friend = (AuthCommands.User) session.attributes.get("user");
            if (session.primary && session.connected && friend != null && friendsOf(user.id).contains(friend.id)) {
                session.send(18L, null, null, user.id, online, lastOnline(user));
            }
        }
    }

    /** Now while the user is online, else when the user's last session ended. */
    long lastOnline(AuthCommands.User user) {
        return online(user.id) ? System.currentTimeMillis() : user.lastOnline;
    }

    /** {user ids}: {the ids, for each {online, last online}} (136); an unknown user is offline with no last time. */
    private Object[] onlineStatuses(Object[] ids) {
        ICollection[] statuses = new ICollection[ids.length];
        for (int i = 0; i < ids.length; i++) {
            AuthCommands.User user = userById((Long) ids[i]);
            statuses[i] = new CollectionWrapper();
            statuses[i].add(user != null && online(user.id));
            statuses[i].add(user == null ? null : lastOnline(user));
        }
        return new Object[] {ids, statuses};
    }

    /**
     * {user id, quietly?}: {user, {about, interests}, {registration time (the slot the profile shows as
     * registered), last online}, {level, votes for, votes against, relationship status}, online}. A visit is told to
     * the user's apps in the guests list's form (77).
     */
    public Object[] profile(long viewer, Object[] args) {
        AuthCommands.User user = userById((Long) args[0]);
        if (user == null) {
            return new Object[] {0L};
        }
        if (user.id != viewer && !(args.length > 1 && Boolean.TRUE.equals(args[1]))) {
            guestsOf(user.id).remove(viewer);
            long time = System.currentTimeMillis();
            guestsOf(user.id).put(viewer, time);
            pushTo(user.id, 77, new Boolean[] {true, false}, new ICollection[] {guest(viewer, time)});
        }
        return new Object[] {extendedUser(user), new String[] {user.about, user.interests}, new Long[] {user.registered, lastOnline(user)},
            new Long[] {0L, votesFor(user.id)[0], votesFor(user.id)[1], user.statusId}, online(user.id)};
    }

    public long[] votesFor(long userId) {
        return votes.computeIfAbsent(userId, id -> new long[2]);
    }

    /**
     * {user, up?[, time the wallet paid it, free]}: a vote not paid yet costs service "e" in coins, a free one (a
     * rewarded action paid it) one vote action the user earned; it is counted for the user and goes to their dialog as
     * a vote message (type 1 for, 2 against): {{0, the coins left, chat, message}}; without coins enough
     * {{1, the coins, 0, 0}}; free without an action earned {{2, the coins, 0, 0}}.
     */
    private Object[] vote(MoneyCommands money, MessagingCommands chats, long userId, Object[] args) throws StandInServer.CommandError {
        long to = (Long) args[0];
        boolean up = (Boolean) args[1];
        long cost = money.cost("e");
        boolean free = args.length > 3 && Boolean.TRUE.equals(args[3]);
        long status = free || args.length < 3 ? money.charge(userId, free, MoneyCommands.VOTE_ACTION, cost) : 0;
        if (status != 0) {
            return new Object[] {new Long[] {status, money.coins(userId), 0L, 0L}};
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
            rows.add(guest(visit.getKey(), visit.getValue()));
        }
        boolean more = (Long) args[1] + page.size() < visits.size();
        return new Object[] {new Boolean[] {!more, more}, rows.toArray(new ICollection[0])};
    }

    /** A guests list's row: {the guest, visit time}. */
    private ICollection guest(long guestId, long time) {
        return new CollectionWrapper(List.of(extendedUser(guestId), time));
    }

    public Map<Long, Object> answersOf(long userId) {
        return answers.computeIfAbsent(userId, id -> new ConcurrentHashMap<>());
    }

    /** {field id, answer} pairs: {field id, result code 0, answer} for each; an answer to a field of the user's record goes into it. */
    private Object[] answer(AuthCommands.User user, Object[] args) {
        List<Object> saved = new ArrayList<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            answersOf(user.id).put((Long) args[i], args[i + 1]);
            Collections.addAll(saved, args[i], 0L, args[i + 1]);
            Object value = args[i + 1];
            switch (((Long) args[i]).intValue()) {
                case 1: user.nick = (String) value; break;
                case 2: user.name = (String) value; break;
                case 3: user.surname = (String) value; break;
                case 4: user.male = Boolean.TRUE.equals(value); break;
                case 5:
                    Object[] date = (Object[]) value;
                    user.year = ((Number) date[0]).longValue();
                    user.month = ((Number) date[1]).longValue();
                    user.day = ((Number) date[2]).longValue();
                    break;
                case 7: user.city = (String) value; break;
                case 9: user.about = (String) value; break;
                case 10: user.interests = (String) value; break;
                case 11: user.statusId = ((Number) value).longValue(); break;
                case 23: user.city = MainCommands.of(server).cities.getOrDefault((String) value, user.city); break;
                default: break;
            }
        }
        return saved.toArray();
    }

    /** {{birthday year, month, day, status id}, {nick, name, surname, city, about, interests}, male?}: {saved}, into the user's record. */
    private Object[] saveProfile(AuthCommands.User user, Object[] args) {
        Object[] numbers = (Object[]) args[0];
        Object[] given = (Object[]) args[1];
        String[] texts = new String[6];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = i < given.length && given[i] != null ? (String) given[i] : "";
        }
        user.year = (Long) numbers[0];
        user.month = (Long) numbers[1];
        user.day = (Long) numbers[2];
        user.statusId = (Long) numbers[3];
        user.nick = texts[0];
        user.name = texts[1];
        user.surname = texts[2];
        user.city = texts[3];
        user.about = texts[4];
        user.interests = texts[5];
        user.male = Boolean.TRUE.equals(args[2]);
        return new Object[] {true};
    }

    public List<Long[]> photoComplaintsBy(long userId) {
        return photoComplaints.computeIfAbsent(userId, id -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** {user id, photo id[, reason]}: nothing; the older form without a reason is kept without one. */
    private Object[] complainOnPhoto(long userId, Object[] args) {
        photoComplaintsBy(userId).add(java.util.Arrays.copyOf(args, Math.min(args.length, 3), Long[].class));
        return new Object[0];
    }

    /**
     * {contacts {phone digits, given name, family name}, ...}: {rows of {user, {given name, family name}}}; a contact's
     * digits are a user's phone written in full or in national form (ten digits or more that end the phone, after a
     * trunk prefix 8 or 0 is dropped), as address books hold them.
     */
    private Object[] analyzeContacts(Object[] args) {
        List<ICollection> rows = new ArrayList<>();
        for (Object item : (Object[]) args[0]) {
            Object[] contact = (Object[]) item;
            String national = ((String) contact[0]).replaceFirst("^[08]", "");
            AuthCommands.User user = auth.usersByPhone.get((String) contact[0]);
            if (user == null && national.length() >= 10) {
                user = auth.usersByPhone.values().stream().filter(it -> it.phone != null && it.phone.endsWith(national)).findFirst().orElse(null);
            }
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
            entry.add(extendedUser((Long) task[3]));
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
     * chunk makes the photo the user's, in place of the one replaced, and the user's avatar when it replaces the
     * avatar or the user has none; the photo is served in the avatar's sizes. After the answer the user's apps
     * learn that the upload finished (174: {photo id, 3, the user's photo ids, the avatar first}).
     */
    private Object[] uploadPhoto(Session session, AuthCommands.User user, Object[] args) {
        Object[] chunk = (Object[]) args[1];
        long photoId = args[0] == null ? photoIds.incrementAndGet() : (Long) args[0];
        java.io.ByteArrayOutputStream photo = uploads.computeIfAbsent(photoId, id -> new java.io.ByteArrayOutputStream());
        photo.writeBytes((byte[]) args[2]);
        if ((Long) chunk[0] == (Long) chunk[1] - 1) {
            Long replaced = chunk.length > 2 ? (Long) chunk[2] : null;
            Map<Long, byte[]> photos = photosOf(user.id);
            byte[] bytes = uploads.remove(photoId).toByteArray();
            if (user.photo == 0 || replaced != null && replaced == user.photo) {
                user.photo = photoId;
            }
            synchronized (photos) {
                photos.remove(replaced);
                photos.put(photoId, bytes);
            }
            Long[] album = albumOf(user);
            for (String type : AVATAR_TYPES) {
                server.putFile(type, String.valueOf(photoId), bytes);
            }
            session.afterAnswer(() -> pushTo(user.id, 174, photoId, PHOTO_UPLOADED, album));
        }
        return new Object[] {photoId, 0L};
    }

    /** The user's photo ids, the avatar first. */
    Long[] albumOf(AuthCommands.User user) {
        List<Long> ids = new ArrayList<>(List.of(user.photo));
        Map<Long, byte[]> photos = photosOf(user.id);
        synchronized (photos) {
            photos.keySet().stream().filter(id -> id != user.photo).forEach(ids::add);
        }
        return ids.toArray(new Long[0]);
    }

    /** Tells the session of a user who signed in the user's album, as an upload's end does (174: {the avatar, 3, the photo ids}). */
    void pushAlbum(Session session, AuthCommands.User user) {
        if (!photosOf(user.id).isEmpty()) {
            session.send(174L, null, null, user.photo, PHOTO_UPLOADED, albumOf(user));
        }
    }

    /** {photo id}: {0}, the user's photo becomes the avatar; {1} for a photo that isn't the user's. */
    private Object[] makeMain(AuthCommands.User user, long photoId) {
        if (!photosOf(user.id).containsKey(photoId)) {
            return new Object[] {1L};
        }
        user.photo = photoId;
        return new Object[] {0L};
    }

    public Map<Long, Long> optionsOf(long userId) {
        return options.computeIfAbsent(userId, id -> new ConcurrentHashMap<>());
    }

    /** Sends a command nobody asked for to the signed-in apps of the user. */
    void pushTo(long userId, long command, Object... values) {
        for (Session session : server.sessions) {
            AuthCommands.User user = (AuthCommands.User) session.attributes.get("user");
            if (session.primary && session.connected && user != null && user.id == userId) {
                session.send(command, null, null, values);
            }
        }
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

    /**
     * A user as the app's parsers read a user record (ServerDataParser.parseExtendedUser, UserDataParser,
     * UserInfoFactory): {id, avatar, birth year, month from 0, day, badge, VIP, role}, {nick, name, surname,
     * status, city, region}, male, {deleted}; what the user gave at registration and saved since.
     */
    static ICollection extendedUser(AuthCommands.User user) {
        ICollection data = new CollectionWrapper();
        data.add(new Long[] {user.id, user.photo, user.year, user.month, user.day, user.badge, vip(user), 0L});
        data.add(new String[] {user.nick, user.name, user.surname, status(user), user.city, user.region});
        data.add(user.male);
        data.add(new Boolean[] {false});
        return data;
    }

    /** The record of the user with that id (extendedUser), or, when nobody has the id any more, a deleted user's. */
    ICollection extendedUser(long userId) {
        AuthCommands.User user = userById(userId);
        if (user != null) {
            return extendedUser(user);
        }
        ICollection data = new CollectionWrapper();
        data.add(new Long[] {userId, 0L, 0L, 0L, 0L, 0L, 0L, 0L});
        data.add(new String[] {"", "", "", "", "", ""});
        data.add(false);
        data.add(new Boolean[] {true});
        return data;
    }

    /** 1 for a VIP user (MoneyCommands), else 0. */
    static long vip(AuthCommands.User user) {
        return MoneyCommands.of(user.server).vipUsers.contains(user.id) ? 1L : 0L;
    }

    /** The user's latest status (a status post, EventsCommands), or none. */
    static String status(AuthCommands.User user) {
        for (EventsCommands.Post post : EventsCommands.of(user.server).posts) {
            if (post.type == EventsCommands.STATUS && post.user == user.id) {
                return post.text;
            }
        }
        return "";
    }
}

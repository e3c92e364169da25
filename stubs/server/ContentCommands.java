package server;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in's content commands: the broadcast wall (subscribe 200: each user's on or off of a wall, and the user's region's walls pushed on 200 as
 * the user signs in; notices 27, new notice push 29, deleted notice push 43, text notice 55, complaint 84, template notice 163), the user's
 * settings (set 80, get 81), stories (show push 342, progress 343) and SMS invites (99). Walls, notices, settings
 * and story progress are kept in memory; a notice costs its wall's price in coins, taken from the
 * user's balance in {@link MoneyCommands}.
 */
public class ContentCommands {

    /** A wall: region or theme code, name, whether the server chose it, on (for a user who has not switched it), templates only, price. */
    public static class Wall {
        public final String regionCode;
        public final String themeCode;
        public final String name;
        public final boolean auto;
        public final boolean enabled;
        public final boolean templatesOnly;
        public final long price;

        public Wall(String regionCode, String themeCode, String name, boolean auto, boolean enabled,
                    boolean templatesOnly, long price) {
            this.regionCode = regionCode;
            this.themeCode = themeCode;
            this.name = name;
            this.auto = auto;
            this.enabled = enabled;
            this.templatesOnly = templatesOnly;
            this.price = price;
        }

        public String placeCode() {
            return themeCode.isEmpty() ? regionCode : themeCode;
        }
    }

    /** A notice: its id, author, replied notice (0: none), type (0 text, 1 template text, 2 sticker) and content. */
    public static class Notice {
        public final long id;
        public final AuthCommands.User author;
        public final long repliedId;
        public final long type;
        public final Object content;
        /** Milliseconds, one notice each: the notices page by it. */
        public final long time = CLOCK.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));

        public Notice(long id, AuthCommands.User author, long repliedId, long type, Object content) {
            this.id = id;
            this.author = author;
            this.repliedId = repliedId;
            this.type = type;
            this.content = content;
        }
    }

    private static final AtomicLong CLOCK = new AtomicLong();

    /** Template texts and stickers the wall offers, by template id. */
    public final Map<Long, Object[]> templates = new ConcurrentHashMap<>();
    /** The templates' categories (0: popular): their template ids, by category id. */
    public final Map<Long, List<Long>> templateCategories = new ConcurrentSkipListMap<>();
    public final List<Wall> walls = new CopyOnWriteArrayList<>();
    /** Newest first, by place code. */
    public final Map<String, List<Notice>> notices = new ConcurrentHashMap<>();
    /** Each user's last choice (200) by place code: on or off; a wall not chosen is as its own flag says. */
    public final Map<Long, Map<String, Boolean>> subscriptions = new ConcurrentHashMap<>();
    public final List<Long> complaints = new CopyOnWriteArrayList<>();
    /** The user's settings: setting id to value. */
    public final Map<Long, Map<Long, String>> settings = new ConcurrentHashMap<>();
    /** Story progress as the users send it: {user, story id, slide id, slide state}. */
    public final List<long[]> storyProgress = new CopyOnWriteArrayList<>();
    /** The phone numbers each user invited by SMS. */
    public final Map<Long, List<String>> smsInvites = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final StandInServer server;

    ContentCommands(StandInServer server) {
        this.server = server;
    }

    public static ContentCommands of(StandInServer server) {
        return (ContentCommands) server.state.get("content");
    }

    static void register(StandInServer server) {
        ContentCommands content = new ContentCommands(server);
        server.state.put("content", content);
        server.handle(200, (s, a) -> content.subscribe(AuthCommands.user(s), a));
        server.handle(27, (s, a) -> content.notices(a));
        server.handle(55, (s, a) -> content.createNotice(s, a, false));
        server.handle(163, (s, a) -> content.createNotice(s, a, true));
        server.handle(161, (s, a) -> content.templateCategories((Long[]) a[0]));
        server.handle(162, (s, a) -> content.templates((Long[]) a[0]));
        server.handle(84, (s, a) -> {
            content.complaints.add((Long) a[0]);
            return new Object[0];
        });
        server.handle(80, (s, a) -> {
            content.settings(MoneyCommands.user(s)).put((Long) a[0], (String) a[1]);
            return new Object[0];
        });
        server.handle(81, (s, a) -> content.getSettings(MoneyCommands.user(s), (Object[]) a[0]));
        server.handle(99, (s, a) -> {
            content.smsInvites.computeIfAbsent(MoneyCommands.user(s), id -> new CopyOnWriteArrayList<>()).add((String) a[0]);
            return new Object[0];
        });
        server.handle(343, (s, a) -> {
            long user = MoneyCommands.user(s);
            for (Object slide : ((ICollection) a[1]).toArray()) {
                Object[] state = (Object[]) slide;
                content.storyProgress.add(new long[] {user, (Long) a[0], (Long) state[0], (Long) state[1]});
            }
            return new Object[] {0L};
        });
    }

    public Map<Long, String> settings(long user) {
        return settings.computeIfAbsent(user, id -> new ConcurrentHashMap<>());
    }

    /** Shows a story to every signed-in app: its slides are {slide id, image id (0: none), text, link}. */
    public void showStory(long storyId, long firstSlideId, String title, boolean canBeClosed, Object[]... slides) {
        ICollection[] content = new ICollection[slides.length];
        for (int i = 0; i < slides.length; i++) {
            CollectionWrapper slide = new CollectionWrapper();
            for (Object value : slides[i]) {
                slide.add(value);
            }
            content[i] = slide;
        }
        server.push(342, new Long[] {storyId, firstSlideId}, title, canBeClosed, content);
    }

    /** Tells the app that signs the user in the walls the user reads (the 200 push the app takes its wall list from). */
    void pushWalls(Session session, AuthCommands.User user) {
        session.send(200L, null, null, 0L, walls(user));
    }

    /** Deletes a notice (a moderator's act) and tells the apps. */
    public void deleteNotice(long noticeId) {
        for (List<Notice> list : notices.values()) {
            list.removeIf(notice -> notice.id == noticeId);
        }
        server.push(43, noticeId);
    }

    private Wall wall(String regionCode, String themeCode) {
        for (Wall wall : walls) {
            if (wall.regionCode.equals(regionCode) && wall.themeCode.equals(themeCode)) {
                return wall;
            }
        }
        return null;
    }

    private Object[] subscribe(AuthCommands.User user, Object[] args) {
        Boolean[] flags = (Boolean[]) args[0];
        String placeCode = (String) args[1];
        subscriptions.computeIfAbsent(user.id, id -> new ConcurrentHashMap<>()).put(placeCode, flags[0]);
        return new Object[] {0L, walls(user)};
    }

    /** The walls of the user's region: those the server chose (auto) for the region or the region it lies in (a country lies in none), and those a user chooses. */
    private ICollection[] walls(AuthCommands.User user) {
        String above = MainCommands.of(server).regions.stream().filter(r -> r.code.equals(user.region))
                .findFirst().map(r -> r.parent).orElse(user.region);
        return walls.stream().filter(wall -> !wall.auto || wall.regionCode.equals(user.region) || wall.regionCode.equals(above))
                .map(wall -> encode(wall, enabled(user.id, wall))).toArray(ICollection[]::new);
    }

    /** Whether the wall is on for the user: the user's last choice, else the wall's own flag. */
    private boolean enabled(long user, Wall wall) {
        return subscriptions.getOrDefault(user, Map.of()).getOrDefault(wall.placeCode(), wall.enabled);
    }

    private Object[] notices(Object[] args) {
        Long[] paging = (Long[]) args[0];
        String[] place = (String[]) args[1];
        String placeCode = place.length > 1 ? place[1] : place[0];
        long before = paging.length > 1 ? paging[1] : Long.MAX_VALUE;
        List<ICollection> page = new ArrayList<>();
        boolean more = false;
        for (Notice notice : notices.getOrDefault(placeCode, new ArrayList<>())) {
            if (notice.time >= before) {
                continue;
            }
            if (page.size() == paging[0]) {
                more = true;
                break;
            }
            page.add(encode(notice));
        }
        return new Object[] {new Boolean[] {false, more}, page.toArray(new ICollection[0])};
    }

    /**
     * Text notice (55): {region, text[, theme]}, unique id, replied notice id; template (163):
     * region, {template id, unique id, replied notice id[, theme]}[, theme]. With a unique id the
     * answer comes as a push on the same command; without coins enough only the push code 1.
     */
    private Object[] createNotice(Session session, Object[] args, boolean template) throws StandInServer.CommandError {
        AuthCommands.User author = AuthCommands.user(session);
        long user = author.id;
        String regionCode;
        String themeCode;
        long unique;
        long repliedId;
        Notice notice;
        if (template) {
            regionCode = (String) args[0];
            Object[] data = (Object[]) args[1];
            themeCode = data.length > 3 ? (String) data[3] : args.length > 2 ? (String) args[2] : "";
            unique = (Long) data[1];
            repliedId = (Long) data[2];
            Object[] content = templates.get((Long) data[0]);
            if (content == null) {
                throw new StandInServer.CommandError(2);
            }
            notice = new Notice(ids.incrementAndGet(), author, repliedId, (Long) content[0], content[1]);
        } else {
            String[] data = (String[]) args[0];
            regionCode = data[0];
            themeCode = data.length > 2 ? data[2] : "";
            unique = args.length > 1 && args[1] instanceof Long ? (Long) args[1] : 0L;
            repliedId = (Long) args[args.length > 2 && !(args[2] instanceof Boolean) ? 2 : 1];
            notice = new Notice(ids.incrementAndGet(), author, repliedId, 0L, data[1]);
        }
        Wall wall = wall(regionCode, themeCode);
        if (wall == null || !enabled(user, wall)) {
            throw new StandInServer.CommandError(3);
        }
        MoneyCommands money = MoneyCommands.of(server);
        if (!money.pay(user, wall.price)) {
            if (unique != 0) {
                session.send((long) (template ? 163 : 55), null, null, 1L);
                return null;
            }
            throw new StandInServer.CommandError(1);
        }
        notices.computeIfAbsent(wall.placeCode(), code -> new CopyOnWriteArrayList<>()).add(0, notice);
        server.push(29, encode(notice), regionCode, themeCode);
        Object[] answer = {0L, money.balanceOf(user), notice.id};
        if (unique != 0) {
            session.send((long) (template ? 163 : 55), null, null, answer);
            return null;
        }
        return answer;
    }

    /** The template categories' page {limit, offset}: {sent, more follow}, their ids. */
    private Object[] templateCategories(Long[] limitOffset) {
        List<Long> ids = new ArrayList<>(templateCategories.keySet());
        int from = (int) Math.min(limitOffset[1], ids.size());
        int to = (int) Math.min(from + limitOffset[0], ids.size());
        return new Object[] {new Boolean[] {true, to < ids.size()}, ids.subList(from, to).toArray(new Long[0])};
    }

    /** A category's page {category, limit, offset} of templates: {sent, more follow}, {id, type, text or sticker} each. */
    private Object[] templates(Long[] categoryLimitOffset) {
        List<Long> ids = templateCategories.getOrDefault(categoryLimitOffset[0], new ArrayList<>());
        int from = (int) Math.min(categoryLimitOffset[2], ids.size());
        int to = (int) Math.min(from + categoryLimitOffset[1], ids.size());
        ICollection[] page = new ICollection[to - from];
        for (int i = 0; i < page.length; i++) {
            Object[] template = templates.get(ids.get(from + i));
            CollectionWrapper record = new CollectionWrapper();
            record.add(ids.get(from + i));
            record.add(template[0]);
            record.add(template[1]);
            page[i] = record;
        }
        return new Object[] {new Boolean[] {true, to < ids.size()}, page};
    }

    private Object[] getSettings(long user, Object[] ids) {
        Map<Long, String> values = settings(user);
        List<Long> found = new ArrayList<>();
        List<String> answer = new ArrayList<>();
        for (Object id : ids) {
            long key = ((Number) id).longValue();
            if (values.containsKey(key)) {
                found.add(key);
                answer.add(values.get(key));
            }
        }
        return new Object[] {found.toArray(new Long[0]), answer.toArray(new String[0])};
    }

    private Notice find(long noticeId) {
        for (List<Notice> list : notices.values()) {
            for (Notice notice : list) {
                if (notice.id == noticeId) {
                    return notice;
                }
            }
        }
        return null;
    }

    private static ICollection encode(Wall wall, boolean enabled) {
        CollectionWrapper data = new CollectionWrapper();
        data.add(new String[] {wall.regionCode, wall.themeCode, wall.name});
        data.add(new Boolean[] {wall.auto, enabled, wall.templatesOnly});
        data.add(wall.price);
        return data;
    }

    private ICollection encode(Notice notice) {
        CollectionWrapper data = new CollectionWrapper();
        data.add(encode(notice.author));
        data.add(new Long[] {notice.id, notice.time, notice.type, 0L});
        data.add(notice.content);
        Notice replied = notice.repliedId == 0 ? null : find(notice.repliedId);
        if (replied != null) {
            data.add(encode(replied));
        }
        return data;
    }

    /** A user as the app reads an extended user: the user's record (PeopleCommands). */
    static ICollection encode(AuthCommands.User user) {
        return PeopleCommands.extendedUser(user);
    }
}

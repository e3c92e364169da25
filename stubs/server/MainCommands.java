package server;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in's main-screen commands: the device location a user sends (199), the search of the
 * search tab and, with its geo flag, of the users near that location (14), the user search by the
 * search screen's filters (307), the photo line of a region: its items (242), the user's status in
 * it (243) and buying a place in it (244), paid with the coins that {@link MoneyCommands} keeps,
 * the users the screens ask for by id (51), and the paid rating's pages (241) and places bought in it (56). Locations, lines
 * and rating scores are kept in memory; the users are those of {@link AuthCommands}.
 */
public class MainCommands {

    /** A place in a region's photo line. */
    public static class LineEntry {
        public final AuthCommands.User user;
        public final long time;

        public LineEntry(AuthCommands.User user, long time) {
            this.user = user;
            this.time = time;
        }
    }

    static final long SCALE = 1000000;
    /** Coins a place in the photo line costs. */
    public static final long PHOTOLINE_COST = 10;

    /** A region of the region tree: code, phone prefix, parent code (null: top), type (1 continent .. 4 city), wall on. */
    public static class Region {
        public final String code, prefix, parent;
        /** The type, and the phone number's length with the prefix (0: unknown). */
        public final long type, length;
        public final boolean wall;

        public Region(String code, String prefix, String parent, long type, boolean wall) {
            this(code, prefix, parent, type, wall, 0);
        }

        public Region(String code, String prefix, String parent, long type, boolean wall, long length) {
            this.code = code;
            this.prefix = prefix;
            this.parent = parent;
            this.type = type;
            this.wall = wall;
            this.length = length;
        }
    }

    /** The region tree the app loads (115). */
    public final List<Region> regions = new CopyOnWriteArrayList<>();

    /** The users' last locations: {latitude, longitude} in degrees. */
    public final Map<AuthCommands.User, double[]> locations = new ConcurrentHashMap<>();
    /** Photo lines by region code, newest place first. */
    public final Map<String, List<LineEntry>> lines = new ConcurrentHashMap<>();
    /** The geo records' names by their codes (cities, for the geo filter's lookup 235 and the search's geo code). */
    public final Map<String, String> cities = new ConcurrentHashMap<>();
    /** Paid rating scores by user: {day, week, month}. */
    public final Map<AuthCommands.User, long[]> scores = new ConcurrentHashMap<>();
    private final StandInServer server;

    MainCommands(StandInServer server) {
        this.server = server;
    }

    public static MainCommands of(StandInServer server) {
        return (MainCommands) server.state.get("main");
    }

    static void register(StandInServer server) {
        MainCommands main = new MainCommands(server);
        server.state.put("main", main);
        server.handle(199, (s, a) -> main.location(user(s), a));
        server.handle(14, (s, a) -> main.search(user(s), a));
        server.handle(307, (s, a) -> main.searchUsers(user(s), a));
        server.handle(242, (s, a) -> main.photoLineItems(a));
        server.handle(243, (s, a) -> main.photoLineStatus(user(s), a));
        server.handle(244, (s, a) -> main.photoLinePurchase(user(s), a));
        server.handle(51, (s, a) -> main.users((Long[]) a[0]));
        server.handle(241, (s, a) -> main.rating(user(s), a));
        server.handle(56, (s, a) -> main.buyRating(user(s)));
        server.handle(235, (s, a) -> main.geoRecords(a));
        server.handle(115, (s, a) -> main.regions(a));
    }

    private static AuthCommands.User user(Session session) throws StandInServer.CommandError {
        return AuthCommands.user(session);
    }

    private static List<Object> items(Object value) {
        List<Object> list = new ArrayList<>();
        if (value instanceof ICollection) {
            for (Object item : ((ICollection) value).toArray()) list.add(item);
        } else if (value instanceof Object[]) {
            for (Object item : (Object[]) value) list.add(item);
        } else if (value instanceof long[]) {
            for (long item : (long[]) value) list.add(item);
        }
        return list;
    }

    /** {latitude + 90, longitude + 180, scale} as sent: the location in degrees. */
    private Object[] location(AuthCommands.User user, Object[] args) {
        List<Object> point = items(args[0]);
        long scale = (Long) point.get(2);
        locations.put(user, new double[] {
                (Long) point.get(0) / (double) scale - 90, (Long) point.get(1) / (double) scale - 180});
        return new Object[] {true};
    }

    static long distanceMeters(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]), lat2 = Math.toRadians(b[0]);
        double dLat = lat2 - lat1, dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    /**
     * The search filters by position: nick at 1, sex at 4 (true male, false female), region code at 7,
     * only the online users at 8, ages at 9 and 10, a geo record's code at 12 (the users of that city).
     */
    private boolean passes(AuthCommands.User other, List<Object> filters) {
        String geo = filters.size() > 12 ? (String) filters.get(12) : null;
        boolean onlineOnly = Boolean.TRUE.equals(filters.get(8));
        String nick = (String) filters.get(1);
        Boolean male = (Boolean) filters.get(4);
        String region = (String) filters.get(7);
        Long ageSince = (Long) filters.get(9);
        Long ageTo = (Long) filters.get(10);
        long age = other.age();
        return (male == null || other.male == male) && (!onlineOnly || PeopleCommands.of(server).online(other.id))
                && (nick == null || other.nick.toLowerCase().contains(nick.toLowerCase()))
                && (region == null || region.equals(other.region))
                && (ageSince == null || age >= ageSince) && (ageTo == null || age <= ageTo)
                && (geo == null || geo.isEmpty() || other.city.equals(cities.get(geo)));
    }

    /**
     * {limit, offset} and the filters ({@link #passes}); with the geo flag at 13 only the located
     * users, nearest first, and their distances in meters, else every user in registration order.
     */
    private Object[] search(AuthCommands.User user, Object[] args) {
        List<Object> page = items(args[0]);
        long limit = ((Number) page.get(0)).longValue();
        long offset = ((Number) page.get(1)).longValue();
        List<Object> filters = items(args[1]);
        boolean near = Boolean.TRUE.equals(filters.get(13));
        double[] here = locations.get(user);
        List<AuthCommands.User> found = new ArrayList<>();
        for (AuthCommands.User other : near ? locations.keySet() : AuthCommands.of(server).usersByPhone.values()) {
            if (other != user && (!near || here != null) && passes(other, filters)) found.add(other);
        }
        found.sort(Comparator.comparingLong(other -> near ? distanceMeters(here, locations.get(other)) : other.id));
        List<ICollection> users = new ArrayList<>();
        List<ICollection> distances = new ArrayList<>();
        for (int i = (int) offset; i < found.size() && i < offset + limit; i++) {
            AuthCommands.User other = found.get(i);
            users.add(PeopleCommands.extendedUser(other));
            if (near) {
                ICollection distance = new CollectionWrapper();
                distance.add(other.id);
                distance.add(distanceMeters(here, locations.get(other)));
                distances.add(distance);
            }
        }
        boolean hasMore = offset + limit < found.size();
        ICollection[] answer = users.toArray(new ICollection[0]);
        return near ? new Object[] {new Boolean[] {!hasMore, hasMore}, answer, distances.toArray(new ICollection[0])}
                : new Object[] {new Boolean[] {false, hasMore}, answer};
    }

    /**
     * {{limit, offset}, the filters ({@link #passes})}: the other users who pass them, in
     * registration order, each as a user profile (content type 2); then {complete, hasMore}.
     */
    private Object[] searchUsers(AuthCommands.User user, Object[] args) {
        List<Object> page = items(args[0]);
        long limit = ((Number) page.get(0)).longValue();
        long offset = ((Number) page.get(1)).longValue();
        List<Object> filters = items(args[1]);
        List<AuthCommands.User> found = new ArrayList<>();
        for (AuthCommands.User other : AuthCommands.of(server).usersByPhone.values()) {
            if (other != user && passes(other, filters)) found.add(other);
        }
        found.sort(Comparator.comparingLong(other -> other.id));
        List<ICollection> profiles = new ArrayList<>();
        for (int i = (int) offset; i < found.size() && i < offset + limit; i++) {
            ICollection profile = new CollectionWrapper();
            profile.add(PeopleCommands.extendedUser(found.get(i)));
            profile.add(false);
            ICollection content = new CollectionWrapper();
            content.add(2L);
            content.add(profile);
            profiles.add(content);
        }
        boolean hasMore = offset + limit < found.size();
        return new Object[] {new Boolean[] {!hasMore, hasMore}, profiles.toArray(new ICollection[0])};
    }

    /** {name part, {limit, type...}, flags}: the cities whose names start with it, each {{code, name, ""}, {3}}; no parents. */
    private Object[] geoRecords(Object[] args) {
        String part = ((String) args[0]).toLowerCase();
        long limit = ((Number) items(args[1]).get(0)).longValue();
        List<ICollection> records = new ArrayList<>();
        for (Map.Entry<String, String> city : cities.entrySet()) {
            if (records.size() < limit && city.getValue().toLowerCase().startsWith(part)) {
                ICollection record = new CollectionWrapper();
                record.add(new String[] {city.getKey(), city.getValue(), ""});
                record.add(new Long[] {3L});
                records.add(record);
            }
        }
        return new Object[] {records.toArray(new ICollection[0]), new Long[0], new String[0]};
    }

    private List<LineEntry> line(String region) {
        return lines.computeIfAbsent(region, r -> new CopyOnWriteArrayList<>());
    }

    /** {ids}: the ids asked for, and the users of them the stand-in knows as the search reads them. */
    private Object[] users(Long[] ids) {
        List<ICollection> users = new ArrayList<>();
        for (Long id : ids) {
            AuthCommands.User user = PeopleCommands.of(server).userById(id);
            if (user != null) users.add(PeopleCommands.extendedUser(user));
        }
        return new Object[] {ids, users.toArray(new ICollection[0])};
    }

    /** {region, {limit, offset}}: the line's places from offset on, and whether more follow. */
    private Object[] photoLineItems(Object[] args) {
        List<LineEntry> line = line((String) args[0]);
        List<Object> page = items(args[1]);
        long limit = ((Number) page.get(0)).longValue();
        long offset = ((Number) page.get(1)).longValue();
        ICollection items = new CollectionWrapper();
        for (int i = (int) offset; i < line.size() && i < offset + limit; i++) {
            ICollection item = new CollectionWrapper();
            item.add(PeopleCommands.extendedUser(line.get(i).user));
            item.add(line.get(i).time);
            items.add(item);
        }
        return new Object[] {items, offset + limit < line.size()};
    }

    /** {region}: every region has a photo line here; {places, cost}. */
    private Object[] photoLineStatus(AuthCommands.User user, Object[] args) {
        return new Object[] {true, new Long[] {(long) line((String) args[0]).size(), PHOTOLINE_COST}};
    }

    /** {region, unique, unique}: 0 and the new balance when the user's coins (bonus first) pay, else 1. */
    private Object[] photoLinePurchase(AuthCommands.User user, Object[] args) {
        MoneyCommands money = MoneyCommands.of(server);
        if (!money.pay(user.id, PHOTOLINE_COST)) {
            return new Object[] {1L, money.balanceOf(user.id)};
        }
        List<LineEntry> line = line((String) args[0]);
        line.removeIf(entry -> entry.user == user);
        line.add(0, new LineEntry(user, System.currentTimeMillis()));
        return new Object[] {0L, money.balanceOf(user.id)};
    }

    /**
     * {{period type, limit, offset}}: the users with a score in the period, highest first, each as
     * {user, score}; the user's own {score, place}, place 0 when unrated; whether more follow.
     */
    private Object[] rating(AuthCommands.User user, Object[] args) {
        List<Object> page = items(args[0]);
        int type = ((Number) page.get(0)).intValue();
        long limit = ((Number) page.get(1)).longValue();
        long offset = ((Number) page.get(2)).longValue();
        List<AuthCommands.User> rated = new ArrayList<>();
        for (Map.Entry<AuthCommands.User, long[]> entry : scores.entrySet()) {
            if (entry.getValue()[type] > 0) rated.add(entry.getKey());
        }
        rated.sort(Comparator.comparingLong(other -> -scores.get(other)[type]));
        List<ICollection> rows = new ArrayList<>();
        for (int i = (int) offset; i < rated.size() && i < offset + limit; i++) {
            ICollection row = new CollectionWrapper();
            row.add(PeopleCommands.extendedUser(rated.get(i)));
            row.add(scores.get(rated.get(i))[type]);
            rows.add(row);
        }
        long score = rated.contains(user) ? scores.get(user)[type] : 0;
        return new Object[] {rows.toArray(new ICollection[0]), new Long[] {score, (long) rated.indexOf(user) + 1},
                offset + limit < rated.size()};
    }

    /**
     * Rating places (56): the meetings service ("4") is paid in coins and the user's score of each period grows by the
     * purchase's score of the paid rating config (the app's defaults: 7, for a VIP user times 2): {0, the balance};
     * without coins enough {1, the balance}.
     */
    private Object[] buyRating(AuthCommands.User user) throws StandInServer.CommandError {
        MoneyCommands money = MoneyCommands.of(server);
        if (!money.pay(user.id, money.cost("4"))) {
            return new Object[] {1L, money.balanceOf(user.id)};
        }
        long score = paidRating("ratingPurchaseScore", 7) * (money.vipUsers.contains(user.id) ? paidRating("vipScoreMultiplier", 2) : 1);
        long[] own = scores.computeIfAbsent(user, u -> new long[3]);
        for (int period = 0; period < own.length; period++) {
            own[period] += score;
        }
        return new Object[] {0L, money.balanceOf(user.id)};
    }

    /** A number of the paid rating config ("paid.rating") the server sends, or the app's default for it. */
    private long paidRating(String field, long fallback) {
        return server.configNumber("paid.rating", field, fallback);
    }

    /**
     * Regions (115): {{limit, offset, version}, parent code or null} -> {{ok, more}, the parent's children, version 1}.
     * Without a region tree set up it answers as an unknown command did (error 0), so other tests' apps load none.
     */
    private Object[] regions(Object[] args) throws StandInServer.CommandError {
        if (regions.isEmpty()) throw new StandInServer.CommandError(0);
        Long[] paging = (Long[]) args[0];
        String parent = args.length > 1 ? (String) args[1] : null;
        List<ICollection> page = new ArrayList<>();
        for (Region region : regions) {
            if (!java.util.Objects.equals(parent, region.parent)) continue;
            boolean hasChildren = regions.stream().anyMatch(r -> region.code.equals(r.parent));
            ICollection data = new CollectionWrapper();
            data.add(new String[] {region.code, region.prefix, "", region.code});
            data.add(new Long[] {region.length, region.type});
            data.add(new Boolean[] {hasChildren, region.wall});
            data.add(region.parent == null ? new String[0] : new String[] {region.parent});
            page.add(data);
        }
        List<ICollection> part = page.subList((int) Math.min(paging[1], page.size()), (int) Math.min(paging[1] + paging[0], page.size()));
        return new Object[] {new Boolean[] {true, paging[1] + paging[0] < page.size()}, part.toArray(new ICollection[0]), 1L};
    }
}

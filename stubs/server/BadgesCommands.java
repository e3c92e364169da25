package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The stand-in's badge commands: the category list (130), the badges of a category with their
 * prices (131) and buying a badge (132), which takes its price from the user's coins (MoneyCommands) once and is
 * refused (error 4) without coins enough; the badge bought or put on again is the one the user wears. The store is kept
 * in memory (categories in the order added); the badges bought are kept per signed-in user.
 */
public class BadgesCommands {

    /** Category id to its badges, badge id to price, both in the order added. */
    public final Map<Long, Map<Long, Long>> categories = Collections.synchronizedMap(new LinkedHashMap<>());
    /** User id to the badges bought. */
    public final Map<Long, Set<Long>> bought = new ConcurrentHashMap<>();

    public static BadgesCommands of(StandInServer server) {
        return (BadgesCommands) server.state.get("badges");
    }

    static void register(StandInServer server) {
        BadgesCommands badges = new BadgesCommands();
        server.state.put("badges", badges);
        server.handle(130, (s, a) -> page(new ArrayList<>(badges.categories.keySet()), (Long[]) a[0], null));
        server.handle(131, (s, a) -> {
            Map<Long, Long> category = badges.categories.get((Long) a[0]);
            if (category == null) {
                throw new StandInServer.CommandError(1);
            }
            return page(new ArrayList<>(category.keySet()), (Long[]) a[1], category);
        });
        server.handle(132, (s, a) -> {
            Long badge = (Long) a[0];
            Long price = badges.categories.values().stream().filter(c -> c.containsKey(badge)).findFirst()
                    .orElseThrow(() -> new StandInServer.CommandError(1)).get(badge);
            Set<Long> bought = badges.bought.computeIfAbsent(AuthCommands.user(s).id, id -> new CopyOnWriteArraySet<>());
            if (!bought.contains(badge) && !MoneyCommands.of(server).pay(AuthCommands.user(s).id, price)) {
                throw new StandInServer.CommandError(4);
            }
            bought.add(badge);
            AuthCommands.user(s).badge = badge;
            return new Object[]{badge};
        });
    }

    /**
     * One page {limit, offset} of ids: {sent, more follow}, the ids, and their prices when given.
     */
    private static Object[] page(List<Long> ids, Long[] limitOffset, Map<Long, Long> prices) {
        Long[] page = Page.of(ids, limitOffset[0], limitOffset[1]).toArray(new Long[0]);
        Boolean[] flags = {true, limitOffset[1] + page.length < ids.size()};
        if (prices == null) {
            return new Object[]{flags, page};
        }
        Long[] costs = new Long[page.length];
        for (int i = 0; i < page.length; i++) {
            costs[i] = prices.get(page[i]);
        }
        return new Object[]{flags, page, costs};
    }
}

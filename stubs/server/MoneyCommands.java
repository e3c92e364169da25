package server;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import playstore.PlayStoreStandIn;

/**
 * The stand-in's money commands: balance (53), paid services (60), store purchase verification
 * (114), payment methods (296), leaving the wallet (298), VIP for coins (238), interstitials shown (362), the paid
 * subscriptions the server demands (options 263, purchase 264), the gift shop (categories 40, a category's
 * gifts 41, a user's gifts 45, sending a gift in a chat 57), currency exchange (324, rate 325) and
 * casino quests (364), the compliments (bought 171, buying them 172), a streamer's withdrawal request (334), rewarded actions (the offered 335, pushed at sign-in and on each change; an ad
 * watched 336), the server's own ads (257). Balances are kept in memory per user:
 * {bonus, purchased, diamonds, withdrawal, frozen withdrawal, casino chips}; after each payment, credit or
 * exchange the new balance goes to the user's signed-in sessions (53), as the server announces it, and beside it each
 * credit as a balance change (363). A store purchase is credited once per purchase token, and only one that the store ({@link PlayStoreStandIn}) issued: by the
 * coins its sku is worth in {@link #skuCoins}, or VIP for a subscription in {@link #vipSkus}; then what
 * waits for it in {@link #awaitingPurchase} (a service bought through the store) runs. A gift costs
 * the present service's cost in coins (bonus first), whatever its listed price; an exchange turns an
 * amount of one currency into amount times the rate a test set in {@link #exchangeRates}. A gift or a
 * vote its sender says a rewarded action paid takes one of the user's actions earned of its type
 * instead of coins, refused (2) when the user has none.
 */
public class MoneyCommands {

    static final int BONUS = 0;
    static final int PURCHASED = 1;
    static final int WITHDRAWAL = 3, FROZEN_WITHDRAWAL = 4;
    static final long PRESENT_MESSAGE = 3;
    /** The type of a change in the balance-changes push (363): 1, a store purchase credited. */
    static final long PURCHASE_CREDIT = 1;
    /** The paid service types of the rewarded actions a gift and a vote take. */
    static final long GIFT_ACTION = 2, VOTE_ACTION = 3;

    /** Paid services: code, cost and currency code (1: coins). */
    public static class Service {
        public final String code;
        public final long cost;
        public final long currency;

        public Service(String code, long cost, long currency) {
            this.code = code;
            this.cost = cost;
            this.currency = currency;
        }
    }

    public final Map<Long, long[]> balances = new ConcurrentHashMap<>();
    /** Store products the server credits: sku to coins. */
    public final Map<String, Long> skuCoins = new ConcurrentHashMap<>();
    /** Store subscriptions that make their buyer VIP. */
    public final Set<String> vipSkus = ConcurrentHashMap.newKeySet();
    public final List<Service> services = new CopyOnWriteArrayList<>();
    /** Payment method codes offered to the users. */
    public final List<String> paymentMethods = new CopyOnWriteArrayList<>();
    /** Purchase tokens already credited. */
    public final Set<String> creditedTokens = ConcurrentHashMap.newKeySet();
    /** What a service bought through the store does once the purchase that pays for it is credited, by the purchase id it was sent with. */
    public final Map<Long, Runnable> awaitingPurchase = new ConcurrentHashMap<>();
    /** Verification requests: {market, receipt, signature, token}. */
    public final List<String[]> verifications = new CopyOnWriteArrayList<>();
    public final List<Long> walletsLeft = new CopyOnWriteArrayList<>();
    /** The gift shop in its order: category id to its gifts {gift id, listed price}. */
    public final Map<Long, List<long[]>> giftCategories = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The gifts each user received, newest first. */
    public final Map<Long, List<ReceivedGift>> giftsReceived = new ConcurrentHashMap<>();
    /** Exchange rates: "in>out" currency codes to units of out paid for one unit of in. */
    public final Map<String, Long> exchangeRates = new ConcurrentHashMap<>();
    /** The users who bought the compliments. */
    public final Set<Long> complimentsBought = ConcurrentHashMap.newKeySet();
    /** The users the server made VIP. */
    public final Set<Long> vipUsers = ConcurrentHashMap.newKeySet();
    /** The places (1: on starting a stream) where the users reported an interstitial shown. */
    public final List<Long> interstitialsShown = new CopyOnWriteArrayList<>();
    /** The users the server lets withdraw (capability 15, CAN_USE_WITHDRAWAL). */
    public final Set<Long> withdrawalUsers = ConcurrentHashMap.newKeySet();
    /** The users the server keeps from asking for friendship (capability 2, CANNOT_SEND_FRIENDSHIP_REQUEST). */
    public final Set<Long> cannotRequestFriendship = ConcurrentHashMap.newKeySet();
    /** Paid subscriptions (1 paid account, 4 profile ad) the server sells: {duration, cost} pairs. */
    public final Map<Long, Long[]> subscriptionOptions = new ConcurrentHashMap<>();
    /** The subscriptions each user bought: type to duration. */
    public final Map<Long, Map<Long, Long>> subscriptions = new ConcurrentHashMap<>();
    /** Casino quests every user sees: {id, progress, required, reward coins, picture, game}, {done, claimed}, {title, target}. */
    public final List<Object[]> casinoQuests = new CopyOnWriteArrayList<>();
    /** The server time at which the casino quests are renewed: a day after the server started, unless a test sets it. */
    public volatile long casinoQuestsRenewAt = System.currentTimeMillis() + 24 * 3600000L;
    /**
     * Rewarded actions every user is offered: paid service type code to {finish at, reward id, reward
     * coins, ad source, ads left to watch, actions earned}; each user counts from a copy of their own
     * ({@link #rewardedActions(long)}). An ad watched (336) turns one ad left into one action earned.
     */
    public final Map<Long, long[]> rewardedActions = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<Long, Map<Long, long[]>> usersRewardedActions = new ConcurrentHashMap<>();
    /** The inner ads every user is served, each its own campaign (its index), shown with no limit (0). */
    public final List<InnerAd> innerAds = new CopyOnWriteArrayList<>();
    private final StandInServer server;

    MoneyCommands(StandInServer server) {
        this.server = server;
    }

    /** A gift a user received: its gift id, the fact (one sending) id, the sender, text and time. */
    public static class ReceivedGift {
        public final long giftId;
        public final long factId;
        public final long from;
        public final String text;
        public final long time = System.currentTimeMillis();

        public ReceivedGift(long giftId, long factId, long from, String text) {
            this.giftId = giftId;
            this.factId = factId;
            this.from = from;
            this.text = text;
        }
    }

    /** An ad of the server's own (inner ads, 257): its texts, icon, link and weight among the others. */
    public static class InnerAd {
        public final String title, text, callToAction, url;
        public final long iconId, weight;

        public InnerAd(String title, String text, String callToAction, long iconId, String url, long weight) {
            this.title = title;
            this.text = text;
            this.callToAction = callToAction;
            this.iconId = iconId;
            this.url = url;
            this.weight = weight;
        }
    }

    public static MoneyCommands of(StandInServer server) {
        return (MoneyCommands) server.state.get("money");
    }

    static void register(StandInServer server) {
        MoneyCommands money = new MoneyCommands(server);
        money.paymentMethods.add("google");
        server.state.put("money", money);
        server.handle(53, (s, a) -> new Object[] {money.balanceOf(user(s))});
        server.handle(60, (s, a) -> new Object[] {money.servicesAnswer()});
        server.handle(114, (s, a) -> money.verify(user(s), a));
        server.handle(296, (s, a) -> new Object[] {money.paymentMethods.toArray(new String[0])});
        server.handle(298, (s, a) -> {
            money.walletsLeft.add((Long) a[0]);
            return new Object[] {true};
        });
        server.handle(238, (s, a) -> money.buyVip(user(s), (Long) a[0]));
        server.handle(362, (s, a) -> {
            money.interstitialsShown.add(((Long[]) a[0])[0]);
            return new Object[0];
        });
        server.handle(257, (s, a) -> new Object[] {money.innerAdsAnswer()});
        server.handle(263, (s, a) -> new Object[] {a[0], money.subscriptionOptions.getOrDefault((Long) a[0], new Long[0])});
        server.handle(264, (s, a) -> money.subscribe(user(s), (Long) a[0], (Long) a[2]));
        server.handle(40, (s, a) -> money.categories((Long[]) a[0]));
        server.handle(41, (s, a) -> money.gifts((Long) a[1], (Long[]) a[0]));
        server.handle(45, (s, a) -> money.userGifts(PeopleCommands.of(server), (Long) a[1], (Long[]) a[0]));
        server.handle(57, (s, a) -> money.sendGift(MessagingCommands.of(server), user(s), (Object[]) a[0], (String) a[1],
                a.length > 3 && Boolean.TRUE.equals(a[3])));
        server.handle(325, (s, a) -> new Object[] {money.exchangeRates.get(rateKey((Object[]) a[1], 0))});
        server.handle(324, (s, a) -> money.exchange(user(s), (Object[]) a[1]));
        server.handle(335, (s, a) -> new Object[] {money.rewardedActionsAnswer(user(s))});
        server.handle(336, (s, a) -> money.rewardedAdWatched(user(s), (Long) ((Object[]) a[0])[0]));
        server.handle(171, (s, a) -> new Object[] {money.complimentsBought.contains(user(s))});
        server.handle(172, (s, a) -> money.buyCompliments(s, a.length > 0 ? (Long) a[0] : null));
        server.handle(334, (s, a) -> new Object[] {money.withdraw(user(s))});
        server.handle(364, (s, a) -> new Object[] {money.casinoQuestsRenewAt, money.casinoQuestsAnswer()});
    }

    /** Each ad as {title, text, call to action, call to action shown, icon, link, weight, shows, campaign, retarget packages, layout}. */
    private ICollection[] innerAdsAnswer() {
        List<ICollection> answer = new ArrayList<>();
        for (InnerAd ad : innerAds) {
            ICollection c = new CollectionWrapper();
            for (Object field : new Object[] {ad.title, ad.text, ad.callToAction, true, ad.iconId, ad.url, ad.weight, 0L,
                    (long) answer.size(), new String[0], ""}) {
                c.add(field);
            }
            answer.add(c);
        }
        return answer.toArray(new ICollection[0]);
    }

    /** The categories' page {limit, offset}: {sent, more follow}, their ids. */
    private Object[] categories(Long[] limitOffset) {
        List<Long> ids = new ArrayList<>(giftCategories.keySet());
        int[] range = range(ids.size(), limitOffset);
        return new Object[] {new Boolean[] {true, range[1] < ids.size()}, ids.subList(range[0], range[1]).toArray(new Long[0])};
    }

    /** A category's page {limit, offset} of gifts: {sent, more follow}, {id, price} each. */
    private Object[] gifts(long category, Long[] limitOffset) {
        List<long[]> gifts = giftCategories.getOrDefault(category, new ArrayList<>());
        int[] range = range(gifts.size(), limitOffset);
        Object[] page = new Object[range[1] - range[0]];
        for (int i = 0; i < page.length; i++) {
            long[] gift = gifts.get(range[0] + i);
            page[i] = new Long[] {gift[0], gift[1]};
        }
        return new Object[] {new Boolean[] {true, range[1] < gifts.size()}, page};
    }

    /** {from, to} of the page {limit, offset} of size items. */
    private static int[] range(int size, Long[] limitOffset) {
        int from = (int) Math.min(limitOffset[1], size);
        return new int[] {from, (int) Math.min(from + limitOffset[0], size)};
    }

    /** {limit, offset} of a user's gifts: the count known, the count, then {gift, fact}, the sender, text, time each. */
    private Object[] userGifts(PeopleCommands people, long userId, Long[] limitOffset) {
        List<ReceivedGift> gifts = giftsReceived.getOrDefault(userId, new ArrayList<>());
        int[] range = range(gifts.size(), limitOffset);
        ICollection[] page = new ICollection[range[1] - range[0]];
        for (int i = 0; i < page.length; i++) {
            ReceivedGift gift = gifts.get(range[0] + i);
            ICollection record = new CollectionWrapper();
            record.add(new Long[] {gift.giftId, gift.factId});
            record.add(people.user(gift.from));
            record.add(gift.text);
            record.add(gift.time);
            page[i] = record;
        }
        return new Object[] {true, (long) gifts.size(), page};
    }

    /**
     * {user, gift}, text, unique id, free: the present service's cost ("c" in {@link #services}, what the app shows and
     * checks for every gift) is paid in coins (bonus first), or when free one gift action earned, and the gift goes to
     * the user's gifts and as a present message to their dialog: {0, the coins left, chat, message}; without coins
     * enough {1, the coins}; free without an action earned {2, the coins}; an unknown gift or no present service is an
     * error.
     */
    private Object[] sendGift(MessagingCommands chats, long userId, Object[] userAndGift, String text, boolean free) throws StandInServer.CommandError {
        long to = (Long) userAndGift[0];
        long giftId = (Long) userAndGift[1];
        giftCategories.values().stream().flatMap(List::stream).filter(g -> g[0] == giftId).findFirst()
                .orElseThrow(() -> new StandInServer.CommandError(1));
        long status = charge(userId, free, GIFT_ACTION, cost("c"));
        if (status != 0) {
            return new Object[] {new Long[] {status, coins(userId), 0L, 0L}};
        }
        ICollection body = new CollectionWrapper();
        body.add(giftId);
        body.add(text);
        MessagingCommands.Chat chat = chats.dialog(userId, to);
        MessagingCommands.Message message = chats.post(chat, userId, PRESENT_MESSAGE, body);
        giftsReceived.computeIfAbsent(to, id -> new CopyOnWriteArrayList<>()).add(0, new ReceivedGift(giftId, message.id, userId, text));
        return new Object[] {new Long[] {0L, coins(userId), chat.id, message.id}};
    }

    /** The cost in coins of the paid service with this code in {@link #services}; an unknown one is an error. */
    long cost(String code) throws StandInServer.CommandError {
        return services.stream().filter(it -> it.code.equals(code)).findFirst()
                .orElseThrow(() -> new StandInServer.CommandError(1)).cost;
    }

    /**
     * {period (1 week, else month), unique}: the VIP service's cost ("w" or "m" in {@link #services})
     * is paid in coins and the user is VIP: {0, the balance}; without coins enough {1, the balance}.
     */
    private Object[] buyVip(long userId, long period) throws StandInServer.CommandError {
        if (!pay(userId, cost(period == 1 ? "w" : "m"))) {
            return new Object[] {1L, balanceOf(userId)};
        }
        vipUsers.add(userId);
        return new Object[] {0L, balanceOf(userId)};
    }

    /**
     * {unique}: the compliments service's cost ("h" in {@link #services}) is paid in coins and the user holds the
     * compliments: {0, the balance}; already bought {3, the balance}, nothing paid; without coins enough {1, the
     * balance}. With a unique (the coins are bought in the store for them) the app awaits the push of this command
     * instead of the answer: the answer, and while the coins are short the paid answer once that purchase is credited.
     */
    private Object[] buyCompliments(Session session, Long unique) throws StandInServer.CommandError {
        long userId = user(session);
        long cost = cost("h");
        Object[] answer = buyCompliments(userId, cost);
        if (unique == null) {
            return answer;
        }
        session.send(172L, null, null, answer);
        if ((Long) answer[0] == 1L) {
            awaitingPurchase.put(unique, () -> session.afterAnswer(() -> session.send(172L, null, null, buyCompliments(userId, cost))));
        }
        return null;
    }

    private Object[] buyCompliments(long userId, long cost) {
        long status = complimentsBought.contains(userId) ? 3 : pay(userId, cost) ? 0 : 1;
        if (status == 0) {
            complimentsBought.add(userId);
        }
        return new Object[] {status, balanceOf(userId)};
    }

    /**
     * A streamer's withdrawal request: the whole withdrawal balance is frozen until it is paid out, 0; 1 below the
     * limit (minWithdrawal of the exchange config the server sends), 2 while an earlier request is frozen.
     */
    private long withdraw(long userId) {
        long[] balance = balance(userId);
        if (balance[FROZEN_WITHDRAWAL] > 0) {
            return 2;
        }
        if (balance[WITHDRAWAL] < server.configNumber("exchange.currency", "minWithdrawal", 0)) {
            return 1;
        }
        balance[FROZEN_WITHDRAWAL] += balance[WITHDRAWAL];
        balance[WITHDRAWAL] = 0;
        pushBalance(userId);
        return 0;
    }

    /**
     * {type, unique, duration}: the option's cost is paid in coins and the user holds the
     * subscription: {{type, 0}, the balance}; without coins enough {{type, 1}, the balance}; an
     * option the server doesn't sell is an error.
     */
    private Object[] subscribe(long userId, long type, long duration) throws StandInServer.CommandError {
        Long[] options = subscriptionOptions.getOrDefault(type, new Long[0]);
        Long cost = null;
        for (int i = 0; i + 1 < options.length; i += 2) {
            if (options[i] == duration) {
                cost = options[i + 1];
            }
        }
        if (cost == null) {
            throw new StandInServer.CommandError(1);
        }
        if (!pay(userId, cost)) {
            return new Object[] {new Long[] {type, 1L}, balanceOf(userId)};
        }
        subscriptions.computeIfAbsent(userId, id -> new ConcurrentHashMap<>()).put(type, duration);
        return new Object[] {new Long[] {type, 0L}, balanceOf(userId)};
    }

    /** The account's capabilities the login answer carries: withdrawal (15) for {@link #withdrawalUsers}. */
    Boolean[] capabilities(long userId) {
        Boolean[] capabilities = new Boolean[16];
        Arrays.fill(capabilities, false);
        capabilities[15] = withdrawalUsers.contains(userId);
        capabilities[2] = cannotRequestFriendship.contains(userId);
        return capabilities;
    }

    /** Pays coins, bonus first; false (nothing paid) when the user has fewer. */
    boolean pay(long userId, long cost) {
        long[] balance = balance(userId);
        if (coins(userId) < cost) {
            return false;
        }
        long fromBonus = Math.min(balance[BONUS], cost);
        balance[BONUS] -= fromBonus;
        balance[PURCHASED] -= cost - fromBonus;
        pushBalance(userId);
        return true;
    }

    /** The user's balance to each of the user's signed-in sessions (53), as the server announces a change. */
    void pushBalance(long userId) {
        push(userId, 53L, (Object) balanceOf(userId));
    }

    /** A credit to each of the user's signed-in sessions (363), beside its 53: {{currency, amount, type}}, the balance. */
    void pushCredit(long userId, long currency, long amount, long type) {
        ICollection change = new CollectionWrapper();
        change.add(new Long[] {currency, amount, type});
        push(userId, 363L, new ICollection[] {change}, balanceOf(userId));
    }

    /** The user's rewarded actions to each of the user's signed-in sessions (335): at sign-in and on each change. */
    void pushRewardedActions(long userId) {
        push(userId, 335L, (Object) rewardedActionsAnswer(userId));
    }

    private void push(long userId, long command, Object... values) {
        for (Session session : server.sessions) {
            AuthCommands.User user = (AuthCommands.User) session.attributes.get("user");
            if (session.primary && session.connected && user != null && user.id == userId) {
                session.send(command, null, null, values);
            }
        }
    }

    /** The key of the rate for {in, out} currency codes starting at index from. */
    static String rateKey(Object[] currencies, int from) {
        return currencies[from] + ">" + currencies[from + 1];
    }

    /**
     * {amount, in, out}: status 0 and the new balance when the user holds the amount of in (coins:
     * bonus first) and a rate is set; 1 without the amount; 2 with no rate.
     */
    private Object[] exchange(long userId, Object[] amountInOut) {
        long amount = (Long) amountInOut[0];
        int in = ((Long) amountInOut[1]).intValue();
        Long rate = exchangeRates.get(rateKey(amountInOut, 1));
        long[] balance = balance(userId);
        long status;
        if (rate == null) {
            status = 2;
        } else if (in <= PURCHASED ? !pay(userId, amount) : balance[in] < amount) {
            status = 1;
        } else {
            if (in > PURCHASED) {
                balance[in] -= amount;
            }
            balance[((Long) amountInOut[2]).intValue()] += amount * rate;
            pushBalance(userId);
            status = 0;
        }
        return new Object[] {new Long[] {status}, balanceOf(userId)};
    }

    /** {type, time}: an ad left of the user's action of the type becomes an action earned; with none left, an error. */
    private Object[] rewardedAdWatched(long userId, long type) throws StandInServer.CommandError {
        long[] action = rewardedActions(userId).get(type);
        if (action == null || action[4] <= 0) {
            throw new StandInServer.CommandError(1);
        }
        action[4]--;
        action[5]++;
        return new Object[] {rewardedActionsAnswer(userId)};
    }

    /**
     * Pays for a service: when free with one of the user's actions earned of the type (told to the user), else its cost
     * in coins, bonus first. The answer's status: 0 paid, 1 without coins enough, 2 free without an action earned.
     */
    long charge(long userId, boolean free, long type, long cost) {
        if (!free) {
            return pay(userId, cost) ? 0 : 1;
        }
        long[] action = rewardedActions(userId).get(type);
        if (action == null || action[5] <= 0) {
            return 2;
        }
        action[5]--;
        pushRewardedActions(userId);
        return 0;
    }

    /** The user's own rewarded actions: type to counters, at first a copy of {@link #rewardedActions}. */
    public Map<Long, long[]> rewardedActions(long userId) {
        return usersRewardedActions.computeIfAbsent(userId, id -> {
            Map<Long, long[]> own = Collections.synchronizedMap(new LinkedHashMap<>());
            rewardedActions.forEach((type, action) -> own.put(type, action.clone()));
            return own;
        });
    }

    /** Each of the user's actions as {type, finish at, reward id, reward coins, ad source, ads left, actions earned}. */
    private ICollection[] rewardedActionsAnswer(long userId) {
        List<ICollection> actions = new ArrayList<>();
        rewardedActions(userId).forEach((type, action) -> {
            ICollection item = new CollectionWrapper();
            item.add(new Long[] {type, action[0], action[1], action[2], action[3], action[4], action[5]});
            actions.add(item);
        });
        return actions.toArray(new ICollection[0]);
    }

    private ICollection[] casinoQuestsAnswer() {
        ICollection[] quests = new ICollection[casinoQuests.size()];
        for (int i = 0; i < quests.length; i++) {
            ICollection quest = new CollectionWrapper();
            for (Object part : casinoQuests.get(i)) {
                quest.add(part);
            }
            quests[i] = quest;
        }
        return quests;
    }

    public long[] balance(long userId) {
        return balances.computeIfAbsent(userId, id -> new long[6]);
    }

    /** Coins: bonus and purchased together. */
    public long coins(long userId) {
        long[] balance = balance(userId);
        return balance[BONUS] + balance[PURCHASED];
    }

    public Long[] balanceOf(long userId) {
        long[] balance = balance(userId);
        Long[] answer = new Long[balance.length];
        for (int i = 0; i < balance.length; i++) {
            answer[i] = balance[i];
        }
        return answer;
    }

    private Object[] servicesAnswer() {
        List<String[]> rows = new ArrayList<>();
        for (Service service : services) {
            rows.add(new String[] {service.code, "", "", "", Long.toString(service.cost), "", "", Long.toString(service.currency)});
        }
        return rows.toArray(new Object[0]);
    }

    /**
     * {market, receipt, signature, token}, then {{service, purchase id}} for a service bought through the
     * store: status 0 credited, 2 a receipt the store didn't issue or an unknown product, 3 already
     * credited; then the user's VIP flag and the balance.
     */
    private Object[] verify(long userId, Object[] args) {
        Object[] purchase = (Object[]) args[0];
        String[] strings = new String[purchase.length];
        for (int i = 0; i < purchase.length; i++) {
            strings[i] = (String) purchase[i];
        }
        verifications.add(strings);
        String sku = skuOf(strings[1]);
        boolean vip = sku != null && vipSkus.contains(sku);
        boolean known = vip || sku != null && skuCoins.containsKey(sku);
        long status;
        if (!known || !PlayStoreStandIn.issued(strings[3], strings[1])) {
            status = 2;
        } else if (!creditedTokens.add(strings[3])) {
            status = 3;
        } else {
            long coins = skuCoins.getOrDefault(sku, 0L);
            balance(userId)[PURCHASED] += coins;
            pushBalance(userId);
            if (coins > 0) {
                pushCredit(userId, PURCHASED, coins, PURCHASE_CREDIT);
            }
            if (vip) {
                vipUsers.add(userId);
            }
            status = 0;
            Object[] service = args.length > 1 ? (Object[]) args[1] : new Object[0];
            Runnable awaiting = service.length == 0 ? null : awaitingPurchase.remove((Long) ((ICollection) service[0]).toArray()[1]);
            if (awaiting != null) {
                awaiting.run();
            }
        }
        return new Object[] {new Long[] {status, vipUsers.contains(userId) ? 1L : 0L}, balanceOf(userId)};
    }

    /** The productId of a store receipt (JSON). */
    static String skuOf(String receipt) {
        String key = "\"productId\":\"";
        int start = receipt == null ? -1 : receipt.indexOf(key);
        if (start < 0) {
            return null;
        }
        start += key.length();
        int end = receipt.indexOf('"', start);
        return end < 0 ? null : receipt.substring(start, end);
    }

    static long user(Session session) throws StandInServer.CommandError {
        return AuthCommands.user(session).id;
    }
}

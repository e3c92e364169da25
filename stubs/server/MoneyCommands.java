package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in's money commands: balance (53), paid services (60), store purchase verification
 * (114), payment methods (296) and leaving the wallet (298). Balances are kept in memory per user:
 * {bonus, purchased, diamonds, withdrawal, frozen withdrawal, casino chips}. A store purchase is
 * credited once per purchase token, by the coins its sku is worth in {@link #skuCoins}.
 */
public class MoneyCommands {

    static final int BONUS = 0;
    static final int PURCHASED = 1;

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
    public final List<Service> services = new CopyOnWriteArrayList<>();
    /** Payment method codes offered to the users. */
    public final List<String> paymentMethods = new CopyOnWriteArrayList<>();
    /** Purchase tokens already credited. */
    public final Set<String> creditedTokens = ConcurrentHashMap.newKeySet();
    /** Verification requests: {market, receipt, signature, token}. */
    public final List<String[]> verifications = new CopyOnWriteArrayList<>();
    public final List<Long> walletsLeft = new CopyOnWriteArrayList<>();

    public static MoneyCommands of(StandInServer server) {
        return (MoneyCommands) server.state.get("money");
    }

    static void register(StandInServer server) {
        MoneyCommands money = new MoneyCommands();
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
    }

    public long[] balance(long userId) {
        return balances.computeIfAbsent(userId, id -> new long[6]);
    }

    /** Coins: bonus and purchased together. */
    public long coins(long userId) {
        long[] balance = balance(userId);
        return balance[BONUS] + balance[PURCHASED];
    }

    Long[] balanceOf(long userId) {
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

    /** Status 0 credited, 2 unknown product, 3 already credited; then the VIP flag and the balance. */
    private Object[] verify(long userId, Object[] args) {
        Object[] purchase = (Object[]) args[0];
        String[] strings = new String[purchase.length];
        for (int i = 0; i < purchase.length; i++) {
            strings[i] = (String) purchase[i];
        }
        verifications.add(strings);
        String sku = skuOf(strings[1]);
        Long coins = sku == null ? null : skuCoins.get(sku);
        long status;
        if (coins == null) {
            status = 2;
        } else if (!creditedTokens.add(strings[3])) {
            status = 3;
        } else {
            balance(userId)[PURCHASED] += coins;
            status = 0;
        }
        return new Object[] {new Long[] {status, 0L}, balanceOf(userId)};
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

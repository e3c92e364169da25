package server;

import com.ralvilin.util.ICollection;

import drug.vokrug.system.auth.PhoneAuthCredentials;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in's sign-in commands: registration (1), login (2), logout (3), password recovery (38),
 * change password (113), delete profile (140), phone change (227, 228), phone verification (323,
 * 236). Users, their phones, passwords and the codes "sent" by SMS or call are kept in memory;
 * the session of a logged-in user holds it under "user".
 */
public class AuthCommands {

    public static class User {
        /** The server that keeps the user (where the rest of the user's state is). */
        final StandInServer server;
        public final long id;
        public volatile String phone;
        /** The password as the stand-in sent it; null until the phone is verified. */
        public volatile String password;
        public volatile String nick = "";
        public volatile String name = "";
        public volatile String surname = "";
        public volatile String city = "";
        public volatile String region = "";
        public volatile String about = "";
        public volatile String interests = "";
        /** The birthday; the month counts from 0 (January), as the app sends and reads it. */
        public volatile long year;
        public volatile long month;
        public volatile long day;
        public volatile boolean male;
        /** The relationship status the user chose (profile_relations); 0 none. */
        public volatile long statusId;
        /** The id of the user's avatar photo; 0 none. */
        public volatile long photo;
        /** The badge the user put on last; 0 none. */
        public volatile long badge;
        public volatile long logins;
        public volatile long registered = System.currentTimeMillis();
        /** When the user's last signed-in session ended (signed out or disconnected); until then, the registration. */
        public volatile long lastOnline = registered;
        /** For a social login: the provider's login type and token. */
        public volatile String socialKey;
        /** The codes of the A/B tests the user is in (AbTest.Active). */
        public volatile Long[] abTests = new Long[0];

        User(StandInServer server, long id) {
            this.server = server;
            this.id = id;
        }

        /** The full years since the birthday. */
        public long age() {
            Calendar now = Calendar.getInstance();
            long age = now.get(Calendar.YEAR) - year;
            if (now.get(Calendar.MONTH) < month
                    || now.get(Calendar.MONTH) == month && now.get(Calendar.DAY_OF_MONTH) < day) {
                age--;
            }
            return age;
        }
    }

    /** A code sent to a phone: by SMS, or as the last digits of an incoming call's number. */
    public static class Code {
        public final String phone;
        public final long provider;
        public final long operation;
        public final String code;

        Code(String phone, long provider, long operation, String code) {
            this.phone = phone;
            this.provider = provider;
            this.operation = operation;
            this.code = code;
        }
    }

    public final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    public final Map<String, User> usersBySocialKey = new ConcurrentHashMap<>();
    /** Every code sent, in order; the last one for a phone is the valid one. */
    public final List<Code> sentCodes = new CopyOnWriteArrayList<>();
    /** Pending phone changes: user id to {new phone, code}. */
    public final Map<Long, String[]> phoneChanges = new ConcurrentHashMap<>();
    /** How the backend verifies a new phone: by a call whose number ends in a pin when set, else by SMS. */
    public volatile boolean verifyByCall;
    private final AtomicLong ids = new AtomicLong(1000);
    private final SecureRandom random = new SecureRandom();
    private final StandInServer server;

    AuthCommands(StandInServer server) {
        this.server = server;
    }

    static final long SMS = 0;
    static final long CALL_PIN = 2;
    static final long REGISTRATION = 0;
    static final long PASS_RECOVERY = 1;
    static final String CALLER_PREFIX = "7495";
    /** Login types that carry a provider's token (Facebook, VK, OK, Google, Huawei, Yandex); each one's _ID form is one more. */
    static final List<Long> SOCIAL_TOKENS = java.util.Arrays.asList(1L, 7L, 10L, 15L, 18L, 21L);

    public static AuthCommands of(StandInServer server) {
        return (AuthCommands) server.state.get("auth");
    }

    static void register(StandInServer server) {
        AuthCommands auth = new AuthCommands(server);
        server.state.put("auth", auth);
        server.handle(1, (s, a) -> auth.register(a));
        server.handle(2, auth::login);
        server.handle(3, (s, a) -> {
            auth.signedOut((User) s.attributes.remove("user"));
            return new Object[0];
        });
        server.handle(38, (s, a) -> auth.recoverPassword(a));
        server.handle(113, (s, a) -> auth.changePassword(user(s), a));
        server.handle(140, (s, a) -> auth.deleteProfile(s));
        server.handle(227, (s, a) -> auth.requestPhoneChange(user(s), a));
        server.handle(228, (s, a) -> auth.applyPhoneChange(user(s), a));
        server.handle(323, (s, a) -> auth.initVerification(a));
        server.handle(236, (s, a) -> auth.checkVerification(a));
    }

    public User newUser(String phone, String password) {
        User user = new User(server, ids.incrementAndGet());
        user.phone = phone;
        user.password = password;
        usersByPhone.put(phone, user);
        return user;
    }

    /** The last code sent to the phone, or null. */
    public Code lastCode(String phone) {
        for (int i = sentCodes.size() - 1; i >= 0; i--) {
            if (sentCodes.get(i).phone.equals(phone)) {
                return sentCodes.get(i);
            }
        }
        return null;
    }

    private String sixDigits() {
        return String.format("%06d", random.nextInt(1000000));
    }

    /** The signed-in user of this session; error 4 when nobody is signed in. */
    static User user(Session session) throws StandInServer.CommandError {
        User user = (User) session.attributes.get("user");
        if (user == null) {
            throw new StandInServer.CommandError(4);
        }
        return user;
    }

    private static boolean validPhone(String phone) {
        return phone != null && phone.matches("\\d{10,15}");
    }

    private Object[] register(Object[] args) {
        String[] strings = (String[]) args[0];
        String phone = strings[0];
        if (!validPhone(phone)) {
            return new Object[] {1L};
        }
        User existing = usersByPhone.get(phone);
        if (existing != null && existing.password != null) {
            return new Object[] {existing.logins > 0 ? 2L : 3L};
        }
        User user = existing != null ? existing : newUser(phone, null);
        user.nick = strings[1];
        user.city = strings[2];
        user.region = strings[4];
        Long[] birthday = (Long[]) args[1];
        if (birthday != null && birthday.length == 3) {
            user.year = birthday[0];
            user.month = birthday[1];
            user.day = birthday[2];
        }
        user.male = Boolean.TRUE.equals(args[2]);
        return new Object[] {verifyByCall ? 6L : 7L};
    }

    private Object[] initVerification(Object[] args) {
        Long[] types = (Long[]) args[0];
        String phone = ((String[]) args[1])[0];
        long provider = types[0];
        long operation = types[1];
        if (!validPhone(phone)) {
            return new Object[] {2L};
        }
        if (operation != REGISTRATION && !usersByPhone.containsKey(phone)) {
            return new Object[] {7L};
        }
        // an SMS carries a code of the password's six digits; a call's number ends in a four-digit pin
        String code = provider == CALL_PIN ? String.format("%04d", random.nextInt(10000)) : sixDigits();
        sentCodes.add(new Code(phone, provider, operation, code));
        if (provider == SMS && (operation == REGISTRATION || operation == PASS_RECOVERY)) {
            // the SMS of a registration or recovery carries the new password itself
            usersByPhone.get(phone).password = code;
        }
        return provider == CALL_PIN ? new Object[] {0L, CALLER_PREFIX} : new Object[] {0L};
    }

    private Object[] checkVerification(Object[] args) {
        String[] strings = (String[]) args[1];
        String token = strings[0];
        String phone = strings[1];
        Code code = lastCode(phone);
        User user = usersByPhone.get(phone);
        if (code == null || user == null || !code.code.equals(token)) {
            return new Object[] {1L};
        }
        sentCodes.removeIf(c -> c.phone.equals(phone));
        if (code.operation == REGISTRATION || code.operation == PASS_RECOVERY) {
            user.password = sixDigits();
            return new Object[] {0L, user.password};
        }
        return new Object[] {0L};
    }

    private Object[] recoverPassword(Object[] args) {
        String phone = ((String[]) args[0])[0];
        if (!validPhone(phone)) {
            return new Object[] {7L};
        }
        User user = usersByPhone.get(phone);
        return new Object[] {user == null || user.password == null ? 3L : 9L};
    }

    private Object[] login(Session session, Object[] args) {
        long type = (Long) args[0];
        String[] params = (String[]) args[1];
        User user;
        if (type == 0 || type == 5) {
            user = usersByPhone.get(params[0]);
            if (user == null || user.password == null
                    || !PhoneAuthCredentials.hashPassword(user.phone, user.password).equals(params[1])) {
                return new Object[] {false};
            }
        } else if (SOCIAL_TOKENS.contains(type)) {
            // a provider's token signs its account in; the answer hands out the id and a generated password
            user = usersBySocialKey.computeIfAbsent((type + 1) + ":" + params[0], k -> {
                User social = new User(server, ids.incrementAndGet());
                social.socialKey = k;
                // the region of a new account: the country the backend locates its client in
                social.region = server.clientCountry == null ? "" : (String) server.clientCountry[0];
                social.nick = params[0].substring(params[0].indexOf(':') + 1);
                social.password = sixDigits();
                return social;
            });
        } else {
            // the _ID form: the provider's id and the generated password
            user = usersBySocialKey.get(type + ":" + params[0]);
            if (user == null || !user.password.equals(params[1])) {
                return new Object[] {false};
            }
        }
        user.logins++;
        PeopleCommands people = PeopleCommands.of(server);
        boolean wasOnline = people.online(user.id);
        session.attributes.put("user", user);
        if (!wasOnline) {
            people.pushOnline(user);
        }
        session.afterAnswer(() -> {
            ContentCommands.of(server).pushWalls(session, user);
            people.pushAlbum(session, user);
            MoneyCommands.of(server).pushRewardedActions(user.id);
        });
        return loginAnswer(user, MoneyCommands.of(session.server));
    }

    /** A session of the user ended (signed out or disconnected); with the user's last one, the user's friends are told. */
    void signedOut(User user) {
        if (user != null) {
            user.lastOnline = System.currentTimeMillis();
            if (!PeopleCommands.of(server).online(user.id)) {
                PeopleCommands.of(server).pushOnline(user);
            }
        }
    }

    /** [money]'s VIP flag goes in the slot the client's user record gives to User.vip, its balance and its capabilities. */
    private Object[] loginAnswer(User user, MoneyCommands money) {
        long now = System.currentTimeMillis();
        ICollection data = PeopleCommands.extendedUser(user);
        String[] authData = user.socialKey == null ? new String[0]
                : new String[] {user.socialKey.substring(user.socialKey.indexOf(':') + 1), user.password, user.phone == null ? "" : user.phone};
        return new Object[] {true, data, money.balanceOf(user.id),
                new Long[] {0L, 0L, 0L, user.logins, user.registered, 0L}, now, money.capabilities(user.id),
                authData, user.region, new String[] {Long.toHexString(user.id * 31 + user.registered)},
                user.abTests};
    }

    private Object[] changePassword(User user, Object[] args) {
        String[] strings = (String[]) args[0];
        if (user.password == null || !PhoneAuthCredentials.hashPassword(user.phone, user.password).equals(strings[0])) {
            return new Object[] {1L};
        }
        if (strings[1].length() < 6 || strings[1].chars().distinct().count() < 2) {
            return new Object[] {2L};
        }
        user.password = strings[1];
        return new Object[] {0L};
    }

    private Object[] deleteProfile(Session session) throws StandInServer.CommandError {
        User user = user(session);
        usersByPhone.remove(user.phone == null ? "" : user.phone);
        if (user.socialKey != null) {
            usersBySocialKey.remove(user.socialKey);
        }
        return new Object[] {0L};
    }

    private Object[] requestPhoneChange(User user, Object[] args) {
        String[] strings = (String[]) args[0];
        if (!strings[0].equals(user.phone)) {
            return new Object[] {1L};
        }
        if (!validPhone(strings[1])) {
            return new Object[] {2L};
        }
        if (usersByPhone.containsKey(strings[1])) {
            return new Object[] {3L};
        }
        String code = sixDigits();
        sentCodes.add(new Code(strings[1], SMS, -1, code));
        phoneChanges.put(user.id, new String[] {strings[1], code});
        return new Object[] {0L};
    }

    private Object[] applyPhoneChange(User user, Object[] args) {
        String[] change = phoneChanges.get(user.id);
        if (change == null) {
            return new Object[] {4L};
        }
        if (!change[1].equals(args[0])) {
            return new Object[] {5L};
        }
        if (usersByPhone.containsKey(change[0])) {
            return new Object[] {3L};
        }
        phoneChanges.remove(user.id);
        usersByPhone.remove(user.phone);
        user.phone = change[0];
        // the code is the password of the next sign-in, as the app keeps it
        user.password = change[1];
        usersByPhone.put(user.phone, user);
        return new Object[] {0L};
    }
}

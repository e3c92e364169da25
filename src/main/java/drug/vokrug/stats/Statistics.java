/*
 * Records app usage through the stat manager and mirrors page and action events to
 * RalvilinAnalytics. All state is static. WINDOWS pairs each opened window with the page-visit
 * context taken on enter and reports it on exit. WINDOWS_STACK holds the classes of open
 * activities and the fragment shown above each one, which trackActionWithSource turns into a
 * source path. LONG_ACTIONS keeps a context from a start call until the matching finish or fail
 * call. stats2Cfg, read from config, gates the trackStats2 events and sets how many dot-separated
 * parts sendStats2action splits an action into. sessionType is stored once and consumed by the
 * next trackAppOpened.
 */
package drug.vokrug.stats;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.ralvilin.android.analytics.RalvilinAnalytics;
import com.ralvilin.android.analytics.SessionType;
import com.ralvilin.android.tracker.EventBuilder;

import drug.vokrug.config.Config;
import drug.vokrug.config.IJsonConfig;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.stats.IStatManager.IStatContext;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Static facade that reports to the stat manager under keys prefixed with "stat." and mirrors some
 * events to RalvilinAnalytics. Every method that needs the manager returns early when none is
 * available.
 */
public class Statistics {

    /**
     * These are base names; getFullStatKey prefixes them with STAT_ANCHOR, so page visits use the
     * key stat.page.visit.
     */
    private static final String STAT_NAME_PAGE_VISIT = "page.visit";
    private static final String STAT_SCENARIO = "user.scenario";
    private static final String STAT_NAME_SERVER_REACTION = "server.reaction";
    private static final String STAT_NAME_PAYMENT = "payment";
    private static final String STAT_NAME_WALLET = "wallet";

    // Stat Name for View.onClick event
    public static final String STAT_NAME_USER_ACTION = "user.action";
    // Stat Name for General (internal) app events
    public static final String STAT_NAME_SYS_ACTION = "system.action";
    // Stat Name for Views.
    public static final String STAT_NAME_BLOCK = "blocks.shown";
    
    public static final String STAT_NAME_NOTIFIER = "notifier";
    public static final String STAT_NAME_SESSION_INFO = "session.info";

    public static final String STAT_NAME_REGISTRATION = "registration";

    private static final String STAT_ANCHOR = "stat.";

    /**
     * Page-visit contexts by window name. An exit removes the entry, so a repeated exit without a
     * new enter registers nothing, and a new enter replaces it.
     */
    private static final Map<String, StatisticEntry> WINDOWS = new HashMap<>();
    /**
     * The top of the stack is the newest screen. trackFragmentShown replaces a fragment that is on
     * top, so there is never more than one fragment class directly above each activity class.
     */
    private static final Stack<Class> WINDOWS_STACK = new Stack<>();
    /**
     * Three levels: stat name, then action value, then key, mapping to the context opened by
     * trackLongActionStart. Concurrent maps reject null keys, so empty names are refused and a
     * null key is stored as the empty string.
     */
    private static final Map<String, Map<String, Map<String, IStatManager.IStatContext>>> LONG_ACTIONS =
            new ConcurrentHashMap<>();

    /**
     * Set by storeSessionType and cleared by the first trackAppOpened that finds it, so each
     * stored type is reported at most once.
     */
    private static SessionType sessionType;

    /**
     * Loaded when the class initialises and replaced by readStats2Cfg.
     */
    private static StatsCfg stats2Cfg = Config.STATS_V430.objectFromJson(StatsCfg.class);

    /**
     * For views (fragments)
     *
     * @param name view name
     */
    public static void trackEnterWindow(String name) {
        IStatManager stm = getStatManagerIfPresent();
        if (stm == null) {
            return;
        }

        // The analytics screen is set even when no context comes back. It uses the cropped name,
        // while WINDOWS is keyed by the full name.
        IStatContext context = stm.getContext(getFullStatKey(STAT_NAME_PAGE_VISIT));
        if (context != null) {
            WINDOWS.put(name, new StatisticEntry(name, context));
        }

        sendStats2page(cropWindowName(name));
    }

    /**
     * For views (fragments)
     *
     * @param name view name
     */
    public static void trackExitWindow(String name) {
        IStatManager stm = getStatManagerIfPresent();
        if (stm == null) {
            return;
        }

        if (WINDOWS.isEmpty()) {
            return;
        }
        // Removing the entry pairs each exit with at most one enter. The reported value is the
        // cropped name, so LoginFragment is reported as Login.
        StatisticEntry entry = WINDOWS.remove(name);

        if (entry == null) {
            return;
        }

        stm.registerSuccess(entry.context, cropWindowName(name));
    }

    private static String cropWindowName(String name) {
        // Every occurrence of each word is removed, in this order, so MainMaterialActivity becomes
        // Main. A name made only of these words crops to an empty string.
        return name.replace("Activity", "")
                .replace("Fragment", "")
                .replace("Material", "");
    }

    public static void trackEnter(Object object) {
        trackEnterWindow(object.getClass().getSimpleName());
    }

    public static void trackExit(Object object) {
        trackExitWindow(object.getClass().getSimpleName());
    }

    /**
     * Behaves the same as the Object overload; Java picks this one when the argument's static type
     * is Activity.
     */
    public static void trackEnter(Activity object) {
        trackEnterWindow(object.getClass().getSimpleName());
    }

    public static void trackExit(Activity object) {
        trackExitWindow(object.getClass().getSimpleName());
    }

    // Function for tracking opened windows
    public static void trackActivityOnCreate(Activity activity) {
        // Fragments later pushed by trackFragmentShown sit above this activity until
        // trackActivityOnDestroy pops them.
        WINDOWS_STACK.push(activity.getClass());
    }

    public static void trackActivityOnDestroy() {
        // Pops any fragment entries on top and then exactly one activity, and stops early if the
        // stack empties. For example, [A, F, B, G] becomes [A, F].
        while (!WINDOWS_STACK.empty() && !Activity.class.isAssignableFrom(WINDOWS_STACK.pop())) {
            // remove fragments
        }
    }

    public static void trackFragmentShown(Object object) {
        // A fragment on top is replaced rather than stacked: showing G on [A, F] gives [A, G]. An
        // activity on top stays, and the new class goes above it.
        if (!WINDOWS_STACK.isEmpty() && !Activity.class.isAssignableFrom(WINDOWS_STACK.peek())) {
            WINDOWS_STACK.pop();
        }

        WINDOWS_STACK.push(object.getClass());
    }

    public static void trackSessionInfo(String value) {
        IStatManager stm = getStatManagerIfPresent();
        if (stm == null) {
            return;
        }

        // Unlike trackAction, nothing goes to RalvilinAnalytics, and a null context is skipped
        // instead of being passed on.
        IStatContext context = stm.getContext(getFullStatKey(STAT_NAME_SESSION_INFO));
        if (context != null) {
            stm.registerSuccess(context, value);
        }
    }

    public static void trackServerActionStart(String value, String key) {
        trackLongActionStart(STAT_NAME_SERVER_REACTION, value, key);
    }

    public static void trackServerActionFinish(String value, String key) {
        trackLongActionFinish(STAT_NAME_SERVER_REACTION, value, key);
    }

    public static void trackServerActionFail(String value, String key) {
        trackLongActionFail(STAT_NAME_SERVER_REACTION, value, key);
    }

    /**
     * Регистрирует действие с возможность замерить время выполнения
     *
     * @param statName базовая категроия
     * @param value    конкретное действие (для фильтрации)
     * @param key      метка на действие (потоку выполнения в частности)
     */
    public static void trackLongActionStart(String statName, String value, String key) {
        IStatManager stm = getStatManagerIfPresent();
        if (stm == null) {
            return;
        }

        // Values are checked before any map is touched. A call without a label shares the single
        // empty-string slot with every other unlabelled call.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(statName)) {
            return;
        }
        if (key == null) {
            key = "";
        }

        Map<String, Map<String, IStatContext>> typeInfo;
        Map<String, IStatContext> actionInfo;
        // The get-then-put steps on both map levels run under one lock. This stops two threads
        // starting the same action from each creating an inner map and losing one of them.
        synchronized (LONG_ACTIONS) {
            typeInfo = LONG_ACTIONS.get(statName);
            if (typeInfo == null) {
                typeInfo = new ConcurrentHashMap<>();
                LONG_ACTIONS.put(statName, typeInfo);
            }

            actionInfo = typeInfo.get(value);
            if (actionInfo == null) {
                //BUG: ConcurrentHashMap не принимает в качестве ключа null (мы и так его исключили)
                actionInfo = new ConcurrentHashMap<>();
                typeInfo.put(value, actionInfo);
            }
        }

        // A repeated start with the same statName, value and key keeps the first context, so the
        // earliest unfinished start is the one that gets reported.
        IStatContext context = actionInfo.get(key);
        if (context != null) {
            return;
        }
        // The context depends only on statName; value is only passed along when the action
        // finishes or fails.
        context = stm.getContext(getFullStatKey(statName));

        if (context == null) {
            return;
        }
        actionInfo.put(key, context);
    }

    /**
     * Засекает завершение действия с возможностью замерить время выполнения
     *
     * @param statName базовая категроия
     * @param value    конкретное действие (для фильтрации)
     * @param key      метка на действие (потоку выполнения в частности)
     */
    public static void trackLongActionFinish(String statName, String value, String key) {
        IStatManager stm = getStatManagerIfPresent();
        if (stm == null) {
            return;
        }

        // The slot is removed before reporting, so a second finish, or a finish with no matching
        // start, passes a null context to the manager.
        stm.registerSuccess(getLongActionContext(statName, value, key), value);
    }

    /**
     * Засекает неуспешное завершение действия с возможностью замерить время выполнения
     *
     * @param statName базовая категроия
     * @param value    конкретное действие (для фильтрации)
     * @param key      метка на действие (потоку выполнения в частности)
     */
    public static void trackLongActionFail(String statName, String value, String key) {
        IStatManager stm = getStatManagerIfPresent();
        if (stm == null) {
            return;
        }

        // Fails use the same removal as finishes, so one start is closed by whichever call comes
        // first.
        stm.registerFailure(getLongActionContext(statName, value, key), value);
    }

    public static void registerFailure(String statName, String value) {
        // The error is logged even when no stat manager exists. The context is not null-checked
        // before it reaches the manager.
        Log.e("STAT", statName + " " + value);
        IStatManager stm = getStatManagerIfPresent();
        if (stm == null) {
            return;
        }
        IStatContext context = stm.getContext(getFullStatKey(statName));
        stm.registerFailure(context, value);
    }

    private static IStatContext getLongActionContext(String statName, String value, String key) {
        // Repeats the checks in trackLongActionStart so the same arguments resolve to the same
        // slot. No lock is needed because only lookups and one remove on concurrent maps follow.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(statName)) {
            return null;
        }
        if (key == null) {
            key = "";
        }

        Map<String, Map<String, IStatContext>> typeInfo = LONG_ACTIONS.get(statName);
        if (typeInfo == null) {
            return null;
        }

        Map<String, IStatContext> actionInfo = typeInfo.get(value);
        if (actionInfo == null) {
            return null;
        }

        // Removing the entry frees the slot for a new start; empty inner maps stay in
        // LONG_ACTIONS.
        return actionInfo.remove(key);
    }

    /**
     * При помощи StatContext предоставленного Менеджером статистики фиксирует произвольное
     * действие.
     *
     * @param key    предпочтительно пояснение представленное в object.subject формате
     * @param object подробное пояснение
     */
    public static void trackAction(String key, String object) {
        IStatManager stm = getStatManagerIfPresent();
        if (stm == null) {
            return;
        }

        // The manager gets the prefixed key, but sendStats2action gets the bare key as the event
        // name. Unlike trackStats2, this path does not check stats2Cfg.enabled.
        IStatContext context = stm.getContext(getFullStatKey(key));
        stm.registerSuccess(context, object);
        sendStats2action(key, object, stats2Cfg);
    }

    /**
     * @see Statistics#trackAction(String, String)
     */
    public static void userAction(String action) {
        trackAction(STAT_NAME_USER_ACTION, action);
    }

    /**
     * @see Statistics#trackAction(String,String)
     */
    public static void systemAction(String action) {
        trackAction(STAT_NAME_SYS_ACTION, action);
    }

    public static void block(String action) {
        trackAction(STAT_NAME_BLOCK, action);
    }

    public enum PaymentActions {
        voteFor, voteAgainst, present, buyMeetings, liveChat, sticker, unblockPhoto, buyBadge, compliment, videoStreamLike, videoStreamSuperLike, videoStreamGift, vipWeek, vipMonth, photoline, payAccount, coinsBonus, messageToTop
    }

    public enum PaymentResult {
        fromWallet, fromCharge, disagreeInPaymentChoice, disagreeInNeedPaymentDialog, agreeSendSms, agreePayByGoogle, agreePayByMtPayment
    }

    public enum ErrorType {
        unhandled, contacts
    }

    public static void trackPaymentAction(PaymentActions paymentAction, PaymentResult result) {
        // Example: present with fromWallet registers the value present.fromWallet under the key
        // stat.payment.
        trackAction(STAT_NAME_PAYMENT, paymentAction.name() + '.' + result.name());
    }

    /**
     * Регистрирует действие с указаним источника
     *
     * @param statName базовая категроия
     * @param value    конкретное действие (для фильтрации)
     */
    public static void trackActionWithSource(String statName, String value) {
        StringBuilder sb = new StringBuilder();
        sb.append(statName).append(".");
        // Only the first character is lowercased, and only when value has at least two characters.
        // A shorter value is appended unchanged, and null is appended as the text null.
        sb.append(value != null && value.length() > 1 ? (Character.toLowerCase(value.charAt(0)) + value.substring(1)) : value).append(".");
        // The stack is walked from top to bottom, so the path reads from the newest screen back.
        // With statName open, value Chat and stack [MainActivity, ProfileFragment], user.scenario
        // gets open.chat.Profile.Main; with an empty stack it gets open.chat. ending in a dot.
        for (int i = WINDOWS_STACK.size() - 1; i >= 0; i--) {
            sb.append(cropWindowName(WINDOWS_STACK.elementAt(i).getSimpleName()));
            if (i > 0) {
                sb.append(".");
            }
        }
        trackAction(STAT_SCENARIO, sb.toString());
    }

    /**
     * Method helps to stat number, located in some range
     *
     * @param lowerBorders массив возрастающих границ зон которые нужно различать
     * @param number       анализируемое число
     */
    public static void trackWithNumber(String action, String name, int[] lowerBorders, int number) {
        IStatManager stm = getStatManagerIfPresent();
        if (stm == null) {
            return;
        }

        // An empty border array is ignored. The loop below only compares neighbouring borders, so
        // the borders are expected to be in ascending order.
        if (lowerBorders.length < 1) {
            return; //некорректный параметр;
        }

        String label = null;

        // Below the first border the label is a dash followed by the last number under that
        // border: with borders {1, 2, 5}, the number 0 gives -0.
        if (number < lowerBorders[0]) {
            label = "-" + (lowerBorders[0] - 1);
        }

        // Each range runs from one border up to but not including the next, and a range one wide
        // is labelled by its single number. With {1, 2, 5}, the number 1 gives 1 and 3 gives 2-4.
        for (int i = 0; i < lowerBorders.length - 1; i++) {
            // имеем верхнюю и нижнюю границы
            if (number >= lowerBorders[i] && number < lowerBorders[i + 1]) {
                if (lowerBorders[i + 1] - lowerBorders[i] > 1) {
                    label = lowerBorders[i] + "-" + (lowerBorders[i + 1] - 1);
                } else {
                    label = String.valueOf(lowerBorders[i]);
                }
            }
        }

        // With ascending borders, only numbers at or above the last border are still unlabelled
        // here, so 9 gives 5+.
        if (label == null) {
            label = lowerBorders[lowerBorders.length - 1] + "+";
        }

        IStatContext context = stm.getContext(getFullStatKey(action));
        // The stat value is name followed by the label, for example name.2-4.
        stm.registerSuccess(context, name + "." + label);
    }

    /**
     * Вызов пинка
     */
    public static void flush() {
        IStatManager stm = getStatManagerIfPresent();
        if (stm == null) {
            return;
        }

        stm.flush();
    }

    private static IStatManager getStatManagerIfPresent() {
        // Every caller treats a null result as having no manager and returns.
        return IStatManager.Companion.getInstance();
    }

    public static String getFullSysActionKey() {
        return getFullStatKey(STAT_NAME_SYS_ACTION);
    }

    private static String getFullStatKey(String key) {
        // A null key becomes the bare anchor instead of failing.
        if (key == null) {
            key = "";
        }
        return STAT_ANCHOR + key;
    }

    /**
     * Links a window name to the page-visit context it got on enter, held until the exit for that
     * name.
     */
    private static class StatisticEntry {
        final String name;
        final IStatContext context;

        private StatisticEntry(String name, IStatContext context) {
            this.name = name;
            this.context = context;
        }
    }

    /**
     * Filled from JSON by Config.objectFromJson. validate always returns true, so no field is
     * checked here.
     */
    public static class StatsCfg implements IJsonConfig {

        public boolean enabled;
        public String url;
        public String apiKey;
        public int depth;

        @Override
        public boolean validate() {
            return true;
        }
    }

    private static void sendStats2page(String page) {
        // Only reached after trackEnterWindow has found a stat manager; it is not gated by
        // stats2Cfg.enabled.
        RalvilinAnalytics.setScreen(page);
    }

    private static void sendStats2action(String key, String value, StatsCfg cfg) {
        EventBuilder eventBuilder = RalvilinAnalytics.trackEvent(key);
        // When trackEvent returns null, the event is dropped.
        if (eventBuilder == null) {
            return;
        }
        // A depth of one or less sends the whole value as key1.
        if (cfg.depth <= 1) {
            eventBuilder.setAttribute("key1", value).register();
            return;
        }
        String newValue;
        int firstDotPosition;
        int key_id = 0;
        // Splits leading dot-separated parts into key1, key2 and so on until depth parts are taken
        // or no dot is left; the rest goes into the next key. With depth 2 and value a.b.c.d this
        // gives key1 a, key2 b and key3 c.d.
        do {
            firstDotPosition = value.indexOf(".");
            if (firstDotPosition < 0 || key_id >= cfg.depth) {
                break;
            }
            newValue = value.substring(0, firstDotPosition);
            value = value.substring(firstDotPosition + 1);
            key_id++;
            eventBuilder.setAttribute("key" + key_id, newValue);
        } while (true);
        //last key
        eventBuilder.setAttribute("key" + ++key_id, value).register();
    }

    /**
     * Public entry point for the package-private trackStats2.
     */
    public static void trackStats2Public(String eventName, String... attributes) {
        trackStats2(eventName, attributes);
    }

    static void trackStats2(String eventName, String... attributes) {
        // Nothing is built or sent while stats2Cfg.enabled is false.
        if (!stats2Cfg.enabled) {
            return;
        }
        EventBuilder eventBuilder = getEventBuilder(eventName, attributes);
        if (eventBuilder == null) {
            return;
        }
        eventBuilder.register();
    }

    private static EventBuilder getEventBuilder(String eventName, String[] attributes) {
        // Attributes are name and value pairs, and an odd count throws before any event is
        // created. A pair whose value is null is skipped, so a, null, b, 1 sets only b.
        if (attributes.length % 2 != 0) {
            throw new IllegalArgumentException("Wrong attributes param");
        }
        EventBuilder eventBuilder = RalvilinAnalytics.trackEvent(eventName);
        for (int i = 0; eventBuilder != null && i < attributes.length; i += 2) {
            if (attributes[i + 1] != null) {
                eventBuilder.setAttribute(attributes[i], attributes[i + 1]);
            }
        }
        return eventBuilder;
    }

    public static void sendSpecificStat(String eventName, String... attributes) {
        // Uses the same pairing as getEventBuilder but sends whether or not stats2Cfg.enabled is
        // set, and has no check on the pair count.
        EventBuilder eventBuilder = RalvilinAnalytics.trackEvent(eventName);
        if (eventBuilder == null) {
            return;
        }
        for (int i = 0; i < attributes.length; i += 2) {
            if (attributes[i + 1] != null) {
                eventBuilder.setAttribute(attributes[i], attributes[i + 1]);
            }
        }
        eventBuilder.register();
    }

    public static void storeSessionType(SessionType sessionType){
        Statistics.sessionType = sessionType;
    }

    public static void trackAppOpened(boolean persistentNotification, boolean permanent){
        // Repeated calls send nothing until a new session type is stored. clientAppOpened takes
        // permanent before persistentNotification, the reverse of this method's parameter order.
        if (sessionType != null){
            UnifyStatistics.clientAppOpened(permanent, persistentNotification, sessionType.statsValue);
            storeSessionType(null);
        }
    }

    public static void readStats2Cfg() {
        // The config is replaced first. If the url is malformed, the exception is logged and
        // setEndpointUrl is never reached, so the tracker keeps its earlier endpoint.
        stats2Cfg = Config.STATS_V430.objectFromJson(StatsCfg.class);
        // update endpoint configuration in the tracker
        try {
            RalvilinAnalytics.getTracker()
                    .getConfiguration()
                    .setEndpointUrl(new URL(stats2Cfg.url));
        } catch (MalformedURLException e) {
            CrashCollector.logException(e);
        }
    }

    public static void trackLongActionStatEnd2(String eventName, Long duration, String... attributes) {
        // Same gating and attribute pairing as trackStats2, with the duration set on the builder
        // before register.
        if (!stats2Cfg.enabled) {
            return;
        }
        EventBuilder eventBuilder = getEventBuilder(eventName, attributes);
        if (eventBuilder == null) {
            return;
        }
        eventBuilder.setDuration(duration);
        eventBuilder.register();
    }

    public static StatsCfg getStats2Cfg() {
        // Returns the live field, so later readStats2Cfg calls are not reflected in a reference
        // taken earlier.
        return stats2Cfg;
    }
}

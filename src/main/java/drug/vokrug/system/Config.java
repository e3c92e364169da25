/*
 * Maps each setting constant to a lookup key and a default value, both held as strings. Reads go
 * through getValue, which asks the static provider for the key and falls back to the default when
 * no provider is set or it has no value. Typed readers parse that string into numbers, booleans,
 * JSON, objects or lists, and on a parse failure they return 0, false or null instead of throwing.
 * Listener calls reach the provider only after setProvider has supplied one. Some defaults are
 * loaded from raw app resources while the enum initializes, so the application instance must
 * already exist when the class is first touched.
 */
package drug.vokrug.system;

import android.text.format.DateUtils;

import com.ralvilin.net.client.IConfig;
import com.ralvilin.net.client.IConfigListener;

import drug.vokrug.app.DVApplication;
import drug.vokrug.config.IJsonConfig;
import drug.vokrug.utils.payments.cfg.BillingConfig.ConfirmType;
import drug.vokrug.system.config.IExperiment;
import drug.vokrug.system.config.ProfileMessagePanelAttachButtonExperiment;
import drug.vokrug.utils.IOUtils;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.utils.test.Assert;

import flexjson.JSONDeserializer;

import fr.im.R;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Constants with only a value take their key from buildKey, so renaming a constant changes the key
 * sent to the provider: PHOTO_EVENT_ANIMATE is looked up as "photo.event.animate".
 */
public enum Config {

    //region CONFIGS
    //ui
    NATIVE_AD(readRawResource(R.raw.cfg_native_ad)),
    ADS_BACKEND("[]"),
    REPEAT_REGIONS_REQUEST(true),
    PHOTO_EVENT_ANIMATE(true),
    OFFLINE_ON_TASK_REMOVED(false),

    // presents
    PRESENT_ON_PROFILE_PHOTO_ENABELD(true),
    PRESENT_ON_SMALL_PROFILE_PHOTO_ENABELD(false),
    SEND_PRESENT_ON_PROFILE_PHOTO_ENABELD(true),
    PRESENT_FORCE_SHOW(true),
    ERROR_TOAST_ENABLED(false),

    // payments
    PAYMENTS_ORDER("[{\"sms\":\"asc\"},{\"bazaar\":\"asc\"},{\"play3\":\"asc\"},{\"mt\":\"asc\"}]"),
    BILLING_DESCR_BUTTON_ENABLED(true),
    NEW_INVITES_ENABLED(true),
    FORCE_INVITES_AFTER_BILLING(true),
    // mt
    MT_BILLING_ENABLED(false),
    MT_BILLING_COLLECT_SMS(true),
    MT_BILLING_CONFIRM_TYPE(ConfirmType.USER_CONFIRM),
    /**
     * The raw resource is read during enum initialization, and every constant is built in that one
     * pass, so a resource that fails to load breaks initialization of the whole enum.
     */
    MT_BILLING_CONFIRMATION_PARSER(readRawResource(R.raw.mt_billing_confiramtion_parser)),
    MT_BILLING_SMS_CHECK_PARSER(readRawResource(R.raw.mt_billing_check_parser)),
    MT_BILLING_LOCK_USER_SCREEN(false),
    /**
     * Two minutes is 120000 ms, passed to the long constructor and stored as "120000".
     */
    MT_BILLING_LOCK_USER_SCREEN_DELAY(TimeUnit.MINUTES.toMillis(2)),
    // sms
    SMS_BILLING_ENABLED(true),
    SMS_BILLING_COLLECT_AOC(true),
    SMS_BILLING_CONFIRM_TYPE(ConfirmType.USER_CONFIRM),
    SMS_BILLING_CONFIRMATION_PARSER(readRawResource(R.raw.sms_billing_aoc_confiramtion_parser)),
    SMS_BILLING_SMS_CHECK_PARSER(readRawResource(R.raw.sms_billing_aoc_check_parser)),

    // sales
    GOOGLE_BILLING_SALE("dr_39,2;dr_99,10;dr_199,30"),
    /**
     * An empty default reaches readers as is; asStringList turns it into a one-element list
     * holding an empty string.
     */
    BAZAAR_BILLING_SALE(""),
    MT_BILLING_SALE("40,4"),

    SMS_RECEIVER_TTL(TimeUnit.MINUTES.toMillis(5)),

    // extra
    BILLING_DESCRIBE_DIALOG_ENABLED(false),
    //endregion

    LIST_CHUNK_KEY("command.list.chunk", "15"),
    MESSAGES_LIST_CHUNK_KEY("command.messages.list.chunk", "15"),
    L10N_DOWNLOAD_ATTEMPTS_KEY("l10n.download.attempts", "3"),
    UPLOAD_PHOTO_CHUNK_SIZE_KEY("photo.upload.chunk", "7168"),
    UPLOAD_PHOTO_MAX_ATTEMPTS_KEY("photo.upload.attempts", "3"),
    UPDATE_LINK_KEY("update.link", "http://app.example/bt/exampleapp_android.apk"),
    UPDATE_DOWNLOAD_CHUNK_SIZE_KEY("update.download.chunk", "7168"),
    UPDATE_DOWNLOAD_CONN_TIMEOUT_KEY("update.download.connection.timeout", "30000"),
    UPDATE_DOWNLOAD_READ_TIMEOUT_KEY("update.download.read.timeout", "300000"),
    LOGIN_TIMEOUT_KEY("login.timeout", "120000"),
    SPLASH_TIMEOUT_KEY("splash.timeout", "30000"),
    SAVE_USER_INFO_MAX_ATTEMPTS_KEY("command.user.save.attempts", "3"),
    COMMAND_TIMEOUT_KEY("command.timeout", "60000"),
    MESSAGE_HELP("messages.help", "1:help_message_1,help_message_2;2:help_message_3;3:help_message_4,help_message_5"),
    PASSWORD_SMS_TEXT("password.sms.text", "Ваш па|password|exampleapp"),
    USER_STORAGE_SIZE_KEY("cache.user.size", "5000"),
    CHECKOUT_ENABLED("googleplay.payments.enabled", "false"),
    GOOGLE_PLAY_PRODUCTS("googleplay.products", "dr_1,1;dr_2,2;dr.6,6;dr_7,7;dr_10,10"),
    WALLET_PRODUCTS_IDS("googleplay.wallet.id", "dr.6"),
    PRESENT_RESENDING_ENABLED("present.resending.enabled", "true"),
    AGE_AS_DIALOG_ENABLED("age.dialog.enabled", "true"),
    CHOICE_BIG_SMILES_ENABLED("big.smiles.choice.enabled", "true"),
    /**
     * 15 * 60 * 1000 = 900000, built into the string "900000".
     */
    DEVICE_VISIBILITY_TIMEOUT("device.visibility.time", String.valueOf(15 * 60 * 1000)),//15min
    USE_CITY_DEBUG("city.debug.enabled", "false"),
    BT_PENDING_TIME("bt.pending.time", "10000"), // 10s
    LIVE_ITEMS_COUNT("live.size", "50"),
    MARK_APP_ANNOUNCEMENT("announcement.mark", "{}"),
    REGION_FORCE_KEYBOARD("activity.region.forceKeyboard", "false"),
    QIWI_LINK_KEY("qiwi.link", "http://m.app.example/qiwi.htm"),
    /**
     * Only a value is given here, so the key is derived as "qiwi.app.id", while the neighbouring
     * entries use explicit keys.
     */
    QIWI_APP_ID("ru.mw"),
    QIWI_ENABLED("qiwi.enabled","rus"),
    COMEPAY_LINK_KEY("comepay.link", "http://m.app.example"),
    COMEPAY_ENABLED("comepay.enabled","none"),
    COMEPAY_APP_ID("ru.comepay"),
    PHONE_CORRECTION("phone.correction.enabled", "false"),

    /**
     * Calls the (String, int) constructor. Lines like PROFILE_BIRTHDAY_POPUP_DURATION with a long
     * argument call the (String, long) one. Either way the default becomes decimal text.
     */
    GUESTS_COUNT("guests.count", 30),
    PRELOAD_HISTORY_LIMIT("preload.history.limit", 42),
    STICKERS_ENABLED("stickers.enabled", true),
    EXPERIMENT_PROFILE_AVATAR_CLICKS("experiment.profile.avatar.clicks", true),
    EXPERIMENT_PROFILE_OPEN_KEYBOARD_BY_SWIPE("experiment.profile.open.keyboard.by.swipe", false),
    EXPERIMENT_CHAT_FORCE_KEYBOARD("experiment.chat.forceKeyboard", true),

    VOTES_EE("ee.votes", true),
    LIMITED_DATA_COUNT("data.limited.count", 100),
    // 42 дня
    STICKER_CACHE_TTL("sticker.cache.ttl", TimeUnit.DAYS.toMillis(42)),
    PROFILE_BIRTHDAY_POPUP_SOON("profile.birtday.popup.soon", "#cccccc"),
    PROFILE_BIRTHDAY_POPUP_TODAY("profile.birtday.popup.today", "#00b56e"),
    PROFILE_BIRTHDAY_POPUP_DURATION("profile.birtday.popup.duration", 3000L),

    GUEST_SYNC_TIMER_ENABLED("guest.sync.timer.enabled", true),
    /**
     * DateUtils.HOUR_IN_MILLIS is 3600000 and goes through the long constructor.
     */
    GUEST_SYNC_TIMER_PERIOD("guest.sync.timer.period", DateUtils.HOUR_IN_MILLIS),
    GUEST_SYNC_MAX_REQUEST_COUNT("guest.sync.max.request.count", 5),
    GUEST_SYNC_CHUNK_SIZE("guest.sync.chunk.size", 32),
    GUEST_TAB_ENABLED("guest.tab.enabled", true),
    GUEST_TAB_EMPTY_WALL_HINT("guest.tab.hint.wall.enabled", true),
    GUEST_PUSH_LISTENER("guest.command.listener.enabled", true),
    GUEST_IN_PROFILE(true),

    CONTACTS_BASE_PAGE_LOGINS("contacts.base.page.logins", 4),
    CONTACTS_BASE_PAGE_FRIENDS("contacts.base.page.friends", 4),
    CONTACTS_ASK_PERMISSION("contacts.ask.permission", false),
    CONTACTS_SHOW_LEGACY_BTNS("contacts.show.legacy.btns", 3),
    CONTACTS_FORCE_ANALYSE("contacts.force.analyse", true),
    CONTACTS_USE_LEGACY("contacts.use.legacy", true),

    ONLINE_STATUS_COMMAND("command.online.strategy", 3),
    LANGUAGES_MAPPING("languages.mapping", "{\"ru\":\"ru,kk,uk,be,tg,ky,hy,az,et,ka,lv,tk,uz\",\"pt\":\"pt\",\"es\":\"es\"}"),

    BT_FORCE_SWITCHING_ON_TAB("bt.force.switching", true),

    CACHE_QUEUE_CAPACITY("cache.capacity", 100),

    STICKER_LRU_CACHE_SISE("sticker.lru.size", 100),
    PRESENT_CACHE_TTL("present.cache.ttl", TimeUnit.DAYS.toMillis(42)),
    TEMPLATE_CATEGORY_CACHE_TTL("template.category.cache.ttl", TimeUnit.DAYS.toMillis(42)),
    MESSAGE_STORAGE_ASYNC_DB_WORK(true),
    PHOTO_MESSAGE_MAX_WIDTH(900),
    PHOTO_MESSAGE_QUALITY(85),
    MESSAGE_PANEL_PROMOTE_ATTACH(true),

    MEMORY_CACHE_PERCENT(20),
    /**
     * 25 * 1024 * 1024 = 26214400, which fits in an int.
     */
    MEMORY_CACHE_MAX_SIZE(25 * 1024 * 1024),
    MEMORY_CACHE_LOW_END_MEMORY_CLASS(48),
    DEVELOPER_WISH_PRELOAD_RESOURCES(true),
    DEVELOPER_WISH_HIDE_STICKERS_KEYBOARD(true),
    RESOURCE_QUEUE_EXPERIMENT_TIMED_WAIT(true),

    AVATAR_UPLOAD_COMPRESS_QUALITY_EXPERIMENT(95),
    AVATAR_UPLOAD_EXPERIMENT_CLEAR_BEFORE_DECODE(true),

    PROMO_MENU_MAPPING("{}"),

    AVATAR_UPLOAD_MIN_DIMENSION(666),

    REGION_WALLS_SAVE_POSITION(true),
    REGION_WALLS_SHOW_DIALOG(true),
    REGION_WALLS_USE_COMMON(true),

    CONFIG_TEST("clientValue"),

    PROFILE_MESSAGE_PANEL_ICON(ProfileMessagePanelAttachButtonExperiment.GALLERY),
    EXPERIMENT_RATE_APP_TRICK(false),
    CONFIG_FIX_LG_CRASH("lge,samsung"),

    BETA_TEST_FEEDBACK_USER(11L),

    FRIENDS_AVATARS_CACHE_TTL(TimeUnit.DAYS.toMillis(7)),

    EXPERIMENT_STORE_SEARCH_PHOTO_TTL(TimeUnit.MINUTES.toMillis(10)),
    NEW_SEARCH_CHUNK_LIMIT(20),
    /**
     * The literal 0xff000000 is a negative int, stored as "-16777216". Integer.parseInt reads it
     * back to the same bits, and 0xffffffff on the next line round-trips as "-1".
     */
    NEW_SEARCH_BACKGROUND(0xff000000),
    NEW_SEARCH_BACKGROUND_LIST(0xffffffff),
    NEW_SEARCH_NICK_BG("gradient"),
    NEW_SEARCH_SAVE_CITY(true),
    NEW_SEARCH_SAVE_INTERESTS(false),
    NEW_SEARCH_CACHE_CLEAR_PERIOD(TimeUnit.MINUTES.toMillis(30)),

    CHAT_UP_BUTTON_FINISH(false),

    PRESENTS_NEW_DIALOG(true),
    PRESENTS_NEW_DIALOG_SKIP_MESSAGE(true),

    MARQUE_IMAGE_VIEW_SPEED(40),

    PREVIOUS_PACKAGE_NAME("drug.vokrug"),
    PACKAGE_NAME("drug.vokrug"),
    FORCE_RATE_APP_DIALOG(false),
    EMERGENCY_UPDATER(false),
    EXPERIMENT_SHOW_INVITES_AFTER_LOGIN("{\"id\":1,\"logins\":[1, 2, 3, 5, 8, 13, 21 ]}"),
    SHOW_SMS_PAYMENT_SERVICE_LATER(-1),
    SHOW_SMS_PAYMENT_SERVICE_LATER_SERVER_COUNTER(true),
    MAX_CONCURRENT_REQUESTS(10),
    FACEBOOK_LOGIN_ENABLED(true),
    /**
     * The L suffix selects the long constructor, so the stored text is "1000000000".
     */
    FACEBOOK_LOGIN_HIDE_FOR_AD(1000000000L),
    FACEBOOK_LOGIN_APP_ID("YOUR_FACEBOOK_APP_ID"), // id приложения в FB
    FACEBOOK_LOGIN_PERMISSIONS("public_profile,user_birthday,user_location,email"),
    FACEBOOK_LOGIN_HIDE_AUTOENTER_PREF(true),

    RETENTION_NOTIFICATION_IGNORE_PREFS(true),

    MOBILE_APP_TRACKING_ENABLED(false),
    MOBILE_APP_TRACKING_REG_EVENTS_ENABLED(false),

    //ACCOUNT
    PROFILE_DELETE_MENU_ENABLED(true),

    REGISTRATION_RETENTION_TIME(""),
    REGISTRATION_RETENTION_ABSOLUTE_TIME("{\"hour\":12, \"minute\":12, \"days\":[]}"),
    LOGIN_RETENTION_ABSOLUTE_TIME("{\"hour\":12,\"minute\":12, \"days\":[]}"),
    ONLINE_RETENTION_ABSOLUTE_TIME("{\"hour\":12,\"minute\":12, \"days\":[]}"),
    SEARCH_HIDE_BUTTONS(2),

    FLOATING_ENABLED(true),

    ADV_LINKS_COUNT(20),
    ADV_LINK_FREQ(0),

    INMOBI_FREQ("{\"ru\":-1}"),

    APP_BAR_STATUS_ENABLED(false),
    APP_BAR_SHARE_FILTER("vk,facebook,whatsapp,ok,twitter,chat,vine,qip,tumblr,sgiggle,topface,badoo,askfm,instagram,talk,telegram,mail,icq,line,skype,viber,tinder"),
    APP_BAR_SHARE("{\"enabled\":true,\"animate\":true,\"startAnimationLogins\":3,\"stopAnimationLogins\":-1,\"stopAnimationClicks\":1,\"animationSessionStart\":60000,\"animationSessionPeriod\":300000}"),

    CONTACTS_SYNC_ENABLED(true),
    CONTACTS_SYNC_ENABLED_FOR_PRE_HONEYCOMB(true),
    CONTACTS_SYNC_PHOTO_ENABLED(true),
    CONTACTS_SYNC_PHOTO_SIZE(0),

    CREATE_SHORTCUT_MENU_ITEM_ENABLE(true),

    MODERATION_SCORE_RULES("[\"+1\",\"-10\",\"+5\",\"-20\"]"),

    @Deprecated
    MODERATION_DELAY_GET_SETTINGS(0),
    MODERATION_EMPTY_RESPONSE_RETRY(10),
    MODERATION_CHUNK_SIZE(25),
    MODERATION_TABS(1),
    MODERATION_FORCE_RULES(true),
    MODERATION_FORCE_RULES_FIRST(5),
    MODERATION_FORCE_RULES_FREQ(5),
    MODERATION_SHOW_SHOWCASE(true),

    NOTIFICATION_HEAP_NOTIFICATION_ENABLE(true),
    NOTIFICATION_HEAP_NOTIFICATION_PRIORITY(2),
    NOTIFICATION_CHATS_COUNT(2),
    PLAY_BILLING_VERSION(3),
    FAIR_COST(true),
    YANDEX_PAYMENT_SERVICE("{\"test_dr1\" : 7}"),
    NOKIA_PAYMENT_SERVICE("{\"1275857\" : 7}"),
    SEARCH_NUM_COLUMNS(2),
    SEARCH_TYPES("list,grid2,grid3"),

    PHOTO_WALL_ENABLED_FOR_ALL(false),

    WALL_AVATAR_PRELOAD_DISABLE(false),
    WALL_AVATAR_PRELOAD_DISABLE_TIMEOUT(60),
    WALL_AVATAR_PRELOAD_DISABLE_TIMEOUT_NEARBY(20),
    WALL_AVATAR_PRELOAD_DISABLE_TIMEOUT_PAUSED(60),
    
    WEAR_EXTENSION_ENABLED(true),
    WEAR_EXTENSION_FAST_REPLY_L10N("android_wear_fast_reply_1,android_wear_fast_reply_2,android_wear_fast_reply_3,android_wear_fast_reply_4"),
    FB_STAT_ACTIVATE_APP(true),
    FB_STAT_LOG_COMPLETE_REGISTRATION(true),

    FIX_ADJUST_PAN_SMILES_KEYBOARD(true),

    /**
     * The two literals are joined at compile time into one comma-separated default for
     * asStringList.
     */
    SESSION_INFO_TRACK_PACKAGES("com.whatsapp,org.telegram.messenger,jp.naver.line.android,com.viber.voip,com.my.chat,com.tencent.mm," +
            "ru.mail,com.icq.mobile.client,com.vkontakte.android,com.perm.kate_new_2,ru.ok.android,com.badoo.mobile,ru.mamba.client,com.topface.topface"),

    NOTIFICATION_COMPONENT_VERSION(2),
    WALLET_PURCHASE_COST_FIX(true),

    APK_FILE_UPDATER_SLEEP(false),

    INVITES_CONFIG(readRawResource(R.raw.invites_default_config)),

    MODERATION3_CONFIG(readRawResource(R.raw.cfg_moderation)),
    PROMO_MENU_2(readRawResource(R.raw.cfg_promo)),

    SPECIFIC_WALL_SHOW_SNACK(true),

    CANCEL_TYPING_PERIOD(3 * 1000),
    TYPING_COMMAND_FREQUENCY(2 * 1000),
    CHAT_MAX_PARTICIPANTS(20),
    CHAT_TIME_DIFF_SEPARATORS(30 * 60 * 1000),
    CHATS_ENABLED2(false),

    OPEN_CHATS_COUNT(10),

    BAZAAR(readRawResource(R.raw.cfg_bazaar)),
    PLAY3_FIX_DOUBLE_CONSUME(true),

    SMS_BILLING_HIDE_SMS_NUMBERS_WITH_LENGTH(7),
    PLAY3_BILLING_DISABLED_REGIONS("IR"),

    PHOTO_WALL(readRawResource(R.raw.cfg_photowall)),

    WALLS_LIMIT_MESSAGES_TO_HARDCODED(readRawResource(R.raw.cfg_hardcoded_messages)),

    ON_BOARDING_PAGES(readRawResource(R.raw.cfg_onboarding)),

    LOCAL_PASSWORD_RECOVERY_ENABLE(true),
    LOCAL_PASSWORD_RECOVERY_SMS_PROMO_URL("http://m.app.example,http://short.example,ExampleApp"),

    BADGES_STORAGE_TTL_CONFIG(TimeUnit.DAYS.toMillis(42)),

    MENU_ABOUT_ACTIVITY_ENABLED(false),

    MENU_BADGES_STORE(true),
    BADGES_CFG(2),

    VOTE_ANSWER(readRawResource(R.raw.cfg_vote_answer)),

    CHAT_WALLPAPER_STYLE(readRawResource(R.raw.cfg_chat_wallpaper_style)),
    CHAT_STYLE(readRawResource(R.raw.cfg_chat_style)),
    CHAT_WALLPAPER_ENABLED(true),
    STICKERS_PROMOTED("418,93,17,128,418,138,172,420,473,2"),

    CHAT_NEW_NO_HISTORY(true),


    //LEGACY CONTACTS
    CONTACTS_ANALYZE_DIFF_ENABLED(true),
    CONTACTS_ANALYZE_CHUNK_SIZE(45),
    CONTACTS_ANALYZE_FULL_SYNC_FREQ(8),

    HARDCODED_MESSAGES_FORCED_REGIONS(""),

    FAQ_LINK("http://ask.app.example/list/41050-chasto-zadavaemyie-voprosyi/?category=17229"),

    EVENTS_PROMO_EXPERIMENT(readRawResource(R.raw.cfg_events_promo_experiment)),

    AOC_HACK(readRawResource(R.raw.cfg_aoc_hack)),
    AOC_HACK_TEXT(true),

    POST_LOLLIPOP_GCM_REGISTER_PACKAGE(1),
    SEARCH_NEXT_USER_EXPERIMENT(true),

    NOTIFICATION_LED(readRawResource(R.raw.cfg_notification_led)),
    NOTIFICATION_DELETE_COMMAND_SEND_IMMEDIATELY(true),

    LIVE_TEMPLATE_CHUNK_LIST(32),
    /**
     * The semicolon ends the constant list. Every constant above must resolve to one of the
     * private constructors below.
     */
    MY_TARGET_SLOT_ID(8399);

    /**
     * The name passed to the provider: either given explicitly or built from the constant's name.
     */
    private final String key;
    /**
     * Always text. Numeric and boolean defaults are converted with String.valueOf, so every typed
     * reader parses from a string.
     */
    private final String defaultValue;
    /**
     * Shared by all constants and null until setProvider runs. Being volatile, a provider set on
     * one thread is seen by reads on other threads.
     */
    private static volatile IConfig provider;

    /**
     * Replaces the provider used by every later read. Listeners added earlier stay registered on
     * the old provider object. Passing null sends all reads back to the defaults.
     */
    public static void setProvider(IConfig provider) {
        Config.provider = provider;
    }

    /**
     * Returns false and registers nothing while no provider is set, so a caller that gets false
     * has to watch again after setProvider.
     */
    public static boolean watchKey(String key, IConfigListener listener){
        if (provider != null){
            provider.addListener(key, listener);
            return true;
        }
        return false;
    }
    /**
     * Registers the listener with the provider under the key "" and not under a specific entry's
     * key. Like watchKey, it returns false when there is no provider yet.
     */
    public static boolean addListener(IConfigListener listener){
        if (provider != null){
            provider.addListener("", listener);
            return true;
        }
        return false;
    }

    /**
     * Does nothing without a provider. With one, the provider's removeListener is called with just
     * the listener, not a key.
     */
    public static void removeListener(IConfigListener listener){
        if (provider != null){
            provider.removeListener(listener);
        }
    }

    /**
     * Any non-null provider value wins, even an empty one. Only null falls back: with no provider,
     * REPEAT_REGIONS_REQUEST yields its default "true".
     */
    public static String getValue(Config key){
        String value = null;
        if (provider != null){
            value = provider.getValue(key.key);
        }
        if (value == null){
            value = key.defaultValue;
        }
        return value;
    }

    /**
     * A value that is not a plain decimal long makes parseLong throw NumberFormatException (a null
     * string does too), and the method then returns 0. For example, "120000" gives 120000, while
     * "2.5" or "abc" give 0.
     */
    public static long getLong(Config key){
        long value = 0;
        try {
            value = Long.parseLong(getValue(key));
        } catch (NumberFormatException e){
            return value;
        }
        return value;
    }

    /**
     * Same fallback as getLong, but limited to int range: "3628800000" overflows, so the method
     * returns 0 and not a truncated number.
     */
    public static int getInt(Config key){
        int value = 0;
        try {
            value = Integer.parseInt(getValue(key));
        } catch (NumberFormatException e){
            return value;
        }
        return value;
    }

    /**
     * Boolean.parseBoolean never throws. Only "true", ignoring case, yields true, so "1", "yes" or
     * a null value all read as false.
     */
    public static boolean getBoolean(Config key){
        return Boolean.parseBoolean(getValue(key));
    }

    /**
     * These instance readers delegate to the static readers with this constant, so they resolve
     * the value the same way and have the same fallbacks.
     */
    public boolean asBoolean(){
        return getBoolean(this);
    }

    public int asInt(){
        return getInt(this);
    }

    public long asLong(){
        return getLong(this);
    }

    public String asString(){
        return getValue(this);
    }

    /**
     * Returns null when the text is not a JSON object. ADS_BACKEND's "[]" is an array, so it gives
     * null here but an empty array from asJsonArray.
     */
    public JSONObject asJsonObject(){
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(getValue(this));
        } catch (JSONException e) {}
        return  jsonObject;
    }

    /**
     * Like asJsonObject, a JSONException yields null, and a caller that dereferences the result
     * without checking will fail.
     */
    public JSONArray asJsonArray(){
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(getValue(this));
        } catch (JSONException e) {}
        return jsonArray;
    }

    /**
     * Deserializes the value with flexjson into clazz, then keeps the result only if validate()
     * returns true. Both a failed validation and any Throwable give null, but only the Throwable
     * is logged to CrashCollector.
     */
    public <T extends IJsonConfig> T parseJsonConfig(Class<? extends T> clazz) {
        T config = null;
        try {
            config = (T) new JSONDeserializer().deserialize(asString(), clazz);
            if (!config.validate()) {
                config = null;
            }
        } catch (Throwable e) {
            CrashCollector.logException(e);
            config = null;
        }
        return config;
    }

    /**
     * The value as an object of clazz, its fields read from the JSON; null when it does not parse.
     */
    public <T> T asObject(Class<T> clazz) {
        // A new Gson is built on each call. No validate() step follows, unlike parseJsonConfig,
        // and only RuntimeExceptions are caught and logged.
        try {
            return new com.google.gson.Gson().fromJson(asString(), clazz);
        } catch (RuntimeException e) {
            CrashCollector.logException(e);
            return null;
        }
    }

    /**
     * Splits on commas without trimming, and split drops trailing empty pieces: "a, b," gives
     * ["a", " b"]. APP_BAR_SHARE_FILTER gives 22 items. The list comes from Arrays.asList and is
     * fixed-size, so add or remove throws UnsupportedOperationException.
     */
    public  List<String> asStringList(){
        return Arrays.asList(asString().split(","));
    }

    /**
     * By the time a constructor body runs, the enum's name is already set, so buildKey can call
     * toString() here and derive the key from the constant name.
     */
    private Config(boolean value){
        key = buildKey();
        defaultValue = String.valueOf(value);
    }

    private Config(int value){
        key = buildKey();
        defaultValue = String.valueOf(value);
    }

    private Config(long value){
        key = buildKey();
        defaultValue = String.valueOf(value);
    }

    private Config(String value){
        key = buildKey();
        defaultValue = value;
    }

    /**
     * Constructors that take a key store it unchanged, with no lowercasing or underscore
     * replacement.
     */
    private Config(String key, String value){
        this.key = key;
        defaultValue = value;
    }

    private Config(String key, boolean value){
        this.key = key;
        defaultValue = String.valueOf(value);
    }

    private Config(String key, int value){
        this.key = key;
        defaultValue = String.valueOf(value);
    }

    private Config(String key, long value){
        this.key = key;
        defaultValue = String.valueOf(value);
    }

    /**
     * Lowercases with Locale.US so the result does not depend on the device locale; under a
     * Turkish default locale, "I" would become a dotless i. Underscores then become dots:
     * MT_BILLING_ENABLED gives "mt.billing.enabled".
     */
    private String buildKey(){
        return toString().toLowerCase(Locale.US).replaceAll("_", ".");
    }

    /**
     * The default is String.valueOf of the variant that the given IExperiment reports during enum
     * initialization.
     */
    private Config(IExperiment experiment){
        key = buildKey();
        defaultValue = String.valueOf(experiment.getVariant());
    }

    /**
     * Stops at the first entry that fails validate(). An empty collection returns true, and a null
     * collection throws NullPointerException from the for-each loop.
     */
    public static boolean validateCollection(Collection<? extends IJsonConfig> list){
        for (IJsonConfig config : list) {
            if (!config.validate()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The key as sent to the provider, which is useful for watchKey calls tied to a specific
     * constant.
     */
    public String getKey() {
        return key;
    }

    /**
     * Runs while the enum initializes, so DVApplication.getInstance() must already return the
     * application or this call fails. The Assert check then guards against a null read result.
     */
    private static String readRawResource(int rawId) {
        String result = IOUtils.readToString(DVApplication.getInstance().getResources().openRawResource(rawId));
        Assert.assertNotNull(result);
        return result;
    }

    /**
     * Unlike validateCollection, a null list returns false instead of throwing. An empty list
     * still returns true, and the loop stops at the first entry that fails validate().
     */
    public static boolean validateList(List<? extends IJsonConfig> list) {
        if (list != null) {
            for (IJsonConfig config : list) {
                if (!config.validate()) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }
}

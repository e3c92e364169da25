/*
 * Holds the client configuration as one enum constant per setting, each with a lookup key and a
 * default stored as text, whether given as a boolean, a number, a literal string or the contents
 * of a bundled raw resource. Every read goes through getStringValue(Config), which checks the
 * shared local override store first, then the provider instance's value for the key, then the
 * constant's default. The typed getters, JSON helpers and AB-test parser all build on that string.
 * The override store is one static field shared by all constants and changed through
 * addLocalConfig and removeLocalConfig. Because raw-resource defaults are read while the enum
 * loads, the provider instance and its context must exist before the class is first used.
 */
package drug.vokrug.config;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import drug.vokrug.utils.IOUtils;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.utils.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each constructor turns its value into text, so true becomes "true" and 300000L becomes "300000".
 * Any getter can therefore read any constant: getInt on a boolean constant fails to parse and
 * yields 0, and getBoolean on a number yields false.
 */
public enum Config {
    /**
     * Single-value constructors derive the key from the constant name, so this constant is looked
     * up as "edit.photo.enabled".
     */
    EDIT_PHOTO_ENABLED(false),
    /**
     * rawString runs while this constant is built during class loading, so the whole raw resource
     * is read once here and its text becomes the fixed default.
     */
    INSTALLED_APPS(rawString(R.raw.cfg_check_installed_apps)),
    KG_DEVICE_INFO(rawString(R.raw.cfg_kg_device_info)),
    AUTH_FB_FIX_ENABLED(true),
    NEW_PAID_CONFIRM(true),

    AUTOTEST_POPUPWINDOW_FOCUSABLE(false),

    /**
     * Отслеживает утечки памяти
     */
    AUTOTEST_LEAKCANARY_ENABLED(false),

    /** Настройки доступных спектов. */
    WALL_REACTIONS(rawString(R.raw.cfg_wall_reactions)),

    MATERIAL_POPUP(true),
    BILLING_V504(rawString(R.raw.cfg_billing)),
    ADS_V457(rawString(R.raw.cfg_ads)),
    ADS_BACKEND("[]"),
    REPEAT_REGIONS_REQUEST(true),
    PHOTO_EVENT_ANIMATE(true),
    OFFLINE_ON_TASK_REMOVED(true),
    PRESENT_FORCE_SHOW(true),

    FORCE_INVITES_AFTER_BILLING(true),

    /**
     * Время жизни простого смс-номера
     */
    SMS_RECEIVER_TTL(300000L),

    /**
     * Количество друзей по умолчанию возвращаемое сервером
     */
    FRIENDS_LIST_CHUNK_SIZE(50),

    /**
     * Two-argument constants carry an explicit key instead of a derived one. This one is looked up
     * as "command.list.chunk", not "list.chunk.key", and getInt returns 15 when neither an
     * override nor the provider supplies a value.
     */
    LIST_CHUNK_KEY("command.list.chunk", "15"),
    MESSAGES_LIST_CHUNK_KEY("command.messages.list.chunk", "15"),
    L10N_DOWNLOAD_ATTEMPTS_KEY("l10n.download.attempts", "3"),
    UPLOAD_PHOTO_CHUNK_SIZE_KEY("photo.upload.chunk", Constants.KB7 /*7 kb*/),
    UPLOAD_PHOTO_MAX_ATTEMPTS_KEY("photo.upload.attempts", "3"),
    IMAGE_COMPRESSION("image.compression", rawString(R.raw.cfg_image_compression)),
    UPDATE_LINK_KEY("update.link", "http://download.app.example/bt/app_androiddirect.apk"),
    UPDATE_DOWNLOAD_CHUNK_SIZE_KEY("update.download.chunk", Constants.KB7),
    UPDATE_DOWNLOAD_CONN_TIMEOUT_KEY("update.download.connection.timeout", "30000"),
    UPDATE_DOWNLOAD_READ_TIMEOUT_KEY("update.download.read.timeout", "300000"),
    LOGIN_TIMEOUT_KEY("login.timeout", "120000"),
    SAVE_USER_INFO_MAX_ATTEMPTS_KEY("command.user.save.attempts", "3"),
    COMMAND_TIMEOUT_KEY("command.timeout", "60000"),
    MESSAGE_HELP("messages.help", "1:help_message_1;2:help_message_4,help_message_5"),
    PASSWORD_SMS_TEXT("password.sms.text", "Ваш па|password|drugvokrug"),
    /**
     * Максимальное кол-во скачанных профайлов показываемых в поиске при первом запуске
     */
    USER_STORAGE_SIZE_KEY("cache.user.size", 5000),

    PRESENT_RESENDING_ENABLED("present.resending.enabled", "true"),
    /**
     * Как долго пользователь видет себя видимым после любого действия, отображающего его статус
     */
    DEVICE_VISIBILITY_TIMEOUT("device.visibility.time", "900000"),

    /**
     * Таймаут подключения к Bluetooth устройству
     */
    BT_PENDING_TIME("bt.pending.time", "10000"),

    /**
     * Максимальное число событий в режиме "Live".
     */
    LIVE_ITEMS_COUNT("live.size", "50"),

    MARK_APP_ANNOUNCEMENT("announcement.mark", "{}"),

    REGION_FORCE_KEYBOARD("activity.region.forceKeyboard", "false"),

    STICKERS_ENABLED("stickers.enabled", true),

    EXPERIMENT_PROFILE_OPEN_KEYBOARD_BY_SWIPE("experiment.profile.open.keyboard.by.swipe", false),

    VOTES_EE("ee.votes", true),


    /**
     * Same default as PRESENT_CACHE_TTL below.
     */
    STICKER_CACHE_TTL("sticker.cache.ttl", 3628800000L),
    GUEST_SYNC_CHUNK_SIZE("guest.sync.chunk.size", 32),

    CONTACTS_ASK_PERMISSION("contacts.ask.permission", false),
    CONTACTS_SHOW_LEGACY_BTNS("contacts.show.legacy.btns", 3),
    CONTACTS_FORCE_ANALYSE("contacts.force.analyse", true),
    CONTACTS_USE_LEGACY("contacts.use.legacy", true),
    ONLINE_STATUS_COMMAND("command.online.strategy", 3),

    /**
     * getJsonObject turns this default into an object with three keys, each mapping to a
     * comma-separated string.
     */
    LANGUAGES_MAPPING("languages.mapping",
            "{\"ru\":\"ru,kk,uk,be,tg,ky,hy,az,et,ka,lv,tk,uz\",\"pt\":\"pt\",\"es\":\"es\"}"),

    BT_FORCE_SWITCHING_ON_TAB("bt.force.switching", true),

    CACHE_QUEUE_CAPACITY("cache.capacity", 100),

    /**
     * Как долго хранить поданарки в КЭШе (по умолчанию 6 недели).
     */
    PRESENT_CACHE_TTL("present.cache.ttl", 3628800000L),

    PHOTO_MESSAGE_MAX_WIDTH(900),
    PHOTO_MESSAGE_QUALITY(85),
    MEMORY_CACHE_PERCENT(20),
    /**
     * 25 × 1024 × 1024 evaluates to 26214400, which is stored as that decimal text.
     */
    MEMORY_CACHE_MAX_SIZE(25 * 1024 * 1024),
    DEVELOPER_WISH_PRELOAD_RESOURCES(true),
    REGION_WALLS_SHOW_DIALOG(true),
    REGION_WALLS_USE_COMMON(true),
    CONFIG_TEST("clientValue"),

    EXPERIMENT_RATE_APP_TRICK(false),

    CONFIG_FIX_LG_CRASH("lge,samsung"),

    FRIENDS_AVATARS_CACHE_TTL(604800000L),

    EXPERIMENT_STORE_SEARCH_PHOTO_TTL(600000L),

    NEW_SEARCH_CHUNK_LIMIT(25),
    /**
     * The int literal 0xFF000000 is negative in Java, so the stored default is "-16777216", and
     * 0xFFFFFFFF below becomes "-1"; getInt returns those same ints.
     */
    NEW_SEARCH_BACKGROUND(0xFF000000),
    NEW_SEARCH_BACKGROUND_LIST(0xFFFFFFFF),
    NEW_SEARCH_NICK_BG("gradient"),
    NEW_SEARCH_SAVE_CITY(true),
    NEW_SEARCH_SAVE_INTERESTS(false),
    NEW_SEARCH_CACHE_CLEAR_PERIOD(1800000L),

    OLD_DESIGN_MATERIAL_SEARCH_ENABLED(true),

    CHAT_UP_BUTTON_FINISH(false),
    PREVIOUS_PACKAGE_NAME("drug.vokrug"),
    PACKAGE_NAME("drug.vokrug"),

    FORCE_RATE_APP_DIALOG(false),
    EMERGENCY_UPDATER(false),

    EXPERIMENT_SHOW_INVITES_AFTER_LOGIN("{\"id\":1,\"logins\":[1, 2, 3, 5, 8, 13, 21 ]}"),

    MAX_CONCURRENT_REQUESTS(10),
    PROFILE_DELETE_MENU_ENABLED(true),
    REGISTRATION_RETENTION_TIME(""),
    REGISTRATION_RETENTION_ABSOLUTE_TIME("{\"hour\":12, \"minute\":12, \"days\":[]}"),
    LOGIN_RETENTION_ABSOLUTE_TIME("{\"hour\":12,\"minute\":12, \"days\":[]}"),
    ONLINE_RETENTION_ABSOLUTE_TIME("{\"hour\":12,\"minute\":12, \"days\":[]}"),
    SEARCH_HIDE_BUTTONS(2),

    APP_BAR_SHARE_FILTER("vk,facebook,whatsapp,ok,twitter,chat,vine,qip,tumblr,sgiggle,topface,badoo,askfm,instagram,talk,telegram,mail,icq,line,skype,viber,tinder,snapchat"),
    APP_BAR_SHARE("{\"enabled\":true,\"animate\":true,\"startAnimationLogins\":3,\"stopAnimationLogins\":-1,\"stopAnimationClicks\":1,\"animationSessionStart\":60000,\"animationSessionPeriod\":300000}"),

    CONTACTS_SYNC_ENABLED(true),
    CONTACTS_SYNC_PHOTO_ENABLED(true),
    CONTACTS_SYNC_PHOTO_SIZE(0),

    CREATE_SHORTCUT_MENU_ITEM_ENABLE(true),

    MODERATION_SCORE_RULES("[\"+1\",\"-10\",\"+5\",\"-20\"]"),
    @Deprecated
    MODERATION_DELAY_GET_SETTINGS(0),
    MODERATION_EMPTY_RESPONSE_RETRY(10),
    MODERATION_CHUNK_SIZE(25),
    MODERATION_FORCE_RULES(true),
    MODERATION_FORCE_RULES_FIRST(5),
    MODERATION_FORCE_RULES_FREQ(5), // каждый n просмотр
    MODERATION_SHOW_SHOWCASE(true),

    FAIR_COST(true),
    SEARCH_NUM_COLUMNS(2),
    /**
     * getComaSeparatedList on this default yields "list", "grid2" and "grid3".
     */
    SEARCH_TYPES("list,grid2,grid3"),

    WALL_AVATAR_PRELOAD_DISABLE(false),
    WALL_AVATAR_PRELOAD_DISABLE_TIMEOUT(60),
    WALL_AVATAR_PRELOAD_DISABLE_TIMEOUT_NEARBY(20),
    WALL_AVATAR_PRELOAD_DISABLE_TIMEOUT_PAUSED(60),

    WEAR_EXTENSION_ENABLED(true),
    WEAR_EXTENSION_FAST_REPLY_L10N("android_wear_fast_reply_1,android_wear_fast_reply_2,android_wear_fast_reply_3,android_wear_fast_reply_4"),

    FIX_ADJUST_PAN_SMILES_KEYBOARD(true),

    APK_FILE_UPDATER_SLEEP(false),

    INVITES_CONFIG(rawString(R.raw.invites_default_config)),
    MODERATION3_CONFIG(rawString(R.raw.cfg_moderation)),
    PROMO_MENU_V452(rawString(R.raw.cfg_promo)),

    SPECIFIC_WALL_SHOW_SNACK(true),
    CANCEL_TYPING_PERIOD(3000),
    TYPING_COMMAND_FREQUENCY(2000),
    CHAT_MAX_PARTICIPANTS(20),
    CHAT_MAX_PINS(4),

    /**
     * 30 × 60 × 1000 evaluates to 1800000 and selects the int constructor;
     * NEW_SEARCH_CACHE_CLEAR_PERIOD holds the same number through the long constructor.
     */
    CHAT_TIME_DIFF_SEPARATORS(30 * 60 * 1000),

    OPEN_CHATS_COUNT(10),

    PLAY3_FIX_DOUBLE_CONSUME(true),
    SMS_BILLING_HIDE_SMS_NUMBERS_WITH_LENGTH(7),

    WALLS_LIMIT_MESSAGES_TO_HARDCODED(rawString(R.raw.cfg_hardcoded_messages)),

    ON_BOARDING_PAGES(rawString(R.raw.cfg_onboarding)),

    HIDE_DELETED_USERS(true),

    LOCAL_PASSWORD_RECOVERY_ENABLE(true),

    LOCAL_PASSWORD_RECOVERY_SMS_PROMO_URL("http://m.app.example,http://link.example,AppName"),

    BADGES_STORAGE_TTL_CONFIG(3628800000L),

    MENU_ABOUT_ACTIVITY_ENABLED(false),

    MENU_BADGES_STORE(true),

    STICKER_HINT_DICTIONARY(rawString(R.raw.phrases_ru)),

    STICKER_HINT_ENABLED(true),

    COMPLIMENTS(rawString(R.raw.compliment_hints)),

    VOTE_ANSWER(rawString(R.raw.cfg_vote_answer)),

    STICKERS_PROMOTED("418,93,17,128,418,138,172,420,473,2"),

    CONTACTS_ANALYZE_DIFF_ENABLED(true),
    CONTACTS_ANALYZE_CHUNK_SIZE(45),
    CONTACTS_ANALYZE_FULL_SYNC_FREQ(8),

    /**
     * <ul>
     *     <li>{regionId}_{hardcodedMessageId}</li>
     *     <li>{hardcodedMessageId}</li>
     * </ul>
     */
    HARDCODED_MESSAGES_FORCED_REGIONS("0,77,77_Astana,77_Almaty,77_Shymkent,77_Aktobe,77_Taraz,77_Atyrau,77_Karaganda,77_Oral,77_Kyzylorda,77_Aktau,77_Semey,77_Kokshetau,77_Kostanay,77_Pavlodar,77_Zharkent,77_Petropavl,77_Turkistan,77_Oskemen,77_Arkalyk,77_Taldykorgan,77_Temirtau,77_Kentau,77_Ekibastuz,77_Jezkazgan,77_Rudny,77_Sariagash,77_Zhanaozen,77_Balkhash,77_Shchuchinsk,77_Stepnogorsk,380,TM,998,996,994,374,995,375,373,370,371,372,374"),

    FAQ_LINK("http://ask.app.example/list/41050-chasto-zadavaemyie-voprosyi/?category=17229"),
    SUPPORT_V504(rawString(R.raw.cfg_support)),

    AOC_HACK(rawString(R.raw.cfg_aoc_hack)),

    POST_LOLLIPOP_GCM_REGISTER_PACKAGE(1),

    SEARCH_NEXT_USER_EXPERIMENT(true),

    NOTIFICATION_LED(rawString(R.raw.cfg_notification_led)),

    NOTIFICATION_DELETE_COMMAND_SEND_IMMEDIATELY(true),

    LIVE_TEMPLATE_CHUNK_LIST(32),

    MYTARGET_SLOTS_IDS(rawString(R.raw.cfg_mytarget)),

    UNSUPPORTED_VERSIONS("8"),

    CHUNK_LIMIT_PRESENTS(32),

    CHUNK_LIMIT_STICKERS(32),

    FORCED_VERSION("2.7.5"),

    COMPACT_BADGE_PROMO(true),

    ASK_RULES_URL("http://ask.app.example/topic/757062-za-chto-mogut-zablokirovat-profil-udalit-soobschenie-iz-efira-v-app-na-android/"),

    USER_PRESENT_COMMAND_LIMIT(100),

    DEVELOPERS_IMEI("350000000000001,350000000000002,350000000000003,350000000000004,350000000000005,350000000000006"),

    MY_TARGET_FIX(true),

    DEFAULT_REG_DATA("{\"sex\":true,\"age\":-25,\"city\":\"City\"}"),

    AUTH_PHOTO_COUNT(40),

    AUTH_PHOTO_STUB_STICKER(665),

    AUTH_TRY_FACE_CAMERA(true),

    COLOR_PROFILE(true),

    EXTERNAL_AUTH_V467(rawString(R.raw.cfg_external_auth)),

    COMPRESS_ALBUM_PHOTO(true),

    ALBUM_PROMO_ITEM(rawString(R.raw.cfg_album_promo)),

    ALBUM_TOOLTIPS_ENABLED(true),

    REMOVE_CONVERSATION_AUTO_COMPLAINT(true),

    INCREASED_MAIN_STRIP(true),

    /**
     * getComaSeparatedList on this default yields five strings.
     */
    FORCED_CHOICE_WALL_REGIONS("31,43,23,55,59"),
    DEFAULT_WALL_CHOICE(1),

    FRESH_FAMILIAR_COUNT(1),

    FRESH_FAMILIAR_REMOVE_ON_HIDE(true),

    L10N_EXPERIMENT(rawString(R.raw.cfg_l10n_exp)),

    TRACEROUTE_DIAG(rawString(R.raw.traceroute)),

    VOICE_MESSAGE(rawString(R.raw.voice_message)),

    CONNECT_CLEANER(rawString(R.raw.connect_cleaner)),

    RESOURCE_SERVER_ADDRESSES(rawString(R.raw.resource_adresses)),

    STATUS_PUSH(rawString(R.raw.push_status)),

    STATUS_INPUT_SCROLLABLE(false),

    SAVE_PHOTO_EDIT_TO_GALLERY(true),

    SHOW_CHAT_KEYBOARD(false),

    GHOST_MODE(rawString(R.raw.ghost_mode)),

    MASK_ENABLED(true),

    SHOW_WALL_SELECTION_ICON(true),

    MEGACHAT(rawString(R.raw.megachat)),

    PHOTOLINE(rawString(R.raw.photoline)),

    AUTHORIZATION(rawString(R.raw.cfg_authorization)),

    STATS_V430(rawString(R.raw.cfg_stats)),

    VIP_CONFIG(rawString(R.raw.vip_config)),

    SOCIAL_NETWORKS(rawString(R.raw.social_networks)),

    CELL_REGISTRATION(rawString(R.raw.cell_registration)),

    SEARCH(rawString(R.raw.search_config)),

    VOTE_CONFIRM_ENABLED(true),

    VIDEO_STREAM(rawString(R.raw.video_stream)),

    MATERIAL_MAIN_SCREEN_ORDER_V442(rawString(R.raw.tabs_position)),

    INTERNAL_AD_V442(rawString(R.raw.internal_ad)),

    NOTIFICATION_CONFIG(rawString(R.raw.cfg_notifications)),

    EVENTS(rawString(R.raw.cfg_news)),

    TELESIGN(rawString(R.raw.cfg_telesign)),

    EXPERIMENT_AB_TEST(rawString(R.raw.cfg_ab_test)),

    READ_PHONE_STATE_PERMISSION(true),

    DATE_EDIT_AB_TEST(rawString(R.raw.cfg_date_edit_ab_test)),
    CONTACTS_AB_TEST(rawString(R.raw.cfg_contacts_after_reg_ab_test)),

    GEO_RECORD_SEARCH_MIN_LEN(2),

    CHAT_VIP_OFFERING(rawString(R.raw.cfg_chat_vip_offering)),

    MESSAGE_FILE_UPLOAD_DELAY(1),

    VIDEO_MESSAGES(rawString(R.raw.cfg_video_messages)),

    FAKE_PRIVACY_PREFERENCES_ENABLED(false),

    VIP_COINS(rawString(R.raw.cfg_vip_coins)),

    CHANGE_PHONE_ENABLED(true),

    FAKE_EXPERIMENTS(rawString(R.raw.cfg_fake_experiments)),

    LOGIN_PROFILE_AGE_HISTO(rawString(R.raw.cfg_login_profile_age_histo)),


    FAKE_AUDIO_CALL_ENABLED(rawString(R.raw.cfg_fake_audio_call)),

    PAID_RATING(rawString(R.raw.cfg_paid_rating)),

    CHAT_IMPRESS_AB_TEST(rawString(R.raw.cfg_chat_impress_style)),

    BLOCK_VIEW_PHOTOS_ENABLED(true),
    BLOCK_CONVERSATION(rawString(R.raw.cfg_block_conversation)),

    TEXT_URL_MAP(rawString(R.raw.cfg_text_url_map)),

    PROFILE_DOWNVOTE_ENABLED(false),

    FEEDBACK(rawString(R.raw.cfg_feedback)),

    GEO_SEARCH_POPUP(rawString(R.raw.cfg_geo_search_popup)),

    SEARCH_GEOFILTER_ENABLED(true),

    PROFILE(rawString(R.raw.cfg_profile)),

    RECAPTCHA_PUBLIC_KEY(""),


    BILLING_FREE_CHARGE(rawString(R.raw.cfg_billing_free_charge)),

    SALES(rawString(R.raw.cfg_sales)),

    BOTTOM_AGE_RESTRICTION(14),

    TOP_AGE_RESTRICTION(100),

    GEO_SEARCH(rawString(R.raw.cfg_geo_search)),

    IMAGE_DATA_SOURCE(rawString(R.raw.cfg_image_cache)),

    RATE_US(rawString(R.raw.cfg_rateus)),

    /**
     * Если положим true - соединение рвется немедленно
     */
    CONNECT_FORCE_DISCONNECT(false),

    TABS_ALERT(rawString(R.raw.tabs_alert)),

    UPDATE_NOTIFIER_V462(rawString(R.raw.cfg_update_notifier)),

    EXCHANGE_CURRENCY(rawString(R.raw.cfg_exchange)),
    SHOW_EXCHANGE_LOGIN_COUNT(5),

    BUGGED_RECEIVER_ENABLED(false),

    CURRENCY(rawString(R.raw.cfg_currency)),

    START_SERVICE_API_26(false),

    PAID_ACCOUNT_SUBSCRIPTION(rawString(R.raw.cfg_paid_account_subscription)),

    ONBOARDING_AB_TEST(rawString(R.raw.cfg_onbording_ab_test)),

    ADS_MEDIATION_AB_TEST(rawString(R.raw.cfg_ads_mediation_ab_test)),

    ABOUT_PREFERENCE(rawString(R.raw.cfg_about_preference)),

    STREAM_ONBOARDING(rawString(R.raw.cfg_stream_onboarding)),

    YANDEX_SLOTS_IDS_AB_TEST(rawString(R.raw.cfg_yandex_slots_ids_ab_test)),

    SHOW_SYSTEM_NOTIFICATION(false),

    VIP_NEW(rawString(R.raw.cfg_vip_config)),

    YANDEX_METRICA(rawString(R.raw.cfg_yandex_metrica)),

    PUSH_SERVICE(rawString(R.raw.cfg_push_service)),

    CRASH_COLLECTOR(rawString(R.raw.cfg_crash_handler)),

    PROFILE_PHOTO_MAX_COUNT(5),

    REWARDED_ACTION_AB_TEST(rawString(R.raw.cfg_rewarded_action_ab_test)),

    STORIES(rawString(R.raw.cfg_stories)),

    SEARCH_DEFAULT_PARAMS_AB_TEST(rawString(R.raw.cfg_default_search_bounds_ab_test)),

    RESOURCE_LOADER(rawString(R.raw.cfg_resource_loader)),

    UNSENT_MESSAGES(rawString(R.raw.cfg_unsent_messages)),

    VIDEO_STREAM_COMPETITION(rawString(R.raw.cfg_video_stream_competition)),

    GOOGLE_BILLING_CLIENT(rawString(R.raw.cfg_google_billing_client)),

    SEARCH_USERS_PARAMS(rawString(R.raw.cfg_search_users_params)),

    /**
     * This constant reads the same raw resource as GOOGLE_BILLING_CLIENT, so that resource is
     * opened and read twice during class loading.
     */
    GOOGLE_BILLING_CLIENT_V475(rawString(R.raw.cfg_google_billing_client)),

    ANR_DETECTOR(rawString(R.raw.cfg_anr_detector)),

    YANDEX_NATIVE_ADS_AB_TEST(rawString(R.raw.cfg_yandex_native_ads_ab_test)),

    AUTH_PHOTO_SELECTION_AB_TEST(rawString(R.raw.cfg_auth_photo_selection_ab_test)),

    SCREENSHOT_LOCK(rawString(R.raw.cfg_screenshot_lock)),

    CHUNK_LIMIT_FRIENDS(rawString(R.raw.cfg_chunk_limit_friends)),

    OFFERWALL_AB_TEST(rawString(R.raw.cfg_offerwall)),

    AUTH_ONBOARDING_ADDITIONAL_FIELDS_AB_TEST(rawString(R.raw.cfg_onboarding_additional_fields_ab_test)),

    BROADCAST_AB_TEST(rawString(R.raw.cfg_broadcast_ab_test)),

    STREAM_VIEWERS_AMOUNT_AB_TEST(rawString(R.raw.cfg_stream_viewers_amount_ab_test)),

    TOOLTIP_ABOUT_REWARDED_ACTION(rawString(R.raw.cfg_tooltip_about_rewarded_action)),

    FRIENDS_MAX_SIZE_FOR_SORT(100),

    MAX_USERS_CACHE_OFFSET(1000),

    BANK_INAPPS(rawString(R.raw.cfg_bank_inapps)),

    SMS_GOOGLE_INSTRUCTION_URL("https://qa.app.example/sms_instruction"),

    DRAWER_MENU(rawString(R.raw.cfg_drawer_menu)),

    BROADCAST_REWARDED_ACTION_BS_DISPLAY(rawString(R.raw.cfg_broadcast_rewarded_action_bs_display)),

    GALLERY_MEDIA_RESTRICTION(rawString(R.raw.cfg_gallery_media_restriction)),

    PROFILE_INTERESTS_AB_TEST(rawString(R.raw.cfg_profile_interest_tags_ab_test)),

    DEFAULT_NIGHT_MODE(rawString(R.raw.cfg_themes_settings)),

    CAMERA(rawString(R.raw.cfg_camera)),

    FRIENDS_LIST(rawString(R.raw.cfg_friends_list)),

    GAMES_V501(rawString(R.raw.cfg_games)),

    FRIENDSHIP_EVENTS_CAROUSEL(rawString(R.raw.cfg_friendship_event_carousel)),

    EVENTS_CHUNK_SIZE(rawString(R.raw.cfg_events_chunk_size)),

    INAPP_NOTIFICATIONS(rawString(R.raw.cfg_inapp_notifications)),

    BANNER_CAROUSEL_AUTOSCROLL(rawString(R.raw.cfg_banner_carousel_auto_scroll)),

    CASINO_PROMO(rawString(R.raw.cfg_casino_promo)),

    CASINO_QUESTS(rawString(R.raw.cfg_casino_quests));

    /**
     * Java constructs the enum constants before this static initializer runs. Whatever
     * readProviders stored during construction is replaced here with a fresh getLocalConf()
     * result. The constructors that take an explicit key never call readProviders.
     */
    private static LocalConfig localConfig = IConfigProvider.Companion.getLocalConf();

    /**
     * Key sent to the provider. It is either derived from the name or given explicitly, and it is
     * final after construction.
     */
    private final String confKey;
    /**
     * Fallback text used when neither an override nor the provider has a value; getColor also
     * tries it directly as a second chance.
     */
    private final String defaultValue;

    /**
     * readProviders, deriving the key and storing the text all run in each single-value
     * constructor. Only the type of the argument differs between them.
     */
    Config(boolean value) {
        readProviders();
        confKey = createKeyFromEnum();
        defaultValue = String.valueOf(value);
    }

    Config(int value) {
        readProviders();
        confKey = createKeyFromEnum();
        defaultValue = String.valueOf(value);
    }

    Config(String defaultValue) {
        readProviders();
        confKey = createKeyFromEnum();
        this.defaultValue = defaultValue;
    }

    Config(long value) {
        readProviders();
        confKey = createKeyFromEnum();
        defaultValue = String.valueOf(value);
    }

    Config() {
        readProviders();
        confKey = createKeyFromEnum();
        defaultValue = IConfigProvider.Companion.getInstance().getDefault(confKey);
    }

    /**
     * Lower-cases the name with the US locale, so the key does not depend on the device locale,
     * then turns each underscore into a dot: AUTH_FB_FIX_ENABLED becomes "auth.fb.fix.enabled".
     */
    private String createKeyFromEnum() {
        return toString().toLowerCase(Locale.US).replaceAll("_", ".");
    }

    /**
     * Java rejects direct references to an enum's non-constant static fields inside its
     * constructors, so the constructors write the shared field through this method instead.
     */
    private void readProviders() {
        localConfig = IConfigProvider.Companion.getLocalConf();
    }

    /**
     * Explicit-key constructors use the given key as is and do not call readProviders.
     */
    Config(String confKey, long value) {
        this.confKey = confKey;
        this.defaultValue = String.valueOf(value);
    }

    Config(String confKey, String defaultValue) {
        this.confKey = confKey;
        this.defaultValue = defaultValue;
    }

    Config(String confKey, int value) {
        this.confKey = confKey;
        this.defaultValue = String.valueOf(value);
    }

    Config(String confKey, boolean value) {
        this.confKey = confKey;
        this.defaultValue = String.valueOf(value);
    }

    /**
     * getStringValue(Config) returns the stored override ahead of any provider value or default
     * until removeLocalConfig drops it.
     */
    public static void addLocalConfig(Config key, String value) {
        localConfig.put(key, value);
    }

    public static void removeLocalConfig(Config key) {
        localConfig.remove(key);
    }

    /**
     * Checks only the local store, not whether the provider has a value for the key.
     */
    public static boolean hasLocalConfig(Config key) {
        return localConfig.containsKey(key);
    }

    /**
     * Registers a listener for one key on the provider. If no provider instance exists yet, it
     * returns false and registers nothing.
     */
    public static boolean addListener(String key, IConfigProvider.Listener listener) {

        IConfigProvider configProvider = IConfigProvider.Companion.getInstance();
        if (configProvider != null) {
            configProvider.addListener(key, listener);
            return true;
        }

        return false;
    }

    /**
     * Global variant: when there is no provider instance, the listener is dropped and the caller
     * gets no signal.
     */
    public static void addListener(IConfigProvider.Listener listener) {

        IConfigProvider configProvider = IConfigProvider.Companion.getInstance();
        if (configProvider != null) {
            configProvider.addGlobalListener(listener);
        }

    }

    /**
     * The instance getters delegate to the static readers and share their fallback rules. Absent
     * or unparsable numbers give 0, and booleans are true only for the text "true".
     */
    public boolean getBoolean() {
        return getBooleanValue(this);
    }

    public int getInt() {
        return getInt(this);
    }

    public long getLong() {
        return getLongValue(this);
    }

    public String getString() {
        return getStringValue(this);
    }

    /**
     * Parses the resolved string on every call, so each call returns a new object. Text that is
     * not a JSON object, such as a comma list, gives null instead of an exception.
     */
    public JSONObject getJsonObject() {
        try {
            return new JSONObject(getStringValue(this));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Works like getJsonObject for arrays: a default of "[]" gives an empty array, and a malformed
     * value gives null.
     */
    public JSONArray getJsonArray() {
        try {
            return new JSONArray(getStringValue(this));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * ConfigUtils does the binding. Only a JsonSyntaxException is caught; it is logged through
     * CrashCollector and turned into a null result, so callers have to handle null.
     */
    public <T extends IJsonConfig> T objectFromJson(Class<? extends T> tType) {
        String json = getString();
        T config = null;

        try {
            config = ConfigUtils.INSTANCE.objectFromJson(tType, json);
        } catch (JsonSyntaxException e) {
            CrashCollector.logException(e);
        }

        return config;
    }

    /**
     * Uses the runtime class of the given default as the target type, so a subclass default parses
     * into that subclass, and returns the default itself whenever parsing yields null.
     */
    public <T extends IJsonConfig> T objectFromJson(T defaultConfig) {
        final T config = objectFromJson(((Class<T>) defaultConfig.getClass()));
        return config == null ? defaultConfig : config;
    }

    /**
     * String.split drops trailing empty pieces, so "a,b," yields two items. Arrays.asList returns
     * a fixed-size list, so adding or removing items throws UnsupportedOperationException.
     */
    public List<String> getComaSeparatedList() {
        return Arrays.asList(getString().split(","));
    }

    /**
     * Looks a raw key string up in the provider only. It never consults local overrides or any
     * constant's default, and returns null when there is no provider or no value.
     */
    public static String getStringValue(String key) {
        IConfigProvider configProvider = IConfigProvider.Companion.getInstance();
        return configProvider != null ? configProvider.get(key) : null;
    }

    public static String getStringValue(Config key) {

        // When the local store contains the key, its entry is returned as is, without falling
        // through to the provider or the default.
        if (localConfig != null && localConfig.containsKey(key)) {
            return localConfig.get(key);

        }

        IConfigProvider configProvider = IConfigProvider.Companion.getInstance();
        // The provider is asked with the constant's confKey, so LIST_CHUNK_KEY asks for
        // "command.list.chunk". A null answer, or no provider at all, falls back to defaultValue.
        String value = configProvider != null ? configProvider.get(key.getConfKey()) : null;
        if (value == null) {
            value = key.defaultValue;
        }

        return value;
    }

    /**
     * Long.parseLong throws NumberFormatException for null, blank, decimal or out-of-range text,
     * so each of those gives 0L, while "300000" gives 300000.
     */
    public static long getLongValue(Config confKey) {
        String longString = getStringValue(confKey);
        try {
            return Long.parseLong(longString);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Integer.parseInt also fails beyond the int range, so a value stored as "3628800000" reads as
     * 0 here but as 3628800000 through getLongValue.
     */
    public static int getInt(Config confKey) {
        String intString = getStringValue(confKey);
        try {
            return Integer.parseInt(intString);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case; null, "1" or "yes" give
     * false.
     */
    public static boolean getBooleanValue(Config confKey) {
        return Boolean.parseBoolean(getStringValue(confKey));
    }

    // hexadecimal colors treaded as negative
    public static int getColor(Config confKey) {
        // Color.parseColor expects text such as "#RRGGBB" or "#AARRGGBB". If the resolved value
        // fails, the error is logged and the constant's own default is tried, bypassing overrides
        // and the provider. If that fails too, a second log entry is written and 0 is returned.
        String colorString = getStringValue(confKey);
        try {
            return Color.parseColor(colorString);
        } catch (IllegalArgumentException e) {
            CrashCollector.logException(new IllegalStateException("wrong color config " + colorString));
            try {
                return Color.parseColor(confKey.defaultValue);
            } catch (IllegalArgumentException e1) {
                CrashCollector.logException(new IllegalStateException("wrong color config " + confKey.defaultValue));
                return 0;
            }
        }
    }

    public String getConfKey() {
        return confKey;
    }

    /**
     * Reads a whole raw resource into a String through IOUtils, using the provider's context. It
     * is called only from constant arguments, so it runs during class loading and needs the
     * provider instance by then.
     */
    private static String rawString(int rawId) {
        return IOUtils
                .toString(IConfigProvider.Companion.getInstance().getContext()
                        .getResources().openRawResource(rawId));
    }

    /**
     * Shortcut that binds the top level to the base ABTestConfig type, so only the class of the
     * group elements is left for the caller to choose.
     */
    public <GROUP extends GroupConfig> ABTestConfig<GROUP> parseABConfig(Class<GROUP> groupClass) {
        return parseABConfig(ABTestConfig.class, groupClass);
    }

    /**
     * parse AB config entity
     */
    public <AB extends ABTestConfig, GROUP extends GroupConfig> AB parseABConfig(Class<AB> cls, Class<GROUP> groupClass) {
        // objectFromJson binds the top-level fields and may return null. The groups are then
        // parsed again from the same string one element at a time, with a new Gson for each, so
        // every element is bound to groupClass.
        AB abTestConfig = objectFromJson(cls);
        try {
            JSONArray array = getJsonObject().getJSONArray("groups");
            List<GROUP> groups = new ArrayList<>();
            for (int i = 0; i < array.length(); ++i) {
                groups.add(new Gson().fromJson(array.getString(i), groupClass));
            }
            abTestConfig.setGroups(groups);
        } catch (Throwable e) {
            CrashCollector.logException(e);
        }

        return abTestConfig;
    }

    private static class Constants {
        /**
         * "7168" is 7 × 1024; it is shared by the photo-upload and update-download chunk defaults.
         */
        public final static String KB7 = "7168";
    }

    /**
     * True only when a provider exists and returns a non-empty string for the key, since
     * TextUtils.isEmpty treats null and "" alike. Local overrides and constant defaults are not
     * considered.
     */
    public static boolean hasValue(String key) {
        IConfigProvider configProvider = IConfigProvider.Companion.getInstance();
        return configProvider != null && !TextUtils.isEmpty(configProvider.get(key));
    }
}

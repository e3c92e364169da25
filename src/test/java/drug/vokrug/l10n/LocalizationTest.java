/*
 * Tests the Localization that L10n reads through. It covers the texts bundled with the app, a pack
 * that a real client downloads from a StandInServer over a socket, the version recorded for a
 * downloaded pack, plural forms, and the language picked for a device locale without texts. Each
 * test starts with a ConfigProvider installed, and reset clears the localization L10n holds
 * statically so no test sees another's. Two tests scan the app's own sources and layouts with
 * regular expressions for keys and key-shaped literals, then check each one in both the English
 * and the Russian packs. NEVER_SHOWN lists the literals allowed to be absent.
 */
package drug.vokrug.l10n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.impl.DefaultClientFactory;
import com.ralvilin.net.client.impl.DefaultConfig;
import com.ralvilin.net.transport.IExceptionLogger;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;
import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import drug.vokrug.L10n;
import drug.vokrug.config.ConfigProvider;
import drug.vokrug.config.IConfigProvider;
import drug.vokrug.server.data.ClientStorage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BiPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * Texts by key: the pack the server sends over the app's own, the app's own over the key itself,
 * the plural form by the language's rule, and the language chosen from the device's.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalizationTest {

    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // Installed first so that the download test can take its client's default config from
        // IConfigProvider.
        ConfigProvider.install(app, new ClientStorage(app));
    }

    @After
    public void reset() {
        // L10n keeps the localization in static state, so it is cleared after each test.
        L10n.setLocalization(null);
    }

    private Localization russian() {
        // The language is chosen through a throwaway instance, and a second new instance is what
        // L10n gets. This only works because the choice outlives the instance that made it, which
        // is also how the pack tests read each language.
        new Localization(app).setLanguage("ru");
        Localization localization = new Localization(app);
        L10n.setLocalization(localization);
        return localization;
    }

    @Test
    public void aTextComesFromTheAppAndAnUnknownKeyStandsForItself() {
        russian();
        // "no" has a text in the app's Russian pack. A key found in no pack comes back unchanged,
        // as the key itself.
        assertEquals("Нет", L10n.localize("no"));
        assertEquals("no.such.key", L10n.localize("no.such.key"));
    }

    @Test
    public void thePackFromTheServerOverridesTheAppsTextsAndIsKeptForTheNextStart() throws Exception {
        StandInServer server = new StandInServer();
        // Port 0 leaves the choice of port to the system; the client reads the actual port back
        // with getPort.
        server.start("127.0.0.1", 0);
        // Registers a Russian pack at version 4 holding two key=value lines. "no" is already in
        // the app's pack, and "fresh" is not.
        server.putL10nPack("l10n_changesgzip_ru", 4, "no=Нет уж\nfresh=Новое");
        // Built on the provider's default config, with a logger that drops every message and
        // exception. The other arguments are passed as they stand.
        IClient client = DefaultClientFactory.getInstance().create(new byte[] {5, 0, 8},
                (DefaultConfig) IConfigProvider.Companion.getInstance().getDefaultConfig(), null, (short) 293,
                new IExceptionLogger() {
                    @Override
                    public void log(Throwable e) {
                    }

                    @Override
                    public void log(String message) {
                    }
                }, null, new ISocketAddress[0]);
        try {
            client.connect(new SocketAddress("127.0.0.1", server.getPort()));
            // One ten-second deadline covers both waits, the connection and the pack's arrival. If
            // either runs out, the loop simply ends and the assertions after the finally block
            // report what is missing.
            long deadline = System.currentTimeMillis() + 10000;
            // Polls every 20 ms until the connector reports the awaited state or the deadline
            // passes.
            while (client.getConnectorState((byte) 1) != 2 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            Localization localization = russian();
            // Asking for the "changes" bundle does not wait for it. The loop below polls until the
            // pack's new key becomes readable.
            localization.downloadBundles(client, new String[] {"changes"});
            while (!localization.hasKey("fresh") && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
        } finally {
            // Disposed and stopped in finally, so neither the client nor the server outlives a
            // wait that timed out or threw.
            client.dispose();
            server.stop();
        }
        // The server's text for "no" overrides the app's own. "yes" is not in the pack, so it
        // still reads the app's text.
        assertEquals("Нет уж", L10n.localize("no"));
        assertEquals("Да", L10n.localize("yes"));

        // A fresh Localization plays the next start. It still knows "fresh" and records version 4
        // for the Russian "changes" bundle, read through the package-visible cacheBundle.
        L10n.setLocalization(new Localization(app));
        assertEquals("Новое", L10n.localize("fresh"));
        assertEquals(4, ((Localization) L10n.getLocalization()).cacheBundle.getVersion("ru", "changes"));
    }

    /** A pack whose data is no gzip stores nothing and keeps the old version, so the pack is asked for again. */
    @Test
    public void aPackThatIsNoGzipKeepsTheOldVersion() {
        Localization localization = russian();
        ICollection chunk = new CollectionWrapper();
        // The chunk carries the version first and then the raw UTF-8 bytes of a key line, which
        // are not gzip data.
        chunk.add(4L);
        chunk.add("fresh=Новое".getBytes(StandardCharsets.UTF_8));
        // The listener for the Russian "changes" bundle, which starts from version 0, is handed
        // the chunk directly, with no server involved.
        new Localization.L10nListener(localization, "ru", "changes", 0, null).chunkReceived(1, 1, chunk);
        assertEquals("fresh", L10n.localize("fresh"));
        // Because nothing was stored, the recorded version stays at the 0 the listener started
        // from rather than moving to the chunk's 4.
        assertEquals(0, localization.cacheBundle.getVersion("ru", "changes"));
    }

    @Test
    public void thePluralFormFollowsTheLanguagesRule() {
        // the device's English while no language is chosen
        L10n.setLocalization(new Localization(app));
        // English uses one form for a count of 1 and another for 3.
        assertEquals("1 coin", L10n.localizePlural("of_coins", 1));
        assertEquals("3 coins", L10n.localizePlural("of_coins", 3));
        russian();
        // Russian picks the form from the last digits. 1 takes the singular; 3 and 22 end in 2 to
        // 4 and take a second form; 11 is a teen and takes a third form even though it ends in 1.
        assertEquals("1 монета", L10n.localizePlural("of_coins", 1));
        assertEquals("3 монеты", L10n.localizePlural("of_coins", 3));
        assertEquals("11 монет", L10n.localizePlural("of_coins", 11));
        assertEquals("22 монеты", L10n.localizePlural("of_coins", 22));
    }

    /**
     * Every key that the code names by a literal (L10n's localize, localizePlural, localizeSex, translate... calls, and
     * the code's own functions that take a key and localize it, such as showToast or a sheet's getItem: their first
     * literal after plain arguments) and every key that a layout or menu gives as a text, title or hint reads in words
     * in both languages' packs.
     */
    @Test
    public void everyKeyTheCodeOrALayoutNamesIsInBothLanguages() throws IOException {
        // Two kinds of call match. The first is an L10n method written after "L10n." or after
        // nothing that is a word character or dot, so foo.localize( is skipped. The second is a
        // helper name with no word character right before it, so this.showToast( still matches.
        // Any leading arguments that are plain or dotted names, optionally followed by a call with
        // an empty or single-name argument such as getContext(), are skipped. Group 1 then
        // captures the first literal that starts lowercase, has no quote, backslash or $, and is
        // followed by a comma or a closing parenthesis. For example, showToast(getContext(),
        // "some_key") gives some_key.
        String call = "(?:(?:L10n\\.|(?<![\\w.]))(?:localize|localizePlural|localizeSex|localizeHtml|localizedHtml"
                + "|localizePluralTruncated|translate|translateFlag|translateFormat|translateCount|translateArg|translateHtml"
                + "|translateFlagFormat|hasKey|hasTranslation)\\(|(?<!\\w)(?:showToast|showToastShort|showToastLong"
                + "|showToastWithIcon|showInfoDialog|showFail|showSupportErrorInfo|showErrorInfoUI|showConfirmDialog"
                + "|checkPermanentBlockNotification|getItem|createMenuItem|buildDialogText|buildMessage|setCaption|setText"
                + "|setMessage|setPositiveText|setNegativeText|getCapitalizedText|setUpAddContactsButton|addRow"
                + "|getAggregatedStreamInfoText)\\((?:\\s*[\\w.]+(?:\\([\\w.]*\\))?,)*)\\s*\"([a-z][^\"\\\\$]*)\"\\s*[,)]";
        // Only values that start lowercase and hold lowercase letters, digits, _ and . are
        // captured. Resource references such as @string/... and sentences with capitals or spaces
        // are skipped.
        String view = "(?:android|app):(?:text|title|hint)=\"([a-z][a-z0-9_.]*)\"";
        // The roots are relative paths, resolved against the working directory, so the test has to
        // run from the module root.
        Set<String> keys = found("src/main/java", ".*\\.(java|kt)", call);
        // The path pattern also takes qualified folders, for example layout-land/x.xml.
        keys.addAll(found("src/main/res", "(layout|menu).*/.*\\.xml", view));
        // Without this floor, a pattern or path that matched nothing would let the check below
        // pass on an empty set.
        assertTrue(keys.size() > 800);
        // The message is empty, so a failure names just the language. A key counts as wrong when
        // the pack lacks it.
        assertNoneInEitherLanguage("", keys, (localization, key) -> !localization.hasKey(key));
    }

    /**
     * Every literal of src/main/java shaped like a key (lowercase words joined by _ or .) reads in words in both languages'
     * packs, in whatever form the code names it (a branch, a constructor, an enum, a default localized later), unless it
     * stands in {@link #NEVER_SHOWN}; and each literal there is still named by the code and in neither pack.
     */
    @Test
    public void everyKeyShapedLiteralIsInBothLanguagesOrNeverShown() throws IOException {
        // Matches two or more lowercase-alphanumeric words joined by _ or ., starting with a
        // letter. "a.b" and "kg_tid" match; a single word such as "no", or anything with a
        // capital, does not.
        Set<String> literals = found("src/main/java", ".*\\.(java|kt)", "\"([a-z][a-z0-9]*(?:[_.][a-z0-9]+)+)\"");
        Set<String> neverShown = new TreeSet<>();
        // The first string of each group is its heading, not a literal, which is why subList
        // starts at 1.
        for (String[] group : NEVER_SHOWN) {
            neverShown.addAll(Arrays.asList(group).subList(1, group.length));
        }
        // Any listed literal the scan no longer finds fails here, so the list cannot keep entries
        // for code that no longer names them.
        Set<String> stale = new TreeSet<>(neverShown);
        stale.removeAll(literals);
        assertEquals("listed as never shown, but no longer in the code", Collections.emptySet(), stale);
        // A key is wrong when hasKey equals membership in neverShown. That catches a key the pack
        // has but that is also listed, and a key the pack lacks but that is not listed. A listed
        // key the pack lacks, such as "kg_tid", passes.
        assertNoneInEitherLanguage(": missing from the pack, or listed as never shown though the pack has it", literals,
                (localization, key) -> localization.hasKey(key) == neverShown.contains(key));
    }

    /** The first group of each match of [pattern] in the files under [root] whose path below it matches [files]. */
    private static Set<String> found(String root, String files, String pattern) throws IOException {
        // A TreeSet drops duplicate finds and keeps a failure's list of keys sorted.
        Set<String> found = new TreeSet<>();
        Path top = Paths.get(root);
        Pattern compiled = Pattern.compile(pattern);
        try (Stream<Path> walk = Files.walk(top)) {
            // Each path is matched whole by String.matches, relative to root. The method reference
            // turns the stream into an Iterable for the for-each loop, while try-with-resources
            // closes the walk.
            for (Path file : (Iterable<Path>) walk.filter(f -> top.relativize(f).toString().matches(files))::iterator) {
                // The whole file is read as one UTF-8 string, so the \s* parts of a pattern can
                // match across line breaks.
                Matcher match = compiled.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                while (match.find()) {
                    // Only group 1, the key itself, is kept.
                    found.add(match.group(1));
                }
            }
        }
        return found;
    }

    /** No key of [keys] is [wrong] in the English or the Russian packs; the message names the language, then what is wrong. */
    private void assertNoneInEitherLanguage(String message, Set<String> keys, BiPredicate<Localization, String> wrong) {
        for (String language : new String[] {"en", "ru"}) {
            // Same setup as russian(), but the localization is not handed to L10n; it is only
            // queried through the predicate.
            new Localization(app).setLanguage(language);
            Localization localization = new Localization(app);
            Set<String> bad = new TreeSet<>();
            for (String key : keys) {
                // Every wrong key is collected before asserting, so a single failure lists all of
                // them for that language.
                if (wrong.test(localization, key)) {
                    bad.add(key);
                }
            }
            // The failure text starts with the language code, "en" or "ru", followed by the
            // message.
            assertEquals(language + message, Collections.emptySet(), bad);
        }
    }

    /** Key-shaped literals that the code never shows, each group headed by what its literals are. */
    private static final String[][] NEVER_SHOWN = {
        {"statistics and tracking: event, source and parameter names",
                "a.b", "a.b.c.d", "about_emergency", "about_pp", "about_ua", "about_version", "account_management",
                "account_management_change_number", "activity.billing", "activity.myprofile", "ad.wall", "ad_tracking",
                "add_friend", "add_friends", "after_confirm", "album.adding.camera", "album.adding.gallery",
                "allow_comments", "already_registered", "anchor.operation", "announcement.guest_broadcast_choice",
                "assign_moderation_status", "attach.send.video_not_found", "auto_sent_on_connect", "ava_click",
                "avatar_of_streamer", "back_button", "back_key", "badges_store", "block_comments", "blocks.shown",
                "bt.ok", "bt.show", "buy_rating", "call_to_show", "cannot_reconnect", "casino_promo", "change_screen",
                "chat.impress", "chat.keyboard", "chat.reply.gift", "chat.reply.vote", "chat_actions_bottom_sheet",
                "close_streaming_bottom_sheet", "coins_gift", "combo_btn", "complaint_on_streamer_bottom_sheet",
                "confirm_low_space", "create.shortcut", "credits_failed", "data.present", "decline_friendship",
                "delete.profile", "delete_event", "delete_me", "diamond_gift", "disable_delete",
                "disable_notifications", "dismissed_before_loaded", "dismissed_by_user", "error_auto_loading",
                "error_loading", "error_out_of_memory_on_init_controller", "error_out_of_memory_on_switch_camera",
                "event.friendship.ava.click", "event_adapter", "event_details", "event_feed", "event_type",
                "events.add_new_photo", "events.big", "events.featuring", "events.friend_received", "events.friend_set",
                "events.new_friend_of_friend", "events.promo_new", "events.promo_price", "events.small",
                "events.status_input", "fans_be_top_one", "fans_bottom_sheet", "fans_list",
                "fb_mobile_complete_registration", "fb_registration_method", "friends.context",
                "friends.fresh_familiar.context", "friends.requests.context", "friends.requests_short_list.context",
                "geo_access", "go_to_shop", "group.section", "group_chat", "guest.fragment.empty.ava",
                "guest.fragment.empty.info", "guest.fragment.empty.wall", "handler_connection_lost", "handler_null",
                "hide_event", "history.42", "history.78", "incorrect_phone_number", "joined_user_stream_chat",
                "keyboard.rule_preview", "kg_ad_id", "kg_advertisement_id", "kg_amount", "kg_badge_id",
                "kg_category_id", "kg_chips", "kg_device_id", "kg_error_text", "kg_gift_id", "kg_item", "kg_items",
                "kg_list_index", "kg_mt_phone", "kg_opponent_id", "kg_phone", "kg_position", "kg_present_id",
                "kg_profileowner", "kg_promo", "kg_purchase_type_list", "kg_quest_id", "kg_recipient_id", "kg_region",
                "kg_region_from", "kg_region_to", "kg_sale_id", "kg_selected_item_index", "kg_session_index",
                "kg_sticker_id", "kg_streamer_id", "kg_theme_code", "kg_theme_from", "kg_theme_to", "kg_tid",
                "kg_user_id", "kg_vendor_id", "kg_volume_level", "limit_exceed", "list_item_click", "live_chats",
                "login.db.version.15", "main.activity.promo.menu.item", "main.menu", "main_about",
                "main_account_management", "main_language", "main_live_chats", "main_menu", "main_menu.button",
                "main_menu.params_button", "main_menu.title", "main_menu_header_withdrawal", "main_messaging",
                "main_notification", "main_privacy", "mark.ok", "mark.show", "mask.add", "mask.canceled",
                "mask.canceled.null", "mask.complete", "mask.menu.delete", "mask.menu.duplicate", "mask.menu.mirror",
                "mask.selected", "mask.used", "menu.banner", "message_by_donator", "messaging_save_to_gallery",
                "mini_profile", "moderation.ab.forced.rules", "moderation.ab.score", "moderation.click.negative",
                "moderation.click.neutral", "moderation.click.positive", "moderation.discard", "my_profile",
                "new_params", "no_ads", "no_longer_valid", "not_enough", "notice_reply", "notifi.online.heap",
                "notifi.push.chat", "notification.fast_action", "on_show", "on_start", "on_stream_action",
                "orange_menu", "orientation.portrait", "page.visit", "phone.country", "phone.lang", "photo_feed",
                "play3.consume.error", "play3.consume.success", "popup.present", "post_streaming",
                "post_streaming_withdrawal_button", "privacy_search_fake", "profile.ab.custom_view.finish",
                "profile.ab.custom_view.open_profile", "profile.ab.custom_view.split.finish",
                "profile.chat.no_friend_action", "profile.data.menu.vote.up", "profile.data.vote.down",
                "profile.data.vote.up", "profile.start.chat.friend", "profile.start.data", "profile_complaint",
                "promo.friends", "promo.invites", "promo.messages", "pull_to_refresh", "purchase_for_coins",
                "purchase_for_rewarded_action", "purchased.100.wallet.btn", "purchased.50.service.c.descr",
                "read_storage", "region_blocked", "remove_fresh_familiar", "requires_confirmation",
                "revoke_moderation_status", "search.profile.add_friend", "search.profile.next", "server.reaction",
                "server_age_restriction", "server_error", "server_stream_not_found", "server_timeout",
                "server_unknown_error", "session.info", "share_chat_item", "short_profile", "shortcut_badge.fail",
                "shortcut_badge.success", "show_chat", "show_failed", "show_profile", "skip_answer2", "sms.pass",
                "stat.command.latency.primary", "stat.command.latency.resource", "stat.connection", "stat.encryption",
                "stat.serialization", "stories_deeplink", "stream.fan_list.current", "stream.fan_list.day",
                "stream.fan_list.month", "stream.short_profile", "stream.short_profile.viewer",
                "stream_chat_subscribe_item", "stream_fan_list_bottomsheet", "stream_header",
                "stream_message_panel_tts", "stream_start", "stub.empty", "stub.geo_permission", "stub.switched_off",
                "subscribe_user", "subscription_stream_chat", "successfully_performed", "successfully_shown",
                "super_like", "support_chat", "swipe.broadcast", "system.action", "system_user_chat", "tab.broadcast",
                "tab.main_screen", "template.sticker", "template.text", "time_finished", "tricky.rating.3",
                "unsubscribe_user", "update.later", "update.now", "user.action", "user.scenario", "user.subscription",
                "user_already_registered", "user_attempted_buy_somethings", "user_banner_click", "user_created_post",
                "user_native_ad_click", "user_rewarded_ad_watch", "user_sent_broadcast_message",
                "user_sent_chat_message", "user_tap_close", "user_watch_videostream", "value.bucket",
                "viewer_banned_stream_chat", "viewers_list", "vip.activity.myprofile.open",
                "vip.invisible.context.status.search", "vip_period_unknown", "vote.down", "vote.up", "vote_for",
                "vote_for.popup_menu.material.friends", "wall_message", "wallet_on_payment_reject", "write_storage",
                "wrong_code", "wrong_current_cell", "wrong_new_cell"},
        {"server configuration, remote configuration and experiment keys and values",
                "age.dialog.enabled", "announcement.mark", "banner_no_price_floor", "big.smiles.choice.enabled",
                "billing.v504", "bt.force.switching", "bt.pending.time", "cache.capacity", "cache.user.size",
                "city.debug.enabled", "comepay.enabled", "comepay.link", "command.list.chunk",
                "command.messages.list.chunk", "command.online.strategy", "command.timeout",
                "command.user.save.attempts", "connect.timeout", "connection.timeout", "contacts.ask.permission",
                "contacts.base.page.friends", "contacts.base.page.logins", "contacts.force.analyse",
                "contacts.show.legacy.btns", "contacts.use.legacy", "data.limited.count",
                "default.client.resource.connect.version", "device.visibility.time", "dgvg_coins_en", "dgvg_coins_ru",
                "dgvg_invites", "edit.photo.enabled", "ee.votes", "experiment.profile.avatar.clicks",
                "experiment.profile.open.keyboard.by.swipe", "fyber_offerwall", "googleplay.payments.enabled",
                "googleplay.products", "googleplay.wallet.id", "guest.command.listener.enabled",
                "guest.sync.chunk.size", "guest.sync.max.request.count", "guest.sync.timer.enabled",
                "guest.sync.timer.period", "guest.tab.enabled", "guest.tab.hint.wall.enabled", "guests.count",
                "image.compression", "l10n.download.attempts", "languages.mapping", "list.chunk.key", "live.size",
                "login.timeout", "messages.help", "native.ad", "password.sms.text", "phone.correction.enabled",
                "photo.upload.attempts", "photo.upload.chunk", "preload.history.limit", "present.cache.ttl",
                "present.resending.enabled", "primary.timeout", "profile.birtday.popup.duration",
                "profile.birtday.popup.soon", "profile.birtday.popup.today", "qiwi.enabled", "qiwi.link",
                "repeat.regions.request", "resource.timeout", "sms.receiver.ttl", "splash.timeout", "sticker.cache.ttl",
                "sticker.lru.size", "stickers.enabled", "template.category.cache.ttl", "update.download.chunk",
                "update.download.connection.timeout", "update.download.read.timeout", "update.link"},
        {"preference, stored-state, cache and database names and keys",
                "ask_for_icon_placement", "auth_credentials", "auth_info", "badge_promo_counter_2_badge_id_17",
                "chat_text_messages", "compliment.purchased", "current_search", "current_user_balance",
                "current_user_money", "drug.vokrug.l10n", "drug.vokrug.preferences", "enable.tts.count",
                "error.handling.prefs", "error.time", "event_list_add_photo_tooltip", "experiment.invites.diff",
                "experiment.invites.on.login", "force_rated", "gcm_reg_id", "is.valid", "login.counter.after_install",
                "login.counter.after_update", "mask_try", "message_id", "message_to_top", "messages_ttl",
                "offerwall_last_notice_on_exit", "peer_id", "peer_type", "photo_message_cache",
                "ralvilin_analytics_crash_time", "sender_id", "show_moderators_tip_on_ban_viewer_counter",
                "show_server_choice", "smiles_rating", "stream_auth", "stream_available_gifts", "stream_chat",
                "stream_chat_messages", "stream_hoster_info", "stream_info", "stream_info_messages", "stream_paid",
                "stream_paid_rating", "streams_list", "sync_counter", "text_chat_id_42", "to_top", "try.tts.count"},
        {"intent extras and actions, bundle, navigation and saved-state argument keys",
                "arg_rise_event", "bundle_stat_source", "currency_code",
                "drug.vokrug.video.presentation.bundle_stat_source", "drug.vokrug.video.presentation.bundle_stream_id",
                "extra_type", "file_path", "for_streamer", "key_event_action", "key_event_extra", "mvp.presenter_id",
                "notification_key", "package_name", "pass_input_focused", "payment_service_name", "phone_input_focused",
                "photo_height", "photo_width", "pip_available", "result_path", "result_phone_len", "result_prefix",
                "result_region", "result_region_name", "retention.forward_reg", "simple_view", "sms_body", "stat_key",
                "stat_source", "state_destroy_search_on_exit", "state_search_confirm_city_bs_shown",
                "state_search_parameters", "state_state", "stream_hoster_id", "stream_id", "subscription_args",
                "user_id", "user_sex", "with_cropper", "with_front_camera"},
        {"fragment, sheet, dialog and view tags; screen and source names handed to navigation",
                "banner_warning", "category.stickers", "forced_rating_dialog", "geo_record_info_choose", "internal_ad",
                "material_chats", "material_search", "modal_badges", "paid_account", "photo_gallery", "rate_app_dialog",
                "region_choose", "sale_popup", "subscription_tag"},
        {"JSON, protocol, request and deep-link field names and values",
                "access_token", "account_id", "ad_count", "age_since", "age_to", "android_imei", "app_token",
                "banner_url", "bigview_enabled", "bundle_id", "channel_id", "click_url", "code_version", "cta_text",
                "currency_amount", "currency_type", "device_model", "first_chunk_added", "h_bg", "icon_size",
                "icon_url", "l_bg", "m_bg", "necessary_token", "open_profile", "os_android", "os_version",
                "portrait_banner_url", "promote_type", "purchase_currency", "purchase_currency_amount", "push_id",
                "region_code", "remove_push_id", "sale_id", "sound_id", "store_id", "tier_id", "txn_id", "users.get",
                "zone_choice", "zone_id"},
        {"package, application, product and notification channel ids, hosts and file names",
                "com.facebook.orca", "com.instagram.android", "com.lannetia.auth", "com.lannetia.framework",
                "com.sgiggle.production.account", "com.snapchat.android", "com.valtavik.metadata",
                "com.viber.voip.account", "com.whatsapp", "dev01.casino.example", "dev02.casino.example",
                "dev03.casino.example", "dev04.casino.example", "dev05.casino.example", "dev06.casino.example", "dr.6",
                "drug.vokrug", "exception_handler.log", "feed_interest", "feed_subscription", "fr.im", "fr.im.provider",
                "general_notification_channel", "kik.android", "l10n_fullgzip_ru", "no_sale", "notice_templates",
                "notification_center", "notification_list", "order.txt", "org.telegram.account",
                "ru.comepay", "ru.mw", "search_user", "server.example", "sku_vip", "sms_google",
                "stage01.casino.example", "stage02.casino.example", "tmp.dgvg.jpg", "tmp.dgvg.mp4", "tmp_image_file",
                "update.apk", "version.txt", "vip_3_month", "vip_6_month", "vip_month", "vip_week"},
        {"resource, drawable, layout, view, style, colour and animation names, layout constants",
                "accent_banana", "accent_brown", "accent_red", "animate_likes", "app_icon",
                "apply_constraint_animation", "center_horizontal", "center_parent", "center_vertical",
                "custom_app_name", "hack_to_ads", "match_parent", "notification_chips", "notification_icon",
                "status_bar_height", "stream_score_layout", "stream_state", "stream_viewers_layout", "wrap_content"},
        {"other names the code passes around and never shows",
                "core_state", "create_scroll", "db.version", "hw_board", "hw_brand", "hw_device", "hw_display",
                "hw_hardware", "hw_id", "hw_manufacturer", "hw_model", "hw_processors", "hw_product", "region.abc",
                "region.abc.short", "report_event", "ro.sf.lcd_density", "stream_test"},
    };

    @Test
    @Config(qualifiers = "uk")
    public void aDeviceLanguageWithoutTextsTakesTheMappedOne() {
        // No language has been chosen here, so getLanguage reports the one derived from the device
        // locale "uk", which comes out as "ru".
        assertEquals("ru", new Localization(app).getLanguage());
    }
}

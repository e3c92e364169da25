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

import drug.vokrug.L10n;
import drug.vokrug.config.ConfigProvider;
import drug.vokrug.config.IConfigProvider;
import drug.vokrug.server.data.ClientStorage;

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
        ConfigProvider.install(app, new ClientStorage(app));
    }

    @After
    public void reset() {
        L10n.setLocalization(null);
    }

    private Localization russian() {
        new Localization(app).setLanguage("ru");
        Localization localization = new Localization(app);
        L10n.setLocalization(localization);
        return localization;
    }

    @Test
    public void aTextComesFromTheAppAndAnUnknownKeyStandsForItself() {
        russian();
        assertEquals("Нет", L10n.localize("no"));
        assertEquals("no.such.key", L10n.localize("no.such.key"));
    }

    @Test
    public void thePackFromTheServerOverridesTheAppsTextsAndIsKeptForTheNextStart() throws Exception {
        StandInServer server = new StandInServer();
        server.start("127.0.0.1", 0);
        server.putL10nPack("l10n_changesgzip_ru", 4, "no=Нет уж\nfresh=Новое");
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
            long deadline = System.currentTimeMillis() + 10000;
            while (client.getConnectorState((byte) 1) != 2 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            Localization localization = russian();
            localization.downloadBundles(client, new String[] {"changes"});
            while (!localization.hasKey("fresh") && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
        } finally {
            client.dispose();
            server.stop();
        }
        assertEquals("Нет уж", L10n.localize("no"));
        assertEquals("Да", L10n.localize("yes"));

        L10n.setLocalization(new Localization(app));
        assertEquals("Новое", L10n.localize("fresh"));
        assertEquals(4, ((Localization) L10n.getLocalization()).cacheBundle.getVersion("ru", "changes"));
    }

    @Test
    public void thePluralFormFollowsTheLanguagesRule() {
        // the device's English while no language is chosen
        L10n.setLocalization(new Localization(app));
        assertEquals("1 coin", L10n.localizePlural("of_coins", 1));
        assertEquals("3 coins", L10n.localizePlural("of_coins", 3));
        russian();
        assertEquals("1 монета", L10n.localizePlural("of_coins", 1));
        assertEquals("3 монеты", L10n.localizePlural("of_coins", 3));
        assertEquals("11 монет", L10n.localizePlural("of_coins", 11));
        assertEquals("22 монеты", L10n.localizePlural("of_coins", 22));
    }

    /** Texts that screens look up by these keys, each in both languages' own packs. */
    @Test
    public void theScreensTextsAreInBothLanguages() {
        String[] keys = {"paid_rating_actions_title", "paid_rating_buy_rating_action", "paid_rating_keep_rating_paid_action",
                "paid_rating_purchase", "paid_rating_purchase_info", "paid_rating_send_gift_action", "paid_rating_start_action",
                "paid_rating_vip_action", "paid_rating_vote_action", "paid_rating_wall_message_action", "invisibility_span_turn_on",
                "invisibility_span_turn_off", "geo_search_m", "vote_service_dialog_caption_text", "vote_for_service_dialog_text",
                "toast_sticker_not_purchased", "billing_vote_for_description", "billing_vote_against_description",
                "billing_vote_for_subdescription", "billing_vote_against_subdescription", "billing_present_description",
                "billing_present_subdescription", "action_choose_another_gift", "stream_end_cash_changed", "change_number_error_code",
                "change_number_blocked_for_region", "create_group_chat_title", "chat_title", "delete_all_messages_confirm_text",
                "action_reply", "support_chat_info", "preference_save_photo_message_to_gallery", "preference_show_stickers_hint",
                "badge_description", "billing_badges_subdescription", "billing_wall_description", "billing_wall_subdescription",
                "question_marital_state", "question_height", "question_education", "question_religion", "question_children",
                "question_covid_19", "present.category.7", "private_stream_is_not_available", "wall_need_enable", "action_enable_wall",
                "general_live_chat", "native_live_chat", "action_enable_wall_fail", "user_profile_height"};
        for (String language : new String[] {"en", "ru"}) {
            new Localization(app).setLanguage(language);
            Localization localization = new Localization(app);
            for (String key : keys) {
                assertTrue(language + " " + key, localization.hasKey(key));
            }
        }
    }

    @Test
    @Config(qualifiers = "uk")
    public void aDeviceLanguageWithoutTextsTakesTheMappedOne() {
        assertEquals("ru", new Localization(app).getLanguage());
    }
}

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

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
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

    /**
     * Every key that the code names by a literal (L10n's localize, localizePlural, localizeSex, translate... calls, and
     * the code's own functions that take a key and localize it, such as showToast or a sheet's getItem: their first
     * literal after plain arguments) and every key that a layout or menu gives as a text, title or hint reads in words
     * in both languages' packs.
     */
    @Test
    public void everyKeyTheCodeOrALayoutNamesIsInBothLanguages() throws IOException {
        String call = "(?:(?:L10n\\.|(?<![\\w.]))(?:localize|localizePlural|localizeSex|localizeHtml|localizedHtml"
                + "|localizePluralTruncated|translate|translateFlag|translateFormat|translateCount|translateArg|translateHtml"
                + "|translateFlagFormat|hasKey|hasTranslation)\\(|(?<!\\w)(?:showToast|showToastShort|showToastLong"
                + "|showToastWithIcon|showInfoDialog|showFail|showSupportErrorInfo|showErrorInfoUI|showConfirmDialog"
                + "|checkPermanentBlockNotification|getItem|createMenuItem|buildDialogText|buildMessage|setCaption|setText"
                + "|setMessage|setPositiveText|setNegativeText|getCapitalizedText|setUpAddContactsButton|addRow"
                + "|getAggregatedStreamInfoText)\\((?:\\s*[\\w.]+(?:\\([\\w.]*\\))?,)*)\\s*\"([a-z][^\"\\\\$]*)\"\\s*[,)]";
        String view = "(?:android|app):(?:text|title|hint)=\"([a-z][a-z0-9_.]*)\"";
        Set<String> keys = new TreeSet<>();
        for (String[] source : new String[][] {{"src/main/java", ".*\\.(java|kt)", call}, {"src/main/res", "(layout|menu).*/.*\\.xml", view}}) {
            Path root = Paths.get(source[0]);
            Pattern pattern = Pattern.compile(source[2]);
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> root.relativize(f).toString().matches(source[1]))::iterator) {
                    Matcher key = pattern.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                    while (key.find()) {
                        keys.add(key.group(1));
                    }
                }
            }
        }
        assertTrue(keys.size() > 800);
        for (String language : new String[] {"en", "ru"}) {
            new Localization(app).setLanguage(language);
            Localization localization = new Localization(app);
            Set<String> missing = new TreeSet<>();
            for (String key : keys) {
                if (!localization.hasKey(key)) {
                    missing.add(key);
                }
            }
            assertEquals(language, Collections.emptySet(), missing);
        }
    }

    @Test
    @Config(qualifiers = "uk")
    public void aDeviceLanguageWithoutTextsTakesTheMappedOne() {
        assertEquals("ru", new Localization(app).getLanguage());
    }
}

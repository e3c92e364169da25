/*
 * Installs a ConfigProvider over a ClientStorage before each test, then plays the server by
 * writing values into the provider's default config with putValue. Values are read back through
 * the Config constants, and through a ConfigRepository flow. A write is visible to the next read
 * at once. The restart test shows the writes also reach storage, because a second install reads
 * them back.
 */
package drug.vokrug.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralvilin.net.client.IConfig;

import drug.vokrug.server.data.ClientStorage;

import io.reactivex.subscribers.TestSubscriber;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Config values as the server sends them into the client's config: typed reads, defaults, JSON
 * configs, change flows and the values kept over a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    private Application app;
    private IConfig serverValues;

    @Before
    public void install() {
        app = RuntimeEnvironment.getApplication();
        ConfigProvider.install(app, new ClientStorage(app));
        // Cast to IConfig because putValue, used to write server values, is called on that
        // interface.
        serverValues = (IConfig) IConfigProvider.Companion.getInstance().getDefaultConfig();
    }

    @Test
    public void aServerValueWinsOverTheDefaultAndBadNumbersReadAsZero() {
        assertEquals(3, Config.L10N_DOWNLOAD_ATTEMPTS_KEY.getLong());
        serverValues.putValue("l10n.download.attempts", "5");
        assertEquals(5, Config.L10N_DOWNLOAD_ATTEMPTS_KEY.getLong());
        serverValues.putValue("l10n.download.attempts", "abc");
        // Text that does not parse as a number reads as 0, not as the default 3.
        assertEquals(0, Config.L10N_DOWNLOAD_ATTEMPTS_KEY.getLong());
        // a constant without a key reads its name with dots
        serverValues.putValue("edit.photo.enabled", "TRUE");
        // "TRUE" in capitals still reads as true.
        assertTrue(Config.EDIT_PHOTO_ENABLED.getBoolean());
    }

    @Test
    public void jsonConfigsParseAndAnInvalidOneIsNull() {
        serverValues.putValue("paid.rating", "{\"vipScoreMultiplier\": 4, \"regions\": {\"enabled\": true, \"except\": [\"77\"]}}");
        // vipScoreMultiplier and regions map onto the fields of the same names. Region "77" is
        // listed under except, so it reads as disabled even though regions is enabled.
        PaidRatingConfig config = Config.PAID_RATING.objectFromJson(PaidRatingConfig.class);
        assertEquals(4, config.vipScoreMultiplier);
        assertFalse(config.regions.isEnabled("77"));
        serverValues.putValue("paid.rating", "{\"vipScoreMultiplier\": 0}");
        // A multiplier of 0 yields null, just like the unparsable text after it.
        assertNull(Config.PAID_RATING.objectFromJson(PaidRatingConfig.class));
        serverValues.putValue("paid.rating", "{oops");
        assertNull(Config.PAID_RATING.objectFromJson(PaidRatingConfig.class));
    }

    @Test
    public void aFlowEmitsTheValueAndEachChange() {
        TestSubscriber<Integer> values = new ConfigRepository(new ConfigDataSource())
                .getIntFlow(Config.L10N_DOWNLOAD_ATTEMPTS_KEY).test();
        serverValues.putValue("l10n.download.attempts", "7");
        serverValues.putValue("other.key", "1");
        // The flow emits the current value 3 when subscribed and 7 on the change to its key. The
        // write to another key emits nothing.
        values.assertValues(3, 7);
    }

    @Test
    public void serverValuesAreKeptOverARestart() {
        serverValues.putValue("l10n.download.attempts", "9");
        // A second install over a new ClientStorage for the same application plays the next start.
        ConfigProvider.install(app, new ClientStorage(app));
        assertEquals(9, Config.L10N_DOWNLOAD_ATTEMPTS_KEY.getLong());
    }
}

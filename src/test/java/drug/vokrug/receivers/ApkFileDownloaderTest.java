/*
 * Tests the update receiver end to end against a loopback HTTP server that serves a fixed
 * 20000-byte body at one path. Each test writes the server's URL into the default config's update
 * link, calls the receiver's onReceive directly, then polls its static downloading flag until it
 * clears before checking the file named by the intent's path extra. One test builds its own intent
 * aimed at a temporary folder, another takes the intent from UpdaterUtility, and a third points
 * the link at a path with no handler so the fetch fails.
 */
package drug.vokrug.receivers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.ralvilin.net.client.IConfig;
import com.sun.net.httpserver.HttpServer;

import drug.vokrug.config.ConfigProvider;
import drug.vokrug.config.IConfigProvider;
import drug.vokrug.server.data.ClientStorage;
import drug.vokrug.utils.UpdaterUtility;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The direct-build update download: the broadcast UpdaterUtility sends fetches the APK at the
 * configured update link into the path it names, which lies in the app's own folder; a failed fetch
 * leaves no file behind.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkFileDownloaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Filled in setUp with a repeating pattern of i*31 cut to a byte (i = 9 gives 279, stored as
     * 23), so a shifted, truncated or zero-filled download would not match.
     */
    private final byte[] apk = new byte[20000];
    private HttpServer server;
    private Application app;
    private IConfig serverValues;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31);
        }
        // Port 0 lets the system pick a free loopback port, which download reads back through
        // getAddress when it builds the link.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/app.apk", exchange -> {
            // The known length is sent as the content length, so the client receives a fixed-size
            // body rather than a chunked one.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        // The config provider is installed before the default config is fetched on the next line,
        // and the cast lets the tests write the update link into that config.
        ConfigProvider.install(app, new ClientStorage(app));
        serverValues = (IConfig) IConfigProvider.Companion.getInstance().getDefaultConfig();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private File download(String path) throws InterruptedException {
        File target = new File(tmp.getRoot(), "update.apk");
        Intent intent = new Intent(app, ApkFileDownloader.class);
        intent.setAction("START_DOWNLOADING_INTENT");
        intent.putExtra("APK_FILE_PATH", target.getPath());
        return download(path, intent);
    }

    /** Sends [intent] with the update link at [path] and waits for the download; returns the file it names. */
    private File download(String path, Intent intent) throws InterruptedException {
        // The link is set before the broadcast because the receiver takes the download URL from
        // this config value.
        serverValues.putValue("update.link", "http://127.0.0.1:" + server.getAddress().getPort() + path);
        new ApkFileDownloader().onReceive(app, intent);
        // Polls at most 100 times at 50 ms, about five seconds, after which the assertion below
        // fails if the download is still running.
        for (int i = 0; i < 100 && ApkFileDownloader.isDownloading(); i++) {
            Thread.sleep(50);
        }
        assertFalse(ApkFileDownloader.isDownloading());
        return new File(intent.getStringExtra("APK_FILE_PATH"));
    }

    @Test
    public void theBroadcastStoresTheApkFromTheUpdateLink() throws Exception {
        File target = download("/app.apk");
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
        // Checks that no sibling .part file is left once the download has ended.
        assertFalse(new File(target.getPath() + ".part").exists());
    }

    @Test
    public void theUpdateIsKeptInTheAppsOwnFolder() throws Exception {
        File target = download("/app.apk", UpdaterUtility.createDownloadIntent(app));
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
        // The trailing separator stops a sibling folder whose name merely starts with the same
        // text from passing.
        assertTrue(target.getCanonicalPath().startsWith(app.getExternalFilesDir(null).getCanonicalPath() + File.separator));
    }

    @Test
    public void aMissingApkLeavesNoFile() throws Exception {
        File target = download("/missing.apk");
        assertFalse(target.exists());
        assertFalse(new File(target.getPath() + ".part").exists());
        // The failed fetch may remove only its own output, not the temporary folder that holds it.
        assertTrue(tmp.getRoot().isDirectory());
    }
}

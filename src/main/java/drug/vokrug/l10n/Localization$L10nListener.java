package drug.vokrug.l10n;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IResourceListener;
import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.config.Config;

import java.io.IOException;

/**
 * One listener per pack request. It collects chunks and stores the pack once the last one arrives.
 */
class L10nListener implements IResourceListener {

    final Localization localization;
    private final String language;
    private final String pack;
    private final long currentVersion;
    private final IClient client;

    private int attempts = 0;
    private byte[] data;
    private long newVersion;

    public L10nListener(Localization localization, String language, String pack, long currentVersion, IClient client) {
        this.localization = localization;
        this.language = language;
        this.pack = pack;
        this.currentVersion = currentVersion;
        this.client = client;
    }

    @Override
    public void timeout() {
        retry();
    }

    @Override
    public void error(long code) {
        retry();
    }

    @Override
    public void chunkReceived(long totalChunks, long chunkNo, Object chunk) {
        // Chunk 1 is a collection: the new version, then an optional first block of data. Later
        // chunks are raw bytes appended in order, so 3 bytes plus 2 bytes give 5.
        if (chunkNo == 1) {
            Iterator iterator = ((ICollection)chunk).iterator();
            newVersion = (Long)iterator.next();
            data = null;
            if (iterator.hasNext()) {
                data = (byte[])iterator.next();
            }
        } else {
            byte[] chunkData = (byte[])chunk;
            if (data == null) {
                data = new byte[0];
            }
            byte[] newData = new byte[data.length + chunkData.length];
            System.arraycopy(data, 0, newData, 0, data.length);
            System.arraycopy(chunkData, 0, newData, data.length, chunkData.length);
            data = newData;
        }
        // Stored only on the last chunk with non-empty data. The version is written after the
        // strings. Without data nothing changes.
        if (chunkNo == totalChunks && data != null && data.length > 0) {
            localization.cacheBundle.storeBundle(language, pack, data);
            localization.cacheBundle.setVersion(language, pack, newVersion);
        }
    }

    private void retry() {
        // attempts counts up before the check, so a limit of 3 allows the first request plus two
        // retries. Every retry sends the original currentVersion.
        if (++attempts < Config.getLongValue(Config.L10N_DOWNLOAD_ATTEMPTS_KEY)) {
            try {
                client.getResource(localization.bundleName(language, pack), String.valueOf(currentVersion), this);
            } catch (IOException ignored) {}
        }
    }

}

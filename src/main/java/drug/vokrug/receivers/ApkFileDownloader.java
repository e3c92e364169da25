/*
 * Downloads an update APK over HTTP on a worker thread when a START_DOWNLOADING_INTENT broadcast
 * arrives, and reads the version name of the stored file. onReceive claims the static downloading
 * flag, picks the target (the APK_FILE_PATH extra or the getApkFile default) and starts the thread
 * that runs download. That thread releases the flag however it ends.
 */
package drug.vokrug.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.util.Log;

import drug.vokrug.config.Config;
import drug.vokrug.utils.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Direct builds update themselves: UpdaterUtility broadcasts START_DOWNLOADING_INTENT here, and the
 * APK at Config.UPDATE_LINK_KEY is fetched on a background thread into APK_FILE_PATH, in the app's own
 * download folder (first to a ".part" file, renamed when complete), one download at a time. The
 * install intent then opens it.
 */
public class ApkFileDownloader extends BroadcastReceiver {
    private static final String TAG = "ApkFileDownloader";
    public static final String START_DOWNLOADING = "START_DOWNLOADING_INTENT";
    public static final String APK_FILE_PATH = "APK_FILE_PATH";

    /**
     * Static, so all receiver instances in the process share it. It is true from a successful
     * claim in onReceive until the worker thread finishes.
     */
    private static final AtomicBoolean downloading = new AtomicBoolean(false);

    public static boolean isDownloading() {
        return downloading.get();
    }

    public static File getApkFile(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
    }

    public static String getApkPath(Context context) {
        return getApkFile(context).getAbsolutePath();
    }

    /** The version name of the downloaded APK, or null when there is none (or it is incomplete). */
    public static String getDownloadedVersion(Context context) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(getApkPath(context), 0);
        return info == null ? null : info.versionName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action test runs first, so other broadcasts never touch the flag. compareAndSet lets
        // one caller flip it, and a broadcast that arrives mid-download is dropped, not queued.
        if (!START_DOWNLOADING.equals(intent.getAction()) || !downloading.compareAndSet(false, true)) {
            return;
        }
        String path = intent.getStringExtra(APK_FILE_PATH);
        final File target = new File(path != null ? path : getApkPath(context));
        final String link = Config.UPDATE_LINK_KEY.getString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(link, target);
                } catch (IOException e) {
                    Log.e(TAG, "download failed: " + e);
                } finally {
                    // This is in finally, so an IOException or any other throw still frees the
                    // flag for the next broadcast.
                    downloading.set(false);
                }
            }
        }, TAG).start();
    }

    static void download(String link, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
        connection.setConnectTimeout(Config.UPDATE_DOWNLOAD_CONN_TIMEOUT_KEY.getInt());
        connection.setReadTimeout(Config.UPDATE_DOWNLOAD_READ_TIMEOUT_KEY.getInt());
        // For target update.apk the bytes go to update.apk.part, so the target never holds a
        // partial file.
        File part = new File(target.getPath() + ".part");
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + link);
            }
            // Never under 1024 bytes: a configured 512, 0 or negative size gives 1024, while 65536
            // is used as is.
            byte[] buffer = new byte[Math.max(1024, Config.UPDATE_DOWNLOAD_CHUNK_SIZE_KEY.getInt())];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                IOUtils.copyWithBuffer(in, out, buffer);
            }
            // Parsed as (exists and delete failed) or rename failed. An old target that cannot be
            // removed stops the store before any rename is tried.
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot store " + target);
            }
        } finally {
            connection.disconnect();
            // After a good rename the part file no longer exists and this does nothing; after a
            // failure it drops the partial bytes.
            part.delete();
        }
    }
}

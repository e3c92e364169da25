/*
 * Uploads one picture to the user's photo album. `upload` opens a stream for an http(s) Uri, or
 * for any other Uri through the content resolver. `sendPhoto` wraps that stream in a
 * DefaultFileUploader, optionally with a compressing pre-processor, starts it on the timer
 * component and registers a placeholder under a temporary id in the current user's
 * SelfPhotoStorage. MyICommandBuilder sends each chunk as a NewPhotoCommand and renames the
 * placeholder when the command reports the server id. MyPhotoUploadListener follows that rename
 * through the storage's id-change subject and cleans the storage up on completion, error or
 * cancel.
 */
package drug.vokrug.activity.profile.photos;

import android.content.Context;
import android.net.TrafficStats;
import android.net.Uri;

import androidx.core.util.Pair;

import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.image.ImageCompressorConfig;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.command.NewPhotoCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.image.DefaultFileUploader;
import drug.vokrug.utils.image.IFileUploader;
import drug.vokrug.utils.image.ImageFileCompressor;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.TimerTask;

import mvp.ObserverAdapter;

public class AlbumPhotoUploader {

    /**
     * Applied with TrafficStats.setThreadStatsTag, so socket traffic on the calling thread is
     * counted under this tag in network statistics.
     */
    public static final int ALBUM_TAG = 333;
    /**
     * Storage of the user who is current when the instance is built, or null when there is none;
     * every storage call below checks for null, so an upload can still run without it.
     */
    final SelfPhotoStorage photoStorage;
    /**
     * Held weakly so a pending upload does not keep the listener reachable; it stays null until
     * setListener runs.
     */
    private WeakReference<UploadStartedListener> listener;

    public interface UploadStartedListener {
        void onStartUpload();
    }

    /**
     * Private, so instances come only from upload, one per picture, each with its own listener and
     * storage reference.
     */
    private AlbumPhotoUploader() {
        final CurrentUserInfo currentUser = Components.getCurrentUser();
        if (currentUser != null) {
            photoStorage = currentUser.getPhotoStorage();
        } else {
            photoStorage = null;
        }
    }

    /**
     * A null oldPhotoId means a new album photo; a non-null one means the picture replaces that
     * photo. Opening failures are logged, not rethrown: the stream stays null, and sendPhoto then
     * shows the failure toast because calling available() on null throws inside its catch-all.
     */
    public static void upload(Uri uri, Context context, UploadStartedListener listener, Long oldPhotoId){
        String scheme = uri.getScheme();

        TrafficStats.setThreadStatsTag(ALBUM_TAG);
        InputStream pictureInputStream = null;
        try {
            if ("http".equals(scheme) || "https".equals(scheme)) {
                URL url = new URL(uri.toString());
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    pictureInputStream = connection.getInputStream();
                } catch (IOException e) {
                    // Releases a connection that never delivered a stream before rethrowing; the
                    // outer catch logs the exception.
                    connection.disconnect();
                    throw e;
                }
            } else {
                pictureInputStream = context.getContentResolver().openInputStream(uri);
            }
        } catch (Exception e) {
            CrashCollector.logException(e);
        }
        final AlbumPhotoUploader apu = new AlbumPhotoUploader();
        apu.setListener(listener);
        apu.sendPhoto(pictureInputStream, new UploadingPhoto.Preview(uri), oldPhotoId);
    }

    private void setListener(UploadStartedListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    private void invokeListener() {
        if (listener == null) return;
        UploadStartedListener l = listener.get();
        if (l != null) {
            l.onStartUpload();
        }
    }

    /**
     * Sends photo
     * @param oldPhotoId if != null is photo editing, otherwise new photo uploading
     */
    public void sendPhoto(InputStream pictureInputStream, UploadingPhoto.Preview p, Long oldPhotoId) {

        // An empty stream is closed and reported without creating an uploader or touching the
        // storage.
        try {
            if (pictureInputStream.available() == 0) {
                pictureInputStream.close();
                showFailToast();
                return;
            }
        } catch (Exception e) {
            showFailToast();
            return;
        }
        // Temporary id, used until the server assigns one, and never positive. -abs(h) is at most
        // 0, and for h = Integer.MIN_VALUE both abs and the negation overflow, which leaves
        // MIN_VALUE.
        final int fakePhotoId = -Math.abs(pictureInputStream.hashCode());
        // The listener and the command builder start from the same temporary id, and each tracks
        // later renames on its own.
        final IFileUploader uploader = new DefaultFileUploader(new MyPhotoUploadListener(fakePhotoId), pictureInputStream, new MyICommandBuilder(fakePhotoId, oldPhotoId));

        if (Config.COMPRESS_ALBUM_PHOTO.getBoolean()) {

            // Compression settings come from JSON config. When they or their profile are missing,
            // the fallback passes 100, 700 and 700 in the positions where the profile's quality,
            // width and height go.
            final ImageCompressorConfig config = Config.IMAGE_COMPRESSION.objectFromJson(ImageCompressorConfig.class);
            if (config != null && config.getProfile() != null) {
                ImageFileCompressor fileCompressor = new ImageFileCompressor(config.getProfile(), config.getProfile().getQuality(), config.getProfile().getWidth(), config.getProfile().getHeight(), null);
                uploader.setFilePreProcessor(fileCompressor);
            } else {
                ImageFileCompressor fileCompressor = new ImageFileCompressor(null, 100, 700, 700, null);
                uploader.setFilePreProcessor(fileCompressor);
            }
        }

        // A delay of 0 runs the upload on the timer component's thread rather than the caller's;
        // the storage entries are registered right after scheduling.
        Components.getTimerComponent().schedule(new TimerTask() {

            @Override
            public void run() {
                uploader.startUpload();
            }
        }, 0L);
        if (photoStorage != null) {
            // Inserts a new placeholder or swaps out oldPhotoId's entry, then stores the uploader
            // so it can be looked up by photo id.
            photoStorage.addUploadingPhoto(fakePhotoId, p, oldPhotoId);
            photoStorage.setUploader(fakePhotoId, uploader);
        }

        // The listener hears of the upload only after the placeholder is in the storage.
        invokeListener();

    }

    private void showFailToast() {
        DialogBuilder.showToastLong("photos_upload_failed");
    }

    /**
     * photoId starts as the temporary id and switches to the server id once a command callback
     * reports it, so later chunks carry the new id.
     */
    private class MyICommandBuilder implements IFileUploader.ICommandBuilder {

        private long photoId;
        private final Long oldPhotoId;

        public MyICommandBuilder(int fakePhotoId, Long oldPhotoId) {
            photoId = fakePhotoId;
            this.oldPhotoId = oldPhotoId;
        }

        @Override
        public void sendCommand(int chunkNumber, int chunksCount, byte[] chunkData,
                                IFileUploader.IChunkCommandListener chunkCommandListener) {
            // Before the last chunk goes out (index chunksCount - 1, e.g. index 4 of 5 chunks),
            // the storage marks the placeholder as no longer cancelable.
            if (chunkNumber == chunksCount - 1 && photoStorage != null) { // notify about last chunk sending
                photoStorage.onPhotoLastChunkSent(photoId);
            }
            final NewPhotoCommand nc = new NewPhotoCommand(chunkNumber, chunksCount, chunkData, chunkCommandListener, Long.valueOf(photoId), oldPhotoId,
                    (Object... objects) -> {
                        // The callback's first argument is the server-assigned id. The storage is
                        // renamed first, so its entry, its uploader map and its id-change
                        // subscribers all follow the same old-to-new pair.
                        final long newPhotoId = (Long) objects[0];
                        if (photoStorage != null) {
                            photoStorage.onPhotoIdChange(photoId, newPhotoId);
                        }
                        photoId = newPhotoId;
                    });
            nc.send(20000L);
        }
    }

    private class MyPhotoUploadListener extends ObserverAdapter<Pair<Long, Long>> implements IFileUploader.IFileUploadListener {

        public long photoId;
        public Disposable subscription;
        long startTime;
        private boolean canceled = false;

        public MyPhotoUploadListener(long photoId) {
            this.photoId = photoId;
            // Follows storage id renames (see onNext) so photoId stays in step with the command
            // builder. With no storage, an empty Disposable keeps the dispose calls below valid.
            subscription = (photoStorage != null) ? photoStorage.getPhotoIdChangeObservable().subscribeWith(this) : Disposables.empty();
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onComplete() {
            // Stops following renames, releases the uploader entry under the current (possibly
            // server) id and records the upload.
            subscription.dispose();
            if (photoStorage != null) {
                photoStorage.clearUploader(photoId);
            }
            UnifyStatistics.clientUploadPhoto();
        }

        @Override
        public void onError(int errorCode) {
            notifyCancelUpload();
        }

        @Override
        public void onCanceled() {
            notifyCancelUpload();
        }

        private void notifyCancelUpload() {
            // Error and cancel both end here; the flag makes the cleanup and the toast happen
            // once, even if both callbacks fire.
            if (canceled) {
                return;
            }
            canceled = true;
            subscription.dispose();
            if (photoStorage != null) {
                // Removes the placeholder, and restores the replaced photo when this was an edit.
                photoStorage.onPhotoUploadFailed(photoId);
                photoStorage.clearUploader(photoId);
            }
            showFailToast();

        }

        @Override
        public void onProgress(int percent, long bytesSent) {
            // Only the final progress report is measured. speed is kilobytes per second over the
            // whole upload, and the bucket's lower bound is its highest power of two: 300 gives
            // numberOfLeadingZeros(300) = 23 and 2^(31-23) = 256, so the event is
            // "connect-upload.256-512". A speed under 1 gives 2^-1, which casts to 0, so the event
            // is "0-0".
            if (percent >= 100) {
                long timeDiff = System.currentTimeMillis() - startTime;
                if (timeDiff > 0) {
                    float speed = (float) (bytesSent / 1024.0 / (timeDiff / 1000.0));
                    int kilobitsPerSecond = (int) Math.pow(2, 31 - Integer.numberOfLeadingZeros((int) speed));
                    Statistics.systemAction("connect-upload." + kilobitsPerSecond + "-" + kilobitsPerSecond * 2);
                }
            }

        }

        @Override
        public void onNext(Pair<Long, Long> t) {
            // Applies only renames of the photo this listener follows; the Long is compared by
            // value with the long field.
            if (t.first == photoId) {
                photoId = t.second;
            }
        }
    }

}

/*
 * Plays downloaded voice messages one at a time and reports each message's download and playback
 * progress as a stream of AudioEvent values keyed by media id. A call to play or loadAudio either
 * queues a chunked download through the resource queue, or marks the id to start once its download
 * completes, or copies the cached file to a single temp file and hands that to a new AudioPlayer.
 * The observer and position maps, the in-progress list and the now-playing id are shared without
 * locking by the download callbacks, the player's cleanup callback and the settings observer. A
 * separate stream reports whether the music volume is below a third of its maximum.
 */
package drug.vokrug.system.component.audio;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.ralvilin.net.client.IResourceListener;

import drug.vokrug.CacheUtils;
import drug.vokrug.annotations.UserScope;
import drug.vokrug.utils.IOUtils;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.messaging.IAudioMessages;
import drug.vokrug.system.ResourceQueueTask;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.system.component.audio.player.AudioPlayer;
import drug.vokrug.system.component.audio.player.IAudioPlayer;
import drug.vokrug.utils.FileUtils;
import drug.vokrug.utils.cache.mem.ResourceRef;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * This component provides an interface to play audio messages.
 * When we get request for playing file we start playing in the following way:
 * - We looking for requested file on the local storage, if it is not found then we check we already downloading it. Otherwise
 * we started downloading file. If file is downloading then we wait until we get full file.
 * - Based on AudioStorage state we started playing requested file.
 */
@UserScope
public class AudioMessagesComponent extends CoreComponent implements IAudioMessages {

    private final ResourceQueueComponent resourceQueue;
    private final Context context;
    private final AudioStorage storage;
    /**
     * Observers for playing updates
     */
    private Map<Long, BehaviorProcessor<AudioEvent>> observers = new HashMap<>();
    /**
     * Now playing state
     */
    private IAudioPlayer playingPlayer;
    /**
     * Non-null only together with playingPlayer: playFile sets both, and cleanup and
     * stopPlayingOld clear both.
     */
    private Long playingId;
    /**
     * Last known position per media id. Every observer event writes it, and so do play, seekTo and
     * playFile. getPlayingPosition reads it and falls back to 0.
     */
    private Map<Long, Integer> positions = new HashMap<>();
    /**
     * If we do not get the full file we store requested file id here
     */
    private Long idToStartPlaying;
    /**
     * Ids with a download queued or running, which keeps the same id from being queued twice. An
     * id leaves the list when its last chunk arrives or when the request fails.
     */
    private List<Long> requestsInProgress = new ArrayList<>();
    /**
     * Passed to the player as a stopping callback to cleanup internal state
     */
    private Runnable cleanup = new Runnable() {
        @Override
        public void run() {
            // Reads playingId when the player calls back, not when the player was created.
            // Completing and removing the observer makes the next getObserverFor create a fresh
            // one.
            BehaviorProcessor<AudioEvent> observer = observers.get(playingId);
            if (observer != null) {
                observer.onComplete();
                observers.remove(playingId);
            }
            playingId = null;
            playingPlayer = null;
        }
    };
    private final AudioManager audioService;
    private BehaviorProcessor<Boolean> lowVolumeStream;

    @Inject
    public AudioMessagesComponent(Context context, ResourceQueueComponent resourceQueue) {
        this.context = context;
        this.resourceQueue = resourceQueue;
        storage = new AudioStorage(context);
        audioService = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Seeded with the current state so new subscribers get a value at once; the settings
        // observer pushes changes afterwards.
        lowVolumeStream = BehaviorProcessor.createDefault(isLowVolume());
        addSettingsObserver();
    }

    @Override
    public BehaviorProcessor<Boolean> getLowVolumeStream() {
        return lowVolumeStream;
    }

    private void addSettingsObserver() {
        // Registered on the whole system settings URI with descendants, so any settings change,
        // not only a volume change, triggers onChange. destroy unregisters it.
        context.getApplicationContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, settingsObserver);
    }

    private void removeSettingsObserver() {
        context.getApplicationContext().getContentResolver().unregisterContentObserver(settingsObserver);
    }

    @Override
    public void pause(long id) {
        // Ignores requests for any id other than the one playing now.
        if (playingId == null) return;
        if (id != playingId) return;
        BehaviorProcessor<AudioEvent> observer = observers.get(id);
        playingPlayer.pause(observer);
    }

    @Override
    public void pause() {
        if (playingId != null) {
            BehaviorProcessor<AudioEvent> observer = observers.get(playingId);
            playingPlayer.pause(observer);
        }
    }

    @Override
    public void loadAudio(long mediaId) {
        // Does nothing when the id is already downloading or cached in full. Otherwise the
        // download starts, but the id is not marked to play.
        if (requestsInProgress.contains(mediaId) || storage.hasFullFile(mediaId)) return;
        BehaviorProcessor<AudioEvent> observerFor = getObserverFor(mediaId);
        sendRequest(mediaId, observerFor);
    }

    @Override
    public Flowable<AudioEvent> play(long playingId, int playingPosition) {
        BehaviorProcessor<AudioEvent> observer = getObserverFor(playingId);
        // There are three cases. A different id, or none playing, switches messages. The same id
        // while paused resumes at the given position. The same id while playing only returns the
        // observer.
        if (this.playingId == null || playingId != this.playingId) {
            if (this.playingId != null) {
                // The old player is stopped and released first, so only one player exists at a
                // time.
                stopPlayingOld(getObserverFor(this.playingId));
            }
            if (storage.hasFullFile(playingId)) {
                // Clears any pending start, so a download of another message that finishes later
                // does not start playback.
                idToStartPlaying = null;
                playFile(playingId, playingPosition, observer);
            } else {
                if (requestsInProgress.contains(playingId)) {
                    // The download is already running, so the id is only marked. The chunk
                    // listener then starts playback from position 0, not from playingPosition,
                    // once the last chunk arrives.
                    idToStartPlaying = playingId;
                } else {
                    sendRequest(playingId, observer);
                    // Emits an initial event so the caller holds a value before the first chunk
                    // arrives.
                    observer.onNext(new AudioEvent(0, 0, 0, 0));
                    idToStartPlaying = playingId;
                }
            }
        } else if (!playingPlayer.isPlaying()) {
            playingPlayer.seekTo(playingPosition);
            playingPlayer.start(observer);
            positions.put(playingId, playingPosition);
        }
        return observer;
    }

    /**
     * Reuses the id's observer unless it is missing or completed, because a completed
     * BehaviorProcessor takes no more events. Each new observer gets an internal subscriber that
     * copies every event's playing position into positions.
     */
    protected BehaviorProcessor<AudioEvent> getObserverFor(long playingId) {
        BehaviorProcessor<AudioEvent> observer = observers.get(playingId);
        if (observer == null || observer.hasComplete()) {
            observer = BehaviorProcessor.create();
            observer.subscribe(audioMessageEvent -> {
                positions.put(playingId, audioMessageEvent.getPlayingPosition());
            });
            observers.put(playingId, observer);
        }
        return observer;
    }

    private void stopPlayingOld(BehaviorProcessor<AudioEvent> observer) {
        if (playingPlayer != null) {
            playingPlayer.stop(observer);
            playingPlayer.release();
        }
        playingPlayer = null;
        // Resets playingId even when no player exists.
        playingId = null;
    }

    protected void sendRequest(long id, final BehaviorProcessor<AudioEvent> observer) {
        requestsInProgress.add(id);
        ResourceRef ref = new ResourceRef("messageAudio0", id);
        resourceQueue.add(new ResourceQueueTask<>(200, ref, new IResourceListener() {
            @Override
            public void chunkReceived(long totalSize, long loadedSize, Object chunk) {
                // Multiplies by 100 before the integer division: 150 of 600 bytes gives 15000 /
                // 600 = 25.
                final int percent = (int) ((100 * loadedSize) / totalSize);
                boolean isComplete = totalSize == loadedSize;
                // The type is 1 on the last chunk and 0 before it. The percent is passed along,
                // and the playback fields stay 0.
                observer.onNext(new AudioEvent(isComplete ? 1 : 0, percent, 0, 0));
                // A failed write deletes the partial file and drops the id from the in-progress
                // list, so a later play or loadAudio starts the download over.
                if (!storage.saveChunk(id, (byte[]) chunk, isComplete)) {
                    requestFailed();
                    return;
                }
                // Playback starts only on the final chunk of the id that play marked, and it
                // starts from position 0.
                if (idToStartPlaying != null && idToStartPlaying == id && isComplete) {
                    playFile(id, observer);
                }
                if (isComplete) {
                    requestsInProgress.remove(id);
                }
            }

            @Override
            public void error(long error) {
                requestFailed();
            }

            @Override
            public void timeout() {
                requestFailed();
            }

            protected void requestFailed() {
                // Type 2 is the event observers get when a download fails.
                observer.onNext(new AudioEvent(2, 0, 0, 0));
                storage.requestFailed(id);
                requestsInProgress.remove(id);
            }
        }));
    }

    private void playFile(long id, BehaviorProcessor<AudioEvent> observer) {
        playFile(id, 0, observer);
    }

    /**
     * Plays a copy rather than the cache file: the complete file is copied to the one shared temp
     * file, and the new player reads that copy. A copy error is only logged, and playback still
     * starts on whatever the temp file holds.
     */
    private void playFile(long id, int position, BehaviorProcessor<AudioEvent> observer) {
        File tmpAudioFile = storage.getTmpFile();
        try {
            copyFile(storage.getFile(id), tmpAudioFile);
        } catch (IOException e) {
            CrashCollector.logException(e);
        }
        playingPlayer = new AudioPlayer(context);
        playingPlayer.playFile(tmpAudioFile, position, cleanup, observer);
        positions.put(id, position);
        playingId = id;
    }

    /**
     * Copies from offset 0 in one transferTo call. An existing destination is truncated when
     * FileOutputStream opens it.
     */
    private void copyFile(File src, File dst) throws IOException {
        FileInputStream inStream = new FileInputStream(src);
        FileOutputStream outStream = new FileOutputStream(dst);
        FileChannel inChannel = inStream.getChannel();
        FileChannel outChannel = outStream.getChannel();
        inChannel.transferTo(0, inChannel.size(), outChannel);
        inStream.close();
        outStream.close();
    }

    @Override
    public void destroy() {
        // Stops playback before unregistering the settings observer.
        if (playingId != null) {
            stopPlayingOld(getObserverFor(playingId));
        }
        removeSettingsObserver();
    }

    public boolean isPlaying(long playingId) {
        return this.playingId != null && this.playingId.equals(playingId) && playingPlayer.isPlaying();
    }

    @Override
    public Flowable<AudioEvent> getObserver(long id) {
        // Returns null for ids that never had an observer and may return a completed one; unlike
        // getObserverFor, it never creates one.
        return observers.get(id);
    }

    @Override
    public void seekTo(long id, int position) {
        // Seeks the live player only when this id is playing. The position is always recorded, and
        // the id's last event is republished with the new position, creating the observer if
        // needed.
        if (playingPlayer != null && playingId != null && playingId.equals(id)) {
            playingPlayer.seekTo(position);
        }
        positions.put(id, position);
        BehaviorProcessor<AudioEvent> observer = getObserverFor(id);
        // A fresh observer has no value, so nothing is emitted for ids with no events yet.
        if (observer.hasValue()) {
            final AudioEvent value = observer.getValue();
            observer.onNext(new AudioEvent(value.getType(), value.getDownloadingPercent(), position, value.getDuration()));
        }
    }

    private boolean isLowVolume() {
        int currentVolume = audioService.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioService.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Low means below a third of the maximum: with a maximum of 15, volume 4 gives 12 < 15
        // (low) and volume 5 gives 15 (not low).
        return currentVolume * 3 < maxVolume;
    }

    /**
     * Runs on the main looper. Besides updating the low-volume flag, it re-emits the playing
     * message's last event with type 6 and all other fields unchanged.
     */
    private final ContentObserver settingsObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {

        @Override
        public void onChange(boolean selfChange) {
            lowVolumeStream.onNext(isLowVolume());
            if (playingId != null) {
                BehaviorProcessor<AudioEvent> observer = observers.get(playingId);
                if (observer != null) {
                    AudioEvent audioEvent = observer.getValue();
                    if (audioEvent != null) {
                        observer.onNext(audioEvent.copy(6, audioEvent.getDownloadingPercent(),
                                audioEvent.getPlayingPosition(), audioEvent.getDuration()));
                    }
                }
            }
        }
    };

    @Override
    public void saveFile(Long mediaId, String fileName) {
        storage.saveFile(mediaId, fileName);
    }

    @Override
    public boolean hasCompleteFile(long mediaId) {
        return storage.hasFullFile(mediaId);
    }

    @Override
    public int getPlayingPosition(long mediaId) {
        Integer position = positions.get(mediaId);
        return position == null ? 0 : position;
    }

    /**
     * A file counts as complete only if its id was recorded in completeFiles during this process's
     * life, because the constructor empties the cache directory when it runs.
     */
    private static class AudioStorage {

        private final File audioDir;
        /**
         * Holds the ids whose last chunk was written or that saveFile copied in. Entries are never
         * removed, even by requestFailed, which deletes only the file.
         */
        private List<Long> completeFiles;

        public AudioStorage(Context context) {
            audioDir = CacheUtils.createCacheDir(context, "audio");
            // Remove all previously cached files
            File[] files = audioDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file != null) {
                        file.delete();
                    }
                }
            }
            completeFiles = new ArrayList<>();
        }

        /**
         * Check for file existence on disk and return true if it is full copy of file which was saved
         */
        public boolean hasFullFile(long id) {
            File file = getFile(id);
            return file.exists() && isCompleteFile(id);
        }

        private boolean isCompleteFile(long id) {
            return completeFiles.contains(id);
        }

        public File getFile(long id) {
            return new File(audioDir, getAudioFileName(id));
        }

        private String getAudioFileName(long id) {
            // For id 42 the name is audio42.mp4.
            return "audio" + id + ".mp4";
        }

        /**
         * Appends each chunk to the file, so chunks must arrive in order, and a retry relies on
         * the failed partial file having been deleted. Returns false after logging any create or
         * write failure.
         */
        public boolean saveChunk(long id, byte[] chunk, boolean isComplete) {
            try {
                File dstFile = getFile(id);
                if (!dstFile.exists()) {
                    try {
                        if (!dstFile.createNewFile()) {
                            return false;
                        }
                    } catch (IOException e) {
                        CrashCollector.logException(e);
                        return false;
                    }
                }
                FileOutputStream outStream = null;
                try {
                    outStream = new FileOutputStream(dstFile, true);
                    outStream.write(chunk);
                } catch (IOException e) {
                    CrashCollector.logException(e);
                    return false;
                } finally {
                    if (outStream != null) {
                        IOUtils.closeQuietly(outStream);
                    }
                }
                if (isComplete) {
                    completeFiles.add(id);
                }
            } catch (Throwable th) {
                CrashCollector.logException(th);
                return false;
            }
            return true;
        }

        /**
         * Delete file for incomplete request
         */
        public void requestFailed(long id) {
            File file = getFile(id);
            file.delete();
        }

        public File getTmpFile() {
            // Every playback shares this one fixed name, so each playFile overwrites the previous
            // copy.
            return new File(audioDir, "copyForPlayer.mp4");
        }

        /**
         * Marks the id complete only if the copy succeeds; a failed copy is logged and leaves the
         * id unmarked.
         */
        public void saveFile(Long mediaId, String fileName) {
            try {
                File srcFile = new File(fileName);
                File dstFile = getFile(mediaId);
                FileUtils.copyFile(srcFile, dstFile);
                completeFiles.add(mediaId);
            } catch (IOException e) {
                CrashCollector.logException(e);
            }
        }
    }

}

/*
 * Uploads the contents of one stream as a series of chunks. startUpload copies the stream to a
 * temp file in the app cache, lets an optional preprocessor rewrite that file, reopens it and
 * divides its length into chunks. Each chunk goes to the ICommandBuilder, which reports back
 * through this object's IChunkCommandListener methods, and each success sends the next chunk until
 * all are sent. A failed chunk restarts the whole file from the temp copy, up to a configured
 * number of attempts. The preprocessor must be set before startUpload, and the outcome reaches the
 * IFileUploadListener.
 */
package drug.vokrug.utils.image;

import android.util.Log;

import drug.vokrug.app.DVApplication;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.utils.IOUtils;
import drug.vokrug.utils.crash.CrashCollector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.TimerTask;

/**
 * Загружает файл посылками (chunks) через временную копию в кэше приложения.
 */
public class DefaultFileUploader implements IFileUploader, IFileUploader.IChunkCommandListener {
    private static final String TAG = "DefaultFileUploader";

    /**
     * Read from the config once, when the class loads.
     */
    private static final int maxAttempts = Config.UPLOAD_PHOTO_MAX_ATTEMPTS_KEY.asInt();
    /**
     * Also read once at class load; the configured long is narrowed to int.
     */
    private static final int chunkSize = (int) Config.getLong(Config.UPLOAD_PHOTO_CHUNK_SIZE_KEY);

    private IFileUploader.IFileUploadListener listener;
    /**
     * Стрим для копии данного файла
     */
    private InputStream inputStream;
    private IFileUploader.ICommandBuilder commandBuilder;

    /* chunk send data */
    private int attemptCount = 0;
    private int chunkCount;
    /**
     * Index of the next chunk to send; it passes chunkCount once the last chunk has gone.
     */
    private int chunkIndex;
    /**
     * Checked only when the next chunk reports back, so a chunk already in flight completes first.
     */
    private boolean cancelled = false;
    /**
     * Set in beginUpload; cancelUpload cleans up at once only while this is still false.
     */
    private boolean started = false;
    private boolean paused;

    private IFileUploader.FilePreProcessor preProcessor;

    /**
     * Spread evenly over the chunks as a delay before each send.
     */
    private long totalTimeout;
    private long[] chunkDelays;

    public static IFileUploader create(IFileUploader.IFileUploadListener listener, InputStream inputStream,
            IFileUploader.ICommandBuilder commandBuilder) {
        // Uses a total delay of 5000 spread over the chunks.
        return new DefaultFileUploader(listener, inputStream, commandBuilder, 5000);
    }

    public DefaultFileUploader(IFileUploader.IFileUploadListener listener, InputStream inputStream,
            IFileUploader.ICommandBuilder commandBuilder) {
        // A total delay of zero sends every chunk without waiting.
        this(listener, inputStream, commandBuilder, 0);
    }

    public DefaultFileUploader(IFileUploader.IFileUploadListener listener, InputStream inputStream,
            IFileUploader.ICommandBuilder commandBuilder, long totalTimeout) {
        this.listener = listener;
        this.inputStream = inputStream;
        this.commandBuilder = commandBuilder;
        this.totalTimeout = totalTimeout;
    }

    @Override
    public void setFilePreProcessor(IFileUploader.FilePreProcessor preProcessor) {
        this.preProcessor = preProcessor;
    }

    public IFileUploader.FilePreProcessor getFilePreProcessor() {
        return preProcessor;
    }

    @Override
    public void startUpload() {
        Log.d(TAG, "prepare to upload");

        // The source stream can be read only once. The temp copy lets onUploadError reopen and
        // resend from the start.
        if (!copyToTempFile()) {
            Log.d(TAG, "failed to copy");
            cleanup();
            listener.onError(1);
            return;
        }

        // The preprocessor rewrites the temp file in place before it is reopened, so the size and
        // chunks come from the processed file.
        if (preProcessor != null) preProcessor.processFile(getTempFile());

        if (!openCopyStream()) {
            Log.d(TAG, "failed to open copy");
            cleanup();
            listener.onError(1);
            return;
        }

        beginUpload();
    }

    private void beginUpload() {
        Log.d(TAG, "starting upload");
        started = true;
        cancelled = false;

        int imageSize;
        try {
            // For a FileInputStream opened on the temp copy, available() gives the bytes left in
            // the file, here its full length.
            imageSize = inputStream.available();
        } catch (IOException e) {
            handleIoError(e);
            return;
        }
        // Ceiling division: 25000 bytes in chunks of 10000 gives 2 + 1 = 3 chunks.
        chunkCount = imageSize / chunkSize + (imageSize % chunkSize == 0 ? 0 : 1);
        chunkIndex = 0;

        chunkDelays = new long[chunkCount];
        for (int i = 0; i < chunkCount; ++i) {
            // Integer division, so a total delay of 5000 over 3 chunks gives 1666 each and the
            // remainder is dropped.
            chunkDelays[i] = totalTimeout / chunkCount;
        }

        sendNextChunk();
    }

    private void cleanup() {
        Log.d(TAG, "upload finished");
        IOUtils.closeInputStream(inputStream);
        // The delete result is ignored.
        getTempFile().delete();
    }

    private boolean openCopyStream() {
        File file = getTempFile();
        boolean result = false;
        try {
            // Replaces the source stream, which copyToTempFile has already closed.
            inputStream = new FileInputStream(file);
            result = true;
        } catch (FileNotFoundException ignored) {
        }
        return result;
    }

    private boolean copyToTempFile() {
        boolean flag = true;
        File tempFile = getTempFile();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(tempFile);
            IOUtils.copyToIntCount(inputStream, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        } finally {
            IOUtils.closeOutputStream(out);
            // The source stream is closed whatever happens, so the caller's stream is consumed
            // here.
            IOUtils.closeInputStream(inputStream);
        }
        return flag;
    }

    private File getTempFile() {
        File tmpDir = DVApplication.getInstance().getCacheDir();
        // The name comes from this object's hashCode, so every call returns the same path, and
        // uploaders with different hash codes use different files.
        return new File(tmpDir, "uploaderTmpFile" + hashCode());
    }

    private void handleIoError(IOException e) {
        CrashCollector.logThrowable(e);
        cleanup();
        Log.d(TAG, "io exception: ", e);
        listener.onError(1);
    }

    /* send proc */
    private void sendNextChunk() {
        // While paused nothing is read and chunkIndex stays the same, so resume continues from the
        // same chunk.
        if (paused) return;

        final byte[] chunk;
        try {
            // The last chunk is shorter: 25000 bytes with a chunk size of 10000 gives a final
            // chunk of 5000.
            chunk = new byte[Math.min(inputStream.available(), chunkSize)];
            inputStream.read(chunk);
            final long delay = chunkDelays[chunkIndex];
            // With a delay the chunk is read now but sent later on the client timer.
            if (delay > 0) {
                ClientCore.getInstance().getTimer2().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        sendChunk(chunk);
                    }
                }, delay);
            } else {
                sendChunk(chunk);
            }
        } catch (IOException e) {
            handleIoError(e);
        }
    }

    private void sendChunk(byte[] chunk) {
        // The post-increment leaves chunkIndex equal to chunkCount after the last send, which
        // onChunkSendSuccessfully treats as completion.
        commandBuilder.sendCommand(chunkIndex++, chunkCount, chunk, DefaultFileUploader.this);
    }

    /* IFileUploader */
    @Override
    public void cancelUpload() {
        cancelled = true;
        if (!started) {
            // Before the upload starts no chunk will report back, so the cleanup happens here;
            // after that it waits for the next callback.
            cleanup();
        }
        listener.onCanceled();
    }

    /* IChunkCommandListener */
    @Override
    public void onChunkSendSuccessfully() {
        if (cancelled) {
            cleanup();
            listener.onCanceled();
            return;
        }

        // sendChunk has already moved chunkIndex past the last chunk it sent.
        if (chunkIndex >= chunkCount) {
            cleanup();
            listener.onComplete();
            return;
        }

        sendNextChunk();
        // bytesSent counts whole chunks, so it can exceed the real size by up to one chunk.
        listener.onProgress(getProgress(), (long) chunkIndex * chunkSize);
    }

    @Override
    public int getProgress() {
        // With 4 chunks and chunkIndex 1, this gives (1 + 1) * 100 / 4 = 50.
        return chunkCount != 0 ? (chunkIndex + 1) * 100 / chunkCount : 0;
    }

    @Override
    public void pause() {
        this.paused = true;
    }

    @Override
    public void resume() {
        this.paused = false;
        sendNextChunk();
    }

    @Override
    public void onUploadError() {
        Log.d(TAG, "upload error in attempt " + attemptCount);
        attemptCount++;
        // The count is never reset, so it limits errors over the whole upload across restarts;
        // with a limit of 3, the fourth error ends with onError(0).
        if (attemptCount > maxAttempts) {
            Log.d(TAG, "too many attempts to send");
            cleanup();
            listener.onError(0);
            return;
        }

        if (cancelled) {
            cleanup();
            listener.onCanceled();
            return;
        }

        // Restarts from the first chunk on the already processed temp copy; the preprocessor does
        // not run again.
        IOUtils.closeInputStream(inputStream);
        if (!openCopyStream()) {
            Log.d(TAG, "failed to reopen stream");
            listener.onError(1);
        } else {
            beginUpload();
        }
    }

    @Override
    public void onUploadAborted() {
        cleanup();
        listener.onError(2);
    }

    @Override
    public void onUnsupportedFile() {
        cleanup();
        listener.onError(3);
    }

    @Override
    public void onUploadDenied() {
        cleanup();
        listener.onError(4);
    }
}

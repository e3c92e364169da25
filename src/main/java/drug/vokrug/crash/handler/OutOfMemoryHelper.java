/*
 * Writes a heap dump to the app cache folder when an out-of-memory error is handled. On the next
 * check it either uploads that dump as a multipart POST to a configured URL or deletes it, as the
 * config decides. The dump file is removed after any upload outcome.
 */
package drug.vokrug.crash.handler;

import android.content.Context;
import android.os.Debug;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OutOfMemoryHelper {
    final Context ctx;
    final OutOfMemoryConfig cfg;
    private final String version;

    public OutOfMemoryHelper(
        final Context ctx,
        final OutOfMemoryConfig cfg,
        final String version
    ) {
        this.ctx = ctx;
        this.cfg = cfg;
        this.version = version;
    }

    public void processOutOfMemoryError(final Throwable throwable) {
        // memory dumps can be disabled via config
        if (!cfg.getDumpEnabled()) {
            return;
        }

        // Other throwables never trigger a dump.
        if (throwable instanceof OutOfMemoryError) {
            dumpHPROF(ctx);
        }
    }

    public static void dumpHPROF(final Context context) {
        try {
            // Any failure while dumping is dropped, so the caller's handling continues.
            Debug.dumpHprofData(getHprofFileName(context));
        } catch(Throwable t) {}
    }

    public static String getHprofFileName(final Context context) {
        // The app's own cache folder: other apps can't read the heap it holds.
        return context.getCacheDir().getAbsolutePath() + "/dump.hprof";
    }

    public void checkOOMDump() {
        try {
            final File file = new File(getHprofFileName(ctx));
            if(!file.exists()) {
                return;
            }

            // Force delete takes priority over upload: the dump is removed without being sent.
            if (cfg.getDumpForceDelete()) {
                file.delete();
                return;
            }

            uploadDumpAsync(file);
        } catch(final Exception e) {
        }
    }

    private void uploadDumpAsync(final File file) {
        final OkHttpClient client = new OkHttpClient.Builder()
            .writeTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .build();

        // The form has two parts: the dump file under its own file name, and the app version.
        final RequestBody requestBody = new MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("dump", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
            .addFormDataPart("version", version)
            .build();

        final Request request = new Request.Builder()
            .url(cfg.getDumpUrl())
            .post(requestBody)
            .build();

        // enqueue returns at once; the callbacks run later on OkHttp's threads.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // The dump is deleted on network failure as well, so each dump gets a single
                // attempt.
                file.delete();
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                try {
                    // Any response, even an error status, counts as done and deletes the dump; the
                    // response is closed in finally either way.
                    file.delete();
                } finally {
                    response.close();
                }
            }
        });
    }
}

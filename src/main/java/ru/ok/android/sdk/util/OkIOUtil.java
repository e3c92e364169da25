package ru.ok.android.sdk.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Class {@link OkIOUtil} provides util-methods for Android SDK Library.
 */
public class OkIOUtil {

    /**
     * Closes any non-null resource and swallows every exception, so it can run inside a finally
     * block without hiding the original error.
     */
    public static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Reads string from specified {@link InputStream} object.
     * Closes <tt>inputStream</tt> object.
     *
     * @param inputStream stream from which string is read
     * @return Read string
     * @throws IOException if an I/O error occures
     */
    public static final String inputStreamToString(InputStream inputStream) throws IOException {
        final int BUFFER_LEN = 64 * 1024;
        char[] buffer = new char[BUFFER_LEN];
        int len;
        StringBuilder out = new StringBuilder();
        // Always decodes as UTF-8. Closing this reader in finally also closes inputStream, even
        // when a read fails.
        Reader in = new InputStreamReader(inputStream, "utf-8");
        try {
            do {
                len = in.read(buffer, 0, buffer.length);
                // read may return 0, so only positive counts are appended; -1 ends the loop.
                if (len > 0) {
                    out.append(buffer, 0, len);
                }
            } while (len >= 0);
            return out.toString();
        } finally {
            OkIOUtil.closeSilently(in);
        }
    }
}

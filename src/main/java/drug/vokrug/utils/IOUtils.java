package drug.vokrug.utils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class IOUtils {

    /**
     * Copy bytes from an <code>InputStream</code> to an
     * <code>OutputStream</code>.
     * 
     * @param input
     *            the <code>InputStream</code> to read from
     * @param output
     *            the <code>OutputStream</code> to write to
     * @return the number of bytes copied, or -1 if it does not fit into an int
     * @throws NullPointerException
     *             if the input or output is null
     * @throws IOException
     *             if an I/O error occurs
     */
    public static int copyToIntCount(InputStream input, OutputStream output) throws IOException {
        // All bytes are still copied past Integer.MAX_VALUE; only the return value becomes -1. For
        // example, 3 GB copied returns -1.
        long count = copyToLong(input, output);
        return count > Integer.MAX_VALUE ? -1 : (int) count;
    }

    public static long copy(InputStream input, OutputStream output) throws IOException {
        return copyToLong(input, output);
    }

    /**
     * The whole stream as text; see readToString.
     */
    public static String toString(InputStream stream) {
        return readToString(stream);
    }

    public static long copyToLong(InputStream input, OutputStream output) throws IOException {
        // Data moves in reads of up to 4096 bytes.
        byte[] byteBuffer = new byte[4096];
        return copyWithBuffer(input, output, byteBuffer);
    }

    /**
     * Copies until read returns -1. Neither stream is flushed or closed. The count is a long, so
     * it does not overflow like the int variant.
     */
    public static long copyWithBuffer(InputStream input, OutputStream output, byte[] buffer) throws IOException {
        long count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static void closeInputStream(InputStream is){
        closeQuietly(is);
    }

    public static void closeOutputStream(OutputStream os){
        closeQuietly(os);
    }

    /**
     * Null is ignored, and an IOException from close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Every line, the last one included, gets a trailing '\n'. An empty stream returns "", a read
     * error returns null, and the caller must close the stream.
     */
    public static String readToString(InputStream stream) {
        BufferedReader r = null;
        try {
            StringBuilder s = new StringBuilder();
            // Decoded as UTF-8 whatever the platform default is.
            r = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            String line = r.readLine();
            while (line != null) {
                s.append(line);
                s.append('\n');
                line = r.readLine();
            }

            return s.toString();
        }
        catch (IOException e) {
        }
        return null;
    }
}

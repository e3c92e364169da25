/*
 * Collects static helpers: assertions and null checks that throw unchecked exceptions, a small
 * Optional with single-method functional interfaces, list and map utilities driven by those
 * interfaces, lenient JSON parsing, and blocking or callback-based HTTP downloads. The list
 * helpers build a new ArrayList and only read their input. downloadAsync calls download inside a
 * task given to UIApplication.runAsync and passes the bytes to a DownloadDelegate. The delegate
 * receives null when download returns null for a non-200 status, and also when download fails and
 * rethrows its error through propagate.
 */
package zennonia.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import mpview.bridge.UIApplication;

import org.json.JSONObject;
import org.json.JSONTokener;

public class Utils {
    private static final Logger log = Logger.getLogger(Utils.class);
    
    /**
     * Callback types used by map, max, filter, join and computeIfAbsent.
     */
    public static interface IFunction<I, O> {
        O apply(I i);
    }
    
    public static interface ISupplier<O> {
        O get();
    }
    
    public static interface IPredicate<V> {
        boolean test(V v);
    }
    
    /**
     * Presence is decided by identity with the shared EMPTY instance, not by whether value is
     * null.
     */
    public static class Optional<V> {
        private static final Optional<Void> EMPTY = new Optional<>(null);
        
        private final V value;
        
        private Optional(V value) {
            this.value = value;
        }
        
        @SuppressWarnings("unchecked")
        public static <V> Optional<V> empty() {
            return (Optional<V>) EMPTY;
        }
        
        /**
         * The result always counts as present, even for a null argument: of(null).isPresent() is
         * true and get() returns null.
         */
        public static<V> Optional<V> of(V value) {
            return new Optional<V>(value);
        }
        
        /**
         * Only this factory and empty() produce an absent Optional from a null value.
         */
        public static<V> Optional<V> ofNullable(V value) {
            return (value != null) ? of(value) : Optional.<V>empty();
        }
        
        public boolean isPresent() {
            return this != EMPTY;
        }
        
        /**
         * Returns the stored value without checking presence, so on an empty Optional it returns
         * null instead of throwing.
         */
        public V get() {
            return this.value;
        }
        
        public V orElse(V value) {
            return isPresent() ? this.value : value;
        }
        
        /**
         * The function result is wrapped with of, so a null result still gives a present Optional.
         */
        public<O> Optional<O> map(IFunction<V, O> function) {
            return isPresent() ? Optional.of(function.apply(this.value)) : Optional.<O>empty();
        }
    }
    
    public static void assertTrue(boolean value) {
        if (!value) {
            throw new RuntimeException("Assertion failed");
        }
    }
    
    public static void assertTrue(boolean value, String message) {
        if (!value) {
            throw new RuntimeException("Assertion failed: " + message);
        }
    }
    
    public static void checkNonNull(Object object) {
        Objects.requireNonNull(object, "Object is null");
    }
    
    public static void checkNonNull(Object object, String message) {
        Objects.requireNonNull(object, message);
    }
    
    /**
     * Never returns, because it always throws. The return type lets callers write throw
     * Utils.propagate(e) so that the compiler sees the path end.
     */
    public static RuntimeException propagate(Throwable t) {
        throw new RuntimeException(t);
    }
    
    public static RuntimeException notImplemented() {
        throw new RuntimeException("Not implemented");
    }
    
    /**
     * The sleep ends early on an interrupt, and any exception is swallowed, so callers cannot tell
     * how long the wait actually lasted.
     */
    public static void sleep(int milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (Exception ignore) {}
    }
    
    public static <I, O> List<O> map(I[] collection, IFunction<I, O> function) {
        List<O> list = new ArrayList<O>(collection.length);
        for (I i : collection) {
            list.add(function.apply(i));
        }
        return list;
    }
    
    public static <I, O> List<O> map(Collection<I> collection, IFunction<I, O> function) {
        List<O> list = new ArrayList<O>(collection.size());
        for (I i : collection) {
            list.add(function.apply(i));
        }
        return list;
    }
    
    /**
     * Compares the mapped keys, not the elements, and returns the largest key. Ties keep the first
     * one seen, and an empty collection gives an empty Optional.
     */
    public static<I, O extends Comparable<O>> Optional<O> max(Collection<I> collection, IFunction<I, O> function) {
        O max = null;
        for (I i : collection) {
            O candidate = function.apply(i);
            if ((max == null) || (candidate.compareTo(max) > 0)) {
                max = candidate;
            }
        }
        return Optional.ofNullable(max);
    }
    
    public static <I> List<I> filter(Collection<I> collection, IPredicate<I> predicate) {
        List<I> list = new ArrayList<I>();
        for (I i : collection) {
            if (predicate.test(i)) {
                list.add(i);
            }
        }
        return list;
    }
    
    public static <I> List<I> filter(I[] collection, IPredicate<I> predicate) {
        List<I> list = new ArrayList<I>();
        for (I i : collection) {
            if (predicate.test(i)) {
                list.add(i);
            }
        }
        return list;
    }
    
    /**
     * Presence is tested with containsKey, so a key mapped to null returns null rather than
     * defaultValue.
     */
    public static<K, V> V getOrDefault(Map<K, V> map, K key, V defaultValue) {
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    
    /**
     * A key already mapped to null counts as present, and the supplier's result is stored even
     * when it is null.
     */
    public static<K, V> V computeIfAbsent(Map<K, V> map, K key, IFunction<K, V> supplier) {
        if (map.containsKey(key)) {
            return map.get(key);
        }
        V value = supplier.apply(key);
        map.put(key, value);
        return value;
    }
    
    /**
     * Null elements are skipped. The delimiter goes in only once the builder is non-empty, so
     * leading elements that render as empty strings add none: "", "a", "b" with "," gives "a,b".
     */
    public static<E> String join(Collection<E> collection, String delimeter, IFunction<E, String> stringFunction) {
        StringBuilder sb = new StringBuilder();
        for (E element : collection) {
            if (element != null) {
                if (sb.length() > 0) {
                    sb.append(delimeter);
                }
                sb.append(stringFunction.apply(element));
            }
        }
        return sb.toString();
    }
    
    public static String join(Collection<String> collection, String delimeter) {
        return join(collection, delimeter, element -> element);
    }
    
    
    
    //
    // JSON
    //
    
    public static JSONObject parseJson(byte[] data) {
        // Returns null both for null input and for any parse failure, so callers cannot tell the
        // two apart. The bytes are decoded as UTF-8.
        if (data == null) {
            return null;
        }
        try {
            return new JSONObject(new JSONTokener(new String(data, StandardCharsets.UTF_8)));
        } catch (Exception e) {
            log.warn("Unable to parse {}: {}", data, e);
            return null;
        }
    }
    
    
    
    
    //
    // Networking
    //
    
    public static byte[] download(String url, int timeoutMillis) {
        try {
            HttpURLConnection connection = (HttpURLConnection) (new URL(url)).openConnection();
            try {
                // The timeout is applied separately to connecting and to each read, not to the
                // whole transfer.
                connection.setConnectTimeout(timeoutMillis);
                connection.setReadTimeout(timeoutMillis);
                
                // Any status other than 200 yields null, including other 2xx codes.
                if (connection.getResponseCode() != 200) {
                    log.warn("Download {} error", url);
                    return null;
                }
                
                try (InputStream is = connection.getInputStream()) {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                    int readBytes;
                    byte[] tmpBuffer = new byte[1024];
                    // Copies the stream in 1 KB chunks until read returns -1 at end of stream.
                    while ((readBytes = is.read(tmpBuffer)) != -1) {
                        buffer.write(tmpBuffer, 0, readBytes);
                    }
                    
                    return buffer.toByteArray();
                }
            } finally {
                // Runs on every path, including the early null return and thrown exceptions.
                connection.disconnect();
            }
        } catch (Exception e) {
            throw Utils.propagate(e);
        }
    }
    
    public static interface DownloadDelegate {
        void onDataReceived(byte[] data);
    }
    
    public static void downloadAsync(String url, int timeoutMillis, DownloadDelegate delegate) {
        UIApplication.runAsync(() -> {
            try {
                byte[] data = download(url, timeoutMillis);
                delegate.onDataReceived(data);
            } catch (Exception e) {
                // The catch also covers exceptions thrown by the delegate itself, in which case
                // the delegate is called a second time with null.
                log.warn("Exception: {}", e);
                delegate.onDataReceived(null);
            }
        });
    }
}

/*
 * Provides reference-counted byte arrays, with pooling for arrays of the same size. alloc hands
 * out an entry already retained once, either reusing a free pooled entry of exactly the requested
 * size or creating a new one. When an entry's count falls back to zero it returns itself to the
 * pool, which keeps it only while fewer than maxCapacity entries are free. unpooled wraps a
 * caller's array the same way but runs a callback at zero instead of pooling. The pool's lock
 * guards the set, and each entry's lock guards its count.
 */
package zennonia.utils;

import java.util.HashSet;
import java.util.Set;

public class BytesPool {

    private static final Logger log = Logger.getLogger(BytesPool.class);

    private final Set<BytesPoolEntry> pool = new HashSet<>();
    private final int maxCapacity;

    public interface BytesPoolEntry {
        byte[] getData();
        int retainCount();
        BytesPoolEntry retain();
        void release();
    }

    public BytesPool(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public synchronized BytesPoolEntry alloc(int size) {
        for (BytesPoolEntry it : pool) {
            if(it.getData().length == size) {
                // Removing from the set during iteration is fine here only because the loop
                // returns right afterwards.
                pool.remove(it);

                if(it.retainCount() != 0) {
                    log.warn("Retain count {} in free buffer {}!", it.retainCount(), it);
                }
                return it.retain();
            }
        }

        log.info("Alloc new pooled buffer entry with size {} kb", size / 1024);

        return new PooledEntry(size).retain();
    }

    private synchronized void release(BytesPoolEntry entry) {
        // At capacity the entry is not kept and is left to the garbage collector.
        if(maxCapacity > pool.size()) {
            pool.add(entry);
        }
    }

    public static BytesPoolEntry unpooled(final byte[] data, Runnable callback) {
        return new UnpooledEntry(data, callback).retain();
    }

    private class PooledEntry implements BytesPoolEntry {
        private final byte[] data;
        private int retainCount;

        private PooledEntry(int size) {
            this.data = new byte[size];
        }

        @Override
        public byte[] getData() { return data; }

        @Override
        public int retainCount() { return retainCount; }

        @Override
        public synchronized BytesPoolEntry retain() {
            retainCount++;
            return this;
        }

        @Override
        public synchronized void release() {
            retainCount--;
            // An extra release logs a warning and leaves the count negative, returning before the
            // zero check so the entry is not handed back to the pool again.
            if(retainCount < 0) {
                log.warn("Buffer over released: {}!", this);
                return;
            }

            if(retainCount == 0) {
                BytesPool.this.release(this);
            }
        }
    }

    private static class UnpooledEntry implements BytesPoolEntry {

        private final byte[] data;
        private final Runnable releaseCallback;
        private int retainCount;

        public UnpooledEntry(byte[] data, Runnable releaseCallback) {
            this.data = data;
            this.releaseCallback = releaseCallback;
        }

        @Override
        public byte[] getData() { return data; }

        @Override
        public int retainCount() { return retainCount; }

        @Override
        public synchronized BytesPoolEntry retain() {
            retainCount++;
            return this;
        }

        @Override
        public synchronized void release() {
            retainCount--;
            if(retainCount < 0) {
                log.warn("Buffer over released: {}!", this);
                return;
            }

            if(retainCount == 0) {
                releaseCallback.run();
            }
        }
    }
}

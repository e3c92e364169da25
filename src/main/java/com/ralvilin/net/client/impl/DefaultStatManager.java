/*
 * Keeps running totals in memory and seeds each key from the config the first time it is counted,
 * so totals carry on from earlier flushes.
 */
package com.ralvilin.net.client.impl;

import com.ralvilin.net.client.IStatManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts, per anchor and operation, how many times it ran and how many ms it took in all. flush
 * stores each count as the config value "anchor.operation" = "count,totalMs" (anchors begin with
 * "stat.", so the config keeps them under that prefix).
 */
class DefaultStatManager implements IStatManager {
    private final DefaultClient client;
    /**
     * Maps each key to a two-slot array: count, then total ms.
     */
    private final Map<String, long[]> counts = new HashMap<>();

    DefaultStatManager(DefaultClient client) {
        this.client = client;
    }

    static class StatContext implements IStatContext {
        final String anchor;
        /**
         * Taken when getContext is called, so a registered duration runs from then until
         * registerSuccess or registerFailure.
         */
        final long start = System.currentTimeMillis();

        StatContext(String anchor) {
            this.anchor = anchor;
        }
    }

    @Override
    public IStatContext getContext(String anchor) {
        return new StatContext(anchor);
    }

    @Override
    public void registerSuccess(IStatContext context, String operation) {
        // A null context is ignored and nothing is counted.
        if (context != null) {
            count(((StatContext) context).anchor + "." + operation, ((StatContext) context).start);
        }
    }

    @Override
    public void registerFailure(IStatContext context, String operation) {
        if (context != null) {
            // Failures go under their own key: anchor "stat.net" with operation "send" is counted
            // as "stat.net.send.fail".
            count(((StatContext) context).anchor + "." + operation + ".fail", ((StatContext) context).start);
        }
    }

    @Override
    public void registerError(Throwable th, String comment) {
        // The start is now, so an error adds one count and about 0 ms; the comment is not stored.
        count("stat.error." + th.getClass().getName(), System.currentTimeMillis());
    }

    private synchronized void count(String key, long start) {
        long[] value = counts.get(key);
        if (value == null) {
            String stored = client.config.getValue(key);
            value = new long[2];
            // A stored "3,120" seeds [3, 120]; a success that took 40 ms then makes it [4, 160].
            if (stored != null) {
                String[] parts = stored.split(",");
                value[0] = Long.parseLong(parts[0]);
                value[1] = Long.parseLong(parts[1]);
            }
            counts.put(key, value);
        }
        value[0]++;
        value[1] += System.currentTimeMillis() - start;
    }

    @Override
    public synchronized void flush() {
        // Counts are not cleared, so every flush rewrites the full totals, not the changes since
        // the last flush.
        for (Map.Entry<String, long[]> e : counts.entrySet()) {
            client.config.putValue(e.getKey(), e.getValue()[0] + "," + e.getValue()[1]);
        }
    }

    @Override
    public void dispose() {
        flush();
    }
}

/*
 * Holds an activity's name, type and subType, plus a nullable unique flag, in fields that never
 * change. The shared Fetcher exposes these fields to the ActivityFetcher-based validator and text
 * builder.
 */
package com.ralvilin.statistics.acceptor.data.util;

import com.ralvilin.statistics.acceptor.data.ActivityFetcher;

public class ActivityImpl {

    /**
     * The Fetcher keeps no state, so a single shared instance serves every activity.
     */
    public static final ActivityFetcher<ActivityImpl> FETCHER = new Fetcher();

    private final String name;
    private final String type;
    private final String subType;
    private final Boolean unique;

    public ActivityImpl(final String name, final String type, final String subType,
                        final Boolean unique) {
        this.name = name;
        this.type = type;
        this.subType = subType;
        this.unique = unique;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    /**
     * A null flag reads as false here, while the fetcher returns the raw null so the text builder
     * can omit it.
     */
    public boolean isStoreUnique() {
        return Boolean.TRUE.equals(unique);
    }

    public static class Fetcher implements ActivityFetcher<ActivityImpl> {

        @Override
        public String getName(ActivityImpl r) {
            return r.name;
        }

        @Override
        public String getType(ActivityImpl r) {
            return r.type;
        }

        @Override
        public String getSubType(ActivityImpl r) {
            return r.subType;
        }

        @Override
        public Boolean getStoreUnique(ActivityImpl r) {
            return r.unique;
        }

        @Override
        public long getTimestamp(ActivityImpl a) {
            // No timestamp is stored, so every activity reports 0.
            return 0;
        }
    }

}

package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's push message (not served by the registry): its data pairs and the time
 * it was sent (the build time), built as with Firebase's RemoteMessage.Builder.
 */
public class RemoteMessage {

    private final Map<String, String> data;
    private final long sentTime;

    private RemoteMessage(Map<String, String> data, long sentTime) {
        this.data = data;
        this.sentTime = sentTime;
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }

    public long getSentTime() {
        return sentTime;
    }

    public static class Builder {
        private final Map<String, String> data = new HashMap<>();

        public Builder(String to) {
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new HashMap<>(data), System.currentTimeMillis());
        }
    }
}

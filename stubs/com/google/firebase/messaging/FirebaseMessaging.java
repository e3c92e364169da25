package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Cloud Messaging (not served by the registry): there is no Firebase project
 * here, so no registration token can be issued and getToken() fails, as Firebase does without one.
 * Pushes reach the app through FirebaseMessagingService.onMessageReceived (a test delivers them).
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return new Task<>(null, new IllegalStateException("no Firebase project: no registration token"));
    }
}

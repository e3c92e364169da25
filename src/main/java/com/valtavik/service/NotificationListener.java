/*
 * Receives the JSON text of a push arriving while the app is in front.
 */
package com.valtavik.service;

public interface NotificationListener {
    void invoke(String data);
}

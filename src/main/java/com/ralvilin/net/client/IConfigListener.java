/*
 * Receives a config key together with its new value.
 */
package com.ralvilin.net.client;

public interface IConfigListener {

    void onValueChanged(String key, String value);
}

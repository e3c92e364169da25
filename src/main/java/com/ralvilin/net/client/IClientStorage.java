/*
 * Stores string values by name and key, and lists a name's keys.
 */
package com.ralvilin.net.client;

import com.ralvilin.util.ICollection;

public interface IClientStorage {

    ICollection getKeys(String name);

    void set(String name, String key, String value);

    String get(String name, String key);
}

/*
 * Holds an int token and string values by key, with listeners that are added per key and removed.
 */
package com.ralvilin.net.client;

public interface IConfig {

    void setToken(int token);

    int getToken();

    void putValue(String key, String value);

    String getValue(String key);

    void addListener(String key, IConfigListener listener);

    void removeListener(IConfigListener listener);
}

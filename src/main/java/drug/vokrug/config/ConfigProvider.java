package drug.vokrug.config;

import android.content.Context;

import com.ralvilin.net.client.IClientStorage;
import com.ralvilin.net.client.IConfigListener;
import com.ralvilin.net.client.impl.DefaultConfig;

/**
 * The config values the server sends: the network client's DefaultConfig (kept in the client
 * storage) under the keys that Config derives. install runs at the start, before Config or the
 * client is first touched.
 */
public class ConfigProvider implements IConfigProvider {

    private final Context context;
    private final DefaultConfig defaultConfig;

    public ConfigProvider(Context context, IClientStorage storage) {
        this.context = context;
        this.defaultConfig = new DefaultConfig(storage);
    }

    public static void install(Context context, IClientStorage storage) {
        Companion.setLocalConf(new LocalConfig(context));
        Companion.setInstance(new ConfigProvider(context, storage));
    }

    /**
     * null when the server sent no value, so Config falls back to its default.
     */
    @Override
    public String get(String key) {
        return defaultConfig.getValue(key);
    }

    @Override
    public String getDefault(String key) {
        return null;
    }

    @Override
    public void addListener(String key, Listener listener) {
        defaultConfig.addListener(key, listener(listener));
    }

    /**
     * DefaultConfig calls the listeners under the empty key for every key.
     */
    @Override
    public void addGlobalListener(Listener listener) {
        defaultConfig.addListener("", listener(listener));
    }

    private static IConfigListener listener(final Listener listener) {
        return new IConfigListener() {
            @Override
            public void onValueChanged(String key, String value) {
                listener.valueChanged(key, value);
            }
        };
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Object getDefaultConfig() {
        return defaultConfig;
    }
}

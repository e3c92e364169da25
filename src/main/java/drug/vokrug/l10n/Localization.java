/*
 * Serves translated strings from two layers: the server cache first, then the texts bundled with
 * the app, with the key itself as the last fallback. The constructor picks a default language from
 * the device locale, a server-provided synonym map or a build-dependent fallback, and a stored
 * choice overrides that default. Both bundles are built for the resulting language and keep it.
 * The formatting helpers put plural indexes or flag values in front of the caller's arguments and
 * pass everything to MessageFormat. downloadBundles and L10nListener fetch server packs chunk by
 * chunk and hand the data to CacheBundle.
 */
package drug.vokrug.l10n;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IResourceListener;
import com.ralvilin.util.ICollection;

import drug.vokrug.AppProfile;
import drug.vokrug.config.Config;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.server.data.IServerDataSource;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class Localization implements ILocalization {

    private static final List<String> supportedLanguages ;
    static {
        // English stays in the list only for the FRIM build.
        List<String> languageList = new ArrayList<String>(Arrays.asList(AppProfile.LANGUAGES));
        if (!AppProfile.IS_FRIM_BUILD) {
            languageList.remove("en");
        }
        supportedLanguages = Collections.unmodifiableList(languageList);
    }

    final CacheBundle cacheBundle;
    /**
     * Стандартный комплект локализации, полученный из локальных bin-файлов приложения
     */
    private final ILocalizationBundle localBundle;
    /**
     * Хранилище выбранного языка
     */
    private final SharedPreferences prefs;
    /**
     * Язык, выбираемый по умолчанию, если не задан
     */
    private final String defaultLanguage;

    public Localization(Context context) {
        prefs = context.getSharedPreferences("drug.vokrug.l10n", 0);
        JSONObject serverLanguages = Config.LANGUAGES_MAPPING.getJsonObject();
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale == null ? "en" : locale.getLanguage();
        String useLang = null;
        for (String lang : supportedLanguages) {
            // A case-insensitive match of the locale's language against the supported list.
            if(lang.toLowerCase().equals(language.toLowerCase())) {
                useLang = lang;
                break;
            }
        }
        if (useLang == null) {
            if (serverLanguages == null) {
                // Without a server mapping the default is "en".
                useLang = "en";
            } else {
                // Each value is split on commas, and the first key whose list contains the device
                // language is used; this comparison is case-sensitive.
                Iterator<String> keysIt = serverLanguages.keys();
                while(keysIt.hasNext()) {
                    String key = keysIt.next();
                    String synonims = serverLanguages.optString(key);
                    if (synonims != null && Arrays.asList(synonims.split(",")).contains(language)) {
                        useLang = key;
                        break;
                    }
                }
            }

        }
        if (useLang == null) {
            // Reached when nothing matched: "en" for the FRIM build, "ru" otherwise.
            useLang = AppProfile.IS_FRIM_BUILD ? "en" : "ru";
        }
        defaultLanguage = useLang;
        // A language saved by setLanguage wins over the default. The bundles below are fixed to
        // this language, and a later setLanguage changes only the stored value.
        language = getLanguage();
        localBundle = new LocalBundle(context, language);
        cacheBundle = new CacheBundle(context, language);
    }

    /**
     * The packs the server keeps for the app: its changes over the local texts.
     */
    private static final String[] SERVER_PACKS = {"changes"};

    /**
     * As the app builds it: each time the client's resource link comes up, the server packs are
     * brought up to date.
     */
    public Localization(Context context, IServerDataSource serverDataSource, final ClientComponent clientComponent) {
        this(context);
        clientComponent.l10nUpdatePossibleProcessor.subscribe(possible -> downloadBundles(clientComponent.getClient(), SERVER_PACKS));
    }

    @Override
    public void downloadBundles(IClient client, String[] bundles) {
        String language = getLanguage();
        // Runs before the requests, so packs missing from bundles lose their files and versions
        // first.
        cacheBundle.retainPacks(language, bundles);
        for (String bundle : bundles) {
            // getLanguage reads the stored choice, so if the language changed after construction,
            // CacheBundle throws IllegalArgumentException here.
            long currentVersion = cacheBundle.getVersion(language, bundle);
            try {
                // The current version is sent as text, for example "0" for a pack never stored. An
                // IOException while sending is swallowed, and that pack gets no retry.
                client.getResource(bundleName(language, bundle), String.valueOf(currentVersion), new L10nListener(this, language, bundle, currentVersion, client));
            } catch (IOException ignored) {}
        }
    }

    @Override
    public String getString(String key) {
        return format(key, (Object[])null);
    }

    @Override
    public String format(String key, Object... params) {
        String format = lookup(key);
        if (format != null) {
            // Without params the template is returned as is, so quotes and braces in it are not
            // processed by MessageFormat.
            return params == null ? format : formatMessage(format, params);
        } else {
            return key;
        }
    }

    @Override
    public String formatWithArg(String key, String param) {
        return format(key, param);
    }

    @Override
    public String formatPlural(String key, int count, Object... params) {
        // Without a non-empty plural rule, the key is returned unformatted.
        if (hasKey("format.rule.plural")) {
            String rule = getString("format.rule.plural");
            if (rule != null && rule.length() != 0) {
                String indexPlural = null;
                try {
                    // The rule receives count, count % 10 and count % 100 as {0}, {1} and {2}; for
                    // count 21 these are 21, 1 and 21. Its result must be a plain integer, because
                    // Integer.valueOf below throws NumberFormatException otherwise.
                    indexPlural = MessageFormat.format(rule, count, count % 10, count % 100);
                } catch (Exception e) {
                    throw new IllegalArgumentException("Illegal grammar rule [format.rule.plural]", e);
                }
                // The key's template then sees count as {0}, the plural index as {1}, and the
                // params from {2} on.
                Object[] argsN = new Object[params != null ? params.length + 2 : 2];
                argsN[0] = count;
                argsN[1] = Integer.valueOf(indexPlural);
                if (params != null)
                    System.arraycopy(params, 0, argsN, 2, params.length);
                return format(key, argsN);
            }
        }
        return key;
    }

    @Override
    public String getPlural(String key, int count) {
        return formatPlural(key, count, (Object[])null);
    }

    @Override
    public String getByFlag(String key, boolean gender_male) {
        // The flag becomes argument {0}: 0 when true, 1 when false.
        return format(key, gender_male ? 0 : 1);
    }

    @Override
    public String formatByFlag(String key, boolean gender_male, Object... params) {
        Object[] newParams;
        if (params == null) {
            newParams = new Object[1];
        } else {
            newParams = new Object[params.length + 1];
            System.arraycopy(params, 0, newParams, 1, params.length);
        }
        // The caller's params shift to {1} onward, so params {"x"} become {0, "x"} when the flag
        // is true.
        newParams[0] = gender_male ? 0 : 1;
        return format(key, newParams);
    }

    /**
     * Возвращает шаблон с сообщением из сохраненных ресурсов или ключ, если отсутсвует перевод
     */
    private String lookup(String key) {
        // The cache is checked first, so a server string overrides the bundled one for the same
        // key.
        String result = cacheBundle.getString(key);
        if (result != null)
            return result;
        result = localBundle.getString(key);
        if (result != null)
            return result;
        // When neither bundle has the key, the key text itself is returned, so format shows it in
        // place of a translation.
        return key;
    }

    /**
     * true, если ключ присутствует в бандле
     */
    @Override
    public boolean hasKey(String key) {
        return cacheBundle.hasKey(key) || localBundle.hasKey(key);
    }

    /**
     * форматирование шаблона строки на основе аргументов
     */
    private static String formatMessage(String format, Object... args) {
        return MessageFormat.format(format, args);
    }


    @Override
    public String getLanguage() {
        // Returns the choice saved by setLanguage, or else the default picked in the constructor.
        return prefs.getString("language", defaultLanguage);
    }

    @Override
    public String[] getLanguages() {
        return supportedLanguages.toArray(new String[supportedLanguages.size()]);
    }

    @Override
    public void setLanguage(String language) {
        // Only languages in the supported list are accepted. The stored value is read back by
        // getLanguage and by the next construction.
        if (!supportedLanguages.contains(language)) {
            throw new IllegalArgumentException("Setting illegal language");
        }
        prefs.edit().putString("language", language).commit();
    }

    String bundleName(String language, String pack) {
        // For pack "changes" and language "ru" the resource name is "l10n_changesgzip_ru".
        return "l10n_" + pack + "gzip_" + language;
    }

    /**
     * Handles the request for one pack. It collects the chunked reply, stores it in cacheBundle
     * once complete, and sends the same request again on timeout or error until the configured
     * attempt limit is reached.
     */
    static class L10nListener implements IResourceListener {

        final Localization localization;
        private final String language;
        private final String pack;
        private final long currentVersion;
        private final IClient client;

        /**
         * Counts failed replies across retries. data and newVersion are rebuilt from the first
         * chunk of each reply.
         */
        private int attempts = 0;
        private byte[] data;
        private long newVersion;

        public L10nListener(Localization localization, String language, String pack, long currentVersion, IClient client) {
            this.localization = localization;
            this.language = language;
            this.pack = pack;
            this.currentVersion = currentVersion;
            this.client = client;
        }

        @Override
        public void timeout() {
            retry();
        }

        @Override
        public void error(long code) {
            retry();
        }

        @Override
        public void chunkReceived(long totalChunks, long chunkNo, Object chunk) {
            // Chunk numbers start at 1. The first chunk is a collection holding the new version
            // and, optionally, the first bytes of data.
            if (chunkNo == 1) {
                com.ralvilin.util.Iterator iterator = ((ICollection)chunk).iterator();
                newVersion = (Long)iterator.next();
                data = null;
                if (iterator.hasNext()) {
                    data = (byte[])iterator.next();
                }
            } else {
                byte[] chunkData = (byte[])chunk;
                if (data == null) {
                    data = new byte[0];
                }
                // Each later chunk is appended by copying into a new array; after a first chunk of
                // 100 bytes, chunks of 50 and 30 bytes grow data to 150 and then 180.
                byte[] newData = new byte[data.length + chunkData.length];
                System.arraycopy(data, 0, newData, 0, data.length);
                System.arraycopy(chunkData, 0, newData, data.length, chunkData.length);
                data = newData;
            }
            // Stored only on the last chunk with non-empty data. The version is written after the
            // strings, and only once they are stored. Without data nothing changes.
            if (chunkNo == totalChunks && data != null && data.length > 0
                    && localization.cacheBundle.storeBundle(language, pack, data)) {
                localization.cacheBundle.setVersion(language, pack, newVersion);
            }
        }

        private void retry() {
            // With a limit of 3, the first and second failures send the request again and the
            // third stops, so at most three requests go out. Each retry sends the original
            // version.
            if (++attempts < Config.getLongValue(Config.L10N_DOWNLOAD_ATTEMPTS_KEY)) {
                try {
                    client.getResource(localization.bundleName(language, pack), String.valueOf(currentVersion), this);
                } catch (IOException ignored) {}
            }
        }

    }
}

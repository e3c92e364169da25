/*
 * Loads the translations packed with the app. For the given language it reads five raw resources,
 * one per name in bundleNames. Their key/value lines are merged into entries in the array's order,
 * so a key in a later bundle replaces the same key from an earlier one.
 */
package drug.vokrug.l10n;

import android.content.Context;
import android.content.res.Resources;

import drug.vokrug.crash.CrashCollector;

import java.io.IOException;
import java.io.InputStream;

/**
 * Комплект локализации, полученный из локальных bin-файлов приложения
 */
public class LocalBundle extends LocalizationBundle {

    private static final String[] bundleNames = {"presents", "regions", "full", "badges", "notice_templates"};

    public LocalBundle (Context context, String language) {
        for (String bundleName : bundleNames) {
            String resourceName = rawResourceName(bundleName, language);
            InputStream rawInputStream = null;
            try {
                Resources res = context.getResources();
                // The raw resource is looked up by name at run time, and getIdentifier returns 0
                // for a name that is not present.
                int resourceId = res.getIdentifier(resourceName, "raw", context.getPackageName());
                rawInputStream = res.openRawResource(resourceId);
                entries.putAll(parse(rawInputStream));
            } catch (IOException e) {
                // An IOException is logged and loading moves on to the next bundle, keeping the
                // strings already read.
                CrashCollector.logException(e);
            } finally {
                if (rawInputStream != null) {
                    try {
                        rawInputStream.close();
                    } catch (IOException ignored) {}
                }
            }
        }
    }

    /**
     * Возвращает имя ресурса со словарем для для pack и language
     */
    private String rawResourceName(String pack, String language) {
        // For "full" and language "ru" this gives "l10n_android__fullgzip_ru".
        return "l10n_android__" + pack + "gzip_" + language;
    }

}

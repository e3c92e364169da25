/*
 * Keeps server-downloaded translations for one language in SharedPreferences. One file lists the
 * packs and their versions, and each pack has its own file of key/value strings. The constructor
 * loads every listed pack into the in-memory entries. storeBundle adds a pack's parsed strings
 * both in memory and on disk, setVersion records the version afterwards, and retainPacks drops
 * packs that are no longer listed. storeBundle, getVersion and setVersion throw
 * IllegalArgumentException for any language other than the constructor's.
 */
package drug.vokrug.l10n;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.zip.GZIPInputStream;

/**
 * Хранилище для локализации, закаченной с сервера
 */
public class CacheBundle extends LocalizationBundle {

    /**
     * Преференсы для сохранения списка паков
     */
    private final SharedPreferences packListPrefs;
    /**
     * Преференсы для хранения самих данных
     */
    private final Map<String, SharedPreferences> prefsByPack = new HashMap<String, SharedPreferences>();
    /**
     * Текущие версии
     */
    private final Map<String, Long> versionByPack = new HashMap<String, Long>();

    private final Context context;
    private final String language;

    public CacheBundle(Context context, String language) {
        this.context = context;
        this.language = language;
        packListPrefs = context.getSharedPreferences("drug.vokrug.l10nCache", 0);
        // The list is stored as names joined by ';'. An empty list splits into one empty name, so
        // a pack "" is opened and given version 0.
        for(String pack : packListPrefs.getString("packList", "").split(";")) {
            SharedPreferences packSharedPrefs = context.getSharedPreferences(packPrefsName(pack), 0);
            for(String key : packSharedPrefs.getAll().keySet()) {
                // A key present in several packs takes the value from the pack read last.
                put(key, packSharedPrefs.getString(key, ""));
            }
            prefsByPack.put(pack, packSharedPrefs);
            // Versions live in the same preferences as the list, each stored under the pack name
            // itself.
            versionByPack.put(pack, packListPrefs.getLong(pack, 0));
        }
    }

    /**
     * data must be gzip. An IOException drops the whole update and returns false. The version is
     * not touched here.
     */
    public boolean storeBundle(String aLanguage, String pack, byte[] data) {
        checkLanguage(aLanguage);
        InputStream is = new ByteArrayInputStream(data);
        try {
            Map<String, String> resources = parse(new GZIPInputStream(is));
            // Keys are only added or overwritten; keys missing from the new data keep their old
            // values both in memory and on disk.
            entries.putAll(resources);
            SharedPreferences prefs = prefsByPack.get(pack);
            // A pack not seen before gets its preferences file here. It enters the stored pack
            // list only through retainPacks.
            if(prefs == null) {
                prefs = context.getSharedPreferences(packPrefsName(pack), 0);
                prefsByPack.put(pack, prefs);
            }
            Editor editor = prefs.edit();
            for(Entry<String, String> entry : resources.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.commit();
            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    /** Удаляет старые паки, которых нет в новом списке **/
    public void retainPacks(String aLanguage, String[] packs) {
        Set<String> deletedPacks = new HashSet<String>();
        List<String> packList = Arrays.asList(packs);
        /** Собираем пакеты, отсутствующие в packList **/
        for(String key : prefsByPack.keySet()) {
            if(!packList.contains(key)) {
                deletedPacks.add(key);
            }
        }
        /** Удаляем пакеты отсутствующие в packList **/
        for(String key : deletedPacks) {
            SharedPreferences prefs = prefsByPack.get(key);
            Editor editor = prefs.edit();
            // Removing a pack clears its file and its version, but its strings stay in entries
            // until the bundle is rebuilt.
            editor.clear().commit();
            prefsByPack.remove(key);
            packListPrefs.edit().remove(key).commit();
            versionByPack.remove(key);
        }
        /** Получаем список для сохранения **/
        String packList1 = "";
        StringBuilder builder = new StringBuilder();
        for(String packName : packs) {
            // For {"a", "b"} the builder holds ";a;b" and the saved list is "a;b"; an empty array
            // saves "".
            builder.append(";").append(packName);
        }
        if(builder.length() > 0){
            packList1 = builder.substring(1);
        }
        packListPrefs.edit().putString("packList", packList1).commit();
    }


    private void checkLanguage(String aLanguage) {
        if(!language.equals(aLanguage)) {
            throw new IllegalArgumentException("Illegal language change!");
        }
    }


    private String packPrefsName(String pack) {
        // For pack "changes" and language "ru" the name is "drug.vokrug.l10nCache.changes.ru".
        return "drug.vokrug.l10nCache." + pack + "." + language;
    }

    /**
     * текущая версия
     */
    public long getVersion(String aLanguage, String pack) {
        checkLanguage(aLanguage);
        Long version = versionByPack.get(pack);
        // A pack without a recorded version reports 0, and Localization sends that as the current
        // version in its request.
        return version == null ? 0 : version;
    }

    /**
     * Устанавливает текущую версию
     */
    public void setVersion(String aLanguage, String pack, long newVersion) {
        checkLanguage(aLanguage);
        packListPrefs.edit().putLong(pack, newVersion).commit();
        versionByPack.put(pack, newVersion);
    }


}

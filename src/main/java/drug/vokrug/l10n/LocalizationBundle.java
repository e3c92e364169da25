/*
 * Holds translations as a key-to-string map that the cache and local bundles share. parse turns a
 * UTF-8 stream of key=value lines into such a map for them.
 */
package drug.vokrug.l10n;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Базовый класс для комплектов локализации
 */
public abstract class LocalizationBundle implements ILocalizationBundle {

    /**
     * Ключи и переводы в бандле
     */
    protected Map<String, String> entries = new HashMap<String, String>();

    @Override
    public String getString(String key) {
        return entries.get(key);
    }

    @Override
    public boolean hasKey(String key) {
        return entries.containsKey(key);
    }

    protected void put(String key, String value) {
        entries.put(key, value);
    }

    /**
     * Парсит поток, открытый для чтения локализации, в Map
     * @param is открытый поток
     * @return Map с ключами и значениями перевода
     */
    protected Map<String, String> parse(InputStream is) throws IOException {
        // A local map that shadows the entries field; the parsed lines go here, and the caller
        // decides where to merge them.
        Map<String, String> entries = new HashMap<String, String>();
        InputStreamReader inputStreamReader;
        try {
            inputStreamReader = new InputStreamReader(is, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            is.close();
            return entries;
        }
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        try {
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null)
                    break;
                // Splits at the first '=', so "a=b=c" gives key "a" and value "b=c". A line with
                // no '=', including an empty line, makes substring throw
                // StringIndexOutOfBoundsException.
                int split = line.indexOf('=');
                String key = line.substring(0, split);
                String value = line.substring(split + 1);
                // A repeated key keeps its last value.
                entries.put(key, value);
            }
            return entries;
        } finally {
            // The reader and the stream are both closed here on success or failure, so callers
            // cannot reuse the stream.
            bufferedReader.close();
            is.close();
        }
    }


}

package drug.vokrug.l10n;

import com.ralvilin.net.client.IClient;

public interface ILocalization {

    /**
     * Cached packs not in bundles are deleted. Each listed pack is then requested with its cached
     * version.
     */
    void downloadBundles(IClient client, String[] bundles);

    /**
     * Возвращает перевод из бандла
     */
    public String getString(String key);

    /**
     * Возвращает перевод, подходящий для числа count с учетом правил склоения
     */
    public String getPlural(String key, int count);

    /**
     * Возвращает перевод, подходящий для числа count с учетом правил склоения
     * Если params != null, то текст преобразуется к виду:
     * 		"format({0}, rule.plural(count))", где args = {count, rule.plural(count), params[0], params[1], ... }
     */
    public String formatPlural(String key, int count, Object... params);

    /**
     * Возвращает перевод, выбранный из двух по значению flag.
     */
    public String getByFlag(String key, boolean flag);

    /**
     * Возвращает перевод, отформатированный с помощью {@link java.text.MessageFormat},
     * где первым аргументом идет 0 или 1 по значению флага, а за ним params.
     */
    public String formatByFlag(String key, boolean keyMatcher, Object... params);

    /**
     * Возвращает перевод из бандла, отформатированный с помощью {@link java.text.MessageFormat}, с учетом возможного присутствия аргументов
     */
    public String format(String key, Object... params);

    /**
     * Возвращает перевод из бандла, отформатированный function с помощью {@link java.text.MessageFormat}, с учетом возможного присутствия аргумента param
     * функция не должна сама содержать аргументы
     */
    String formatWithArg(String key, String param);


    /**
     * Возвращает true если ключ присутствует в бандле
     */
    public boolean hasKey (String key);

    /**
     * Текущий язык
     */
    public String getLanguage();

    /**
     * Получение списка поддерживаемых языков
     */
    public String[] getLanguages();


    /**
     * The language must be one of getLanguages(). Bundles are chosen once at construction, so the
     * stored choice affects them only in a new instance.
     */
    public void setLanguage(String language);
}

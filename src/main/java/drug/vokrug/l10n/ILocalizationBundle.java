package drug.vokrug.l10n;

/**
 * Интерфейс, представляющий собой набор локализаций
 */
public interface ILocalizationBundle {
    /**
     * Возвращает локализацию из бандла
     */
    public String getString(String key);
    /**
     * true, если ключ присутствует в бандле
     */
    public boolean hasKey (String key);
}

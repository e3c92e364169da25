package drug.vokrug.activity.moderation;

import drug.vokrug.system.IJsonConfig;

import java.util.List;

/**
 * Параметры модерации.
 *
 */
public class ModerationConfig implements IJsonConfig {
	/**
	 * Regular expressions, matched against lower-cased message text.
	 */
	public List<String> words;
	/**
	 * Тип запросов
	 */
	public int cmdType;
	/**
	 * Подсвечивать фоном последовательности из трёх и более цифр
	 */
	public boolean spanDigits;
	/**
	 * Версии клиента, в которых модерация отключена
	 */
	public List<String> disabledVersions;
	/**
	 * Включен-отключен
	 */
	public boolean enabled;
	/**
	 * Число отказов, после которого на сервер отправляется отказ от модерации
	 */
	public int denyCount;

	@Override
	public boolean validate() {
		return (words != null) && (disabledVersions!= null);
	}
}

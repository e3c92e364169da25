package drug.vokrug;

public interface ILocalization
{
  void setLanguage(String language);
  
  String getLanguage();
  
  String localize(String msg);
  
  String[] getSupportedLanguages();
  
  /**
   * Функция локализации сообщений с использованием одного worldform для всех параметров
   * @param msg - текст сообщения
   * @param replaces - замены в тексте сообщения, обычно числа. $1, $2, ... для всех параметров ставится одна worldform
   */
  String localize(String msg, Object ... replaces);
  
  String localize(String msg, String replacement);
  
  boolean contains(String localizedString);
  
  /**
   * amountOfObjects selects the plural form of key. repl supplies the replacements.
   */
  String localizePlural(String key, int amountOfObjects, Object ... repl);

  String localizePlural(String key, int amountOfObjects);
  
  /**
   * male chooses between the two sex-specific forms of msg.
   */
  String localizeSex(String msg, boolean male);
  
  String localizeSex(String msg, boolean male, Object... repl);

  void destroy();
}

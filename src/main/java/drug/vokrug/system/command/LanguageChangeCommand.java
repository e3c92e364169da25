/*
 * Sends the locale string to the server as command 122.
 */
package drug.vokrug.system.command;

public class LanguageChangeCommand
    extends Command
{
    public LanguageChangeCommand(String locale)
    {
        super(122);

        addString(locale);
    }
}

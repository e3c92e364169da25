/*
 * Sends the login and phone as two strings under command 38.
 */
package drug.vokrug.system.command;

public class PasswordRecoveryCommand
    extends Command
{
    public PasswordRecoveryCommand(String login, String phone)
    {
        super(38);

        addStrings(new String[] { login, phone });
    }
}

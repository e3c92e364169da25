/*
 * Sends command 113 with one String array of old and new password; nulls are sent as empty
 * strings.
 */
package drug.vokrug.system.command;

public class ChangePassCommand extends Command {
    public ChangePassCommand(String oldPass, String newPass) {
        super(113);
        addStrings(new String[]{oldPass, newPass});
    }
}

/*
 * Sends command 125 with one String array of the address, as given, and the name; addStrings turns
 * nulls into empty strings.
 */
package drug.vokrug.system.command;

public class BtRegisterCommand extends Command {

    public BtRegisterCommand(String address, String name) {
        super(125);

        String stripped = address;
        String[] params = new String[]{stripped, name};

        addStrings(params);
    }
}

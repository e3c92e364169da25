/*
 * Sends request 80 with a setting id as a long and its value as a string; booleans become "1" or
 * "0", and ints become their decimal text.
 */
package drug.vokrug.system.command;

public class SendSettingToServerCommand extends Command {

	public SendSettingToServerCommand(Integer id, String value) {
		super(80);
		addLong(id.longValue());
		addString(value);
	}

	public SendSettingToServerCommand(Integer id, boolean value) {
		this(id, value ? "1" : "0");
	}

	public SendSettingToServerCommand(Integer id, int value) {
		this(id, String.valueOf(value));
	}
}

/*
 * Sends request 138 with a phone number, a text and a long dt value.
 */
package drug.vokrug.system.command;

public class SmsLogCommand extends Command{

	public SmsLogCommand(String phone, String text, long dt) {
		super(138);
		addStrings(new String[]{phone, text});
		addLong(dt);
	}
}

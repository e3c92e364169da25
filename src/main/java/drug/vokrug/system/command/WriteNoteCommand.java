/*
 * Builds command 75 with the screen name, colons stripped, followed by the note.
 */
package drug.vokrug.system.command;

import drug.vokrug.utils.Utils;

public class WriteNoteCommand extends Command {
	public WriteNoteCommand(String note, String screenName) {
		super(75);
		addStrings(new String[]{Utils.stripColons(screenName), note});
	}
}

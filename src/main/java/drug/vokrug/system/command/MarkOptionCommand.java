/*
 * Sends the given option ids to the server as command 108, wrapped as one array.
 */
package drug.vokrug.system.command;

public class MarkOptionCommand extends Command
{
	public MarkOptionCommand(Long[] optionIds)
	{
		super(108);
		this.addArray(new Object[] {optionIds});
	}
}

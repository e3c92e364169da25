/*
 * Asks the server (command 107) for the given option ids, stores each returned pair in
 * OptionsStorage, then shows announcements. Each answer item is read in order as a Long[] id
 * followed by a Boolean value.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.system.OptionsStorage;
import drug.vokrug.utils.AnnouncementBuilder;

public class GetOptionCommand extends Command
{
	public GetOptionCommand(Long[] optionIds)
	{
		super(107);
		this.addArray(new Object[] {optionIds});
	}

	@Override
	protected void parseResponse(long requestId, Object[] data)
	{
		for(ICollection item : (ICollection[])data[0])
		{
			Iterator i = item.iterator();

			Long[] optionId = (Long[])i.next();
			Boolean optionValue = (Boolean)i.next();

			OptionsStorage.getInstance().setValue(optionId, optionValue);
		}

		AnnouncementBuilder.showAnnouncements(null);
	}
}

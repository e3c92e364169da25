/*
 * Loads the voters of a wall item page by page. Each request carries the item id, the number of
 * voters already held and LIMIT. Each answer resolves every returned user collection to a user id,
 * appends those ids and records whether the list is complete. It then notifies the item's listener
 * and, while more remain, sends the next request.
 */
package drug.vokrug.activity.mian.wall;

import com.ralvilin.util.ICollection;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.UserInfoFactory;

import java.util.ArrayList;
import java.util.List;

public class WallVotersCommand extends Command {
	
	private final LiveChatItem item;
	
	public WallVotersCommand(LiveChatItem item){
		super(188, Components.getCommandQueueComponent());
		this.item = item;
		// The follow-up request is built after addVoters, so it carries the larger voter count.
		addParam(new long[] {item.getId(), item.getVoters().size(), LIMIT});
	}
	
	@Override
	protected void parseAnswer(long cid, Object[] data) {
		Boolean[] his = (Boolean[]) data[0];
		ICollection[] uids = (ICollection[]) data[1];
		UserInfoFactory factory = UserInfoFactory.getInstance();
		List<Long> voters = new ArrayList<>();
		for (ICollection uid : uids) {
			voters.add(factory.getUser(uid).getId());
		}
		item.addVoters(voters, false);
		// Only the second flag of the answer is read; true marks the list incomplete and triggers
		// another request.
		boolean hasMore = his[1];
		item.setCompleteVotersList(!hasMore);
		item.notifyListener();
		if (hasMore) {
			new WallVotersCommand(item).send();
		}
	}
	
}

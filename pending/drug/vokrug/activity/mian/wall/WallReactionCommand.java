/*
 * Sends one vote on a wall item to the server and, when the answer arrives, stores on that item
 * the vote value the server returned.
 */
package drug.vokrug.activity.mian.wall;

import android.util.Log;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.server.data.Command;

import java.util.Arrays;

public class WallReactionCommand extends Command {
	
	public static final int NOTHING = 0;
	public static final int UP = 1;
	public static final int DOWN = 2;
	
	private final LiveChatItem item;
	
	WallReactionCommand(LiveChatItem item, int vote, String regionId){
		super(185, Components.getCommandQueueComponent());
		this.item = item;
		// The item id and the vote travel together as one Long array, followed by the region id as
		// a separate parameter.
		addParam(new Long[] {item.getId(), (long) vote});
		addParam(regionId);
	}
	
	@Override
	protected void parseAnswer(long cid, Object[] data) {
		Log.e("WallVote", "Command answer: " + Arrays.toString(data));
		// The first answer element arrives as a boxed Long and is unboxed, then narrowed to int,
		// before being stored.
		int vote = (int) (long)(Long) data[0];
		item.setVote(vote);
	}
	
	public @interface Reaction {}
}

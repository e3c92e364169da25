/*
 * Fetches one page of wall messages for a channel (command 27 with limit, channel and offset) and
 * adds them to WallMessagesStorage under that channel. Each answer item becomes a LiveChatItem
 * tagged with the channel, and the whole page is stored in one call after the loop.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.Config;
import drug.vokrug.system.WallMessagesStorage;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.image.AvatarStorage;

import java.util.List;

public class LiveListCommand extends Command {
	public final String channel;

	public LiveListCommand(String channel) {
		// The single-argument form asks for the first chunk: listChunkSize items and a null
		// offset.
		this(listChunkSize, channel, null);
	}

	public LiveListCommand(long limit, String channel, Long offset) {
		super(27);
		addLong(Long.valueOf(limit));
		addString(channel);
		addLong(offset);
		this.channel = channel;
	}

	@Override
	protected void parseResponse(long requestId, Object[] data) {
		ICollection[] messagesCollection = (ICollection[]) data[1];

		List<LiveChatItem> items = Lists.newList();
		for (ICollection messageCollection : messagesCollection) {
			LiveChatItem message = new LiveChatItem(messageCollection, channel);
			items.add(message);
			// With preload enabled, each author's avatar is preloaded. This is skipped while
			// the avatar storage does not exist.
			if (Config.DEVELOPER_WISH_PRELOAD_RESOURCES.asBoolean()) {
				AvatarStorage avatarStorage = AvatarStorage.getInstance();
				if (avatarStorage != null) {
					avatarStorage.preload(UserInfoStorage.getUser(message.getUserId()));
				}
			}
		}
		WallMessagesStorage.getInstance().addLiveChatItems(channel, items);
	}
}

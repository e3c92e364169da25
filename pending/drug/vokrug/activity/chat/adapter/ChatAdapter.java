/*
 * Feeds a chat screen's RecyclerView with three bands of rows: header rows, the chat's message
 * items and footer rows, built on HeaderFooterRecyclerViewAdapter. Content rows come from the list
 * passed to setChatItems. Each item's getViewType() picks one of fifteen holder kinds in
 * createContentHolder, and its timestamp is its stable id. Header and footer rows are only small
 * type numbers kept in two lists that refresh() rebuilds from the chat's current state; until
 * refresh() runs, both lists are empty and no extra rows show. The list named footerTypes supplies
 * the header rows and headerTypes supplies the footer rows.
 */
package drug.vokrug.activity.chat.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.chat.VoteConfig;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.ChatBubbleConfig;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.HeaderFooterRecyclerViewAdapter;

import fr.im.R;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends HeaderFooterRecyclerViewAdapter {

	/**
	 * Holds the very list given to setChatItems, not a copy; it starts empty so every content
	 * count is zero before the first call.
	 */
	private ArrayList<ChatItem> chatItems = new ArrayList<>(0);
	private Chat chat;

	private final ChatBubbleConfig bubbleConfig;
	private final LayoutInflater inflater;
	private final VoteConfig voteConfig;
	private final UserStorageComponent userStorage;
	/**
	 * Type codes for the footer rows (read by getFooterCount and getFooterViewType), rebuilt by
	 * updateHeaders: 0 loading, 1 start-chat prompt, 2 creation info, 3 not-friend notice.
	 */
	private final List<Integer> headerTypes = new ArrayList<>(2);
	/**
	 * Type codes for the header rows, rebuilt by updateFooters; only 0 (typing indicator) is ever
	 * added here, though createHeaderHolder also accepts 1.
	 */
	private final List<Integer> footerTypes = new ArrayList<>(2);

	public ChatAdapter(FragmentActivity ctx, Chat chat, boolean background) {
		this.chat = chat;
		voteConfig = Config.VOTE_ANSWER.parseJsonConfig(VoteConfig.class);
		// background picks the wallpaper bubble style over the plain chat style; this one config
		// is handed to both text holder kinds.
		bubbleConfig = background ? Config.CHAT_WALLPAPER_STYLE.parseJsonConfig(ChatBubbleConfig.class) : Config.CHAT_STYLE
		    .parseJsonConfig(ChatBubbleConfig.class);
		inflater = LayoutInflater.from(ctx);
		userStorage = UserStorageComponent.get();

		// Stable ids let RecyclerView match rows across notifyDataSetChanged; they come from
		// getContentItemId, getHeaderItemId and getFooterItemId.
		setHasStableIds(true);
	}

	@Override
	protected void onBindContentItemViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ChatItemHolder) holder, position);
	}

	@Override
	protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHeaderFooter((HeaderFooterViewHolder) holder, position);
	}

	@Override
	protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindFooterHolder((HeaderFooterViewHolder) holder, position);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
		return createContentHolder(parent, viewType);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
		return createFooterHolder(parent, viewType);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
		return createHeaderHolder(parent, viewType);
	}

	@Override
	protected int getHeaderCount() {
		// Header count follows footerTypes, as getHeaderViewType does; after refresh() it is 1.
		return footerTypes.size();
	}

	@Override
	protected int getFooterCount() {
		// Footer count follows headerTypes; after refresh() it is 0, 1 or 2, since types 1 and 3
		// exclude each other and type 2 only appears alone.
		return headerTypes.size();
	}

	@Override
	public int getContentCount() {
		return chatItems.size();
	}

	/**
	 * Type 0 inflates the typing indicator tied to the chat, type 1 reuses the not-friend notice;
	 * any other type throws.
	 */
	protected HeaderFooterViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
		HeaderFooterViewHolder viewHolder;
		View v;

		switch (viewType) {
			case 0:
				v = inflater.inflate(R.layout.view_chat_typing, parent, false);
				viewHolder = new TypingViewHolder(v, chat);
				break;
			case 1:
				viewHolder = createNotFriendHolder(parent);
				break;
			default:
				throw new UnsupportedOperationException("There is unsupported header! type: " + viewType);
		}
		return viewHolder;
	}

	protected HeaderFooterViewHolder createFooterHolder(ViewGroup parent, int viewType) {
		HeaderFooterViewHolder viewHolder;
		View v;
		switch (viewType) {
			case 0:
				v = inflater.inflate(R.layout.view_downloading, parent, false);
				viewHolder = new LoadingViewHolder(v, chat);
				break;
			case 1:
				v = inflater.inflate(R.layout.view_chat_start_with_payment, parent, false);
				// The opponent is resolved when the holder is built; a chat without an opponent id
				// gives the start-chat prompt a null user.
				Long opponentId = chat.getOpponentId();
				UserInfo opponentUser = opponentId != null ? userStorage.getUser(opponentId) : null;
				viewHolder = new StartChatViewHolder(v, opponentUser, voteConfig);
				break;
			case 2:
				v = inflater.inflate(R.layout.view_chat_header_creation, parent, false);
				viewHolder = new CreationInfoViewHolder(v, chat);
				break;
			case 3:
				viewHolder = createNotFriendHolder(parent);
				break;
			default:
				throw new UnsupportedOperationException("There is unsupported footer! type: " + viewType);
		}
		return viewHolder;
	}

	/**
	 * Shared by header type 1 and footer type 3; the opponent is null when the chat has no
	 * opponent id.
	 */
	private HeaderFooterViewHolder createNotFriendHolder(ViewGroup parent) {
		View v;
		v = inflater.inflate(R.layout.view_chat_not_friend, parent, false);
		Long opponentId = chat.getOpponentId();
		UserInfo opponentUser = (opponentId != null ? userStorage.getUser(opponentId) : null);
		return new NotFriendViewHolder(v, chat, opponentUser);
	}

	/**
	 * Maps ChatItem view types 0 to 14 to holders, with separate types for incoming and outgoing
	 * layouts of text, stickers, photos, votes and presents. Each view's tag is set to its holder,
	 * and an unknown type raises AssertionError.
	 */
	protected ChatItemHolder createContentHolder(ViewGroup parent, int viewType) {
		ChatItemHolder viewHolder;
		View v;

		switch (viewType) {
			case 0:
				v = inflater.inflate(R.layout.view_chat_text_in, parent, false);
				Assert.assertNotNull(v);
				viewHolder = new TextViewHolder(v, true, chat, bubbleConfig);
				v.setTag(viewHolder);
				break;
			case 1:
				v = inflater.inflate(R.layout.view_chat_text_out, parent, false);
				Assert.assertNotNull(v);
				viewHolder = new TextViewHolder(v, false, chat, bubbleConfig);
				v.setTag(viewHolder);
				break;
			case 2:
				v = inflater.inflate(R.layout.view_chat_sticker_in, parent, false);
				Assert.assertNotNull(v);
				viewHolder = new StickerViewHolder(v, chat);
				v.setTag(viewHolder);
				break;
			case 3:
				v = inflater.inflate(R.layout.view_chat_sticker_out, parent, false);
				Assert.assertNotNull(v);
				viewHolder = new StickerViewHolder(v, chat);
				v.setTag(viewHolder);
				break;
			case 4:
				v = inflater.inflate(R.layout.view_chat_photo_in, parent, false);
				Assert.assertNotNull(v);
				viewHolder = new PhotoIncomeViewHolder(v, chat);
				v.setTag(viewHolder);
				break;
			case 5:
				v = inflater.inflate(R.layout.view_chat_photo_out, parent, false);
				Assert.assertNotNull(v);
				viewHolder = new PhotoOutcomeViewHolder(v, chat);
				v.setTag(viewHolder);
				break;
			case 6:
				v = inflater.inflate(R.layout.view_chat_present_in, parent, false);
				Assert.assertNotNull(v);
				// Incoming presents get the opponent's user record, looked up once when the holder
				// is created.
				viewHolder = new PresentIncomeViewHolder(v, chat, voteConfig, UserStorageComponent.get().getUser(chat.getOpponentId()));
				v.setTag(viewHolder);
				break;
			case 7:
				v = inflater.inflate(R.layout.view_chat_readmark, parent, false);
				Assert.assertNotNull(v);
				viewHolder = new ReadBookmarkViewHolder(v, chat);
				v.setTag(viewHolder);
				break;
			case 8:
				v = inflater.inflate(R.layout.view_chat_time, parent, false);
				Assert.assertNotNull(v);
				viewHolder = new TimeInfoViewHolder(v, chat);
				v.setTag(viewHolder);
				break;
			case 9:
				v = inflater.inflate(R.layout.view_chat_vote_up_in, parent, false);
				Assert.assertNotNull(v);
				viewHolder = new VoteIncomePositiveViewHolder(v, chat, voteConfig);
				v.setTag(viewHolder);
				break;
			case 10:
				v = inflater.inflate(R.layout.view_chat_vote_up_out, parent, false);
				Assert.assertNotNull(v);
				viewHolder = new VoteOutcomePositiveViewHolder(v, chat);
				v.setTag(viewHolder);
				break;
			case 11:
				v = inflater.inflate(R.layout.view_chat_vote_down_in, parent, false);
				Assert.assertNotNull(v);
				viewHolder = new VoteIncomeNegativeViewHolder(v, chat, voteConfig);
				v.setTag(viewHolder);
				break;
			case 12:
				v = inflater.inflate(R.layout.view_chat_vote_down_out, parent, false);
				Assert.assertNotNull(v);
				viewHolder = new VoteOutcomeNegativeViewHolder(v, chat);
				v.setTag(viewHolder);
				break;
			case 13:
				v = inflater.inflate(R.layout.view_chat_present_out, parent, false);
				Assert.assertNotNull(v);
				// Outgoing presents get the current user instead of the opponent.
				viewHolder = new PresentOutcomeViewHolder(v, chat, UserStorageComponent.get().getCurrentUser());
				v.setTag(viewHolder);
				break;
			case 14:
				v = inflater.inflate(R.layout.view_chat_info, parent, false);
				Assert.assertNotNull(v);
				viewHolder = new ChatInfoViewHolder(v, chat);
				v.setTag(viewHolder);
				break;
			default:
				throw new AssertionError("unimplemented");
		}
		return viewHolder;
	}

	/**
	 * Header and footer holders redraw themselves from the chat on refresh(), so position is not
	 * used.
	 */
	protected void bindHeaderFooter(HeaderFooterViewHolder holder, int position) {
		holder.refresh();
	}

	protected void bindFooterHolder(HeaderFooterViewHolder holder, int position) {
		holder.refresh();
	}

	protected void bindItem(ChatItemHolder holder, int position) {
		// Stores the item on the holder, then lets the subclass draw it through onBindItem.
		holder.bindItem(chatItems.get(position));
	}

	@Override
	protected int getFooterViewType(int i) {
		return headerTypes.get(i);
	}

	@Override
	protected int getHeaderViewType(int i) {
		return footerTypes.get(i);
	}

	@Override
	protected int getContentViewType(int position) {
		ChatItem item = validateViewType(position);
		// The returned value must be one of the types createContentHolder handles, or holder
		// creation fails.
		return item.getViewType();
	}

	@Override
	protected long getContentItemId(int position) {
		ChatItem item = validateViewType(position);
		// The message timestamp serves as the row's stable id.
		return item.getTimestamp();
	}

	// footer and header ids are taken from the ends of the long range so they don't collide with content ids
	@Override
	protected long getFooterItemId(int position) {
		// Example: footer type 2 gets Long.MIN_VALUE + 2; each type is added at most once to
		// headerTypes, so footer ids never repeat.
		return Long.MIN_VALUE + getFooterViewType(position);
	}

	@Override
	protected long getHeaderItemId(int position) {
		// Header type 0 gets Long.MAX_VALUE, type 1 would get Long.MAX_VALUE - 1.
		return Long.MAX_VALUE - getHeaderViewType(position);
	}

	public void setChatItems(ArrayList<ChatItem> items) {
		// Adopts the caller's list without copying and reloads every row.
		chatItems = items;
		notifyDataSetChanged();
	}

	public ChatItem validateViewType(int position) {
		// Returns the item at position with no further check; a position outside the list throws
		// IndexOutOfBoundsException from ArrayList.get.
		return chatItems.get(position);
	}

	public void refresh() {
		// Must run at least once before any header or footer can show, since the constructor
		// leaves both lists empty; each update clears its list first, so repeated calls don't pile
		// up entries.
		updateFooters();
		updateHeaders();
		notifyDataSetChanged();
	}

	private void updateFooters() {
		footerTypes.clear();
		footerTypes.add(0);
	}

	private void updateHeaders() {
		headerTypes.clear();
		final boolean active = chat.isActive();
		if (active) {
			// An active chat puts the loading row (type 0) first among the footers.
			headerTypes.add(0);
		}
		if (chat.isDialog()) {
			// A dialog without a pending message offers the start-chat prompt (type 1).
			if (!chat.hasPendingMessage()) {
				headerTypes.add(1);
			}
			Long oppId = chat.getOpponentId();
			// Type 3 needs a known opponent who is not a friend, an inactive chat and a pending
			// message, so it never appears together with type 1. The & operators evaluate every
			// part, but the inner && keeps isFriend from being called with a null id. Example: an
			// inactive dialog with a pending message from a non-friend gives [3]; an active dialog
			// with no pending message gives [0, 1].
			if ((oppId != null && !userStorage.isFriend(oppId)) & !chat.isActive() & chat.hasPendingMessage()) {
				headerTypes.add(3);
			}
		} else if (!active) {
			// A group chat that is not active shows the creation info row (type 2) instead.
			headerTypes.add(2);
		}
	}
}

/*
 * Shows the user's active chats from MessageStorageComponent in a list backed by ChatsAdapter. The
 * list is reloaded on resume and, while resumed, whenever a registered watcher reports a chat
 * update or a list change. In chooser mode (hasClickListener true) the list is filtered, and the
 * invites header and floating button are left out. The floating button opens ChooserActivity with
 * request code 1. A result with one user opens a dialog; a result with several users creates a
 * group chat, sends NewChatCommand and opens it.
 */
package drug.vokrug.activity.mian.chats;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Views;

import com.squareup.otto.Subscribe;

import drug.vokrug.activity.IScrollable;
import drug.vokrug.activity.chat.group.GroupChatActivity;
import drug.vokrug.activity.mian.ChooserFragment;
import drug.vokrug.activity.mian.FloatingActionButton;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.activity.share.ChooserActivity;
import drug.vokrug.activity.share.ChooserActivity.Filter;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.l10n.app.views.LocalizedTextView;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.command.NewChatCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.MessageStorageComponent.ChatListWatcher;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.system.component.invites.InvitesUIFactory;
import drug.vokrug.widget.IOrangeMenu;
import drug.vokrug.widget.OrangeMenu;
import drug.vokrug.widget.OrangeMenu.Closable;
import drug.vokrug.widget.OrangeMenu.CommonItemClickListener;
import drug.vokrug.widget.OrangeMenu.ScrollListener;

import fr.im.R;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ChatsFragment extends ChooserFragment implements IScrollable, Closable{

    /**
     * These three views are assigned by Views.inject in onViewCreated.
     */
    ListView listView;
    LocalizedTextView emptyView;
    FloatingActionButton floatingButton;
    
    private ChatsAdapter adapter;
    /**
     * The watcher is registered only between onResume and onPause, so updates arriving while
     * paused are picked up by the reload in onResume.
     */
    private final ChatListWatcher chatListWatcher = new ChatListWatcher() {

        @Override
        public void onChatUpdated() {
            reloadChats();
        }

        @Override
        public void onChatListChanged() {
            reloadChats();
        }

        @Override
        public void onUnreadCountChanged() {
        }
    };

    private MessageStorageComponent messageStorage = MessageStorageComponent.get();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here, before any view exists, so createMenu and onViewCreated
        // both receive the same instance.
        adapter = new ChatsAdapter(getActivity());
    }
    
    @Override
    protected IOrangeMenu createMenu() {
    	return adapter;
    }
    
    private CommonItemClickListener itemClickListener2 = new CommonItemClickListener(adapter) {
    	@Override
		public boolean handleLongClick(View view) {
    		openChatOf(view, false);
			return true;
		}
    	
    	@Override
		public void handleClick(View view) {
			openChatOf(view, true);
		}
    };

	/**
	 * The row's tag is the ChatsAdapter holder set in getView. For a dialog, a click opens the
	 * opponent's profile and a long click opens the chat with them. A group chat opens the group
	 * screen either way.
	 */
	private void openChatOf(View view, boolean viewProfile) {
		ChatsAdapter.ViewHolder holder = (ChatsAdapter.ViewHolder) view.getTag();
        Long chatId = holder.getId();
        Chat chat = messageStorage.getChat(chatId);
        if(chat.isDialog()) {
            if (viewProfile) {
            	ProfileActivity.startProfile(getActivity(), chat.getOpponentId(), view.findViewById(R.id.list_item_icon));
			} else {
				ProfileActivity.startChat(getActivity(), chat.getOpponentId(), false, view.findViewById(R.id.list_item_icon));
			}
        } else {
            GroupChatActivity.start(getActivity(), chat.getId2());
        }
	}
	
    @Override
    protected OrangeMenu.CommonItemClickListener createClickListener() {
    	return itemClickListener2;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chats, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come first, because every line below uses the injected views.
        Views.inject(this, view);
        
        if(!hasClickListener()) {
        	// The promo header is added before setAdapter below; older ListView versions reject
        	// headers added after an adapter.
        	setupInvites();
        }
        
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        // One listener serves both the list's item clicks and the adapter.
        CommonItemClickListener itemClickListener = getClickListener();
        listView.setOnItemClickListener(itemClickListener);
        adapter.setItemClickListener(itemClickListener);
        listView.setOnScrollListener(new ScrollListener(adapter));
        setupEmptyState();
        
        // The button shows only when the chats config flag is on and the fragment is not in
        // chooser mode.
        floatingButton.setVisibility(Config.CHATS_ENABLED2.asBoolean() && !hasClickListener() ? View.VISIBLE : View.GONE);
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the one onActivityResult checks. The filter hides group chats
                // and dialogs with the system user.
                ChooserActivity.start(ChatsFragment.this, 1, true, "chat_creation_title", "chat_settings_header", "chat_creation_btn", Filter.NO_CHATS_AND_SYS_USER, null, 1, Config.CHAT_MAX_PARTICIPANTS.asInt());
            }
        });
    }
    
    private void setupInvites() {
   		IClientCore clientCore = ClientCore.getInstance();
		InvitesComponent invitesComponent = clientCore.getComponent(InvitesComponent.class);
		UserStorageComponent userStorageComponent = clientCore.getComponent(UserStorageComponent.class);
		InvitesUIFactory cryptorHelper = invitesComponent.createUIHelper(getActivity(), 1);
        if (cryptorHelper != null) {
            listView.addHeaderView(cryptorHelper.createPromoHeader(getActivity(), "promo.messages"));
        }
	}

	@Override
    public void onResume() {
        super.onResume();
        // Chats are reloaded before the watcher is registered, so the list is current even if no
        // change event follows.
        reloadChats();
        messageStorage.addChatsListWatcher(chatListWatcher);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        adapter.close();
        messageStorage.removeChatListWatcher(chatListWatcher);
    }

    
    @Override
    public void onSelected() {
        super.onSelected();
    }
    
    @Subscribe
    public void handleUserInfoProfile(UserInfoEvent event) {
    	// User info changes can alter nicks and short info, so all rows are rebound.
    	adapter.notifyDataSetChanged();
    }
    
    private void setupEmptyState() {
    }
    
    /**
     * Filtering happens only in chooser mode with a filter other than ALL. Removal goes through
     * the iterator so the list can shrink while it is walked. For example, NO_CHATS_AND_SYS_USER
     * keeps only dialogs whose active participants exclude the system user. Sorting then uses
     * Chat's natural order.
     */
    final void reloadChats() {
        List<Chat> activeChats = messageStorage.getActiveChats();
        Filter filter = getFilter();
		if (hasClickListener() && filter != null && filter != Filter.ALL) {
			IClientCore clientCore = ClientCore.getInstance();
			UserStorageComponent component = clientCore.getComponent(UserStorageComponent.class);
			for (Iterator<Chat> i = activeChats.iterator(); i.hasNext();) {
				Chat c = i.next();
				// Dialogs with no opponent are dropped before any filter case is checked.
				if (c.isDialog() && c.getOpponentId()==null){
					i.remove();
					continue;
				}
				switch (filter) {
				case NO_CHATS:
					if (!c.isDialog())
						i.remove();
					break;
				case NO_SYS_USER:
					if (c.isDialog() && c.hasActiveParticipant(component.getSystemUserId()))
						i.remove();
					break;
				case NO_CHATS_AND_SYS_USER:
					if (!c.isDialog() || (c.isDialog() && c.hasActiveParticipant(component.getSystemUserId())))
						i.remove();
					break;
				default:
					break;
				}
			}
		}
		Collections.sort(activeChats);
        adapter.setItems(activeChats);
    }

	@Override
	public void refresh() {
		// Before the view is created listView is still null, so refresh does nothing.
		if (listView != null) {
			listView.setSelection(0);
		}
	}

	@Override
	public boolean close() {
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The chooser returns the picked ids in the "users" extra. Any other request code or
		// result goes to the superclass.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
			long[] selected = data.getLongArrayExtra("users");
			if (selected.length == 1) {
				ProfileActivity.startChat(getActivity(), selected[0], true, (View) null);
			} else {
				createChatWithUsers(selected);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private void createChatWithUsers(long[] participants) {
		// The chat is stored locally and announced with NewChatCommand before its screen opens by
		// getId2.
		Chat chat = new Chat(null, participants);
		MessageStorageComponent.get().addChat(chat);
		NewChatCommand command = new NewChatCommand(chat);
		command.send();
		GroupChatActivity.start(getActivity(), chat.getId2());
	}

}

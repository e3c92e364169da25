/*
 * Shows a chat's header and participant list. The header holds the title with smileys, the
 * participant count against the configured maximum, and participant avatars. Both are refreshed
 * whenever message storage reports an info change, but only between onStart and onStop, when the
 * watcher is registered. A scroll listener collapses the header as the list scrolls. The title bar
 * gains margins that fit it between the action bar's custom view and the add menu item, while the
 * wrapper shrinks toward the title bar's height. These bounds are measured through the hosting
 * ChatSettingsActivity.
 */
package drug.vokrug.activity.chat.group;

import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.views.shape.AvatarView;
import drug.vokrug.widget.BaseFragment;

import fr.im.R;

import java.util.Collection;

public class ChatSettingsFragment extends BaseFragment implements View.OnClickListener, MessageStorageComponent.ChatWatcher {

	private long chatId;

	private MessageStorageComponent messageStorage;
	private Chat chat;
	private UserStorageComponent userStorage;
	private ChatSettingsAdapter adapter;

	View titleWrapper;
	View titleBar;
	RecyclerView participantsRecycler;
	TextView headerText;
	AvatarView avatarView;
	TextView participantsText;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity always puts this argument. If it were missing, getLong would return 0.
		chatId = getArguments().getLong("extrachatid");
		messageStorage = MessageStorageComponent.get();
		userStorage = UserStorageComponent.get();
		chat = messageStorage.getChat(chatId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_chat_settings, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Views.a(this, view);
		// Must follow view binding, because updateHeader writes into the bound views.
		updateHeader();
		headerText.setOnClickListener(this);
		participantsRecycler.setLayoutManager(new LinearLayoutManager(getHostContext()));
		adapter = new ChatSettingsAdapter(chat);
		participantsRecycler.setAdapter(adapter);

		// Runs after the adapter is set, since updateParticipants writes into it.
		updateParticipants();

		final ViewGroup.MarginLayoutParams headerMargins = (ViewGroup.MarginLayoutParams) titleBar.getLayoutParams();
		final ViewGroup.MarginLayoutParams wrapperLayoutParams = (ViewGroup.MarginLayoutParams) titleWrapper.getLayoutParams();
		final int headerHeight = getHostContext().getResources().getDimensionPixelSize(R.dimen.chat_settings_header_height);

		participantsRecycler.a(new RecyclerView.OnScrollListener() {
			private int maxScrollDistance;
			// Accumulated vertical scroll in pixels, built from each dy and reset from the
			// recycler after the first measurement.
			private int scrollOffset = 0;
			private Rect headerBounds = new Rect();

			@Override
			public void onScrolled(RecyclerView rv, int dx, int dy) {
				scrollOffset += dy;
				updateHeaderPosition();
			}

			void updateHeaderPosition() {
				// Measures only until a non-empty box is obtained. The offset is then resynced
				// from the recycler, because dy sums gathered before this point may not match its
				// real position.
				if (headerBounds.isEmpty() && getActivity() != null) {
					((ChatSettingsActivity) getActivity()).measureActionBarCustomView(headerBounds);
					// How far the wrapper can shrink: from the full header height down to the
					// title bar's own height.
					maxScrollDistance = headerHeight - titleBar.getHeight();
					scrollOffset = participantsRecycler.computeVerticalScrollOffset();
				}
				if (headerBounds.isEmpty()) {
					// If the action bar views were not laid out yet, the measurement is retried on
					// a later message-loop pass until it succeeds.
					participantsRecycler.post(new Runnable() {
						@Override
						public void run() {
							updateHeaderPosition();
						}
					});
				} else {
					applyHeaderLayout();
				}
			}

			private void applyHeaderLayout() {
				// Collapse fraction, capped at 1 once the scroll passes maxScrollDistance. For
				// example, with headerHeight 200 and a title bar of 56, max is 144. A scroll of 72
				// gives ratio 0.5, a wrapper height of 128, and half the custom view's width as
				// the left margin.
				float ratio = ((float) Math.min(scrollOffset, maxScrollDistance) / (float) maxScrollDistance);
				headerMargins.leftMargin = (int) (headerBounds.left * ratio);
				// The right margin grows to the gap between the add menu item and the wrapper's
				// right edge, so a fully collapsed title ends at that item.
				headerMargins.rightMargin = (int) ((titleWrapper.getWidth() - headerBounds.right) * ratio);
				wrapperLayoutParams.height = (int) (headerHeight - maxScrollDistance * ratio);
				titleWrapper.setLayoutParams(wrapperLayoutParams);
			}
		});
	}

	private void updateParticipants() {
		adapter.setParticipants(chat.getParticipants());
	}

	void updateHeader() {
		SpannableString title = MessageBuilder.build(getHostContext(), chat.getDisplayTitle(userStorage), MessageBuilder.BuildType.SMILES);
		headerText.setText(title);
		// Formats the current participant count against the configured CHAT_MAX_PARTICIPANTS.
		participantsText
				.setText(L10n.translateFormat("chat_settings_header",
						chat.getParticipantCount(),
						Config.CHAT_MAX_PARTICIPANTS.asInt()));
		updateAvatar();
	}

	private void updateAvatar() {
		avatarView.setUserIds(chat.getParticipantIds());
	}

	@Override
	public void onClick(View view) {
		((ChatSettingsActivity) getActivity()).showEditTitleDialog();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Uses the same getId2() key that the activity passes to notifyInfoChanged after a rename.
		messageStorage.addChatWatcher(chat.getId2(), this);
		// Refreshes on every start, because changes made while stopped were not delivered to this
		// watcher.
		updateParticipants();
	}

	@Override
	public void onStop() {
		super.onStop();
		messageStorage.removeChatWatcher(chat.getId2(), this);
	}

	@Override
	public void onMessageAdded(Message message) {

	}

	@Override
	public void onHistoryAdded() {

	}

	@Override
	public void onMessageChanged(Message message, MessageStorageComponent.MessageChangeEvent event) {

	}

	/**
	 * Info changes cover the title and participants, so both the header and the list are rebuilt.
	 * The other watcher callbacks are left empty.
	 */
	@Override
	public void onInfoChanged() {
		updateHeader();
		updateParticipants();
	}

	@Override
	public void onTyping(Collection<Long> userIds) {
	}
}

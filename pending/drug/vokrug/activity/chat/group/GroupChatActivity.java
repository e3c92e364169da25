/*
 * Screen for one group chat that hosts a ChatFragment for the messages under a custom action bar
 * showing the participants' avatar, a title and a subtitle. onCreate looks the chat up in the
 * message storage by the id extra, adds or recovers the fragment and, on a fresh start only, hands
 * any URI extras to the fragment as photos. While resumed the activity watches its chat, and info
 * changes rebuild the header and the menu. The menu and action bar open the settings screen, the
 * participant chooser, close and delete dialogs and a home screen shortcut; the first two report
 * back through onActivityResult.
 */
package drug.vokrug.activity.chat.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import android.view.MenuInflater;
import android.view.MenuItem;

import drug.vokrug.L10n;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.chat.ChatFragment;
import drug.vokrug.l10n.app.L10nMenu;
import drug.vokrug.objects.system.ChatActions;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.command.AddChatParticipantCommand;
import drug.vokrug.system.chat.command.GetChatParticipantsCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.MessageStorageComponent$ChatWatcher;
import drug.vokrug.system.component.MessageStorageComponent$MessageChangeEvent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.shape.AvatarView;

import fr.im.R;

import java.util.ArrayList;
import java.util.Collection;

public class GroupChatActivity extends UpdateableActivity implements MessageStorageComponent$ChatWatcher {
	ChatFragment chatFragment;

	private Chat chat;
	private long chatId;
	private MessageStorageComponent messageStorage;

	private AvatarView avatar;
	private TextView title;
	private TextView subtitle;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		messageStorage = MessageStorageComponent.get();

		// A missing extra yields -1, which the assertion below checks against.
		chatId = getIntent().getLongExtra("extraChatId", -1);
		Assert.assertTrue(chatId != -1);
		chat = messageStorage.getChat(chatId);
		// Only a fresh start creates the fragment; after recreation the fragment manager has
		// already restored the previous one into the content container, and adding another would
		// stack a second copy.
		if (savedInstanceState == null) {
			chatFragment = createChatFragment();
			getSupportFragmentManager().beginTransaction().add(android.R.id.content,
			        chatFragment).b();
			// start() puts a null list under this key, so the extra can be present yet read back
			// as null, hence the null check below.
			if (getIntent().hasExtra("uri")) {
				ArrayList<Uri> uris = getIntent().getParcelableArrayListExtra("uri");
				if (uris != null) {
					// Posting defers attaching until onCreate has returned; since this branch runs
					// only on a fresh start, photos are not attached again after recreation.
					findViewById(android.R.id.content).post(new GroupChatActivity$1(this, uris));
				}
			}
		} else {
			chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
		}
		setupActionBar();
		// The keyboard starts hidden when the chat has no recent activity or isEmptyOrMember is
		// false; otherwise the default input mode stays.
		if (!chat.hasRecentActivity() || !chat.isEmptyOrMember()) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean populateMenu(L10nMenu menu) {
		// Without recent activity no items are inflated, yet true is still returned; refreshHeader
		// invalidates the menu so this runs again when the chat changes.
		if (chat.hasRecentActivity()) {
			MenuInflater inflater = getMenuInflater();
			if (chat.isEmptyOrMember()) {
				inflater.inflate(R.menu.group_chat, menu);
			} else {
				inflater.inflate(R.menu.group_chat_not_participant, menu);
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		case R.id.menu_settings:
			openSettings();
			result = true;
			break;
		case R.id.menu_add:
			// 3 is the request code handled in onActivityResult
			ChatActions.openParticipantChooser(chat, this, 3);
			result = true;
			break;
		case R.id.menu_close_chat:
			ChatActions.confirmChatClose(chat, this, null);
			result = true;
			break;
		case R.id.menu_send_rich_message:
			chatFragment.cancelAttachment();
			result = true;
			break;
		case R.id.menu_create_shortcut:
			// The shortcut icon is a snapshot of the avatar view, so a shortcut is made only once
			// the avatar image is ready.
			if (avatar.isImageReady()) {
				createShortcut(this, title.getText().toString(), chatId);
			} else {
				DialogBuilder.showToast(L10n.translate("group_chat_shortcut_not_ready"));
			}
			result = true;
			break;
		case R.id.menu_delete_chat:
			ChatActions.confirmDeleteAllMessages(chat, this, null);
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	/**
	 * Draws the avatar view at its current width and height into an ARGB bitmap, builds a launcher
	 * intent with OPERATION 5 and the passed id (the chat id, despite the parameter name) as
	 * OPERATION_PARAMS, then broadcasts the launcher's install-shortcut action with that intent,
	 * the name and the icon.
	 */
	private void createShortcut(Context context, final String nick, final long idUser) {
		Bitmap icon;
		Bitmap localBitmap = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
		avatar.draw(new Canvas(localBitmap));
		icon = localBitmap;

		Intent intent = new Intent();
		Intent launchIntent = Utils.createLauncherIntent(context);
		launchIntent.putExtra("OPERATION", 5);
		launchIntent.putExtra("OPERATION_PARAMS", idUser);
		launchIntent.putExtra("STATS", "shortcut");
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);

		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, nick);
		intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");

		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);

		context.sendBroadcast(intent);
		DialogBuilder.showToast("add_shortcut_created");
	}
	
	
	/**
	 * Opens the settings screen under request code 57575, the code onActivityResult watches for
	 * the close result.
	 */
	final void openSettings() {
		Intent intent = new Intent(this, ChatSettingsActivity.class);
		intent.putExtra("extrachatid", chatId);
		startActivityForResult(intent, 57575);		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 57575) {
			// result code 5 from the settings screen closes the chat
			switch (resultCode) {
			case 5:
				finish();
				break;
			}
		} else if (3 == requestCode && Activity.RESULT_OK == resultCode) {
			// Chosen users are first added to the local chat, then sent in one
			// AddChatParticipantCommand; a missing users array is ignored.
			long[] users = data.getLongArrayExtra("users");
			if (users != null) {
				chat.addParticipantIds(users, true);
				new AddChatParticipantCommand(chat, users).send();				
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Keeps the custom action bar's avatar, title and subtitle views, which refreshHeader and the
	 * shortcut code read, so this must run before onResume.
	 */
	private void setupActionBar() {
		ActionBar ab = getSupportActionBar();
		ab.setCustomView(R.layout.ab_group_chat);

		View customView = ab.getCustomView();
		View btnBack = customView.findViewById(R.id.back);
		avatar = (AvatarView) customView.findViewById(R.id.avatar);
		View texts = customView.findViewById(R.id.texts);
		title = (TextView) customView.findViewById(R.id.title);
		subtitle = (TextView) customView.findViewById(R.id.subtitle);

		btnBack.setOnClickListener(new GroupChatActivity$2(this));
		texts.setOnClickListener(new GroupChatActivity$3(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing here covers info changes made while paused, when no watcher was registered.
		refreshHeader();
		messageStorage.addChatWatcher(chatId, this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregistering with the same chat id as onResume keeps the pair balanced, so a paused
		// screen gets no callbacks.
		messageStorage.removeChatWatcher(chatId, this);
	}

	/**
	 * Uses the chat's own title when set, with participant names as subtitle; an empty title falls
	 * back to a display title built from user storage and hides the subtitle.
	 */
	private void refreshHeader() {
		supportInvalidateOptionsMenu();
		UserStorageComponent userStorage = UserStorageComponent.get();
		avatar.setUserIds(chat.getParticipantIds());

		final String title = chat.getTitle();
		if (TextUtils.isEmpty(title)) {
			this.title.setText(MessageBuilder.build(this, chat.getDisplayTitle(userStorage), MessageBuilder.BuildType.SMILES));
			this.subtitle.setVisibility(View.GONE);
		} else {
			this.title.setText(MessageBuilder.build(this, title, MessageBuilder.BuildType.SMILES));
			this.subtitle.setText(chat.buildParticipantNames(userStorage));
			this.subtitle.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The chat id travels in the fragment's arguments, which the fragment manager keeps across
	 * recreation.
	 */
	private ChatFragment createChatFragment() {
		ChatFragment fragment = new ChatFragment();
		Bundle args = new Bundle();
		args.putLong("chatId", chatId);           
		fragment.setArguments(args);
		return fragment;
	}

	public static void start(FragmentActivity context, long chatId) {
		startWithUris(context, chatId, null);
	}

	public static void startWithUris(FragmentActivity context, long chatId, ArrayList<Uri> uris) {
		// Participants are requested before the screen opens; loadParticipants skips ids of zero
		// or below.
		loadParticipants(chatId);
		Intent intent = new Intent(context, GroupChatActivity.class);
		intent.putExtra("uri", uris);
		intent.putExtra("extraChatId", chatId);
		context.startActivity(intent);
	}

	private static void loadParticipants(long chatId) {
		if (chatId > 0) {
		    new GetChatParticipantsCommand(chatId).send();
		}
	}

	@Override
	public void onMessageAdded(Message message) {		
	}
	
	@Override
	public void onMessageChanged(Message message, MessageStorageComponent$MessageChangeEvent event) {
	}

	@Override
	public void onHistoryAdded() {
	}

	/**
	 * Of the watcher callbacks only info changes matter here; they rebuild the menu and the
	 * header.
	 */
	@Override
	public void onInfoChanged() {
		invalidateOptionsMenu();
		refreshHeader();
	}

	@Override
	public void onTyping(Collection<Long> users) {
	}
}

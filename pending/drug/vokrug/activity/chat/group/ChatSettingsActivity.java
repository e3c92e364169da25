/*
 * Hosts the chat settings screen for the chat whose id comes in the "extrachatid" extra, and
 * handles its menu actions: add participants, rename, close, delete messages and leave.
 * ChatSettingsFragment draws the screen and calls back into showEditTitleDialog and
 * measureActionBarCustomView, and footer rows call addParticipants and leave. Each change is sent
 * as a command object through send(). Adding participants and renaming also update the local Chat
 * first. A rename then notifies message storage so that watching fragments redraw.
 */
package drug.vokrug.activity.chat.group;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;

import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.l10n.app.L10nMenu;
import drug.vokrug.objects.system.ChatActions;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.command.AddChatParticipantCommand;
import drug.vokrug.system.chat.command.ChatTitleCommand;
import drug.vokrug.system.chat.command.DeleteChatParticipantCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.dialog.ConfirmDialog;
import drug.vokrug.utils.dialog.EditTextDialog;

import fr.im.R;

public class ChatSettingsActivity extends UpdateableActivity implements View.OnClickListener, EditTextDialog.OnTextEdited {

	UserStorageComponent userStorage;
	private Chat chat;
	private MessageStorageComponent messageStorage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		long id = getIntent().getLongExtra("extrachatid", -1);
		// -1 is the default returned when the extra is absent, so a missing chat id fails fast
		// instead of loading a nonexistent chat.
		if (id == -1) {
			throw new IllegalStateException();
		}
		// On recreation the fragment manager restores the existing fragment, so adding one again
		// would stack a second copy over android.R.id.content.
		if (savedInstanceState == null) {
			ChatSettingsFragment fragment = new ChatSettingsFragment();
			Bundle fragmentArgs = new Bundle();
			fragmentArgs.putLong("extrachatid", id);
			fragment.setArguments(fragmentArgs);
			getSupportFragmentManager().a()
				.a(android.R.id.content, fragment)
				.b();
		}
		messageStorage = MessageStorageComponent.get();
		userStorage = UserStorageComponent.get();
		chat = messageStorage.getChat(id);

		// custom header view
		getSupportActionBar().setCustomView(R.layout.ab_chat_settings);
		// Tapping the custom header view acts as Back.
		getSupportActionBar().getCustomView().setOnClickListener(this);
	}

	@Override
	public boolean onCreateMenu(L10nMenu menu) {
		getMenuInflater().inflate(R.menu.chat_settings, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_add:
				addParticipants();
				break;

			case R.id.menu_edit_title: {
				showEditTitleDialog();
			}
			break;

			case R.id.menu_close_chat: {
				ChatActions.confirmChatClose(chat, this, 5);
			}
			break;

			case R.id.menu_delete_chat: {
				ChatActions.confirmDeleteAllMessages(chat, this, 5);
			}
			break;

			case R.id.menu_leave: {
				showLeaveConfirmDialog();
			}
			break;

			default:
				return super.onOptionsItemSelected(item);
		}

		return true;
	}

	void showLeaveConfirmDialog() {
		new ConfirmDialog()
				.setMessage("chat_leave_confirm_text")
				.setPositiveText("yes")
				.setOnConfirmed(new ConfirmDialog.OnConfirmed() {
					@Override
					public void run() {
						// Leaving is done by removing the current user's id from the chat's
						// participants.
						deleteParticipants(userStorage.getCurrentUser().getId());
						finishAfterLeave();
					}
				}).showDialog(this);
	}

	void showEditTitleDialog() {
		new EditTextDialog()
				.setText(chat.getTitle())
				.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
				.setHint("chat_title")
				.setCaption("chat_title")
				.setOnTextEditedListener(this)
				.showDialog(this);
	}

	void addParticipants() {
		// Request code 123 is the one onActivityResult matches to read the chosen users.
		ChatActions.openParticipantChooser(chat, this, 123);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (123 == requestCode && resultCode == RESULT_OK) {
			// The chooser returns the picked ids under "users". A missing array is ignored, so a
			// cancelled or empty pick sends nothing.
			long[] userIds = data.getLongArrayExtra("users");
			if(userIds != null) {
				// The ids are added to the local Chat before the command is sent, so the UI can
				// show them without waiting for the server.
				chat.addParticipantIds(userIds, true);
				new AddChatParticipantCommand(chat, userIds).send();
			}
		}
	}

	final void finishAfterLeave() {
		setResult(5);
		finish();
	}

	private void deleteParticipants(Long... userIds) {
		new DeleteChatParticipantCommand(chat, userIds).send();
	}

	@Override
	public void onClick(View view) {
		onBackPressed();
	}

	@Override
	public void onTextEdited(String text, boolean removeEmpty) {
		// The old title is read here, before setTitle below overwrites it, so the command carries
		// both the new and the previous title.
		new ChatTitleCommand(chat, text, chat.getTitle()).send();
		chat.setTitle(text);
		// Notifies watchers keyed by getId2(), including ChatSettingsFragment, whose onInfoChanged
		// redraws the header.
		messageStorage.notifyInfoChanged(chat.getId2());
	}

	/**
	 * Fills outBox with the space in the action bar left free for the collapsing title. left is
	 * the custom view's width, right is the add menu item's x relative to the custom view, bottom
	 * is the action bar height, and top stays 0. For example, a custom view at x=0 with width 200,
	 * an add item at x=600 and a bar height of 56 give (200, 0, 600, 56). If either view is
	 * missing, outBox stays empty, and callers read that as "not measured yet".
	 */
	void measureActionBarCustomView(Rect outBox) {
		outBox.setEmpty();
		ActionBar actionBar = getSupportActionBar();
		View customView = actionBar.getCustomView();
		View addMenuItemView = findViewById(R.id.menu_add);

		if (customView != null && addMenuItemView != null) {
			int location[] = new int[2];
			customView.getLocationOnScreen(location);
			int customViewLeft = location[0];
			outBox.left = customView.getWidth();
			outBox.bottom = actionBar.getHeight();

			addMenuItemView.getLocationOnScreen(location);
			outBox.right = location[0] - customViewLeft;
		}
	}
}

/*
 * The contract ContactsPresenter calls to show the permission stub, configure the add button, show
 * dialogs and toasts, and open invites or close the screen.
 */
package drug.vokrug.activity.material;

import androidx.annotation.NonNull;

import drug.vokrug.system.contact.Contact;

import io.reactivex.functions.Action;

import mvp.list.CheckItem;
import mvp.list.IListView;

public interface IContactListView extends IListView<CheckItem<Contact>> {
	void setPermissionStubVisible(boolean visibility);

	void openInvites();

	void close(boolean openFriends);

	void showCancelPreventDialogPermissionDenied();

	void showCancelPreventDialogAddContacts();

	void showFriendshipsSent(int count);

	void setUpAddContactsButton(String l10nKey, boolean enabled);

	/**
	 * Only this overload takes an explicit background colour. The two shorter ones derive it from
	 * the enabled flag.
	 */
	void setUpAddContactsButton(String l10nKey, boolean enabled, int buttonColorRes, Action action);

	void setUpAddContactsButton(String l10nKey, boolean enabled, @NonNull Action action);
}

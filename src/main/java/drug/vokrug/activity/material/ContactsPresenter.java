/*
 * Drives the contact-analysis screen. Nothing loads until the view reports the contacts
 * permission; then the device contacts become the source of the wrapped data provider, which is
 * reset and subscribed. Every view-state update recomputes the add button from two counts:
 * contacts that are neither friends nor familiars, and those among them that are checked. Adding
 * logs statistics, sends a friend request for each checked contact and closes the view. The
 * accessGranted field is tri-state and is shared by the permission guard, the view-state update
 * and the finish logic.
 */
package drug.vokrug.activity.material;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.R;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.UIScheduler;
import drug.vokrug.activity.auth.ContactsSearchABTestConfig;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.contact.Contact;
import drug.vokrug.system.contact.ContactsDataProvider;
import drug.vokrug.system.contact.ContactsManager2;
import drug.vokrug.user.IFriendsUseCases;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import mvp.list.CheckItem;
import mvp.list.CheckItemListDataProvider;
import mvp.list.ListPresenter;

class ContactsPresenter extends ListPresenter<IContactListView, CheckItem<Contact>> {

	private final boolean preventClose;
	private final boolean afterRegistration;
	/**
	 * This is null until accessGranted runs. Null and false both count as not granted in
	 * permissionNotGranted, but only a non-null value lets updateViewState touch the stub and
	 * button.
	 */
	private Boolean accessGranted;

	public ContactsPresenter(CheckItemListDataProvider<Contact, ContactsDataProvider> dataProvider, boolean afterRegistration) {
		super(dataProvider);
		this.afterRegistration = afterRegistration;
		// Read once from the A/B config group when the presenter is constructed.
		this.preventClose = ContactsSearchABTestConfig.getGroupConfig().preventClose;
	}

	public void accessGranted(Context context) {
		// The guard makes the setup run only once: after the first call the field is true, so
		// repeated calls (the fragment calls this on every resume) do nothing.
		if (permissionNotGranted()) {
			// The source is replaced before reset and subscribe, so the reload reads the device
			// contacts.
			getContactsProvider().setContactsSource(ContactsManager2.getRXContacts(context));
			reset();
			updateViewState();
			subscribe();
			accessGranted = true;
		}
	}

	@Override
	protected void updateViewState() {
		super.updateViewState();
		// Skipped while the field is null, so the stub and button keep whatever state the view
		// gave them.
		if (accessGranted != null) {
			view.setPermissionStubVisible(!accessGranted);
			if (accessGranted) {
				updateContactsSelection();
			}
		}
	}

	@Override
	protected void subscribe() {
		super.subscribe();

		dataProvider.subscribe(true, new DisposableSubscriber<List<CheckItem<Contact>>>() {
			@Override
			public void onNext(List<CheckItem<Contact>> contactCheckItems) {
				// Reports the total only once no more pages remain and permission is granted. It
				// counts getData(), not the chunk passed in.
				if (!dataProvider.hasMore() && !permissionNotGranted()) {
					String contactsSize = String.valueOf(getData().size());
					Log.d("RX_PRESENTER", "onFinal chunk found: " + contactsSize);
					UnifyStatistics.clientContactsFound(contactsSize);
				}
			}

			@Override
			public void onError(Throwable t) {
				// Errors are only logged, and completion does nothing, so the list stays as
				// loaded.
				CrashCollector.logException(t);
			}

			@Override
			public void onComplete() {

			}
		});
	}

	/**
	 * Picks the button state. While loading, the button shows "downloading" and is disabled. With
	 * an empty list, invites open at once after registration, otherwise an invite button is shown.
	 * Otherwise the choice depends on the counts: with 5 addable contacts, 5 checked gives
	 * "add_all", 2 checked gives "contacts_add_few", 1 gives "action_button_add" and 0 disables
	 * the button.
	 */
	private void updateContactsSelection() {
		if (dataProvider.hasMore()) {
			// данные ещё загружаются: надо ждать
			view.setUpAddContactsButton("downloading", false);
		} else {
			if (getData().size() == 0) {
				if (afterRegistration) {
					view.openInvites();
				} else {
					view.setUpAddContactsButton("button_invite_new_friends", true, R.color.invis_title_enabled, getOpenInviteAction());
				}
			} else {
				// Observable.fromIterable over the current list runs synchronously on the calling
				// thread, so the button is updated before this method returns.
				getContactsForAddingToFriends().count()
						.toObservable()
						.doOnNext(allContacts -> {
							if (allContacts == 0) {
								if (afterRegistration) {
									view.setUpAddContactsButton("mt_confirm_phone_btn", true, getSkipAction());
								} else {
									view.setUpAddContactsButton("button_invite_new_friends", true, R.color.invis_title_enabled,  getOpenInviteAction());
								}
							}
						})
						.filter(allContacts -> allContacts > 0)
						.zipWith(getSelectedContacts().count().toObservable(), (allContacts, chosenContacts) -> {
							if (chosenContacts == 0) {
								view.setUpAddContactsButton("contacts_nothing_selected", false);
							} else if (chosenContacts == 1) {
								view.setUpAddContactsButton("action_button_add", true, getAddContactsAction());
							} else if (allContacts.equals(chosenContacts)) {
								view.setUpAddContactsButton("add_all", true, getAddContactsAction());
							} else {
								view.setUpAddContactsButton("contacts_add_few", true, getAddContactsAction());
							}
							return new Pair<>(allContacts.intValue(), chosenContacts.intValue());
						})
						.onErrorReturn(Functions.justFunction(new Pair<>(0, 0)))
						.subscribe();
			}
		}
	}

	private Action getSkipAction() {
		return () -> view.close(false);
	}

	private Action getAddContactsAction() {
		return this::addContacts;
	}

	private Action getOpenInviteAction() {
		return () -> view.openInvites();
	}

	private Observable<CheckItem<Contact>> getSelectedContacts() {
		return getContactsForAddingToFriends().filter(item -> item.checked);
	}

	/**
	 * Builds a fresh stream over the current list on each call. Contacts already friends or in the
	 * user's familiars are dropped. If either component is missing the stream is empty, which
	 * makes every count zero.
	 */
	private Observable<CheckItem<Contact>> getContactsForAddingToFriends() {
		IFriendsUseCases friendsUseCases = Components.getFriendsUseCases();
		CurrentUserInfo currentUserInfo = Components.getCurrentUser();
		if (friendsUseCases != null && currentUserInfo != null) {
			return Observable.fromIterable(getData())
					.filter(item -> {
						Long id = item.item.getUid();
						return !friendsUseCases.isFriend(id) && !currentUserInfo.getFamiliars().contains(id);
					});
		} else {
			return Observable.empty();
		}
	}

	private ContactsDataProvider getContactsProvider() {
		// The cast relies on the provider being a CheckItemListDataProvider wrapping a
		// ContactsDataProvider, as ContactsPresenterFactory builds it.
		return (ContactsDataProvider) ((CheckItemListDataProvider) dataProvider).getOriginalDataProvider();
	}

	public void itemChecked(CheckItem<Contact> item, Boolean checked) {
		// The item is changed in place, then the button is recomputed from the updated list.
		item.checked = checked;
		updateContactsSelection();
	}

	public void addContacts() {
		// Statistics only: equal counts log an add-all event, otherwise an add-selected event. The
		// returned pair is not used.
		Single.zip(
				getContactsForAddingToFriends().count(),
		        getSelectedContacts().count(),
				(BiFunction<Long, Long, Pair>) (allContacts, chosenContacts) -> {
					if (allContacts.equals(chosenContacts)) {
						UnifyStatistics.clientTapAddFriendsAddAll(String.valueOf(chosenContacts));
					} else {
						UnifyStatistics.clientTapAddFriendsAddSelected(String.valueOf(chosenContacts));
					}
					return new Pair<>(allContacts, chosenContacts);
				}).subscribe();

		UsersRepository userStorageComponent = Components.getUserStorageComponent();
		CurrentUserInfo currentUserInfo = Components.getCurrentUser();
		IFriendsUseCases friendsUseCases = Components.getFriendsUseCases();
		// If any component is missing, no request is sent and the view stays open.
		if (userStorageComponent != null && currentUserInfo != null && friendsUseCases != null) {
			getSelectedContacts()
					.doOnNext(item -> item.item.sendRequest(currentUserInfo, friendsUseCases))
					.count()
					.observeOn(UIScheduler.uiThread())
					.subscribe(count -> {
						if (count > 0) {
							view.showFriendshipsSent(count.intValue());
						}
						view.close(count > 0);
					}, RxUtilsKt.LOG_THROWABLE);
		}
	}

	public void onFinishPressed() {
		UnifyStatistics.clientTapAddFriendsSkip();
		// Without permission, the screen closes at once unless preventClose asks for the
		// permission dialog. With permission, the add-contacts dialog appears only if something is
		// checked and preventClose is set.
		if (permissionNotGranted()) {
			if (preventClose) {
				view.showCancelPreventDialogPermissionDenied();
			} else {
				view.close(false);
			}
		} else {
			getSelectedContacts().count()
					.subscribe(chosenContacts -> {
						if (chosenContacts > 0 && preventClose) {
							view.showCancelPreventDialogAddContacts();
						} else {
							view.close(false);
						}
					});
		}
	}

	private boolean permissionNotGranted() {
		return accessGranted == null || !accessGranted;
	}

	public void onIconClick(CheckItem<Contact> item, FragmentActivity activity) {
		// Profiles and chats open only outside the post-registration flow; there, clicks on icon
		// or text do nothing.
		if (!afterRegistration) {
			ProfileActivity.startProfile(activity, item.item.getUid(), "SystemContacts");
		}
	}

	public void onTextClick(CheckItem<Contact> item, FragmentActivity activity) {
		if (!afterRegistration) {
			ProfileActivity.startChat(activity, item.item.getUid(), false, null, "SystemContacts");
		}
	}
}

/*
 * Creates ContactsPresenter with its list state and saves that state. The state round-trips as a
 * JSON string under the "state" bundle key. A missing bundle or a parse error falls back to the
 * initial list state.
 */
package drug.vokrug.activity.material;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import drug.vokrug.activity.material.main.ListPresenterStateSerialization;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.system.contact.Contact;
import drug.vokrug.system.contact.ContactsDataProvider;

import mvp.PresenterFactory;
import mvp.list.CheckItemListDataProvider;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

import org.json.JSONException;

class ContactsPresenterFactory implements PresenterFactory<ContactsPresenter, IContactListView> {

	private static final String LIST_STATE = "state";
	private final boolean onboarding;

	/**
	 * The flag is passed to the presenter as its afterRegistration value.
	 */
	public ContactsPresenterFactory(boolean onboarding) {
		this.onboarding = onboarding;
	}

	@Override
	public ContactsPresenter create(@Nullable Bundle savedInstanceState) {
		ListState<Contact> state;
		if (savedInstanceState != null) {
			try {
				state = (ListState) ListPresenterStateSerialization.deserializeCheckItemState(savedInstanceState.getString(LIST_STATE), Contact.class);
			} catch (JSONException e) {
				// A bad saved string is logged and the list starts over instead of failing
				// creation.
				CrashCollector.logException(e);
				state = ListDataProvider.initialState();
			}
		} else {
			state = ListDataProvider.initialState();
		}
		CheckItemListDataProvider<Contact, ContactsDataProvider> provider = null;
		try {
			// The check-item provider wraps a ContactsDataProvider built by
			// ContactsDataProvider::new. The presenter later swaps in its contact source once
			// permission is granted.
			provider = new CheckItemListDataProvider<>(state, ContactsDataProvider::new);
		} catch (Exception e) {
			// If construction throws, the exception is only printed and the presenter receives
			// null.
			e.printStackTrace();
		}
		return new ContactsPresenter(provider, onboarding);
	}

	@Override
	public void save(@NonNull ContactsPresenter presenter, @NonNull Bundle bundle) {
		// Writes the key that create reads back.
		bundle.putString(LIST_STATE, ListPresenterStateSerialization.serializeState(presenter.getState()));
	}
}

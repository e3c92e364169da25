/*
 * Hosts the contact list and is the view the presenter drives. The READ_CONTACTS permission goes
 * through PermissionsManager: a stub with an allow button is shown until the permission is
 * granted, and each onResume hands the grant to the presenter. The presenter then configures the
 * single add button through setUpAddContactsButton. The onboarding argument changes the menu,
 * whether the invite screen gets a menu, and whether closing marks the onboarding step finished.
 */
package drug.vokrug.activity.material;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.invite.InviteFragment;
import drug.vokrug.activity.material.view.ContactsAdapter;
import drug.vokrug.activity.material.view.ListMVPFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.onboarding.IOnboardingUseCases;
import drug.vokrug.onboarding.OnboardingStep;
import drug.vokrug.permissions.PermissionsManager;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.contact.Contact;
import drug.vokrug.uikit.DrawableFactory;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.utils.DialogBuilder;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import mvp.PresenterFactory;
import mvp.list.CheckItem;

public class ContactsSearchFragment extends ListMVPFragment<IContactListView, ContactsPresenter, CheckItem<Contact>> implements IContactListView {
	/**
	 * Sticker ids: CRYING_BEAR is shown in the empty-list view, FUNNY_BEAR on the permission stub.
	 */
	public static final long CRYING_BEAR = 642L;
	public static final long FUNNY_BEAR = 653L;
	/**
	 * Matched in onRequestPermissionsResult to pick out this screen's request.
	 */
	private final static int REQUEST_CODE = 993;
	public static final String AFTER_REGISTRATION = "afterRegistration";
	private ImageView stubImageView;
	private LocalizedButton addContactsButton;
	private View permissionStub;
	private PermissionsManager pm;

	/**
	 * These adapter callbacks are created with the fragment but resolve the presenter and activity
	 * only when invoked.
	 */
	private final BiConsumer<CheckItem<Contact>, Boolean> checkAction = (item, checked) -> getPresenter().itemChecked(item, checked);
	private final Consumer<CheckItem<Contact>> clickOnIcon = item -> getPresenter().onIconClick(item, getLifecycleActivity());
	private final Consumer<CheckItem<Contact>> clickOnText = item -> getPresenter().onTextClick(item, getLifecycleActivity());

	/**
	 * The flag travels in the arguments bundle. isOnboarding reads it without a null check, so the
	 * fragment must be built through this method.
	 */
	public static ContactsSearchFragment create(boolean afterRegistration) {
		ContactsSearchFragment fragment = new ContactsSearchFragment();

		Bundle bundle = new Bundle();
		bundle.putBoolean(AFTER_REGISTRATION, afterRegistration);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected PresenterFactory<ContactsPresenter, IContactListView> factory() {
		return new ContactsPresenterFactory(isOnboarding());
	}

	private boolean isOnboarding() {
		return getArguments().getBoolean(AFTER_REGISTRATION);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.contacts_search_fragment, container, false);
		addContactsButton = v.findViewById(R.id.add_all_button);
		// This is the icon inside the empty-list view. The local of the same name declared below
		// is the permission stub's icon.
		stubImageView = v.findViewById(fr.im.R.id.empty).findViewById(fr.im.R.id.icon);

		// Built once per view creation and shared by the allow button, the dialog's positive
		// action and onResume.
		pm = PermissionsManager.build(getLifecycleActivity(), Manifest.permission.READ_CONTACTS)
				.setRequestCode(REQUEST_CODE);
		permissionStub = v.findViewById(R.id.permission_stub);

		View button = permissionStub.findViewById(R.id.allow_permission);
		button.setBackground(DrawableFactory.createButton(R.color.dgvg_main, getContext()));
		button.setOnClickListener(view -> {
			UnifyStatistics.clientTapAddFriendsGo();
			pm.checkAndRequest();
		});

		ImageView stubImageView = permissionStub.findViewById(fr.im.R.id.icon);
		ImageHelperKt.showServerImage(stubImageView, ImageType.STICKER.getMessageRef(FUNNY_BEAR), ShapeProvider.ORIGINAL);

		// The variable holds the negation: the stub is visible exactly when permission is missing.
		boolean accessGranted = !pm.accessGranted();
		setPermissionStubVisible(accessGranted);

		return v;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reloaded on every start.
		ImageHelperKt.showServerImage(stubImageView, ImageType.STICKER.getMessageRef(CRYING_BEAR), ShapeProvider.ORIGINAL);
	}

	@Override
	public void onResume() {
		super.onResume();

		setHasOptionsMenu(true);
		// A grant from the system dialog is seen here once the fragment resumes. The presenter
		// ignores calls after the first.
		if (pm.accessGranted()) {
			getPresenter().accessGranted(getContext());
		}
	}

	@Override
	protected RecyclerViewAdapter createAdapter() {
		return new ContactsAdapter(requireContext(), checkAction, clickOnIcon, clickOnText);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Any denied entry logs "denied", checks for a permanent block, and returns. "granted" is
		// logged only when every result is granted. The presenter is not told here; onResume does
		// that.
		if (requestCode == REQUEST_CODE && grantResults.length > 0) {
			for (int i = 0; i < grantResults.length; ++i) {
				if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
					UnifyStatistics.clientPermission("denied", "contacts");

					ICommonNavigator commonNavigator = Components.getICommonNavigator();
					FragmentActivity lifecycleActivity = getLifecycleActivity();
					if (commonNavigator != null && lifecycleActivity != null) {
						commonNavigator.checkPermanentBlockNotification(
								lifecycleActivity,
								"permission_caption_contacts",
								"permission_access_denied_permanently_contacts",
								permissions[i]);
					}

					return;
				}
			}
			UnifyStatistics.clientPermission("granted", "contacts");
		}
	}

	@Override
	public void setPermissionStubVisible(boolean visible) {
		// The stub and the add button are never shown together.
		if (visible) {
			permissionStub.setVisibility(View.VISIBLE);
			addContactsButton.setVisibility(View.GONE);
		} else {
			permissionStub.setVisibility(View.GONE);
			addContactsButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void openInvites() {
		UnifyStatistics.clientScreenInviteFriends("add_friends");
		// The invite screen gets an options menu only during onboarding. It replaces the whole
		// content area under this fragment's tag.
		Fragment fragment = InviteFragment.newInstance(false, false);
		fragment.setHasOptionsMenu(isOnboarding());
		getLifecycleActivity().getSupportFragmentManager()
				.beginTransaction()
				.replace(android.R.id.content, fragment, getTag())
				.commit();
	}

	@Override
	public void close(boolean openFriends) {
		// During onboarding the contacts step is marked finished before the activity closes, if
		// the use cases are available.
		if (isOnboarding()) {
			IOnboardingUseCases onboardingUseCases = Components.getOnboardingUseCases();
			if (onboardingUseCases != null) {
				onboardingUseCases.setOnboardingStepFinished(OnboardingStep.ANALYZE_CONTACTS);
			}
		}
		getLifecycleActivity().finish();
	}

	@Override
	public void showCancelPreventDialogPermissionDenied() {
		new ConfirmDialog()
				.setCaption(L10n.localize("contacts_dialog_permission_denied_title"))
				.setText(L10n.localize("contacts_dialog_permission_denied_text"))
				.setPositiveText(L10n.localize("get_to_know"))
				.setNegativeText(L10n.localize("cancel"))
				.setPositiveAction(() -> {
					UnifyStatistics.clientTapAddFriendsGoOnPreventSkip();
					pm.checkAndRequest();
				})
				.setNegativeAction(() -> {
					Activity activity = getLifecycleActivity();
					if (activity != null) {
						activity.finish();
					}
				})
				.show(getLifecycleActivity());
	}

	@Override
	public void showCancelPreventDialogAddContacts() {
		new ConfirmDialog()
				.setCaption(L10n.localize("contacts_dialog_cancel_analyze_title"))
				.setText(L10n.localize("contacts_dialog_cancel_analyze_text"))
				.setPositiveText(L10n.localize("action_button_add"))
				.setNegativeText(L10n.localize("cancel"))
				.setPositiveAction(() -> getPresenter().addContacts())
				.setNegativeAction(() -> getLifecycleActivity().finish())
				.show(getLifecycleActivity());
	}

	@Override
	public void showFriendshipsSent(int count) {
		DialogBuilder.showToastShort(L10n.localizePlural("contacts_friendship_request_sent", count));
	}

	@Override
	public void setUpAddContactsButton(String l10nKey, boolean enabled) {
		// With no action, a click does nothing.
		setUpAddContactsButton(l10nKey, enabled, () -> {});
	}

	@Override
	public void setUpAddContactsButton(String l10nKey, boolean enabled, Action action) {
		// The colour follows the enabled flag: enabled uses primary_primary, disabled uses
		// outline_12pc.
		setUpAddContactsButton(l10nKey, enabled, enabled ? R.color.primary_primary : R.color.outline_12pc, action);
	}

	@Override
	public void setUpAddContactsButton(String l10nKey, boolean enabled, @ColorRes int buttonColorRes, @NonNull final Action action) {
		// The key is passed to setText unchanged.
		addContactsButton.setText(l10nKey);
		addContactsButton.setBackground(DrawableFactory.createButton(buttonColorRes, getContext()));
		addContactsButton.setEnabled(enabled);
		// The text colour comes from a theme attribute matching the enabled state, so it contrasts
		// with the chosen background.
		@AttrRes int textColorAttr = enabled ? R.attr.themeOnPrimaryPrimary : R.attr.themeOnSurfaceDisabled;
		addContactsButton.setTextColor(ContextUtilsKt.getAttrColor(requireContext(), textColorAttr));
		// Action.run may throw a checked exception; it is printed and not rethrown, so a failing
		// action leaves the screen as it was.
		addContactsButton.setOnClickListener(view -> {
			try {
				action.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	/**
	 * Lets the hosting screen trigger the same finish logic as the "later" menu item.
	 */
	public void onFinishPressed() {
		getPresenter().onFinishPressed();
	}

	@Override
	protected IContactListView getPresentedView() {
		return this;
	}

	@Override
	public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater inflater) {
		if (isOnboarding()) {
			inflater.inflate(R.menu.menu_later, menu);
		} else {
			inflater.inflate(R.menu.menu_analyzer, menu);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The invite item opens invites and the later item runs the presenter's finish logic. The
		// superclass handler runs in every case.
		switch (item.getItemId()) {
			case R.id.menu_invite:
				openInvites();
				break;
			case R.id.menu_later:
				getPresenter().onFinishPressed();
				break;
		}
        return super.onOptionsItemSelected(item);
    }
}

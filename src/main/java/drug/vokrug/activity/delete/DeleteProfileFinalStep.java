/*
 * Runs the last screen of the profile-deletion flow: a delete button opens a confirmation dialog,
 * and only its positive action sends DeleteMeCommand. The status in the command's reply picks the
 * outcome. Status 0 turns off auto-login, marks the user deleted in preferences, shows a toast,
 * flags logout and stops the core. Status 1 logs an exception and closes the activity, and any
 * other status swaps in DeleteProfileTooOftenFragment. The preferences component is fetched in
 * onCreate and read later from the command callback.
 */
package drug.vokrug.activity.delete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.command.DeleteMeCommand;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.uikit.DrawableFactory;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished;
import drug.vokrug.widget.BaseFragment;

public class DeleteProfileFinalStep extends BaseFragment {

    /**
     * Set in onCreate and only read inside the command callback, so it is in place before any
     * delete request can be sent.
     */
    PreferencesComponent prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = Components.getPreferencesComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delete_profile_final_step, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((DeleteProfileActivity) getLifecycleActivity()).getSupportActionBar().setTitle(L10n.localize("profile_delete_title"));

        final View btnDelete = view.findViewById(R.id.btn_delete);
        btnDelete.setOnClickListener(v -> deleteProfile());
        // The button's background is built in code from the given ARGB colour value rather than
        // taken from the layout.
        btnDelete.setBackgroundDrawable(DrawableFactory.createButton(getLifecycleActivity(), 0xffdf000b));
    }

    private void deleteProfile() {
        final FragmentActivity activity = getLifecycleActivity();
        // Nothing is sent until the user confirms; cancelling just closes the dialog and leaves
        // the profile untouched.
        new ConfirmDialog()
                .setText(L10n.localize("profile_delete_dialog_message"))
                .setCaption(L10n.localize("profile_delete_dialog"))
                .setPositiveText(L10n.localize("profile_delete_dialog_ok"))
                .setPositiveAction(() -> deleteUserProfileAndAssociatedInfo())
                .setNegativeText(L10n.localize("profile_delete_dialog_cancel"))
                .show(activity);
    }

    private void deleteUserProfileAndAssociatedInfo() {
        new DeleteMeCommand().send(new OptionalOnCommandParseFinished() {
            @Override
            public void onParseFinished(long cid, Object[] objects) {
                // The first parsed object must be a Long; a different type would throw
                // ClassCastException, and a null would throw NullPointerException on unboxing.
                long status = (Long) objects[0];
                // Success path: auto-login is cleared and the deleted flag is saved before the
                // logout flag is set and the core is stopped.
                if (status == 0) {
                    Components.getAuthUseCases().setAutoLogin(false);
                    prefs.setUserDeleted();
                    DialogBuilder.showToastLong("delete_profile_success");
                    Components.getUserStateComponent().setLogout(true);
                    // the logout asked for: the core stops (the session ends, its screens close), as
                    // MyProfileActivity's deletion does
                    drug.vokrug.system.ClientCore.getInstance().stopCore();
                } else if (status == 1) {
                    // Status 1 records a message-less IllegalStateException for crash reports,
                    // then simply closes the deletion screen without telling the user.
                    CrashCollector.logException(new IllegalStateException());
                    getLifecycleActivity().finish();
                } else {
                    // Every status other than 0 and 1 lands here and replaces the whole content
                    // area with the too-often screen.
                    getLifecycleActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(android.R.id.content, new DeleteProfileTooOftenFragment())
                            .commit();
                }
            }
        });
    }
}

/*
 * Runs the first step of the profile-deletion flow: the user picks an answer in a radio group, and
 * the options menu offers a next item only once some answer is checked. Choosing next with the
 * disable-notifications answer opens the advanced notification settings and stays in the flow. Any
 * other answer replaces the content with DeleteProfileStep2Fragment. Each choice is reported
 * through DeleteProfileActivity.s.userAction.
 */
package drug.vokrug.activity.delete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.settings.notifications.view.AdvancedNotificationPreferencesFragment;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.l10n.app.L10nFragment;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

public class DeleteProfileStep1Fragment extends L10nFragment {

    /**
     * Stays null until onViewCreated, which is why the menu callback checks it before reading the
     * selection.
     */
    private RadioGroup radioGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the menu callback runs at all; without it the next item could never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater inflater) {
        // -1 is RadioGroup's value for no selection. Before the view exists or while nothing is
        // checked, no menu is inflated, so next cannot be pressed without an answer.
        if (radioGroup != null && radioGroup.getCheckedRadioButtonId() != -1) {
            inflater.inflate(R.menu.delete_profile, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_next) {
            // Only this one answer is special-cased. Every other checked answer, whichever button
            // it is, goes to step 2.
            if (radioGroup.getCheckedRadioButtonId() == R.id.answer_disable_notifications) {
                disableNotifications();
                DeleteProfileActivity.s.userAction("disable_notifications");
            } else {
                showStep2();
                DeleteProfileActivity.s.userAction("disable_delete");
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showStep2() {
        getLifecycleActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, new DeleteProfileStep2Fragment())
                .commit();
    }

    private void disableNotifications() {
        AdvancedNotificationPreferencesFragment.show(getLifecycleActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delete_profile_step1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((DeleteProfileActivity) getLifecycleActivity()).getSupportActionBar().setTitle(L10n.localize("profile_delete_title"));

        final ImageView img = view.findViewById(R.id.img);
        // Shows a server-hosted sticker image, kept in its original shape, above the answers.
        ImageHelperKt.showServerImage(img, ImageType.STICKER.getMessageRef(171L), ShapeProvider.ORIGINAL);

        radioGroup = view.findViewById(R.id.answer_list);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Rebuilds the menu so the next item appears as soon as the first answer is
                // checked.
                getLifecycleActivity().supportInvalidateOptionsMenu();
            }
        });
    }
}

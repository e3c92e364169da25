/*
 * Runs the second step of the profile-deletion flow, where the user may give a reason from a radio
 * group. Unlike step 1, the next item is always in the menu, so answering is optional. Next
 * reports the chosen reason, or skip_answer2 when none is checked, through
 * DeleteProfileActivity.s.userAction. It then replaces the content with DeleteProfileFinalStep.
 */
package drug.vokrug.activity.delete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.l10n.app.L10nFragment;

public class DeleteProfileStep2Fragment extends L10nFragment {

    private RadioGroup radioGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated without looking at the selection, so next works even with no answer
        // checked.
        inflater.inflate(R.menu.delete_profile, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_next) {
            // Returns -1 when nothing is checked, and -1 matches none of the reason ids.
            int id = radioGroup.getCheckedRadioButtonId();
            if (id == R.id.answer_want_to_hide_a_phone) {
                DeleteProfileActivity.s.userAction("answer_want_to_hide_a_phone");
            } else if (id == R.id.answer_found_love) {
                DeleteProfileActivity.s.userAction("answer_found_love");
            } else if (id == R.id.answer_too_many_ads) {
                DeleteProfileActivity.s.userAction("answer_too_many_ads");
            } else if (id == R.id.answer_i_dont_understand) {
                DeleteProfileActivity.s.userAction("answer_i_dont_understand");
            } else {
                // Reached both with no answer and with any checked button not listed above, so
                // both are reported as a skip.
                DeleteProfileActivity.s.userAction("skip_answer2");
            }
            // The final step is shown whatever the answer was; the reason only changes the
            // reported action.
            showFinalStep();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFinalStep() {
        getLifecycleActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, new DeleteProfileFinalStep())
                .commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delete_profile_step2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((DeleteProfileActivity) getLifecycleActivity()).getSupportActionBar().setTitle(L10n.localize("profile_delete_title_reason"));

        radioGroup = view.findViewById(R.id.answer_list);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> getLifecycleActivity().supportInvalidateOptionsMenu());
    }

}

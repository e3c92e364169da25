/*
 * Shows the present-category picker as its own screen. It first asks billing for a paid service;
 * when none comes back it logs an error and shows an info dialog, and dismissing that dialog
 * closes the activity. Otherwise it adds a PresentCategoriesDialog fragment that carries the
 * target user id from the launch intent. Depending on a config flag, it either sets up the action
 * bar with a title, a cost subtitle and an up arrow, or hides the bar. A result from either of two
 * child request codes closes the screen with RESULT_OK for the caller that used start.
 */
package drug.vokrug.utils.dialog;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;

import drug.vokrug.L10n;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.billing.PaidService;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.Config;
import drug.vokrug.utils.crash.CrashCollector;

import fr.im.R;

public class PresentCategoriesActivity extends UpdateableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PaidService paidService = Components.getBilling().getPaidService("c");
        if(paidService == null) {
            CrashCollector.logThrowable(new IllegalStateException("disabled paid service: present service"));
            new InfoDialog().setText("oops_present_not_available").setCaption("error").setDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    finish();
                }
            }).showDialog(this);
        } else {
            PresentCategoriesDialog pcd = null;
            // The fragment is added only on first creation, because after recreation the fragment
            // manager restores the existing fragment and a second add would stack a copy on top of
            // it.
            if(savedInstanceState == null) {
                pcd = new PresentCategoriesDialog();
                Bundle b = new Bundle();
                // A launch intent without the extra falls back to user id 0.
                b.putLong("uid", getIntent().getLongExtra("uid", 0));
                pcd.setArguments(b);
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, pcd).commit();
            }

            ActionBar ab = getSupportActionBar();
            if(Config.PRESENTS_NEW_DIALOG_SKIP_MESSAGE.asBoolean()) {
                ab.setTitle(L10n.translate("presents"));
                // The cost is formatted as a decimal integer and passed as the single argument of
                // the localized subtitle string.
                ab.setSubtitle(L10n.translateArg("costs_seven_coins", String.format("%d", paidService.getCost())));
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setIcon(R.drawable.ic_om_gift);
            } else {
                ab.hide();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result or any other request code is ignored and the activity stays open.
        if(resultCode == RESULT_OK) {
            if(requestCode == 1934
                    || requestCode == 56284
                ) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Launches with request code 4827, which lets the caller's onActivityResult tell this screen's
     * result apart from others.
     */
    public static void start(FragmentActivity activity, Long uid) {
        Intent intent = new Intent(activity, PresentCategoriesActivity.class);
        intent.putExtra("uid", uid);
        activity.startActivityForResult(intent, 4827);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
        // The up arrow closes the screen without setting a result.
        case android.R.id.home:
            finish();
            break;

        default:
            ret = super.onOptionsItemSelected(item);
            break;
        }
        return ret;
    }
}

/*
 * Handles touches on an ad's close button. A down followed by an up counts as a click. For a known
 * current user, a VIP user is told the ads will go away, and anyone else is sent into the VIP flow
 * tagged with the list's source. Every click logs a statistics event.
 */
package drug.vokrug.activity.material.main.ads;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.Statistics;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.vip.AdSource;

public class AdsCloseListener implements View.OnTouchListener {

    private final AdSource source;
    private final FragmentActivity fragmentActivity;
    private boolean pressed;

    public AdsCloseListener(FragmentActivity activity, AdSource source) {
        this.source = source;
        this.fragmentActivity = activity;
    }

    public void onClick() {
        CurrentUserInfo currentUser = Components.getUserStorageComponent().getCurrentUser();
        if (currentUser != null) {
            // A vip value of exactly 1 counts as already VIP.
            if (currentUser.getVip() == 1) {
                ConfirmDialog.showTextWithOkButton(fragmentActivity, L10n.localize("ok"), L10n.localize("vip_ads_waiting_for_exit"));
            } else {
                Components.getVipNavigator().launchFromAdClose(fragmentActivity, source);
            }
        }
        // The event is logged even when no current user is available. Its name ends with the
        // source's string in lower case.
        Statistics.userAction("vip.advertising.close." + source.toString().toLowerCase());
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // The flag makes an up event fire only after a down on this view was seen.
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
            pressed = true;
        if (ev.getAction() == MotionEvent.ACTION_UP && pressed) {
            pressed = false;
            onClick();
        }
        // Every event is consumed, so touches on the close button never reach the views beneath
        // it.
        return true;
    }
}

/*
 * Shows the call menu item only to users whose region the config enables. A tap on it opens a
 * purchase prompt, and confirming that prompt only shows a "feature coming soon" notice. Each step
 * reports a statistics event: shown, tap, confirm or cancel. The config is read again on every
 * call, not cached.
 */
package drug.vokrug.activity.profile

import android.view.MenuItem
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.dialog.ConfirmDialog
import io.reactivex.Single
import java.util.concurrent.TimeUnit

object FakeAudioCallUseCase {

    @JvmStatic
    fun setUpMenu(callMenu: MenuItem?, pager: ViewPager?, splitMode: Boolean, dataPosition: Int) {
        // Despite its name, this holds a Boolean: whether the current user's region is enabled.
        val regionId = FakeAudioCallConfig.Factory.get().regions.isEnabled(getUserRegion())
        if (!regionId) {
            callMenu?.isVisible = false
        } else {
            // In split mode an enabled region leaves the item's visibility untouched.
            if (!splitMode) {
                // The item is hidden while the pager already shows dataPosition. For example,
                // currentItem 2 with dataPosition 2 hides it, and a null pager always shows it.
                val visible = pager == null || pager.currentItem != dataPosition
                callMenu?.isVisible = visible
                if (visible) UnifyStatistics.clientFakeButtonAudio("shown")
            }
        }
    }

    private fun getUserRegion() : String {
        // With no current user, the empty region id is passed on as is to isEnabled and to the
        // description lookup.
        return Components.getCurrentUser()?.regionId ?: ""
    }

    @JvmStatic
    fun handleMenuClick(activity: FragmentActivity) {
        val descriptionText = FakeAudioCallConfig.Factory.get().getLocalizedDescription(getUserRegion())
        UnifyStatistics.clientFakeButtonAudio("tap")
        ConfirmDialog()
                .setCaption(L10n.localize("call_buy_minutes"))
                .setText(descriptionText)
                .setNegativeText(L10n.localize("cancel"))
                .setPositiveText(L10n.localize("purchase"))
                .setPositiveAction {
                    UnifyStatistics.clientFakeButtonAudio("confirm")
                    // Shows the follow-up notice 300 ms later on the UI thread, and errors go to
                    // handleThrowable.
                    Single.just(activity)
                            .delay(300, TimeUnit.MILLISECONDS)
                            .observeOn(UIScheduler.uiThread())
                            .subscribe({
                                ConfirmDialog.showTextWithOkButton(it,
                                        L10n.localize("ok"),
                                        L10n.localize("new_feature_soon"),
                                        L10n.localize("new_feature_info"))
                            }, ::handleThrowable)
                }
                .setNegativeAction {
                    UnifyStatistics.clientFakeButtonAudio("cancel")
                }
                .show(activity)
    }

}

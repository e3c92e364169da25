/*
 * Implements the main screen's navigation actions. Most methods first record a UnifyStatistics
 * event, then open a named page through PageFactory or start an activity. Moderation, support and
 * geo search go through constructor-injected collaborators, while the other destinations use
 * static helpers. The class keeps no state beyond those injected dependencies.
 */
package drug.vokrug.activity.material.main

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import drug.vokrug.IMainScreenNavigator
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.AnalysisContactsResultActivity
import drug.vokrug.activity.PageFactory
import drug.vokrug.activity.invite.InviteActivity
import drug.vokrug.activity.material.main.geosearch.navigator.IGeoSearchNavigator
import drug.vokrug.activity.moderation.ModerationActivity
import drug.vokrug.activity.moderation.ModerationComponent
import drug.vokrug.activity.settings.PreferenceFragmentActivity
import drug.vokrug.debug.DebugMonitorActivity
import drug.vokrug.messaging.chat.navigator.ISupportNavigator
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.utils.DialogBuilder

import javax.inject.Inject

class MainScreenNavigator @Inject constructor(
        private val moderationComponent: ModerationComponent,
        private val supportNavigator: ISupportNavigator,
        private val geoSearchNavigator: IGeoSearchNavigator
) : IMainScreenNavigator {

    override fun openFriendsFragment(activity: FragmentActivity) {
        UnifyStatistics.clientFriendsScreen()
        // The page keys passed to PageFactory here are the same names the placement config uses,
        // such as "Friends" and "GuestList".
        PageFactory.showPage("Friends", activity)
    }

    override fun openGuestsFragment(activity: FragmentActivity) {
        UnifyStatistics.clientGuestsScreen("opened")
        PageFactory.showPage("GuestList",activity)
    }

    override fun openRatingFragment(activity: FragmentActivity) {
        // The rating page statistic is always reported with "day".
        UnifyStatistics.clientScreenPaidRating("day")
        PageFactory.showPage("PaidRating", activity)
    }

    override fun openGamesFragment(activity: FragmentActivity, statSource: String) {
        PageFactory.openGames(activity, statSource)
    }

    override fun openModerationFragment(activity: FragmentActivity) {
        // Both branches log the same event. When a suggestion was received, the activity is
        // started only from the callback passed to agree, so it opens only if agree invokes it.
        if (moderationComponent.isSuggestionReceived()) {
            UnifyStatistics.clientTapOpenModeration("main_menu")
            moderationComponent.agree { ModerationActivity.start(activity) }
        } else {
            UnifyStatistics.clientTapOpenModeration("main_menu")
            ModerationActivity.start(activity)
        }
    }

    override fun openInviteFriendsFragment(activity: FragmentActivity) {
        // The source "menu" is passed to the invite screen.
        InviteActivity.start(false, activity, "menu")
    }

    override fun openGeoSearchFragment(activity: FragmentActivity) {
        UnifyStatistics.clientScreenGeoSearchList("main_menu.title")
        geoSearchNavigator.showSearch(activity)
    }

    override fun openDebugMonitorFragment(activity: FragmentActivity) {
        // No statistic is recorded for the debug monitor.
        activity.startActivity(Intent(activity, DebugMonitorActivity::class.java))
    }

    override fun openSupportFragment(activity: FragmentActivity) {
        supportNavigator.showSupport(activity, "main_menu")
    }

    override fun openSettingsFragment(activity: FragmentActivity) {
        UnifyStatistics.clientTapPreference("main")
        // The Intent is built from the activity's baseContext but started from the activity, with
        // a localized title and the settings layout resource as extras.
        val intent = Intent(activity.baseContext, PreferenceFragmentActivity::class.java)
        intent.putExtra("title", L10n.localize("preferences"))
        intent.putExtra("layout", R.layout.settings_layout)
        activity.startActivity(intent)
    }

    override fun openExitFragment(activity: FragmentActivity) {
        // Exit runs only from the positive action, which shows the exit progress dialog; no
        // negative action is set.
        ConfirmDialog()
                .setCaption(L10n.localize("menu_exit"))
                .setText(L10n.localize("material_drawer_exit_question"))
                .setPositiveText(L10n.localize("material_drawer_exit_question_yes"))
                .setPositiveAction { DialogBuilder.createExitProgressDialog(activity) }
                .setNegativeText(L10n.localize("material_drawer_exit_question_no"))
                .show(activity)
    }

    /**
     * No statistic is logged here; afterRegistration is passed straight through to the result
     * screen.
     */
    override fun openContactsAnalyzer(context: Context, afterRegistration: Boolean) {
        AnalysisContactsResultActivity.start(context, afterRegistration)
    }
}

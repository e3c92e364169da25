/*
 * Builds the main settings screen from a preference XML, gives each row a localized title and
 * sends taps on rows to navigators, dialogs or fragments. Language selection runs in three steps:
 * onCreatePreferences fills the language list with localized names, a tap opens a custom
 * single-choice dialog that stores the pick, and the shared preference change callback asks for
 * confirmation before switching language and restarting. Theme selection opens a choice dialog
 * whose result comes back through a shared ModalActionsViewModel, observed between onResume and
 * onPause. Both paths end in restartApp, which flags the user state for a restart and finishes the
 * activity.
 */
package drug.vokrug.activity.settings

import android.app.Activity
import android.os.Bundle
import android.content.DialogInterface
import android.content.SharedPreferences
import android.app.Fragment

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.preference.ListPreference
import androidx.preference.Preference

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasFragmentInjector

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UserInfoResources
import drug.vokrug.activity.blacklist.BlackListNavigatorImpl
import drug.vokrug.activity.settings.notifications.view.AdvancedNotificationPreferencesFragment
import drug.vokrug.app.DVApplication
import drug.vokrug.blacklist.BlacklistOpenSource
import drug.vokrug.blacklist.IBlackListNavigator
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.settings.ISystemSettingsNavigator
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.IThemesUseCases
import drug.vokrug.system.NightModeSetting
import drug.vokrug.system.command.LanguageChangeCommand
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction
import drug.vokrug.uikit.choicedialog.ChoiceDialogArgs
import drug.vokrug.uikit.modalactions.ModalActionsViewModel

import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onPause

import javax.inject.Inject

class MainPreferenceFragment : PreferencesFragment(), HasFragmentInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Key string read from R.string.language in onCreatePreferences and null before that; clicks,
     * dialog display and preference changes are all matched against it.
     */
    private var languageKey: String? = null
    private var languagePreference: ListPreference? = null
    /**
     * Display names kept in the same order as the supported language codes, so a dialog index is
     * also an index into the list's entry values.
     */
    private var localizedLanguages: Array<String?> = arrayOf()

    /**
     * Public var with a default, so it can be reassigned after construction.
     */
    var blackListNavigator: IBlackListNavigator = BlackListNavigatorImpl()

    private val settingsNavigator: ISystemSettingsNavigator = Components.getSystemSettingsNavigator()

    var themesUseCases: IThemesUseCases = Components.getThemesUseCases()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences)
        UnifyStatistics.clientScreenPreferences("main")
        languageKey = getString(R.string.language)

        // Maps each row's key resource to its localization key; every key must exist in
        // R.xml.preferences, or the !! throws.
        mapOf(
                R.string.language to "preference_language",
                R.string.live_chats to "preference_live_chats",
                R.string.theme_management to "preference_theme_management",
                R.string.screen_notifications to "preference_screen_push",
                R.string.blacklist_management to "user_profile_blacklist",
                R.string.messaging to "settings_category_messages",
                R.string.profile_management to "preference_profile_management",
                R.string.privacy to "preference_name_privacy",
                R.string.about to "menu_about"
        ).forEach { (prefKey, value) ->
            findPreference<Preference?>(getString(prefKey))!!.title = L10n.localize(value)
        }

        // The summary is computed only here, from the night mode at creation time.
        findPreference<Preference?>(getString(R.string.theme_management))!!.summary = getNightModeMenuSummary()

        // The cast throws if the row under this key is not a ListPreference.
        languagePreference = findPreference<Preference?>(languageKey!!) as ListPreference
        val supportedLanguages = L10n.getLocalization()!!.languages
        localizedLanguages = arrayOfNulls(supportedLanguages.size)
        val currentLanguage = L10n.getLocalization()!!.language
        for (i in localizedLanguages.indices) {
            localizedLanguages[i] = L10n.localize(getLanguageL10nKey(supportedLanguages[i]))
        }
        languagePreference!!.entries = localizedLanguages
        languagePreference!!.entryValues = supportedLanguages
        // If the current language is not among the codes, findIndexOfValue later returns -1 and
        // the dialog opens with nothing checked.
        languagePreference!!.value = currentLanguage
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        val key = preference.key

        // Each branch compares the tapped key with a string resource and returns true, so the base
        // class does not also handle a matched row.
        if (getString(R.string.profile_management) == key) {
            UnifyStatistics.clientTapPreference("main_account_management")
            // When the fragment is detached there is no activity, so only the statistics event is
            // sent.
            getLifecycleActivity()?.let {
                settingsNavigator.showProfileSettings(it, preference.title.toString())
            }
            return true
        }
        if (getString(R.string.messaging) == key) {
            UnifyStatistics.clientTapPreference("main_messaging")
            getLifecycleActivity()?.let {
                settingsNavigator.showMessageSettings(it)
            }
            return true
        }

        if (getString(R.string.blacklist_management) == key) {
            // Unlike the other rows, this one sends no statistics event and uses requireActivity,
            // which throws IllegalStateException when detached.
            blackListNavigator.openBlacklist(requireActivity(), BlacklistOpenSource.SETTINGS)
            return true
        }
        if (getString(R.string.privacy) == key) {
            UnifyStatistics.clientTapPreference("main_privacy")
            getLifecycleActivity()?.let {
                settingsNavigator.showPrivacySettings(it)
            }
            return true
        }
        if (getString(R.string.screen_notifications) == key) {
            UnifyStatistics.clientTapPreference("main_notification")
            AdvancedNotificationPreferencesFragment.show(getLifecycleActivity())
            return true
        }

        if (getString(R.string.live_chats) == key) {
            UnifyStatistics.clientTapPreference("main_live_chats")
            // If no broadcast navigator is available, the tap still counts as handled and only the
            // statistics event is sent.
            Components.getBroadcastNavigatorNullable()?.let { navigator ->
                getLifecycleActivity()?.let { activity ->
                    navigator.showSettingsUi(activity)
                }
            }
            return true
        }

        if (languageKey == key) {
            UnifyStatistics.clientTapPreference("main_language")
            // Index of the stored value among the entry values, for example 1 for "en" when the
            // codes are ["ru", "en"].
            val index = languagePreference!!.findIndexOfValue(languagePreference!!.value)
            AlertDialog.Builder(requireActivity())
                    .setTitle(preference.title)
                    .setCancelable(true)
                    .setSingleChoiceItems(localizedLanguages, index) { dialog, which ->
                        dialog.dismiss()
                        // Picking the already checked item only closes the dialog; another item is
                        // stored through setValueIndex, and onSharedPreferenceChanged reacts to
                        // that stored change.
                        if (which != index) {
                            languagePreference!!.setValueIndex(which)
                        }
                    }
                    .show()
            return true
        }

        if (getString(R.string.about) == key) {
            UnifyStatistics.clientTapPreference("main_about")
            getLifecycleActivity()?.let {
                settingsNavigator.showAbout(it)
            }
            return true
        }

        if (getString(R.string.theme_management) == key) {
            val data = ThemePreferenceDialogFragment.CurrentThemeData(themesUseCases.getNightModeSetting())
            val args = ChoiceDialogArgs(
                    L10n.localize("preference_theme_management"),
                    L10n.localize("close"),
                    L10n.localize("apply"),
                    null
            )
            // Nothing comes back from show; the user's choice arrives as a ChoiceDialogAction in
            // the subscription made in onResume.
            ThemePreferenceDialogFragment().show(parentFragmentManager, args, data)
            return true
        }

        // Rows with other keys fall through to the base handling.
        return super.onPreferenceTreeClick(preference)
    }

    // The language row opens its titled list in onPreferenceTreeClick, not the ListPreference's own.
    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference.key != languageKey) super.onDisplayPreferenceDialog(preference)
    }

    /**
     * Builds the localization key for a language code, for example "en" becomes "language.en".
     */
    private fun getLanguageL10nKey(localeCode: CharSequence): String {
        return "language.$localeCode"
    }

    override fun onResume() {
        // A new subscription is made on each resume and disposed on pause.
        super.onResume()

        // Applies a theme picked in the theme choice dialog and restarts the app when it changed
        ViewModelProvider(requireActivity()).get(ModalActionsViewModel::class.java)
                .getActionFlowable(ChoiceDialogAction::class.java)
                .map { it }
                .filter {
                    (it is ChoiceDialogAction.PrimaryAction && ThemePreferenceDialogFragment.ThemeSelectedAction::class.java.isInstance(it.data) ||
                            (it is ChoiceDialogAction.SecondaryAction && ThemePreferenceDialogFragment.DismissAction::class.java.isInstance(it.data)) ||
                            (it is ChoiceDialogAction.Dismiss)
                            )
                }
                .subscribe({
                    // Secondary and Dismiss actions pass the filter but fall into the empty
                    // branch, so only a primary action with a selected theme has any effect.
                    return@subscribe when (it) {
                        is ChoiceDialogAction.PrimaryAction -> {
                            (it.data as ThemePreferenceDialogFragment.ThemeSelectedAction).let {
                                // Choosing the theme that is already active changes nothing and
                                // does not restart.
                                if (it.theme != themesUseCases.getNightModeSetting()) {

                                    themesUseCases.setNightMode(it.theme)

                                    restartApp(getLifecycleActivity())
                                }
                            }
                        }
                        else -> {

                        }
                    }
                }, {
                    // An error ends the stream, so further dialog actions are ignored until the
                    // next onResume subscribes again.
                    handleThrowable(it)
                }).disposeBy(onPause)
    }


    /**
     * Runs the base handling first and then acts only on the language key.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        super.onSharedPreferenceChanged(sharedPreferences, key)
        if (key != languageKey) return
        val lang = L10n.getLocalization()!!.language
        // The stored value falls back to the current language, so a missing entry counts as no
        // change.
        val newLang = sharedPreferences.getString(key, lang)
        if (lang != newLang) {
            // Cancel writes the current language back into the list, which fires this callback
            // again, but lang and newLang are then equal, so no second dialog appears.
            AlertDialog.Builder(requireActivity())
                    .setTitle(L10n.localize("language_will_be_changed_after_restart"))
                    .setPositiveButton(L10n.localize("restart")) { dialog: DialogInterface?, id: Int ->
                        LanguageChangeCommand(newLang).send()

                        // The localization's language is set before the refresh calls that follow
                        // in this handler.
                        L10n.getLocalization()!!.language = newLang
                        DVApplication.raiseL10n()
                        UserInfoResources.updateValues()
                        drug.vokrug.utils.UserInfoResources.loadTexts()

                        // Session tracking is closed and the language change is recorded and
                        // flushed before the activity is finished.
                        Statistics.trackLongActionFinish("session.info", "session", "")
                        Statistics.trackAction("user.action", "language." + newLang)
                        Statistics.flush()

                        restartApp(getLifecycleActivity())
                    }
                    .setNegativeButton(L10n.localize("cancel")) { dialog: DialogInterface?, id: Int ->
                        languagePreference!!.value = L10n.getLocalization()!!.language
                    }
                    .show()
        }
    }

    /**
     * The when covers all three NightModeSetting values, so it needs no else branch.
     */
    private fun getNightModeMenuSummary(): String = when (themesUseCases.getNightModeSetting()) {
         NightModeSetting.ON ->  L10n.localize("preference_theme_dark")
         NightModeSetting.OFF ->  L10n.localize("preference_theme_light")
         NightModeSetting.FOLLOW_SYSTEM -> L10n.localize("preference_theme_system")

    }
    /**
     * Returns the injected dispatcher, which Dagger's HasFragmentInjector uses to inject child
     * fragments.
     */
    override fun fragmentInjector(): AndroidInjector<Fragment> {
        return androidInjector
    }

    companion object {
        private const val DEFAULT_BT_SETTINGS = 50

        // Marks the user state for a restart and closes the given activity
        fun restartApp(activity: Activity?) {
            // With a null activity only the flag is set and nothing is finished.
            Components.getUserStateComponent().restart = true
            if (activity != null) {
                activity.finish()
            }
        }

    }
}

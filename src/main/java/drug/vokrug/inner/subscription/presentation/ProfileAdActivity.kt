/*
 * Hosts the editing and purchase fragments for the user's profile ad and holds the ad's text,
 * phone and ttl, which the fragments use through the view properties. These values arrive as
 * Intent extras from start and are carried across recreation in the saved Bundle, together with
 * the current screen tag and the unsaved-changes flag. The text and phone setters raise that flag,
 * and pressing back at the root then offers to save. Saving writes the values to the current user
 * and sends them to the server in a SaveUserInfoCommand.
 */
package drug.vokrug.inner.subscription.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.system.command.SaveUserInfoCommand
import drug.vokrug.uikit.dialog.ConfirmDialog

import kotlin.jvm.JvmStatic

class ProfileAdActivity : UpdateableActivity(), IProfileAdView {

    /**
     * The tag serves both as the fragment tag in the fragment manager and as the value stored in
     * extras and state to pick the screen again.
     */
    enum class Screen(val tag: String) {
        EDITING("edit"),
        PURCHASE("purchase")
    }

    private var text: String? = null
    private var phone: String? = null
    private var ttl: Long? = null

    /**
     * The setter marks changes only when the value really differs, so assigning the same text does
     * not trigger the save dialog.
     */
    override var adText: String?
        get() = text
        set(value) {
            if (text != value) {
                needSaveChanges = true
                text = value
            }
        }

    override var adPhone: String?
        get() = phone
        set(value) {
            if (phone != value) {
                needSaveChanges = true
                phone = value
            }
        }

    /**
     * Unlike text and phone, setting the ttl never raises needSaveChanges, and saveAdDataToServer
     * does not send it.
     */
    override var adTtl: Long?
        get() = ttl
        set(value) {
            ttl = value
        }

    private var screenTag: String? = null
    /**
     * This flag is restored from saved state but never read from the launch intent, so a fresh
     * start begins with false.
     */
    private var needSaveChanges: Boolean = false

    companion object {

        private const val EXTRA_TEXT: String = "drug.vokrug.inner.subscription.presentation.EXTRA_TEXT"
        private const val EXTRA_PHONE: String = "drug.vokrug.inner.subscription.presentation.EXTRA_PHONE"
        private const val EXTRA_TTL: String = "drug.vokrug.inner.subscription.presentation.EXTRA_TTL"
        private const val EXTRA_SCREEN_TAG: String = "drug.vokrug.inner.subscription.presentation.EXTRA_SCREEN_TAG"
        private const val EXTRA_NEED_SAVE_CHANGES = "drug.vokrug.inner.subscription.presentation.EXTRA_NEED_SAVE_CHANGES"

        @JvmStatic
        fun start(activity: Activity, text: String?, phone: String?, ttl: Long?, screen: Screen?) {
            val intent = Intent(activity, ProfileAdActivity::class.java)
            // Nulls are replaced by "", 0L and EDITING so that onCreate reads defaults. For
            // example, start(activity, null, null, null, null) opens the editing screen with empty
            // text and a ttl of 0.
            intent.putExtra(EXTRA_TEXT, text ?: "")
            intent.putExtra(EXTRA_PHONE, phone ?: "")
            intent.putExtra(EXTRA_TTL, ttl ?: 0L)
            intent.putExtra(EXTRA_SCREEN_TAG, (screen ?: Screen.EDITING).tag)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val userUiComponent = Components.getUserUiComponent()
        // Without a user UI component nothing can be injected. In that case super is called with
        // null state so nothing is restored, the activity returns to the launcher, and the method
        // exits before any extras are read.
        if (userUiComponent == null) {
            super.onCreate(null)
            returnToLauncher()
            return
        } else {
            userUiComponent.inject(this)
            super.onCreate(savedInstanceState)
        }

        // Saved state takes priority over the intent, so edits made before recreation survive and
        // screenTag reflects the last screen shown.
        if (savedInstanceState != null) {
            text = savedInstanceState.getString(EXTRA_TEXT)
            phone = savedInstanceState.getString(EXTRA_PHONE)
            ttl = savedInstanceState.getLong(EXTRA_TTL)
            screenTag = savedInstanceState.getString(EXTRA_SCREEN_TAG)
            needSaveChanges = savedInstanceState.getBoolean(EXTRA_NEED_SAVE_CHANGES)
        } else {
            text = intent.getStringExtra(EXTRA_TEXT)
            phone = intent.getStringExtra(EXTRA_PHONE)
            ttl = intent.getLongExtra(EXTRA_TTL, 0L)
            screenTag = intent.getStringExtra(EXTRA_SCREEN_TAG)
        }

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // restore previous fragment
        val screen = Screen.values().find { it -> it.tag == screenTag }
        // A tag that matches no Screen yields null, and goToScreen then shows nothing. The first
        // screen is not put on the back stack, so it stays the root.
        goToScreen(screen, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_TEXT, text)
        outState.putString(EXTRA_PHONE, phone)
        // A null ttl is stored as 0L, so after recreation adTtl returns 0 rather than null.
        outState.putLong(EXTRA_TTL, ttl ?: 0L)
        outState.putString(EXTRA_SCREEN_TAG, screenTag)
        outState.putBoolean(EXTRA_NEED_SAVE_CHANGES, needSaveChanges)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The dialog appears only at the root, with no fragment back stack, and with unsaved
        // changes. Otherwise back pops a stacked fragment or finishes. OK saves and then finishes,
        // while cancel finishes and drops the edits.
        if (supportFragmentManager.backStackEntryCount == 0 && needSaveChanges) {
            ConfirmDialog()
                    .setCaption(L10n.localize("profile_ad_save_changes_dialog_caption"))
                    .setPositiveText(L10n.localize("ok"))
                    .setPositiveAction {
                        saveAdDataToServer()
                        finish()
                    }
                    .setNegativeText(L10n.localize("cancel"))
                    .setNegativeAction {
                        finish()
                    }
                    .show(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun goToScreen(screen: Screen?, addToBackStack: Boolean) {
        if (screen == null) {
            // Unknown screen tag: do nothing
            return
        }
        // If a fragment with this tag already exists, for example one restored by the fragment
        // manager after recreation, nothing is added, which avoids stacking a duplicate.
        val currentFragment = supportFragmentManager.findFragmentByTag(screen.tag)
        if (currentFragment == null) {
            val newFragment = when (screen) {
                Screen.EDITING -> ProfileAdEditingFragment.create()
                Screen.PURCHASE -> ProfileAdPurchaseFragment.create()
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out, R.anim.fragment_in_pop, R.anim.fragment_out_pop)
            transaction.replace(android.R.id.content, newFragment, screen.tag)

            // When the screen is added to the back stack, back from it returns to the previous
            // screen, played with the two pop animations.
            if (addToBackStack) transaction.addToBackStack(null)

            transaction.commit()
        }
    }

    override fun saveAdDataToServer() {
        var propertiesAreChanged = false

        // propertiesAreChanged becomes true only when a current user exists. In that case the
        // local user fields are updated, and the command sends both fields, with nulls sent as "".
        val user = Components.getCurrentUserNullable()
        if (user != null) {
            propertiesAreChanged = true
            user.adText = text
            user.adPhone = phone
        }

        if (propertiesAreChanged) {
            SaveUserInfoCommand(
                    arrayListOf(
                            SaveUserInfoCommand.UserInfoData(Field.AD_TEXT, text ?: ""),
                            SaveUserInfoCommand.UserInfoData(Field.AD_PHONE, phone ?: "")
                    )
            ).send()
        }
    }
}

/*
 * Runs the phone-number change screen. It injects the change-phone use cases, shows the
 * change-phone fragment, and in onStart subscribes to two state streams: requesting the change,
 * then applying it with a code. Error states become confirm dialogs that either step back or close
 * the activity, depending on the dialog's tag. A successful apply fetches the new full number and
 * opens the completion screen. Every subscription made in onStart is disposed in onStop, so they
 * are rebuilt each time the activity becomes visible.
 */
package drug.vokrug.activity.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.auth.domain.ApplyPhoneChangeState
import drug.vokrug.auth.domain.ChangePhoneState
import drug.vokrug.auth.domain.IChangePhoneUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import javax.inject.Inject

class ChangePhoneActivity : AuthActivity() {

    @Inject
    lateinit var changePhoneUseCases: IChangePhoneUseCases

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without a network component nothing can be injected, so the activity still calls
        // super.onCreate, as Android requires, and leaves for the launcher. It passes a null
        // bundle so no saved state is restored.
        val component = Components.getNetworkComponent()
        if (component == null) {
            super.onCreate(null)
            this.returnToLauncher()
            return
        }
        // Injection runs before super.onCreate so that changePhoneUseCases is already set while
        // base-class setup runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
        enterIfLoggedIn = false

        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setDisplayUseLogoEnabled(false)
            // A transparent icon hides any logo in the action bar but keeps the up arrow and
            // title.
            setIcon(android.R.color.transparent)
        }

        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            gotoFragment(AuthFragmentChangePhone.getFragment(null))
        }
    }

    override fun onExitFromAuth(fragment: Fragment?, stats: StringBuilder) {
        finish()
    }

    /**
     * Tapping the title or the up arrow closes the whole flow rather than stepping back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.title, android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // Dialog results are observed by tag rather than per dialog, so a dialog restored after
        // recreation still triggers its action. Errors are reported and swallowed so the stream
        // completes quietly.
        commonNavigator.getConfirmUiResult(supportFragmentManager, TAG_BACK_ON_OK)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { onBackPressed() }
                .disposeBy(lifecycle.disposers.onStop)

        commonNavigator.getConfirmUiResult(supportFragmentManager, TAG_FINISH_ON_OK)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { finish() }
                .disposeBy(lifecycle.disposers.onStop)

        changePhoneUseCases.getPhoneChangeStateFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    // SUCCESS and WAIT_FOR_CODE need no UI here; the fragment flow handles them.
                    when (it) {
                        ChangePhoneState.TIMEOUT,
                        ChangePhoneState.ERROR -> showPassError("timeout", TAG_FINISH_ON_OK, "change_number_error_accept") { finish() }
                        // Errors the user can correct, such as a wrong current or new number, use
                        // TAG_BACK_ON_OK to return to the input step. Unrecoverable ones use
                        // TAG_FINISH_ON_OK to close the activity.
                        ChangePhoneState.ERROR_CURRENT_CELL_IS_NOT_BELONG_TO_USER -> showPassError("wrong_current_cell", TAG_BACK_ON_OK, "change_number_error_current_number") { onBackPressed() }
                        ChangePhoneState.ERROR_NEW_PHONE_WRONG_FORMAT -> showPassError("wrong_new_cell", TAG_BACK_ON_OK, "mt_confirm_failed_wrong_number") { onBackPressed() }
                        ChangePhoneState.ERROR_NEW_PHONE_IS_OCCUPIED -> showPassError("already_registered", TAG_BACK_ON_OK, "change_number_error_occupied") { onBackPressed() }
                        ChangePhoneState.ERROR_ATTEMPTS_LIMIT_PER_MONTH,
                        ChangePhoneState.ERROR_ATTEMPTS_LIMIT_PER_DAY -> showPassError("limit_exceed", TAG_FINISH_ON_OK, "change_number_error_attempts_limit") { finish() }
                        ChangePhoneState.ERROR_NOT_ALLOWED_FOR_THE_REGION -> showPassError("region_blocked", TAG_FINISH_ON_OK, "change_number_blocked_for_region") { finish() }
                        ChangePhoneState.SUCCESS,
                        ChangePhoneState.WAIT_FOR_CODE -> Unit
                    }
                }, {
                    handleThrowable(it)
                })
                .disposeBy(lifecycle.disposers.onStop)

        changePhoneUseCases.getApplyPhoneChangeStateFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    when (it) {
                        ApplyPhoneChangeState.TIMEOUT,
                        ApplyPhoneChangeState.ERROR -> showPassError("timeout", TAG_FINISH_ON_OK, "change_number_error_accept") { finish() }
                        // A wrong code passes no consumer. Its action comes only from the
                        // TAG_BACK_ON_OK listener subscribed in onStart.
                        ApplyPhoneChangeState.ERROR_WRONG_CODE -> showPassError("wrong_code", TAG_BACK_ON_OK, "change_number_error_code")
                        ApplyPhoneChangeState.ERROR_OLD_CODE_OR_NOT_EXIST -> showPassError("no_longer_valid", TAG_FINISH_ON_OK, "change_number_error_pass_expired") { finish() }
                        ApplyPhoneChangeState.ERROR_NEW_PHONE_IS_OCCUPIED -> showPassError("already_registered", TAG_BACK_ON_OK, "change_number_error_occupied") { onBackPressed() }
                        ApplyPhoneChangeState.SUCCESS -> {
                            // This subscription is bound to onDestroy instead of onStop, so
                            // navigating to the completion screen is not cancelled if the activity
                            // stops while the number is loading.
                            changePhoneUseCases.getNewFullPhoneFlow()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(UIScheduler.uiThread())
                                    .subscribe({
                                        // The activity finishes after starting the completion
                                        // screen, so Back does not return to the finished flow.
                                        ChangePhoneCompleteActivity.start(this, it)
                                        finish()
                                    }, {
                                        handleThrowable(it)
                                    })
                                    .disposeBy(lifecycle.disposers.onDestroy)
                        }
                    }
                }, {
                    handleThrowable(it)
                })
                .disposeBy(lifecycle.disposers.onStop)
    }

    /**
     * Records the failure statistic, then shows a confirm dialog with a localized OK button,
     * message and "error" title. The optional consumer receives the dialog's Boolean result;
     * dialog errors are reported and dropped.
     */
    private fun showPassError(stat: String, tag: String, key: String, consumer: ((Boolean) -> Unit)? = null) {
        UnifyStatistics.clientRequestPassFail(stat)
        commonNavigator.showConfirmInfoUi(supportFragmentManager, tag, L10n.localize("ok"), L10n.localize(key), L10n.localize("error"))
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { consumer?.invoke(it) }
                .disposeBy(lifecycle.disposers.onStop)
    }

    companion object {

        /**
         * These tags name the dialogs in the fragment manager and select which listener from
         * onStart reacts to them.
         */
        private const val TAG_BACK_ON_OK = "TAG_BACK_ON_OK"
        private const val TAG_FINISH_ON_OK = "TAG_FINISH_ON_OK"

        /**
         * Launches the activity with a plain intent carrying no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, ChangePhoneActivity::class.java)
            context.startActivity(intent)
        }
    }
}

/*
 * Hosts the paid-account purchase fragment for one subscription id, which start() writes into the
 * launching intent after logging a statistics event. onCreate injects dependencies, or, with no
 * user UI component, leaves for the launcher before reading anything. While started, the activity
 * watches that subscription's success flow on the io scheduler and closes itself on the UI thread
 * at each emission. The back button is ignored.
 */
package drug.vokrug.inner.subscription.presentation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import io.reactivex.schedulers.Schedulers

class PaidAccountActivity: UpdateableActivity() {

    /**
     * Defaults to 0 when the intent lacks the extra; the same value feeds both the fragment and
     * the success-flow lookup.
     */
    private var subscriptionId: Long = 0

    /**
     * Each constant's tag is also the fragment-manager tag used to spot a screen that is already
     * added.
     */
    enum class Screen(val tag: String) {
        PURCHASE("purchase")
    }

    override val allowAnnouncements: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        val userComponent = Components.getUserUiComponent()
        // super.onCreate must still run because Android requires it, but with null state, so no
        // saved fragments are restored before leaving for the launcher.
        if (userComponent == null) {
            super.onCreate(null)
            returnToLauncher()
            return
        } else {
            userComponent.inject(this)
        }
        super.onCreate(savedInstanceState)
        subscriptionId = intent.getLongExtra(EXTRA_SUBSCRIPTION_ID, 0)

        // This also runs after recreation; goToScreen then finds the restored fragment by tag and
        // skips a second transaction.
        goToScreen(Screen.PURCHASE, false)
    }

    override fun onStart() {
        super.onStart()
        // When the use cases are unavailable the success flow is not watched at all.
        val innerSubscriptionUseCases = Components.getInnerSubscriptionUseCases() ?: return
        onStartSubscriptions.add(innerSubscriptionUseCases.getSubscriptionSuccessFlowById(subscriptionId)
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    // Any success emission for this subscription closes the screen, whatever the
                    // value.
                    finish()
                },{
                    handleThrowable(it)
                })
        )
    }

    private fun goToScreen(screen: Screen?, addToBackStack: Boolean) {
        screen ?: return
        if (supportFragmentManager.findFragmentByTag(screen.tag) != null) {
            return
        }
        val fragment = when (screen) {
            PaidAccountActivity.Screen.PURCHASE -> PaidAccountPurchaseFragment.create(subscriptionId)
        }
        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, screen.tag).apply {
                    if (addToBackStack) {
                        addToBackStack(null)
                    }
                }
                .commit()
    }

    /**
     * Empty on purpose of the code as written: the back button cannot dismiss this screen, while a
     * success emission closes it.
     */
    override fun onBackPressed() {
    }

    companion object {
        @JvmStatic
        fun start(activity: FragmentActivity, subscriptionId: Long) {
            // The statistics event is logged before the activity is launched, once per start()
            // call.
            UnifyStatistics.clientScreenBuyBizAcc(subscriptionId)
            val intent = Intent(activity, PaidAccountActivity::class.java)
            intent.putExtra(EXTRA_SUBSCRIPTION_ID, subscriptionId)
            activity.startActivity(intent)
        }

        private const val EXTRA_SUBSCRIPTION_ID = "drug.vokrug.inner.subscription.presentation.EXTRA_SUBSCRIPTION_ID";
    }
}

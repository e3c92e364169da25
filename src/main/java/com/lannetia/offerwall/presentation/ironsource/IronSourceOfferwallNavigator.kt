/*
 * Opens the IronSource offerwall and the prompt shown when billing is left. showOfferwall logs the
 * click, reads the placement from the current offerwall state, then waits for the first login
 * status: when logged in it calls IronSource, otherwise it shows a no-connection toast.
 * showOfferwallOnBillingExit records the exit action and shows a confirm dialog, then either
 * finishes the activity or falls through to showOfferwall.
 */
package com.lannetia.offerwall.presentation.ironsource

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.ironsource.mediationsdk.IronSource
import com.lannetia.offerwall.domain.IOfferwallUseCases
import com.lannetia.offerwall.domain.OfferwallAction
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.handleThrowable
import drug.vokrug.login.ILoginService
import drug.vokrug.stats.UnifyStatistics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import javax.inject.Inject

class IronSourceOfferwallNavigator @Inject constructor(
        private val offerwallUseCases: IOfferwallUseCases,
        private val commonNavigator: ICommonNavigator,
        private val loginService: ILoginService

) {
    companion object {
        const val TAG = "OFFERWALL_TEST"
    }

    fun showOfferwall(activity: FragmentActivity, source: String) {
        Log.i(TAG, "offerwall clicked")
        UnifyStatistics.clientOfferwallShow("ironsource", source)
        // The placement is read once here, before the login check, so a state change while waiting
        // is not picked up.
        val offerwallState = offerwallUseCases.getCurrentState()
        // firstElement takes only the first login status; an error goes to handleThrowable and is
        // then turned into completion, so neither the offerwall nor the toast appears in that
        // case.
        val isConnected = loginService.getLoggedInFlow().firstElement().observeOn(AndroidSchedulers.mainThread()).doOnError { handleThrowable(it) }.onErrorComplete()

        isConnected.subscribe {
            if(it) {
                Log.i(TAG, "showOfferwall called")

                IronSource.showOfferwall(offerwallState.placementName)
            } else {
                Toast.makeText(activity, L10n.localize("rewarded_action_loading_no_connection_title"), Toast.LENGTH_SHORT).show()
            }
        }.disposeBy(activity.disposers.onStop)
    }

    fun showOfferwallOnBillingExit(activity: FragmentActivity) {
        offerwallUseCases.process(OfferwallAction.ShowOfferwallOnBillingExit)
        UnifyStatistics.clientScreenOfferwallOnExit()
        commonNavigator.showConfirmUi(
                fragmentManager = activity.supportFragmentManager,
                tag = "OFFERWALL",
                negativeText = L10n.localize("close"),
                positiveText = L10n.localize("offerwall_button"),
                text = L10n.localize("invite_description_billing"),
                style = ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS)
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe {
                    // A true dialog result closes the activity; false opens the offerwall with
                    // source "wallet_on_payment_reject". Dialog errors complete the stream, so
                    // neither branch runs.
                    if (it) {
                        activity.finish()
                    } else {
                        showOfferwall(activity, "wallet_on_payment_reject")
                    }
                }.disposeBy(activity.lifecycle.disposers.onStop)
    }
}

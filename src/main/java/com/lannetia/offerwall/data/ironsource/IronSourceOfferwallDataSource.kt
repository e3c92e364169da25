/*
 * Connects an Android activity's lifecycle to the ironSource offerwall SDK and exposes offerwall
 * availability as a Flowable. When built, it records in a BehaviorProcessor whether the activity
 * has been created, and it forwards resume and pause events to IronSource. listen waits for the
 * first created signal and sets up the SDK once with the user and app ids. It also installs a
 * listener that reports events to statistics and pushes availability into a shared processor. All
 * subscriptions are disposed when the activity is destroyed.
 */
package com.lannetia.offerwall.data.ironsource

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.OfferwallListener
import com.lannetia.offerwall.domain.ironsource.IronSourceInitParams
import drug.vokrug.UIScheduler
import drug.vokrug.eventAsFlowable
import drug.vokrug.filterIsTrue
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import javax.inject.Inject

class IronSourceOfferwallDataSource @Inject constructor(
    private val activity: FragmentActivity
) {
    /**
     * Keeps later listen calls from repeating setUserId, init and listener registration. It is set
     * by the init callback and again at the end of the first listen pass.
     */
    private var ironSourceInited: Boolean = false

    /**
     * Starts false and becomes true once the activity is created. Because it is a
     * BehaviorProcessor, listen still sees true when it subscribes after creation.
     */
    private val activityCreatedProcessor = BehaviorProcessor.createDefault<Boolean>(false)

    /**
     * Has no default value, so subscribers get nothing until availability is first reported. After
     * that it replays the latest value to each new subscriber.
     */
    private val availabilityProcessor = BehaviorProcessor.create<Boolean>()

    init {
        // Covers an activity that is already created when this object is built, so the flag is set
        // at once rather than waiting for a lifecycle event.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            activityCreatedProcessor.onNext(true)
        } else {
            activity
                .lifecycle
                .eventAsFlowable()
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                    {
                        when (it) {
                            Lifecycle.Event.ON_CREATE -> {
                                activityCreatedProcessor.onNext(true)
                            }
                            Lifecycle.Event.ON_DESTROY -> {
                                activityCreatedProcessor.onNext(false)
                            }
                            else -> {}
                        }
                    },
                    ::handleThrowable
                )
                .disposeBy(activity.lifecycle.disposers.onDestroy)
        }

        // Forwards resume and pause to the SDK for as long as the activity lives, whatever state
        // it was in at construction.
        activity
            .lifecycle
            .eventAsFlowable()
            .observeOn(UIScheduler.uiThread())
            .subscribe(
                {
                    when (it) {
                        Lifecycle.Event.ON_RESUME -> {
                            IronSource.onResume(activity)
                        }
                        Lifecycle.Event.ON_PAUSE -> {
                            IronSource.onPause(activity)
                        }
                        else -> {}
                    }
                },
                ::handleThrowable
            )
            .disposeBy(activity.lifecycle.disposers.onDestroy)

        // Covers an activity that is already resumed when this object is built by calling onResume
        // once directly.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            IronSource.onResume(activity)
        }
    }

    /**
     * Each call adds a one-shot subscription that runs after the first true creation signal. Every
     * call returns the same processor, so all callers share one availability stream.
     */
    fun listen(params: IronSourceInitParams): Flowable<Boolean> {
        activityCreatedProcessor
            .filterIsTrue()
            .firstElement()
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe {
                Log.i("OFFERWALL_TEST", "ironSourceInited $ironSourceInited")

                if (!ironSourceInited) {
                    IronSource.setUserId(params.userId)

                    IronSource.init(activity, params.appId, { ironSourceInited = true }, IronSource.AD_UNIT.OFFERWALL)

                    IronSource.setOfferwallListener(object : OfferwallListener {
                        override fun onOfferwallOpened() {
                            UnifyStatistics.clientOfferwallIronSource("opened")
                        }

                        override fun onOfferwallShowFailed(error: IronSourceError?) {
                            UnifyStatistics.clientOfferwallIronSource("show_failed")
                        }

                        override fun onOfferwallAdCredited(
                            credits: Int,
                            totalCredits: Int,
                            totalCreditsFlag: Boolean
                        ): Boolean {
                            UnifyStatistics.clientOfferwallIronSource("credited")
                            return false
                        }

                        override fun onGetOfferwallCreditsFailed(error: IronSourceError?) {
                            UnifyStatistics.clientOfferwallIronSource("credits_failed")
                        }

                        override fun onOfferwallClosed() {
                            UnifyStatistics.clientOfferwallIronSource("closed")
                        }

                        override fun onOfferwallAvailable(available: Boolean) {
                            Log.i("OFFERWALL_TEST", "onOfferwallAvailable: $available")
                            // Availability changes reported by the SDK reach every subscriber of
                            // the Flowable returned by listen.
                            availabilityProcessor.onNext(available)
                            if (available) {
                                UnifyStatistics.clientOfferwallIronSource("loaded")
                            } else {
                                UnifyStatistics.clientOfferwallIronSource("no_ads")
                            }
                        }
                    })
                }

                // Runs on every listen pass, so a repeated call still pushes the SDK's current
                // availability even when setup is skipped.
                availabilityProcessor.onNext(IronSource.isOfferwallAvailable())
                // Marks setup done even if the init callback has not fired yet, so later calls
                // skip setup.
                ironSourceInited = true
            }
            .disposeBy(activity.lifecycle.disposers.onDestroy)

        return availabilityProcessor
    }
}

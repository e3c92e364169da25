/*
 * Drives the SMS wait and code entry for a phone number change. A BehaviorProcessor holds the time
 * the wait started, set at construction and reset by the repeat action. That start time is
 * combined with the configured SMS timeout into a countdown that switches between timer and
 * repeat-button view states. Valid codes are stored and the change is applied through the
 * change-phone use cases, and clearing the view model completes the processor.
 */
package com.lannetia.auth.presentation

import android.view.View
import androidx.lifecycle.ViewModel
import com.lannetia.auth.data.AuthorizationConfig
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.domain.IChangePhoneUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.datetime.domain.IDateTimeUseCases
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.max

class ChangePhoneViewModelImpl @Inject constructor(
    private val changeNumberUseCases: IChangePhoneUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val configUseCases: IConfigUseCases,
    private val authUseCases: IAuthUseCases
) : ViewModel(), IChangePhoneViewModel {

    /**
     * Replays the latest start time to new subscribers, and each new value restarts the countdown
     * through switchMap.
     */
    private var waitSmsStartTimeProcessor: BehaviorProcessor<Long> = BehaviorProcessor.create()

    init {
        // Seeded so combineLatest has a start time and the first wait counts from construction.
        waitSmsStartTimeProcessor.onNext(System.currentTimeMillis())
    }

    override fun repeatSmsClicked() {
        // The start time is reset before the new request, so the timer restarts even if the
        // request fails.
        waitSmsStartTimeProcessor.onNext(System.currentTimeMillis())
        changeNumberUseCases.requestPhoneChange()
    }

    override val waitingViewStateFlow: Flowable<SmsWaitingViewState> get() {
        return Flowable
            .combineLatest(
                configUseCases.getJsonFlow(Config.AUTHORIZATION, AuthorizationConfig::class.java)
                    .map(AuthorizationConfig::smsWaitingTimeoutMs),
                waitSmsStartTimeProcessor,
                BiFunction { timeout: Long, startTime: Long -> timeout to startTime }
            )
            // counts down the remaining time once per second, aligned to whole seconds
            .switchMap { (timeout, startTime) ->
                val timeToFinishMs: Long = startTime + timeout - System.currentTimeMillis()
                // A negative remainder from an expired wait is clamped to no delay.
                val delayBeforeFirstUpdate = max(timeToFinishMs % MS_IN_SECOND, 0)
                // For example, a 60000 ms timeout with 2300 ms elapsed gives timeToFinishMs 57700,
                // a first tick after 700 ms and 58 ticks.
                val countOfEvents = max(ceil(timeToFinishMs / MS_IN_SECOND.toDouble()).toLong(), 0)
                // In that example the values are 57700 at once, then 56700 and so on down to -300,
                // which shows the repeat button; an expired wait emits only 0.
                Flowable
                    .intervalRange(
                        1, countOfEvents,
                        delayBeforeFirstUpdate,
                        1000, TimeUnit.MILLISECONDS
                    )
                    .onBackpressureLatest()
                    .map { timeToFinishMs - it * MS_IN_SECOND }
                    .startWith(max(0, timeToFinishMs))
            }
            .map { timeToFinishMs ->
                if (timeToFinishMs >= MS_IN_SECOND) {
                    SmsWaitingViewState(
                        repeatButtonVisibility = View.INVISIBLE,
                        loaderVisibility = View.GONE,
                        timerVisibility = View.VISIBLE,
                        passInputVisibility = View.VISIBLE,
                        timerText = dateTimeUseCases.getMMSSTime(timeToFinishMs)
                    )
                } else {
                    SmsWaitingViewState(
                        repeatButtonVisibility = View.VISIBLE,
                        loaderVisibility = View.GONE,
                        timerVisibility = View.INVISIBLE,
                        passInputVisibility = View.VISIBLE,
                        timerText = ""
                    )
                }
            }
    }

    /**
     * Takes only the current password's first value, and it is empty if the flow completes without
     * one.
     */
    override val passInputState: Maybe<PassInputState> get() {
        return changeNumberUseCases.getCurrentPasswordFlow()
            .firstElement()
            .map { currentCode ->
                PassInputState(
                    currentCode,
                    true
                )
            }
    }

    /**
     * Always prefixes "+", even if the value already starts with one.
     */
    override val newPhoneViewState: Flowable<String> get() {
        return changeNumberUseCases.getNewFullPhoneFlow()
            .map { "+$it" }
    }

    override fun setPassInput(passInput: String) {
        // Invalid input is silently ignored; a valid code is stored before applyPhoneChange is
        // called.
        if (authUseCases.isValidPass(passInput)) {
            changeNumberUseCases.setVerificationCode(passInput)
            changeNumberUseCases.applyPhoneChange()
        }
    }

    override fun onCleared() {
        // After this, no further start times can be pushed to the countdown.
        waitSmsStartTimeProcessor.onComplete()
    }

    companion object {
        private const val MS_IN_SECOND = 1000L
    }
}

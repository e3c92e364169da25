package com.lannetia

import drug.vokrug.ITimerUseCases

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Counts seconds from startTimer until stopTimer; a new start counts from zero again.
 */
class TimerUseCases @Inject constructor() : ITimerUseCases {

    private val seconds = BehaviorProcessor.createDefault(0L)
    private var ticks: Disposable = Disposables.disposed()

    @Synchronized
    override fun startTimer() {
        ticks.dispose()
        seconds.onNext(0L)
        ticks = Flowable.interval(1, TimeUnit.SECONDS)
            .subscribe { seconds.onNext(it + 1) }
    }

    @Synchronized
    override fun stopTimer() {
        ticks.dispose()
    }

    override fun getTimerFlow(): Flowable<Long> = seconds.onBackpressureLatest()
}

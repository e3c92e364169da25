package com.lannetia

import drug.vokrug.ITimerUseCases
import drug.vokrug.UIScheduler
import drug.vokrug.annotations.UserScope

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Counts the time from startTimer until stopTimer in milliseconds, a tick a second, as TimerView.setTime reads it; a
 * new start counts from zero again. One per user graph, as the own stream's controls start it and its end sheet shows
 * the time it counts; the ticks come on the UI thread, where the controls set them into their timer view.
 */
@UserScope
class TimerUseCases @Inject constructor() : ITimerUseCases {

    private val time = BehaviorProcessor.createDefault(0L)
    private var ticks: Disposable = Disposables.disposed()

    @Synchronized
    override fun startTimer() {
        ticks.dispose()
        time.onNext(0L)
        ticks = Flowable.interval(1, TimeUnit.SECONDS, UIScheduler.uiThread())
            .subscribe { time.onNext((it + 1) * 1000) }
    }

    @Synchronized
    override fun stopTimer() {
        ticks.dispose()
    }

    override fun getTimerFlow(): Flowable<Long> = time.onBackpressureLatest()
}

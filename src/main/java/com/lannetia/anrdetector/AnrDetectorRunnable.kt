/*
 * Watchdog loop that posts a callback to the main looper and reports an ANR with the main thread's
 * stack when it is not run within the timeout. After a report it blocks until the main thread
 * recovers, then sleeps the period and repeats. Stopping is cooperative: flags are shared under
 * this object's monitor and checked once per cycle.
 */
package com.lannetia.anrdetector

import android.os.Handler
import android.os.Looper
import android.util.Log
import drug.vokrug.crash.CrashCollector
import drug.vokrug.stats.UnifyStatistics

class AnrDetectorRunnable(private val timeout: Long, private val detectingPeriod: Long) : Runnable {
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private var mStopped: Boolean = false
    /**
     * True while no loop is running; the detector reads it to choose between submitting a new run
     * and cancelling a pending stop.
     */
    private var mStopCompleted: Boolean = true

    /**
     * Both flags are reset when a stop completes, so a rerun after a completed stop starts clean.
     */
    override fun run() {
        synchronized(this) {
            mStopCompleted = false
        }
        ANR_DETECTOR@ while (!Thread.interrupted()) {
            try {
                val callback = AnrDetectorCallback()
                synchronized(callback) {
                    mHandler.post(callback)
                    (callback as Object).wait(timeout)
                    if (!callback.isCalled) {
                        val exception = AnrException()
                        Log.d("ANR_TEST", "REPORT: " + exception.log)
                        CrashCollector.logException(Throwable(exception.log,
                                Throwable("ANR")))
                        UnifyStatistics.clientAnrError()
                        // ANR detected, wait until the main thread finally runs the callback
                        (callback as Object).wait()
                    }
                }
                checkStopped()
                Thread.sleep(detectingPeriod)
            } catch (e: InterruptedException) {
                break@ANR_DETECTOR
            }

        }
        synchronized(this) {
            mStopped = false
            mStopCompleted = true
        }
        Log.d("ANR_TEST", "ANR supervision stopped")
    }

    @Synchronized
    @Throws(InterruptedException::class)
    private fun checkStopped() {
        // A pending stop gets up to a second in which unstop can cancel it; if still set, the
        // thrown exception leaves the loop.
        if (mStopped) {
            (this as Object).wait(1000)
            if (mStopped) {
                throw InterruptedException()
            }
        }
    }

    @Synchronized
    fun stop() {
        Log.d("ANR_TEST", "Stopping...")
        mStopped = true
    }

    @Synchronized
    fun unstop() {
        Log.d("ANR_TEST", "Revert stopping...")
        mStopped = false
    }

    @get:Synchronized
    val isStopped: Boolean
        get() = mStopCompleted
}

/*
 * Counts start and stop calls and drives one background supervisor that watches the main thread
 * from a single-thread executor. Settings come from JSON config, with defaults when none is
 * stored. Only the first start launches or revives the supervisor, and only the last stop asks it
 * to end, so calls must come in matching pairs.
 */
package com.lannetia.anrdetector

import android.util.Log
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class AnrDetector @Inject constructor(configUseCases: IConfigUseCases) : IAnrDetector {

    init {
        Log.d("ANR_TEST", "Inited")
    }

    private val config: AnrDetectorConfig = configUseCases.getJson(Config.ANR_DETECTOR,
            AnrDetectorConfig::class.java) ?: AnrDetectorConfig()
    private val mExecutor = Executors.newSingleThreadExecutor()
    private val mSupervisor = AnrDetectorRunnable(config.timeout, config.detectingPeriod)
    private val entryCounter = AtomicInteger(0)

    @Synchronized
    override fun start() {
        // When disabled, the counter is never touched, so both start and stop do nothing.
        if (config.enabled && entryCounter.incrementAndGet() == 1) {
            synchronized(mSupervisor) {
                // If the earlier run has not yet finished stopping, clearing its stop flag keeps
                // that loop going instead of queuing a second run behind it.
                if (mSupervisor.isStopped) {
                    mExecutor.execute(mSupervisor)
                } else {
                    mSupervisor.unstop()
                }
            }
        }
    }

    @Synchronized
    override fun stop() {
        if (config.enabled && entryCounter.decrementAndGet() == 0) {
            mSupervisor.stop()
        }
    }
}

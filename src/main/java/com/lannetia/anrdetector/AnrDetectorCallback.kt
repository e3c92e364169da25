/*
 * Posted to the main thread; once run, it records the call and wakes any thread waiting on its
 * monitor.
 */
package com.lannetia.anrdetector

class AnrDetectorCallback : Runnable {
    private var mCalled: Boolean = false

    @Synchronized
    override fun run() {
        mCalled = true
        (this as Object).notifyAll()
    }

    @get:Synchronized
    val isCalled: Boolean
        get() = mCalled

}

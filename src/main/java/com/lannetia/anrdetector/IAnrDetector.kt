/*
 * Start and stop contract for the main-thread watchdog.
 */
package com.lannetia.anrdetector

interface IAnrDetector {
    fun start()

    fun stop()
}

/*
 * Builds a text dump of the main thread's stack for ANR reports. The log property snapshots all
 * live threads, keeps the ones named main with a non-empty trace, and formats each as a header
 * with name and state followed by one indented line per frame.
 */
package com.lannetia.anrdetector

import drug.vokrug.crash.CrashCollector
import java.util.Locale

class AnrException : Exception("ANR detected") {

    val log: String
        get() {
            val sb = StringBuilder()
            try {
                val traces = Thread.getAllStackTraces()
                for (t in traces.keys) {
                    if (traces[t] != null && traces[t].orEmpty().isNotEmpty()
                            && t.name.equals("main", ignoreCase = true)) {
                        sb.append(getStackTrace(t, traces[t]!!))
                    }
                }
            } catch (e: OutOfMemoryError) {
                CrashCollector.logException(e)
            }

            return sb.toString()
        }

    private fun getStackTrace(t: Thread, traces: Array<StackTraceElement>): String {
        val defaultLocale = Locale.getDefault()
        val sb = StringBuilder("\n")
        sb.append(String.format(defaultLocale, "\t%s (%s)", t.name, t.state))
        sb.append("\n")
        for (e in traces) {
            sb.append(String.format(defaultLocale,
                    "\t\t%s.%s(%s:%d)",
                    e.className,
                    e.methodName,
                    e.fileName,
                    e.lineNumber))
            sb.append("\n")
        }
        return sb.toString()
    }
}

// Stand-in for Play Core (com.google.android.play:core, not served): split install is a host
// service that is not rebuilt. Only the members the app calls. See splitinstall/SplitInstall.kt.
package com.google.android.play.core.tasks

/** A finished task: its result or its failure, handed to the listeners as they are added. */
class Task<T> private constructor(private val result: T?, private val failure: Exception?) {
    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> = apply {
        if (failure == null) @Suppress("UNCHECKED_CAST") listener(result as T)
    }

    fun addOnFailureListener(listener: (Exception) -> Unit): Task<T> = apply {
        failure?.let(listener)
    }

    companion object {
        fun <T> success(result: T) = Task(result, null)

        fun <T> failure(e: Exception) = Task<T>(null, e)
    }
}

// Stand-in for Play services' Task (not served): a finished task with its result or its error.
package com.google.android.gms.tasks

class Task<T>(private val result: T?, private val error: Exception?) {
    val isComplete: Boolean get() = true
    val isSuccessful: Boolean get() = error == null

    @Suppress("UNCHECKED_CAST")
    fun <X : Throwable> getResult(type: Class<X>): T {
        if (error != null && type.isInstance(error)) throw type.cast(error)!!
        if (error != null) throw IllegalStateException(error)
        return result as T
    }
}

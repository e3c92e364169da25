// Stand-in for Play services' Task (not served): a finished task with its result or its error;
// a listener added runs at once on the calling thread.
package com.google.android.gms.tasks

class Task<T>(private val value: T?, private val error: Exception?) {
    val isComplete: Boolean get() = true
    val isSuccessful: Boolean get() = error == null

    /** The result of a successful task; Play services throws for a failed one. */
    @Suppress("UNCHECKED_CAST")
    val result: T get() = if (error == null) value as T else throw IllegalStateException(error)

    @Suppress("UNCHECKED_CAST")
    fun <X : Throwable> getResult(type: Class<X>): T {
        if (error != null && type.isInstance(error)) throw type.cast(error)!!
        if (error != null) throw IllegalStateException(error)
        return value as T
    }

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> {
        if (error == null) listener.onSuccess(value as T)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        error?.let(listener::onFailure)
        return this
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }

    /** A finished task was never cancelled. */
    fun addOnCanceledListener(listener: OnCanceledListener): Task<T> = this
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

fun interface OnCanceledListener {
    fun onCanceled()
}

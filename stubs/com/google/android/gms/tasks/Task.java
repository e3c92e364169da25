/*
 * Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks is not
 * served by the registry): a task that is already finished, with a result, a failure or cancelled;
 * each listener added runs at once on the calling thread.
 */
package com.google.android.gms.tasks;

public class Task<T> {
	public interface OnSuccessListener<T> { void onSuccess(T result); }
	public interface OnFailureListener { void onFailure(Exception e); }
	public interface OnCanceledListener { void onCanceled(); }

	private final T result;
	private final Exception failure;
	private final boolean canceled;

	private Task(T result, Exception failure, boolean canceled) {
		this.result = result;
		this.failure = failure;
		this.canceled = canceled;
	}

	public static <T> Task<T> forResult(T result) { return new Task<>(result, null, false); }
	public static <T> Task<T> forFailure(Exception e) { return new Task<>(null, e, false); }
	public static <T> Task<T> forCanceled() { return new Task<>(null, null, true); }

	public boolean isSuccessful() { return failure == null && !canceled; }
	public T getResult() { return result; }
	public Exception getException() { return failure; }

	public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
		if (isSuccessful()) listener.onSuccess(result);
		return this;
	}

	public Task<T> addOnFailureListener(OnFailureListener listener) {
		if (failure != null) listener.onFailure(failure);
		return this;
	}

	public Task<T> addOnCanceledListener(OnCanceledListener listener) {
		if (canceled) listener.onCanceled();
		return this;
	}
}

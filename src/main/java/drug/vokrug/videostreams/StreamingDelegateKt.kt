/*
 * Classifies StreamStates through extension predicates that overlap: banned states are a subset of
 * fatal ones, which are a subset of error ones. The JvmName lets Java call them as
 * StreamingDelegateKt.isErrorState(state).
 */
@file:JvmName("StreamingDelegateKt")

package drug.vokrug.videostreams

import drug.vokrug.videostreams.StreamStates.*

fun StreamStates.isErrorState(): Boolean =
    when(this) {
        STREAM_ERROR_OOM,
        STREAM_START_ERROR,
        STREAM_ERROR_LIB,
        STREAM_ERROR_VIOLATION_LIB,
        STREAM_ERROR_SERVER,
        STREAM_ERROR_RESTRICTION_SERVER -> true
        else -> false
    }

/**
 * Example: STREAM_ERROR_LIB is an error state but not a fatal one, so this returns false for it.
 */
fun StreamStates.isFatalErrorState(): Boolean =
    when(this) {
        STREAM_ERROR_OOM,
        STREAM_ERROR_VIOLATION_LIB,
        STREAM_ERROR_RESTRICTION_SERVER -> true
        else -> false
    }

fun StreamStates.isBanedState(): Boolean =
    when(this) {
        STREAM_ERROR_VIOLATION_LIB,
        STREAM_ERROR_RESTRICTION_SERVER -> true
        else -> false
    }

/**
 * START_CANCELED counts as a preview state, while STREAM_STARTED does not.
 */
fun StreamStates.isPreviewState(): Boolean =
    when(this) {
        WAITING_PERMISSIONS,
        PREVIEW_STARTED,
        PREVIEW_ON_PAUSE,
        COUNTER_TO_START,
        START_CANCELED -> true
        else -> false
    }

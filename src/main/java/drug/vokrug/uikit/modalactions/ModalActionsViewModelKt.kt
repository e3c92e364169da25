/*
 * Extension functions that reach the activity-scoped ModalActionsViewModel and return its actions
 * of one type. They come in reified forms and in Class-argument forms that Java can call. The
 * Fragment forms go through requireActivity, so they throw when the fragment is not attached, and
 * they share the stream with the host activity.
 */
@file:JvmName("ModalActionsViewModelKt")

package drug.vokrug.uikit.modalactions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.uikit.modalactions.model.ModalAction
import io.reactivex.Flowable

inline fun <reified ACTION : ModalAction> Fragment.getActionsFlow(): Flowable<ACTION> {
    return requireActivity().getActionsFlow()
}

inline fun <reified ACTION : ModalAction> FragmentActivity.getActionsFlow(): Flowable<ACTION> {
    return ViewModelProvider(this)[ModalActionsViewModel::class.java]
            .getActionFlowable(ACTION::class.java)
}

/**
 * These Class-argument overloads serve callers that cannot use a reified type, such as Java code.
 */
fun <ACTION : ModalAction> Fragment.getActionsFlow(clazz: Class<ACTION>): Flowable<ACTION> {
    return requireActivity().getActionsFlow(clazz)
}

fun <ACTION : ModalAction> FragmentActivity.getActionsFlow(clazz: Class<ACTION>): Flowable<ACTION> {
    return ViewModelProvider(this)[ModalActionsViewModel::class.java]
            .getActionFlowable(clazz)
}

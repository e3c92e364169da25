/*
 * Dialog fragment with a Dagger-injected view model and lifecycle-bound subscription containers.
 * Its dialog routes back presses through two overridable hooks, so subclasses can block dismissal
 * on back and still react to the press either way.
 */
package drug.vokrug.clean.base.presentation.mvvm

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment

import dagger.android.support.AndroidSupportInjection

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

open class DaggerDialogFragment<V : Any> : AppCompatDialogFragment() {

    @Inject
    lateinit var viewModel: V

    protected val onCreateSubscription = CompositeDisposable()
    protected val onStartSubscription = CompositeDisposable()
    protected val onResumeSubscription = CompositeDisposable()

    /**
     * A new dialog is built for each onCreateDialog call, using the fragment's theme and its
     * attached context, which requireContext demands.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : AppCompatDialog(requireContext(), theme) {
        override fun onBackPressed() {
            // When this returns false, super is skipped and the dialog stays open.
            val callSuper = allowToDismissOnBackPress()
            if (callSuper) {
                super.onBackPressed()
            }
            // Runs after the optional dismissal, whether or not the dialog was allowed to close.
            onDialogBackPressed()
        }
    }

    /**
     * @return if true - allow dismiss dialog by back press button
     */
    open fun allowToDismissOnBackPress() = true

    open fun onDialogBackPressed() = Unit

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onPause() {
        super.onPause()
        onResumeSubscription.clear()
    }

    override fun onStop() {
        super.onStop()
        onStartSubscription.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dispose instead of clear, so subscriptions added after destroy are disposed immediately.
        onCreateSubscription.dispose()
    }
}

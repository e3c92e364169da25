/*
 * Bottom-sheet counterpart of the injected base fragment: Dagger fills viewModel in onAttach, and
 * three subscription containers are emptied on pause, stop and destroy for work started on resume,
 * start and create.
 */
package drug.vokrug.clean.base.presentation.mvvm

import android.content.Context

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.clean.base.presentation.bottomsheet.CustomBottomSheetDialogFragment

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

open class DaggerBottomSheetDialogFragment<V : Any> : CustomBottomSheetDialogFragment() {
    @Inject
    lateinit var viewModel: V

    protected val onCreateSubscription = CompositeDisposable()
    protected val onStartSubscription = CompositeDisposable()
    protected val onResumeSubscription = CompositeDisposable()

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so viewModel is already set for every later lifecycle
        // callback.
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
        onCreateSubscription.clear()
    }
}

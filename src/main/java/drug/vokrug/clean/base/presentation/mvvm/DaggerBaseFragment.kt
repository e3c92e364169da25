/*
 * Base fragment whose view model is injected by Dagger on attach. It holds three subscription
 * containers, paired with create/destroy, start/stop and resume/pause. Subclasses add each
 * subscription to the container for the callback where they subscribe, and the matching teardown
 * releases it.
 */
package drug.vokrug.clean.base.presentation.mvvm

import android.content.Context

import androidx.fragment.app.Fragment

import dagger.android.support.AndroidSupportInjection

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

open class DaggerBaseFragment<V : Any> : Fragment {
    @Inject
    lateinit var viewModel: V

    protected val onCreateSubscription = CompositeDisposable()
    val onStartSubscription = CompositeDisposable()
    protected val onResumeSubscription = CompositeDisposable()

    val isViewModelInitialized: Boolean
        get() = this::viewModel.isInitialized

    val lifecycleActivity get() = activity

    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onDestroy() {
        super.onDestroy()
        // Disposed rather than cleared, so anything added after destroy is disposed immediately.
        onCreateSubscription.dispose()
    }

    override fun onStop() {
        super.onStop()
        onStartSubscription.clear()
    }

    override fun onPause() {
        super.onPause()
        onResumeSubscription.clear()
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}

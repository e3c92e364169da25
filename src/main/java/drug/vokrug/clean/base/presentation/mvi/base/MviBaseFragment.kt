package drug.vokrug.clean.base.presentation.mvi.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.clean.base.presentation.mvi.MviIntent
import drug.vokrug.clean.base.presentation.mvi.MviViewModel
import drug.vokrug.clean.base.presentation.mvi.MviViewState

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * A fragment of an MVI screen. Once its view exists the intents stream starts (startStream), the views
 * are set up (initViews), and every state is rendered while the view is started.
 */
abstract class MviBaseFragment<B : ViewBinding, I : MviIntent, S : MviViewState>(@LayoutRes private val layoutId: Int) : Fragment(layoutId) {

    @Inject
    lateinit var viewModel: MviViewModel<I, S>

    abstract val binding: B

    val lifecycleActivity get() = activity

    abstract fun initViews()

    abstract fun startStream()

    abstract fun intents(): Flowable<I>

    abstract fun render(state: S)

    fun toast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startStream()
        initViews()
        viewModel.statesLiveData.observe(viewLifecycleOwner) { render(it) }
    }
}

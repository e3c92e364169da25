/*
 * Shows a bottom sheet during a live stream with the viewer count and stream timer, and lets the
 * user finish the stream or just close the sheet. Dagger injects the view model in onAttach, and
 * the view is bound in onViewCreated. In onStart the three view model flows are subscribed on the
 * io scheduler, delivered on the UI thread and disposed in onStop. The sheet closes itself when
 * the stream reaches a finished or error state.
 */
package drug.vokrug.video.presentation.streaming

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.bottomsheet.CustomBottomSheetDialogFragment
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.video.R
import drug.vokrug.video.databinding.StreamCloseBsLayoutBinding
import drug.vokrug.videostreams.StreamStates

import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop

import javax.inject.Inject

class CloseStreamingBottomSheet : CustomBottomSheetDialogFragment() {

    private var binding: StreamCloseBsLayoutBinding? = null

    @Inject
    lateinit var viewModel: ICloseStreamingBSViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel is already set when later lifecycle
        // callbacks read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A DialogFragment style has to be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, drug.vokrug.uikit.R.style.BSDialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.stream_close_bs_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = StreamCloseBsLayoutBinding.bind(view)

        binding?.caption?.setText(L10n.localize("close_stream_bs_title"))

        bindButtons()
    }

    override fun onStart() {
        super.onStart()

        // The dialog is shown during super.onStart, so the design_bottom_sheet container can be
        // found here. Its background is made transparent behind the inflated layout.
        val bottomSheetInternal = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheetInternal?.setBackgroundResource(android.R.color.transparent)

        // If the binding is null, this return also skips the timer and state subscriptions below.
        val viewersAmount = binding?.viewersAmount ?: return
        // Each subscription is disposed in onStop, so stopping and restarting the sheet subscribes
        // everything again from scratch.
        viewModel.viewersFlow
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ viewersAmount.text = it }, { handleThrowable(it) })
                .disposeBy(onStop)
        val timer = binding?.timer ?: return
        viewModel.streamTimerFlow
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ timer.setTime(it) }, { handleThrowable(it) })
                .disposeBy(onStop)

        // Close the sheet once the stream has ended or failed
        viewModel.streamStateFlow
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    when (it) {
                        // Each of these six states dismisses the sheet. Any other state leaves it
                        // open.
                        StreamStates.STREAM_ERROR_OOM,
                        StreamStates.STREAM_ERROR_LIB,
                        StreamStates.STREAM_FINISHED_BY_LIB,
                        StreamStates.STREAM_ERROR_VIOLATION_LIB,
                        StreamStates.STREAM_ERROR_SERVER,
                        StreamStates.STREAM_ERROR_RESTRICTION_SERVER -> dismiss()
                        else -> Unit
                    }
                }, { handleThrowable(it) }).disposeBy(onStop)
    }

    private fun bindButtons() {
        binding?.run {
            btnFinishStream.setText(L10n.localize("streaming_finish_stream"))
            btnFinishStream.setOnClickListener { finishStream() }

            close.setOnClickListener { dismiss() }
        }
    }

    private fun finishStream() {
        // The statistics event names this sheet as its source and is sent before the stream is
        // stopped.
        UnifyStatistics.clientTapCloseStream("close_streaming_bottom_sheet")
        viewModel.finishStream()
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the view hierarchy while the fragment instance itself
        // stays alive.
        binding = null
    }

    companion object {
        @JvmStatic
        val TAG = "CloseStreamingBottomSheet"

        private const val BUNDLE_PIP = "pip_available"

        fun create(args: CloseStreamingBSArgs): CloseStreamingBottomSheet {
            val bottomSheet = CloseStreamingBottomSheet()
            // The flag is stored in the arguments under BUNDLE_PIP, so it survives fragment
            // recreation.
            bottomSheet.arguments = bundleOf(BUNDLE_PIP to args.hasMinimizeAction)
            return bottomSheet
        }
    }
}

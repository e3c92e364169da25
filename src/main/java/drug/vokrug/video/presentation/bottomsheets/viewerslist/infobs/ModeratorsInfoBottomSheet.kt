/*
 * Shows a bottom sheet that explains stream moderators, choosing its text by the maximum
 * moderators count for the stream id passed in its arguments. Dagger injects the view model in
 * onAttach, and onCreateDialog opens the sheet fully expanded. Each onStart sets the localized
 * texts and subscribes to the count on the UI thread. That subscription is disposed on onStop, so
 * every restart subscribes again.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BindFragment
import drug.vokrug.databinding.BsModeratorsInfoBinding
import drug.vokrug.video.R
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import javax.inject.Inject

class ModeratorsInfoBottomSheet : BottomSheetDialogFragment() {
    
    @Inject
    lateinit var viewModel: IModeratorsInfoBsViewModel

    companion object {
        const val BUNDLE_STREAM_ID = "stream_id"
    }

    private val binding: BsModeratorsInfoBinding by BindFragment(drug.vokrug.R.layout.bs_moderators_info)

    override fun getTheme(): Int {
        return R.style.BSDialogFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ModalSheetBottom)
    }

    override fun onAttach(activity: Activity) {
        // Injection runs before super.onAttach so viewModel is set before onStart reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = binding.root

    override fun onStart() {
        super.onStart()
        // Clears the default background of the sheet container so only the layout's own background
        // shows.
        dialog?.findViewById<View>(drug.vokrug.R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)

        binding.content.apply {
            title.text = L10n.localize("moderators_info_title")
            okButton.text = L10n.localize("moderators_info_ok")
            okButton.setOnClickListener { dismiss() }
        }

        // requireArguments throws when no arguments were set, while a missing stream id falls back
        // to 0.
        val streamId = requireArguments().getLong(BUNDLE_STREAM_ID, 0L)

        viewModel
                .getMaxModeratorsCount(streamId)
                .observeOn(UIScheduler.uiThread())
                .subscribe({ binding.content.text.text = if (it == 0) {
                    L10n.localize("moderators_info_text_for_viewer")
                } else {
                    L10n.localizePlural("moderators_info_text_for_streamer", it)
                } }, ModeratorsInfoLogErrorConsumer)
                .disposeBy(lifecycle.disposers.onStop)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Starts expanded instead of at the collapsed peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

/*
 * A full-screen choice dialog with a title, content supplied by a subclass, and primary and
 * secondary buttons. It reports the user's choice to an activity-scoped ModalActionsViewModel.
 * show packs the optional args and data into the fragment arguments. onCreateView passes the data
 * to inflateContent, and onStart fills the title and button texts from the args. Each button wraps
 * the subclass's action data in a ChoiceDialogAction, sends it to the listener and dismisses the
 * dialog.
 */
package drug.vokrug.uikit.choicedialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.clean.base.presentation.BindFragment
import drug.vokrug.px
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.DialogFragmentChoiceBinding
import drug.vokrug.uikit.modalactions.ModalActionListener
import drug.vokrug.uikit.modalactions.ModalActionsViewModel

/**
 * The type parameters fix which content data the subclass receives and which action data types its
 * buttons send.
 */
abstract class ChoiceDialogFragment<DATA : ChoiceDialogData, PRIMARY_DATA : PrimaryActionData, SECONDARY_DATA : SecondaryActionData> : DialogFragment() {

    val binding by BindFragment<DialogFragmentChoiceBinding>(R.layout.dialog_fragment_choice)

    /**
     * This is read once, on first use, so arguments replaced later are not seen. It is null when
     * show got no args.
     */
    private val dialogArgs by lazy {
        arguments?.getParcelable<ChoiceDialogArgs>(ARGS_PARCELABLE_KEY)
    }
    /**
     * This is null when there are no arguments or show was called without data.
     */
    private val dialogData by lazy {
        arguments?.getParcelable<ChoiceDialogData>(DATA_PARCELABLE_KEY) as? DATA
    }

    /**
     * This is set in onAttach, which runs before the view or any click callback, so the handlers
     * below can use it.
     */
    lateinit var listener: ModalActionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val decorView = binding.root
        val contentContainer = binding.container
        inflateContent(contentContainer, dialogData)
        // A click that reaches the root and is not consumed by a child view is reported as Dismiss
        // before the dialog closes.
        decorView.setOnClickListener {
            listener.onActionSelected(ChoiceDialogAction.Dismiss)
            dismiss()
        }
        return decorView
    }

    /**
     * This replaces the arguments and uses the class name as the tag. If a fragment with that tag
     * is already present, nothing is shown.
     */
    fun show(fragmentManager: FragmentManager, args: ChoiceDialogArgs? = null, data: ChoiceDialogData? = null) {
        arguments = Bundle().also { bundle ->
            args?.let { bundle.putParcelable(ARGS_PARCELABLE_KEY, it) }
            data?.let { bundle.putParcelable(DATA_PARCELABLE_KEY, it) }
        }
        val tag = javaClass.name
        if (fragmentManager.findFragmentByTag(tag) == null) {
            super.show(fragmentManager, tag)
        }
    }

    override fun onStart() {
        super.onStart()
        // This is set here, once the dialog window exists, so the window fills the screen.
        dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.title.text = dialogArgs?.title
        binding.primaryButton.text = dialogArgs?.primaryButtonText
        binding.secondaryButton.text = dialogArgs?.secondaryButtonText
        binding.primaryButton.setOnClickListener(this::onPrimaryButtonClicked)
        binding.secondaryButton.setOnClickListener(this::onSecondaryButtonClicked)
    }

    private fun onPrimaryButtonClicked(source: View) {
        // The action data is taken from the subclass at click time, not from the arguments.
        val action = ChoiceDialogAction.PrimaryAction(getPrimaryActionData())
        listener.onActionSelected(action)
        dismiss()
    }

    private fun onSecondaryButtonClicked(source: View) {
        val action = ChoiceDialogAction.SecondaryAction(getSecondaryActionData())
        listener.onActionSelected(action)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is the owner, so the flows in ChoiceDialogFragmentUtils get this same
        // ViewModel and receive these actions.
        listener = ViewModelProvider(requireActivity())
                .get(ModalActionsViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This makes the window background transparent and adds bottom padding to the content
        // frame. Both steps are skipped if the window or the frame is missing.
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(0))
            val view: FrameLayout? = window.decorView.findViewById(android.R.id.content)
            view?.run {
                setPadding(
                        0,
                        0,
                        0,
                        px(requireContext(), 24)
                )
            }
        }
        return dialog
    }

    /**
     * Implement this method to inflate your content views.
     *
     * @param root - container in your [R.layout.dialog_fragment_choice]
     */
    abstract fun inflateContent(root: ViewGroup, data: DATA?)
    abstract fun getPrimaryActionData(): PRIMARY_DATA
    abstract fun getSecondaryActionData(): SECONDARY_DATA

    companion object {
        const val ARGS_PARCELABLE_KEY = "args"
        const val DATA_PARCELABLE_KEY = "data"
    }
}

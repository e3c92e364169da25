/*
 * A stream chat input panel: a single-line text field, send, apply and back buttons, a TTS toggle,
 * a message-cost button and a horizontal strip of diamond preset chips. Clicks and text edits go
 * to the view model. The view model's view-state flows, subscribed in onStart, write back into the
 * widgets, so the fragment keeps almost no state of its own. A shop navigation command starts a
 * store purchase of the TTS paid service, and a successful answer sends the message through the
 * view model with the purchase id. focus and unfocus show or hide the fragment and handle the
 * keyboard, tooltip and TTS state around that.
 */
package drug.vokrug.video.presentation.chat

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.UIScheduler
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.PaidService
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.currency.DvCurrency
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.uikit.tooltip.ToolTip
import drug.vokrug.uikit.widget.edittext.EditTextWithHintRight
import drug.vokrug.video.R
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Implements IChipOnClickListener because it passes itself to DiamondChipsAdapter, so chip taps
 * come back to onClickPreset and onClickOther.
 */
class StreamMessagePanelFragment : DaggerBaseFragment<IStreamMessagePanelFragmentViewModel>(), IChipOnClickListener {

    @Inject
    lateinit var billingNavigator: IBillingNavigator

    @Inject
    lateinit var commandProvider: INavigationCommandProvider

    /**
     * Stays null until settingDiamondShowcase runs in onViewCreated, which is why the message_cost
     * click uses a safe call.
     */
    private var adapter: DiamondChipsAdapter? = null
    /**
     * Starts empty, so hideCurrentToolTip does nothing until the first tooltip has been shown.
     */
    private var weakCloseToolTip: WeakReference<ToolTip> = WeakReference(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.view_stream_message_panel, container, false)

    /**
     * settingInput and settingDiamondShowcase call requireView, which only works once the view
     * exists, so they run here rather than in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settingInput()
        settingDiamondShowcase()
        requireView().findViewById<AppCompatImageView>(R.id.back_btn).setOnClickListener { viewModel.hideInputDiamondAmount() }
        requireView().findViewById<AppCompatImageView>(R.id.tts_switch).setOnClickListener {
            hideCurrentToolTip()
            viewModel.changeTtsEnabled()
        }
        requireView().findViewById<AppCompatImageView>(R.id.send).setOnClickListener {
            viewModel.trySendMessage(requireView().findViewById<EditTextWithHintRight>(R.id.input_message).text.toString())
        }
        requireView().findViewById<AppCompatImageView>(R.id.apply).setOnClickListener { viewModel.applyDonat() }
        requireView().findViewById<ConstraintLayout>(R.id.message_cost).setOnClickListener {
            // Pushes the current showcase values and selected amount into the adapter before
            // toggling, so the opened strip reflects any amount chosen since it was last shown.
            adapter?.updateData(viewModel.valuesOfShowcase, viewModel.diamondAmount)
            viewModel.changeDiamondShowcaseVisibility()
        }

        // Registered once per created view. It handles only To commands with the go_to_shop action
        // and reads the StreamComment from the command arguments. A missing argument falls back to
        // an empty message.
        onCreateSubscription.add(
            commandProvider
                .getCommandFlow()
                .observeOn(UIScheduler.uiThread())
                .ofType(NavigationCommand.To::class.java)
                .filter { command -> command.directions.actionId == R.id.go_to_shop }
                .flatMapMaybe { command ->
                    val streamComment = command.directions.arguments.getParcelable<StreamComment>("stream_comment")
                            ?: StreamComment("")
                    // The purchase is confirmed by the store itself, so the executor always reports success
                    val purchaseExecutor = object : IPurchaseExecutor() {
                        override fun purchasedFromWallet(costCoins: Int) =
                            Maybe.just(AnswerType.SUCCESS)

                        override fun purchased() =
                            Maybe.just(AnswerType.SUCCESS)
                    }
                    // The charged cost is capped at maxTtsPrice. For example, 500 diamonds with a
                    // cap of 300 charges 300, while 200 diamonds charges 200. The uncapped
                    // amountDiamonds is still what reaches sendMessage.
                    val cost = if (streamComment.amountDiamonds > streamComment.maxTtsPrice) {
                        streamComment.maxTtsPrice
                    } else {
                        streamComment.amountDiamonds
                    }
                    val paidService =
                        PaidService(code = PaidService.Type.TTS.code, cost = cost.toInt(), currency = DvCurrency.DIAMOND)

                    // The resulting Maybe is mapped into a triple so the subscriber gets the
                    // original message and amount alongside the purchase answer.
                    billingNavigator.purchaseFromStore(
                        requireActivity(),
                        paidService,
                        purchaseExecutor,
                        DvCurrency.DIAMOND,
                        null,
                        "stream_message_panel_tts"
                    ).map { purchaseInfo -> Triple(streamComment.message, streamComment.amountDiamonds, purchaseInfo) }
                }
                .subscribeWithLogError { (message, amount, purchaseInfo) ->
                    if (purchaseInfo.answer == IPurchaseExecutor.AnswerType.SUCCESS) {
                        // Only a SUCCESS answer sends the message, flagged true and tagged with
                        // the purchase's unique id. Any other answer is dropped silently.
                        viewModel.sendMessage(message, amount, true, purchaseInfo.unique)
                    }
                }
        )
    }

    override fun onStart() {
        super.onStart()
        onStartSubscription.add(
            viewModel.tooltipFlow
                .subscribeWithLogError { data ->
                    val tool = ToolTip.show(
                                requireView().findViewById(R.id.tooltip_anchor),
                                data.title,
                                data.text,
                                ToolTip.ArrowPosition.BOTTOM,
                                false
                            )
                    // The new tooltip is created first and the old one is closed afterwards, while
                    // weakCloseToolTip still points at the old one. Closing after reassignment
                    // would close the tooltip just shown.
                    hideCurrentToolTip()
                    weakCloseToolTip = WeakReference(tool)
                }
        )

        // Each field of the input state is nullable, and null means leave that property unchanged.
        // Every property is compared before it is set, so repeated identical states don't reassign
        // the same values.
        onStartSubscription.add(
            viewModel.inputViewStateFlow
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithLogError({ data ->
                    val input = requireView().findViewById<EditTextWithHintRight>(R.id.input_message)
                    // imeOptions decides which editor action the keyboard sends, and settingInput
                    // maps SEND and DONE to the send and apply buttons.
                    data.imeOptions?.let { if (input.getInputView().imeOptions != it) input.getInputView().imeOptions = it }
                    data.inputType?.let { if (input.getInputView().inputType != it) input.getInputView().inputType = it }
                    data.mainHintText?.let { if (input.getInputView().hint != it) input.setHint(it) }
                    data.rightHintVisibility?.let { if (input.getHintRightView().visibility != it) input.getHintRightView().visibility = it }
                    data.rightHintText?.let { if (input.getHintRightView().text != it) input.getHintRightView().text = it }
                    // Text is written only while the fragment is visible, so a hidden panel keeps
                    // whatever the field already holds.
                    data.text?.let { if (isHidden.not()) input.text = it }
                })
        )

        // The diamond amount flow feeds TextView.setText directly through a method reference.
        onStartSubscription.add(
            viewModel.diamondAmountFlow
                .subscribeWithLogError(requireView().findViewById<TextView>(R.id.diamonds_amount_text)::setText)
        )

        onStartSubscription.add(
            viewModel.ttsSwitchBtnViewStateFlow
                .subscribeWithLogError({ data ->
                    val switch = requireView().findViewById<AppCompatImageView>(R.id.tts_switch)
                    switch.setImageResource(data.drawableRes)
                    switch.visibility = data.visibility
                })
        )

        onStartSubscription.add(
            viewModel.messageCostBtnViewStateFlow
                .subscribeWithLogError({ data ->
                    val container = requireView().findViewById<ConstraintLayout>(R.id.message_cost)
                    container.visibility = data.visibility
                    // The background is replaced only when the drawable resource resolves. It is
                    // wrapped with DrawableCompat before being set.
                    AppCompatResources.getDrawable(container.context, data.drawableRes)?.let { d ->
                        DrawableCompat.wrap(d)?.let { container.background = it }
                    }
                    // Rotates the chevron to the state's absolute angle over the given duration,
                    // so repeated states with the same angle cause no further turn.
                    requireView().findViewById<AppCompatImageView>(R.id.chevron_icon).animate().setDuration(data.chevronAnimationDuration).rotation(data.chevronAngle)
                })
        )

        onStartSubscription.add(
            viewModel.diamondsShowcaseViewStateFlow
                .subscribeWithLogError({ data ->
                    requireView().findViewById<TextView>(R.id.caption_view).text = data.captionText
                    // The animation is optional. On each frame the wrapper's height becomes the
                    // animated value, which is cast to Int, so the animator must produce integers.
                    data.heightAnimation?.apply {
                        addUpdateListener {
                            val res = it.animatedValue as Int
                            requireView().findViewById<ConstraintLayout>(R.id.diamonds_showcase_wrapper).layoutParams = requireView().findViewById<ConstraintLayout>(R.id.diamonds_showcase_wrapper).layoutParams.apply { height = res }
                        }
                        start()
                    }
                })
        )

        onStartSubscription.add(
            viewModel.sendBtnViewStateFlow
                .subscribeWithLogError({ data ->
                    requireView().findViewById<AppCompatImageView>(R.id.send).apply {
                        visibility = data.visibility
                        isEnabled = data.enabled
                        // SRC_IN recolours the icon's opaque pixels with the state's colour
                        // resource.
                        setColorFilter(ContextCompat.getColor(context, data.colorRes), PorterDuff.Mode.SRC_IN)
                    }
                })
        )

        onStartSubscription.add(
            viewModel.applyBtnViewStateFlow
                .subscribeWithLogError({ data ->
                    requireView().findViewById<AppCompatImageView>(R.id.apply).apply {
                        setImageResource(data.drawableRes)
                        visibility = data.visibility
                    }
                })
        )

        onStartSubscription.add(
            viewModel.backBtnViewStateFlow
                .subscribeWithLogError({ data ->
                    requireView().findViewById<AppCompatImageView>(R.id.back_btn).visibility = data.visibility
                })
        )

        // The keyboard is shown only if the input takes focus and the fragment is not hidden.
        // afterShownAction runs in every case, even when focus or visibility blocks the keyboard.
        onStartSubscription.add(
            viewModel.keyboardViewStateFlow
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithLogError({ data ->
                    if (requireView().findViewById<EditTextWithHintRight>(R.id.input_message).requestFocus()) {
                        if (!isHidden) {
                            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                            KeyboardUtils.showKeyboard(requireView().findViewById<EditTextWithHintRight>(R.id.input_message).getInputView())
                        }
                    }
                    data.afterShownAction.invoke()
                })
        )
    }


    fun focus() {
        // commitNow makes the fragment visible synchronously, before the view model is asked to
        // show the keyboard for the input.
        requireFragmentManager().beginTransaction().show(this).commitNow()
        viewModel.showKeyboard(requireView().findViewById<EditTextWithHintRight>(R.id.input_message).getInputView())
    }

    fun unfocus() {
        // The panel is torn down in steps: leave amount entry, force the soft input hidden, drop
        // focus, close the tooltip, turn TTS off and hide the keyboard. Only after all of that is
        // the fragment hidden.
        viewModel.hideInputDiamondAmount()
            // close keyboard
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            requireView().findViewById<EditTextWithHintRight>(R.id.input_message).unFocus()
            hideCurrentToolTip()
            viewModel.ttsDisable()
            viewModel.hideKeyboard(requireView().findViewById(R.id.input_message))

        // commitAllowingStateLoss lets the fragment be hidden even after the activity has saved
        // its state.
        requireFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss()
    }

    /**
     * Text changes are forwarded with their full start, before and count positions. The field is
     * kept to a single horizontally scrolling line.
     */
    private fun settingInput() {
        requireView().findViewById<EditTextWithHintRight>(R.id.input_message).apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onTextChanged(s.toString(), start, before, count)
                }
            })
            getInputView().setHorizontallyScrolling(true)
            getInputView().maxLines = 1
            getInputView().setOnEditorActionListener { _, actionId, _ ->
                when(actionId) {
                    // The keyboard's send action behaves like tapping send, and done behaves like
                    // tapping apply. Any other action returns false so the system handles it.
                    EditorInfo.IME_ACTION_SEND -> requireView().findViewById<AppCompatImageView>(R.id.send).performClick()
                    EditorInfo.IME_ACTION_DONE -> requireView().findViewById<AppCompatImageView>(R.id.apply).performClick()
                    else -> return@setOnEditorActionListener false
                }
                return@setOnEditorActionListener true
            }
            // The view model decides whether back is consumed. Only if it invokes the callback is
            // the panel unfocused and the back press passed on to the activity.
            setOnBackPressedAction {
                viewModel.onBackPressed {
                    unfocus()
                    requireActivity().onBackPressed()

                }
            }
        }
    }

    private fun settingDiamondShowcase() {
        adapter = DiamondChipsAdapter(viewModel.valuesOfShowcase, viewModel.diamondAmount, this)
        // The chips are laid out in a horizontal, non-reversed row.
        val chipsRecyclerView = requireView().findViewById<RecyclerView>(R.id.diamond_chips)
            chipsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            chipsRecyclerView.adapter = adapter
    }

    private fun hideCurrentToolTip() {
        // Does nothing when no tooltip exists or the reference has been cleared.
        weakCloseToolTip.get()?.close()
    }

    /**
     * Tapping a preset toggles the showcase shut, stores the amount in the view model and logs the
     * tap under the "preset" label.
     */
    override fun onClickPreset(amount: String) {
        viewModel.changeDiamondShowcaseVisibility()
        viewModel.diamondAmount = amount
        UnifyStatistics.clientTapPresetDonat("preset", amount)
    }

    /**
     * Chooses free entry of a diamond amount instead of a preset.
     */
    override fun onClickOther() {
        viewModel.showInputDiamondAmount()
    }

    companion object {
        const val BUNDLE_STREAM_ID = "BUNDLE_STREAM_ID"
        const val TAG = "StreamMessagePanelFragment"
        /**
         * The stream id travels in the fragment arguments under BUNDLE_STREAM_ID, so it survives
         * fragment recreation.
         */
        fun create(streamId: Long) = StreamMessagePanelFragment().apply { arguments = bundleOf(BUNDLE_STREAM_ID to streamId) }
    }
}

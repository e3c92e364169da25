/*
 * Drives the chat input panel of a stream viewer in two modes: writing a text comment, and typing
 * a diamond amount that pays for having the comment read aloud (text to speech). Each widget's
 * look is pushed as a view state through its own processor and exposed as a Flowable. The fragment
 * calls the override methods on user actions and renders whatever these flows emit. Shared flags
 * (ttsAvailability, ttsEnabled, inputDiamondAmountShown, diamondsShowcaseWrapperVisible) decide
 * which branch each call takes, and showInputDiamondAmount and hideInputDiamondAmount switch the
 * panel between the two modes. Sending either posts the comment at once or routes to the shop when
 * the chosen amount exceeds the diamond balance.
 */
package drug.vokrug.video.presentation.chat

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.lifecycle.ViewModel

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.px
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.R
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.video.StreamingNavigationGraphDirections
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamingTypes

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

class StreamMessagePanelFragmentViewModelImpl
@Inject constructor(
    private val context: Context,
    private val pref: IPrefsUseCases,
    private val streamUseCases: IVideoStreamUseCases,
    private val balanceRepository: IBalanceRepository,
    private val commandNavigator: ICommandNavigator,
    configUseCases: IConfigUseCases,
    streamId: Long
) :
    ViewModel(),
    IStreamMessagePanelFragmentViewModel {

    companion object {
        /**
         * Preference keys holding how many times TTS was enabled and how many times the keyboard
         * was opened with the TTS switch visible; they drive when tooltips appear.
         */
        private const val ENABLE_TTS_SHOW_COUNT = "enable.tts.count"
        private const val TRY_TTS_SHOW_COUNT = "try.tts.count"
        /**
         * Limit used only for the remaining-characters hint: a 12-character text shows "88".
         */
        private const val MESSAGE_MAX_LENGTH = 100

        private const val CHANGE_SUBSTRATE_ANIMATION_DURATION = 80L
        private const val SHORT_ANIMATION_DURATION = 150L
        /**
         * Showcase height in dp, converted to pixels with px before animating.
         */
        private const val SHOWCASE_HEIGHT = 75
        private const val CHEVRON_TO_UP = 180f
        private const val CHEVRON_TO_DOWN = 0f
    }

    // Snapshot of the diamond balance taken just before routing to the shop, so sendMessage can
    // report how many diamonds were bought after the purchase.
    private var oldUserDiamondBalance: Long = 0
    internal var streamInfo: StreamInfo? = null
    // Amount parsed from the field while the diamond amount input is shown; typedText keeps the
    // comment text, so switching modes does not lose it.
    private var typedDonat: Int = 0
    private var typedText: String = ""
    private val ttsEnabled = AtomicBoolean(false)
    // Set only once a nonzero minimum TTS price arrives with TTS enabled in config;
    // hideInputDiamondAmount and ttsDisable do nothing while it is false.
    private val ttsAvailability = AtomicBoolean(false)
    private val diamondsShowcaseWrapperVisible = AtomicBoolean(false)
    private val inputDiamondAmountShown = AtomicBoolean(false)
    private val minTtsPrice = AtomicInteger(0)
    // Upper bound for a typed amount, recomputed each time showInputDiamondAmount opens the amount
    // input.
    private val maxTtsPrice = AtomicInteger(0)

    // Behavior processors replay their latest state to a new subscriber, so a recreated view gets
    // the current look at once. The publish processors (showcase, tooltip) deliver only to current
    // subscribers, so one-shot animations and tooltips are not replayed.
    private val keyboardViewStateProcessor = BehaviorProcessor.create<KeyboardViewState>()
    private val diamondsAmountProcessor = BehaviorProcessor.createDefault(0L)
    private val sendBtnViewStateProcessor = BehaviorProcessor.createDefault(SendBtnViewState())
    private val ttsSwitchBtnViewStateProcessor = BehaviorProcessor.createDefault(TtsSwitchViewState())
    private val messageCostBtnViewStateProcessor = BehaviorProcessor.createDefault(MessageCostBtnViewState())
    private val applyBtnViewStateProcessor = BehaviorProcessor.createDefault(ApplyBtnViewState())
    private val inputViewStateProcessor = BehaviorProcessor.createDefault(
        InputViewState(
            mainHintText = L10n.localize("stream_comment"),
            rightHintVisibility = View.GONE,
            imeOptions = EditorInfo.IME_ACTION_SEND,
            inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_CLASS_TEXT
        )
    )
    private val diamondShowcaseViewStateProcessor = PublishProcessor.create<DiamondsShowcaseViewState>()
    private val backBtnViewStateProcessor = BehaviorProcessor.createDefault(BackBtnViewState())
    internal val toolTipViewStateProcessor = PublishProcessor.create<ToolTipViewState>()

    private val compositeDisposable = CompositeDisposable()
    // Counters are read once at construction and written back with pref.put each time they are
    // incremented.
    private var tryTtsCountPref: Int = pref[TRY_TTS_SHOW_COUNT, 0]
    private var enableTtsCountPref: Int = pref[ENABLE_TTS_SHOW_COUNT, 0]
    // Falls back to a default StreamingConfig when getJson returns null.
    private val config: StreamingConfig = configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java) ?: StreamingConfig()

    init {
        // A zero price or the ttsEnabledV30 flag being off hides the TTS switch. Otherwise the
        // price becomes the minimum amount and TTS is marked available, which unlocks the TTS
        // methods below.
        compositeDisposable.add(
            streamUseCases.getStreamMinTtsPriceFlow(streamId)
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ price ->
                    if (price != null && price == 0L || !config.ttsConfig.ttsEnabledV30) {
                        ttsSwitchBtnViewStateProcessor.onNext(TtsSwitchViewState(visibility = View.GONE))
                    } else {
                        minTtsPrice.set(price.toInt())
                        ttsAvailability.set(true)
                        ttsSwitchBtnViewStateProcessor.onNext(TtsSwitchViewState(visibility = View.VISIBLE))
                    }
                },
                    { handleThrowable(it) }
                )
        )
        // Errors are handled and then swallowed, so streamInfo stays null and every statistics
        // label below falls back to "public".
        compositeDisposable.add(
            streamUseCases.getStreamInfoMaybe(streamId)
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { streamInfo = it }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the price, stream info and tooltip timer subscriptions so none of them emits
        // after the ViewModel is gone.
        compositeDisposable.clear()
    }

    // Leaves amount mode. The send button reflects the saved comment, the colored switch
    // reappears, apply and back are hidden, the cost chip shows with its chevron turned up, and
    // the saved comment is restored into the field.
    @SuppressLint("WrongConstant")
    override fun hideInputDiamondAmount() {
        if (!ttsAvailability.get()) return
        setSendBtnEnabled(typedText.isNotEmpty())
        ttsSwitchBtnViewStateProcessor.onNext(
            TtsSwitchViewState(R.drawable.ic_tts_switch_colored, View.VISIBLE)
        )
        applyBtnViewStateProcessor.onNext(ApplyBtnViewState(visibility = View.GONE))
        backBtnViewStateProcessor.onNext(BackBtnViewState(View.GONE))
        messageCostBtnViewStateProcessor.onNext(
            MessageCostBtnViewState(R.drawable.bg_diamond_chip, View.VISIBLE, CHEVRON_TO_UP)
        )
        inputDefaultSetting()
        inputDiamondAmountShown.set(false)
        messageCostBtnViewStateProcessor.onNext(
            MessageCostBtnViewState(R.drawable.bg_diamond_chip, View.VISIBLE, CHEVRON_TO_UP)
        )
    }

    // The enabled flag also picks the color, primary when enabled and medium emphasis when
    // disabled.
    override fun setSendBtnEnabled(isEnabled: Boolean) {
        sendBtnViewStateProcessor.onNext(
            SendBtnViewState(
                isEnabled,
                if (isEnabled) {
                    R.color.primary_primary
                } else {
                    R.color.on_surface_medium
                }
            )
        )
    }

    override val sendBtnViewStateFlow: Flowable<SendBtnViewState> get() =
        sendBtnViewStateProcessor

    // Toggles TTS. Enabling preselects minTtsPrice as the amount and shows the cost chip. The
    // enable counter is persisted on every enable, and the confirmation tooltip appears from the
    // second enable on, never the first. Disabling goes through ttsDisable. The toggle is reported
    // to statistics with the private or public label.
    override fun changeTtsEnabled() {
        ttsEnabled.set(!ttsEnabled.get())
        if (ttsEnabled.get()) {
            ttsSwitchBtnViewStateProcessor.onNext(TtsSwitchViewState(R.drawable.ic_tts_switch_colored))
            diamondsAmountProcessor.onNext(minTtsPrice.get().toLong())
            messageCostBtnViewStateProcessor.onNext(
                MessageCostBtnViewState(R.drawable.bg_diamond_chip, View.VISIBLE, CHEVRON_TO_UP)
            )
            pref.put(ENABLE_TTS_SHOW_COUNT, ++enableTtsCountPref)
            if (enableTtsCountPref > 1) {
                toolTipViewStateProcessor.onNext(
                    ToolTipViewState(
                        text = L10n.localize("enabled_text_to_speech_tooltip")
                    )
                )
            }
        } else {
            ttsDisable()
        }
        val label = if (streamInfo?.type == StreamingTypes.PRIVATE.value) "private" else "public"
        UnifyStatistics.clientTapTextToSpeechEnable(ttsEnabled.get(), label)
    }

    // Resets the amount to 0 and the cost button to its default state. If the showcase is open, it
    // is closed by toggling its visibility once more.
    @SuppressLint("WrongConstant")
    override fun ttsDisable() {
        if (!ttsAvailability.get()) return
        ttsEnabled.set(false)
        ttsSwitchBtnViewStateProcessor.onNext(TtsSwitchViewState(R.drawable.ic_tts_switch_gray))
        diamondsAmountProcessor.onNext(0)
        messageCostBtnViewStateProcessor.onNext(MessageCostBtnViewState())
        if (!diamondsShowcaseWrapperVisible.get()) return
        changeDiamondShowcaseVisibility()
    }

    // Flips the showcase flag before animating. Opening animates the height from 1 to the showcase
    // height in pixels in 80 ms; closing animates back to 1 in 150 ms. The animator is only built
    // here and handed to the view inside the state; nothing here starts it.
    @SuppressLint("WrongConstant")
    override fun changeDiamondShowcaseVisibility() {
        val wasVisible = diamondsShowcaseWrapperVisible.get()
        diamondsShowcaseWrapperVisible.set(!wasVisible)
        val containerHeightPx = px(context, SHOWCASE_HEIGHT)
        val range = if (wasVisible) {
            containerHeightPx to 1
        } else {
            1 to containerHeightPx
        }

        val animator = ValueAnimator.ofInt(range.first, range.second).apply {
            duration = if (wasVisible) {
                SHORT_ANIMATION_DURATION
            } else {
                CHANGE_SUBSTRATE_ANIMATION_DURATION
            }
        }
        diamondShowcaseViewStateProcessor.onNext(
            DiamondsShowcaseViewState(heightAnimation = animator)
        )
        // Only with TTS on, the cost chip follows the showcase. On closing, it gets the diamond
        // chip background with the CHEVRON_TO_UP angle (startAngle); on opening, it gets the
        // outlined oval background (held in endAngle) with the CHEVRON_TO_DOWN angle.
        if (ttsEnabled.get()) {
            val startAngle = if (wasVisible) {
                CHEVRON_TO_UP
            } else {
                CHEVRON_TO_DOWN
            }
            val endAngle = if (wasVisible) {
                R.drawable.bg_diamond_chip
            } else {
                R.drawable.bg_diamond_price_oval_stroke_n_color_fill
            }
            messageCostBtnViewStateProcessor
                .onNext(
                    MessageCostBtnViewState(
                        endAngle,
                        View.VISIBLE,
                        startAngle
                    )
                )
        }
    }

    override val backBtnViewStateFlow: Flowable<BackBtnViewState> get() =
        backBtnViewStateProcessor

    override val ttsSwitchBtnViewStateFlow: Flowable<TtsSwitchViewState> get() =
        ttsSwitchBtnViewStateProcessor

    override val messageCostBtnViewStateFlow: Flowable<MessageCostBtnViewState> get() =
        messageCostBtnViewStateProcessor

    override val applyBtnViewStateFlow: Flowable<ApplyBtnViewState> get() =
        applyBtnViewStateProcessor

    override val inputViewStateFlow: Flowable<InputViewState> get() =
        inputViewStateProcessor

    // The same callback serves both modes, chosen by inputDiamondAmountShown. In amount mode the
    // text is parsed into typedDonat; in comment mode it is stored as typedText.
    override fun onTextChanged(text: String, start: Int, before: Int, count: Int) {
        if (inputDiamondAmountShown.get()) {
            typedDonat = if (text.isNotEmpty()) {
                // An empty field counts as 0 and digits too long for an Int count as the largest
                // Int. Non-digit text makes toInt throw NumberFormatException.
                text.toIntOrNull() ?: if (text.all(Char::isDigit)) Int.MAX_VALUE else text.toInt()
            } else {
                0
            }
            when {
                // Example with minimum 20 and maximum 140: typing "30" shows a plural diamond hint
                // and switches the keyboard to numbers with a Done action.
                typedDonat in 1..maxTtsPrice.get() -> {
                    inputViewStateProcessor.onNext(
                        InputViewState(
                            mainHintText = "",
                            rightHintVisibility = View.VISIBLE,
                            rightHintText = L10n.localizePlural("diamond_amount", typedDonat),
                            imeOptions = EditorInfo.IME_ACTION_DONE,
                            inputType = InputType.TYPE_CLASS_NUMBER
                        )
                    )
                }
                // Typing "200" against a maximum of 140 pushes a state whose text is "140",
                // clamping the field to the maximum.
                typedDonat > maxTtsPrice.get() -> {
                    inputViewStateProcessor.onNext(
                        InputViewState(text = maxTtsPrice.get().toString())
                    )
                }
                else -> {
                    // A literal "0", or a stored state whose text is not already empty, clears the
                    // field and shows the "from minimum" hint. An empty field over an
                    // already-empty state emits nothing.
                    if (
                        text == "0" ||
                        inputViewStateProcessor.value?.text != ""
                    ) {
                        inputViewStateProcessor.onNext(
                            InputViewState(
                                text = "",
                                mainHintText = getMinTtsPriceString(),
                                rightHintText = ""
                            )
                        )
                    }
                }
            }
            // Apply stays disabled below the minimum: with minimum 20, typing 15 disables it and
            // 25 enables it.
            setApplyBtnEnabled(typedDonat != 0 && typedDonat >= minTtsPrice.get())
        } else {
            typedText = text
            when {
                // Non-empty text hides the main hint and shows the remaining-character counter;
                // when the field is empty and the stored state already has empty text, nothing is
                // emitted.
                text.isNotEmpty() -> {
                    inputViewStateProcessor.onNext(
                        InputViewState(
                            mainHintText = "",
                            rightHintVisibility = View.VISIBLE,
                            rightHintText = (
                                MESSAGE_MAX_LENGTH -
                                    text.length
                                )
                                .toString()
                        )
                    )
                }
                inputViewStateProcessor.value?.text == "" -> {}
                else -> {
                    inputViewStateProcessor.onNext(
                        InputViewState(
                            text = "",
                            mainHintText = L10n.localize("stream_comment"),
                            rightHintVisibility = View.GONE
                        )
                    )
                }
            }
            // Whitespace-only text counts as empty, so it never enables sending.
            setSendBtnEnabled(text.trim().isNotEmpty())
        }
    }

    override val diamondsShowcaseViewStateFlow: Flowable<DiamondsShowcaseViewState> get() =
        diamondShowcaseViewStateProcessor

    // Restores the comment layout before the keyboard state is emitted. The lambda inside
    // KeyboardViewState runs whenever the view invokes it. When the TTS switch is visible, it
    // bumps and persists the try counter; on the 1st and 5th time it posts the "try text to
    // speech" tooltip after a 200 ms timer tracked by compositeDisposable.
    override fun showKeyboard(anchor: View) {
        inputDefaultSetting()
        setSendBtnEnabled(typedText.isNotEmpty())
        keyboardViewStateProcessor.onNext(
            KeyboardViewState {
                if (
                    ttsSwitchBtnViewStateProcessor.value?.visibility == View.GONE
                ) return@KeyboardViewState
                pref.put(TRY_TTS_SHOW_COUNT, ++tryTtsCountPref)
                if (tryTtsCountPref == 1 || tryTtsCountPref == 5) {
                    compositeDisposable.add(
                        Flowable.timer(200, TimeUnit.MILLISECONDS)
                            .subscribe(
                                {
                                    toolTipViewStateProcessor.onNext(
                                        ToolTipViewState(
                                            text = L10n.localize("try_text_to_speech_tooltip")
                                        )
                                    )
                                },
                                { handleThrowable(it) }
                            )
                    )
                }
            }
        )
    }

    override fun hideKeyboard(anchor: View) {
        KeyboardUtils.hideKeyboard(anchor)
    }

    // Enters amount mode. The maximum becomes balance plus the largest showcase value (balance 40,
    // showcase 10, 50, 100 gives 140). The field is cleared for numeric input, and the showcase is
    // toggled. Send and switch become INVISIBLE, so they keep their layout space, and apply is
    // shown disabled until a valid amount is typed.
    @SuppressLint("WrongConstant")
    override fun showInputDiamondAmount() {
        inputDiamondAmountShown.set(true)
        maxTtsPrice.set(
            balanceRepository.getBalance().diamonds.toInt() +
                (config.ttsConfig.ttsShowcase.maxOrNull()?.toInt() ?: 0)
        )
        inputViewStateProcessor.onNext(
            InputViewState(
                text = "",
                mainHintText = getMinTtsPriceString(),
                rightHintVisibility = View.GONE,
                imeOptions = EditorInfo.IME_ACTION_DONE,
                inputType = InputType.TYPE_CLASS_NUMBER
            )
        )
        backBtnViewStateProcessor.onNext(BackBtnViewState(View.VISIBLE))
        changeDiamondShowcaseVisibility()
        sendBtnViewStateProcessor.onNext(SendBtnViewState(visibility = View.INVISIBLE))
        ttsSwitchBtnViewStateProcessor.onNext(TtsSwitchViewState(visibility = View.INVISIBLE))
        applyBtnViewStateProcessor.onNext(ApplyBtnViewState(visibility = View.VISIBLE))
        setApplyBtnEnabled(false)
        messageCostBtnViewStateProcessor.onNext(MessageCostBtnViewState())
    }

    // Returns true when back was consumed by leaving amount mode; otherwise it runs unfocus and
    // returns false so the caller handles back itself.
    override fun onBackPressed(unfocus: () -> Unit): Boolean =
        if (inputDiamondAmountShown.get()) {
            hideInputDiamondAmount()
            true
        } else {
            unfocus.invoke()
            false
        }

    // A valid amount is reported as "other", becomes the current amount, and closes amount mode.
    // An amount below the minimum keeps amount mode open and shows a toast naming the minimum
    // price.
    override fun applyDonat() {
        when {
            typedDonat != 0 && typedDonat >= minTtsPrice.get() -> {
                UnifyStatistics.clientTapPresetDonat("other", typedDonat.toString())
                diamondsAmountProcessor.onNext(typedDonat.toLong())
                hideInputDiamondAmount()
            }
            else -> {
                Toast.makeText(
                    context,
                    L10n.localizePlural(
                        "min_tts_price",
                        minTtsPrice.get()
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override val diamondAmountFlow: Flowable<String> get() =
        diamondsAmountProcessor.map { it.toString() }

    // The setter parses with toLong, so non-numeric text throws NumberFormatException.
    override var diamondAmount: String get() =
        diamondsAmountProcessor.value.toString()

    set(amount) {
        diamondsAmountProcessor.onNext(amount.toLong())
    }

    override val tooltipFlow: Flowable<ToolTipViewState> get() =
        toolTipViewStateProcessor

    // Sending is skipped for blank text. A nonzero amount above the current balance saves the
    // balance and goes to the shop with the comment. Otherwise the comment is sent right away,
    // with the interface's default values for isAfterPurchase and unique.
    override fun trySendMessage(text: String) {
        val sendText = text.trim()
        if (sendText.isEmpty()) return
        val diamonds = diamondsAmountProcessor.value ?: 0L
        if (diamonds != 0L && balanceRepository.getBalance().diamonds < diamonds) {
            oldUserDiamondBalance = balanceRepository.getBalance().diamonds
            goToShop(sendText, diamonds)
        } else {
            sendMessage(sendText, diamonds)
        }
    }

    // The comment and amount travel to the shop inside StreamComment, so the send can be completed
    // after the purchase. It carries the maxTtsPrice from config, not the field computed in
    // showInputDiamondAmount.
    private fun goToShop(text: String, diamonds: Long) {
        val streamComment = StreamComment(
            message = text,
            amountDiamonds = diamonds,
            maxTtsPrice = config.ttsConfig.maxTtsPrice
        )
        val directions = StreamingNavigationGraphDirections.goToShop(streamComment)
        commandNavigator.navigate(NavigationCommand.To(directions))
    }

    // After a purchase, the diamonds bought are the current balance minus the snapshot (5 before
    // and 105 now reports "100"). A paid comment is reported as a preset amount or as "other", and
    // the saved text is then cleared and the input reset.
    override fun sendMessage(text: String, amount: Long, isAfterPurchase: Boolean, unique: Long) {
        if (isAfterPurchase) {
            val diamondsBought = balanceRepository.getBalance().diamonds - oldUserDiamondBalance
            val label = if (streamInfo?.type == StreamingTypes.PRIVATE.value) "private" else "public"
            UnifyStatistics.clientStreamTextToSpeechBought(diamondsBought.toString(), label)
        }
        Log.i("TEST_TTS", "sendMessage text = $text amount = $amount unique = $unique ")
        streamUseCases.manageStreamViewingComment(text.trim(), amount, unique)
        if (amount != 0L) {
            val type = if (isPreset(amount)) amount.toString() else "other"
            val label = if (streamInfo?.type == StreamingTypes.PRIVATE.value) "private" else "public"
            UnifyStatistics.clientSentTextToSpeech(type, amount.toString(), label)
        }
        typedText = ""
        inputDefaultSetting()
    }

    // Matches any showcase value or the config's minTtsPrice, which is separate from the
    // per-stream minimum held in the minTtsPrice field.
    private fun isPreset(diamonds: Long): Boolean {
        return config.ttsConfig.ttsShowcase.contains(diamonds) || diamonds == config.ttsConfig.minTtsPrice
    }

    // Rebuilds comment mode from typedText. Empty text shows the "stream_comment" hint with no
    // counter; saved text of 30 characters is put back with a counter of "70".
    override fun inputDefaultSetting() {
        inputViewStateProcessor.onNext(
            InputViewState(
                text = if (typedText.isEmpty()) {
                    ""
                } else {
                    typedText
                },
                mainHintText = if (typedText.isEmpty()) {
                    L10n.localize("stream_comment")
                } else {
                    ""
                },
                rightHintVisibility = View.VISIBLE,
                rightHintText = if (typedText.isEmpty()) {
                    ""
                } else {
                    (MESSAGE_MAX_LENGTH - typedText.length).toString()
                },
                imeOptions = EditorInfo.IME_ACTION_SEND,
                inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_CLASS_TEXT
            )
        )
    }

    // The last showcase entry is raised by the current balance: showcase 10, 50, 100 with balance
    // 40 gives "10", "50", "140". An empty showcase gives an empty array.
    override val valuesOfShowcase: Array<String> get() {
        val diamondsBalance = balanceRepository.getBalance().diamonds
        return config.ttsConfig.ttsShowcase.mapIndexed { index, value ->
            if (index == config.ttsConfig.ttsShowcase.lastIndex) {
                value + diamondsBalance
            } else value
        }
            .map(Long::toString)
            .toTypedArray()
    }

    override val keyboardViewStateFlow: Flowable<KeyboardViewState> get() =
        keyboardViewStateProcessor

    // Apply stays visible either way; only its drawable, green or grey, shows whether it is
    // enabled.
    private fun setApplyBtnEnabled(enabled: Boolean) {
        applyBtnViewStateProcessor.onNext(
            ApplyBtnViewState(
                if (enabled) {
                    R.drawable.ic_apply_btn_green
                } else {
                    R.drawable.ic_apply_btn_grey
                },
                View.VISIBLE
            )
        )
    }

    // Plural hint built from the per-stream minimum price, shown when the amount field is empty.
    private fun getMinTtsPriceString(): String =
        L10n.localizePlural("from_diamond", minTtsPrice.get())
}

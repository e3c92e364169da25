/*
 * Builds a chat input bar as a FrameLayout. It inflates its child views, reads its settings from
 * XML attributes or from the companion defaults, and applies them in setup; setParams runs setup
 * again after every change. Typed text passes through a length filter, a row-count filter and a
 * code-point whitelist filter, decides whether the send button is enabled, and is published on
 * eventFlow together with send and close-button events. Keyboard actions live in a map of
 * BehaviorProcessors keyed by id, and three id-list processors feed the start, end and bottom
 * RecyclerViews, whose holders subscribe to each action and redraw on every update. Tapping an
 * action either calls its handler directly or shows its overlay and tracks it through
 * activeHandler and isKeyboardOverlayShown.
 */
package drug.vokrug.uikit.widget.keyboard

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.ThreadingUtils
import drug.vokrug.crash.CrashCollector
import drug.vokrug.getAttrColor
import drug.vokrug.hideKeyboard
import drug.vokrug.setVisibility
import drug.vokrug.showKeyboard
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.image.showTintDrawable
import drug.vokrug.utils.OnSendText

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * attrs may be null, and then every setting takes its companion default. The layout is built and
 * styled once, at the end of init.
 */
open class MessagePanel @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * TEXT_CHANGED carries the whole current text, SEND_BUTTON_CLICK carries the trimmed text, and
     * ADDITIONAL_INFO_CLOSE_BTN_CLICK carries an empty string.
     */
    enum class MessagePanelEvent {
        TEXT_CHANGED, SEND_BUTTON_CLICK, ADDITIONAL_INFO_CLOSE_BTN_CLICK
    }

    /**
     * Set in createLayout. Every use goes through ?., so a layout without this id makes the text
     * features do nothing instead of failing.
     */
    var input: EditText? = null
    private var info: AppCompatTextView? = null
    private var root: View? = null
    private var snackBar: View? = null
    private var snackBarTitle: TextView? = null
    private var snackBarButton: TextView? = null
    private var limit: TextView? = null
    private var btnMainAction: FloatingActionButton? = null
    private var additionalInfo: View? = null
    private var additionalInfoText: AppCompatTextView? = null
    private var additionalInfoCloseBtn: AppCompatImageView? = null
    private var startActionList: RecyclerView? = null
    private var endActionList: RecyclerView? = null
    private var bottomActionList: RecyclerView? = null
    private var content: View? = null
    private var divider: View? = null
    /**
     * The handler whose overlay was shown last, paired with that overlay. It is set in showOverlay
     * and cleared only by a send when hideInputAfterSending is on. The overlay's close callback
     * leaves this pair in place.
     */
    private var activeHandler: Pair<IKeyboardActionHandler, IKeyboardOverlay>? = null
    /**
     * True from showOverlay until the overlay reports it has closed. onClickAction and
     * performKeyboardAction use it to decide between showing and toggling.
     */
    private var isKeyboardOverlayShown: Boolean = false
    /**
     * Code points allowed by the whitelist input filter. An empty set turns that filter off, so
     * every code point passes.
     */
    internal var whiteList = HashSet<Int>()

    /**
     * Copied into Action.enabled for every action created later and, in setup, for every action
     * already present.
     */
    internal var actionsVisibleState = PARAMS_DEFAULT_ACTIONS_VISIBLE_STATE
    /**
     * One processor per action id, holding the latest Action. Every row bound to that id
     * subscribes, so an onNext here redraws all of those rows.
     */
    private val actions = HashMap<Long, BehaviorProcessor<Action>>()
    /**
     * Ordered action ids for the start, end and bottom RecyclerViews. An empty list is submitted
     * to the adapter as null.
     */
    private val startList = BehaviorProcessor.createDefault<List<Long>>(listOf())
    private val endList = BehaviorProcessor.createDefault<List<Long>>(listOf())
    private val bottomList = BehaviorProcessor.createDefault<List<Long>>(listOf())

    /**
     * A BehaviorProcessor, so a new subscriber at once receives the last event, for example the
     * last TEXT_CHANGED.
     */
    private val eventProcessor = BehaviorProcessor.create<Pair<MessagePanelEvent, String>>()
    val eventFlow: Flowable<Pair<MessagePanelEvent, String>> = eventProcessor

    /**
     * An InputParams id, not raw InputType flags. setup resolves it with first{}, which throws if
     * no InputParams has this id.
     */
    private var inputType: Int = 0
    /**
     * minLength and maxLength are checked against the trimmed text to enable the send button.
     * maxLength also caps the raw text through a LengthFilter.
     */
    internal var minLength: Int = 0
    internal var maxLength: Int = 0
    internal var maxLines: Int = 0
    /**
     * A drawable resource id. The colour fields below are colour resource ids, turned into colour
     * values by ContextCompat.getColor at the point of use.
     */
    internal var sendIcon: Int = 0
    internal var incognito: Boolean = false
    internal var hideInputAfterSending: Boolean = false
    internal var dropInputAfterSending: Boolean = false
    internal var showInputLimit: Boolean = false
    internal var backColor: Int = 0
    internal var textColor: Int = 0
    internal var hintColor: Int = 0
    internal var actionIconColor: Int = 0
    internal var disabledActionIconColor: Int = 0
    internal var actionTextColor: Int = 0
    internal var actionTextSelectedColor: Int = 0
    internal var sendButtonEnableColor: Int = 0
    internal var sendButtonDisableColor: Int = 0
    /**
     * minTextRows becomes the input's minLines. maxTextRows bounds the newline count in the row
     * filter, and Int.MAX_VALUE means no limit.
     */
    private var minTextRows: Int = 1
    private var maxTextRows: Int = Int.MAX_VALUE
    /**
     * When false, code points outside the whitelist are reported through showInfo but left in the
     * text.
     */
    private var deleteLetters: Boolean = true
    private var padded: Boolean = false
    /**
     * When null, the divider keeps the colour its layout gives it.
     */
    private var dividerColor: Int? = null
    private var ghostMode: Boolean = false
    /**
     * An extra gate on the send button on top of the length checks. When false, the button stays
     * disabled whatever the text is.
     */
    private var sendButtonEnabled: Boolean = true
    private var sendListener: OnSendText? = null

    /**
     * Adds the height to the on-screen y of the top edge, giving the y of the bottom edge. For
     * example, a top at 1500 px and a height of 160 give 1660. Before layout the height is 0.
     */
    fun getBottomSpaceHeight(): Int {
        val location = IntArray(2)
        getLocationOnScreen(location)
        return location[1] + height
    }

    init {
        if (attrs != null) {
            // Reads every attribute from one TypedArray. The array is recycled once reading is
            // done.
            val a = context.obtainStyledAttributes(attrs, R.styleable.MessagePanel)
            inputType = a.getInteger(R.styleable.MessagePanel_inputType, PARAMS_DEFAULT_INPUT_TYPE)
            minLength = a.getInteger(R.styleable.MessagePanel_minLength, PARAMS_DEFAULT_MIN_LENGTH)
            maxLength = a.getInteger(R.styleable.MessagePanel_maxLength, PARAMS_DEFAULT_MAX_LENGTH)
            maxLines = a.getInteger(R.styleable.MessagePanel_maxLines, PARAMS_DEFAULT_MAX_LINES)
            sendIcon = a.getResourceId(R.styleable.MessagePanel_sendIcon, PARAMS_DEFAULT_SEND_ICON)
            incognito = a.getBoolean(R.styleable.MessagePanel_incognito, PARAMS_DEFAULT_INCOGNITO)
            hideInputAfterSending =
                a.getBoolean(R.styleable.MessagePanel_hideInputAfterSending, PARAMS_DEFAULT_HIDE_INPUT_AFTER_SENDING)
            dropInputAfterSending =
                a.getBoolean(R.styleable.MessagePanel_dropInputAfterSending, PARAMS_DEFAULT_DROP_INPUT_AFTER_SENDING)
            showInputLimit = a.getBoolean(R.styleable.MessagePanel_showInputLimit, PARAMS_DEFAULT_SHOW_INPUT_LIMIT)
            backColor = a.getResourceId(R.styleable.MessagePanel_backColor, PARAMS_DEFAULT_BACKGROUND_COLOR)
            textColor = a.getResourceId(R.styleable.MessagePanel_textColor, PARAMS_DEFAULT_TEXT_COLOR)
            hintColor = a.getResourceId(R.styleable.MessagePanel_hintColor, PARAMS_DEFAULT_HINT_COLOR)
            actionIconColor = a.getResourceId(R.styleable.MessagePanel_actionIconColor, PARAMS_DEFAULT_ACTION_ICON_COLOR)
            disabledActionIconColor =
                a.getResourceId(R.styleable.MessagePanel_actionIconDisabledColor, PARAMS_DEFAULT_DISABLED_ACTION_ICON_COLOR)
            actionTextColor = a.getResourceId(R.styleable.MessagePanel_actionTextColor, PARAMS_DEFAULT_ACTION_TEXT_COLOR)
            actionTextSelectedColor =
                a.getResourceId(R.styleable.MessagePanel_actionTextSelectedColor, PARAMS_DEFAULT_ACTION_TEXT_SELECTED_COLOR)
            sendButtonEnableColor = a.getResourceId(R.styleable.MessagePanel_sendButtonEnableColor, PARAMS_DEFAULT_SEND_BUTTON_ENABLE_COLOR)
            sendButtonDisableColor =
                a.getResourceId(R.styleable.MessagePanel_sendButtonDisableColor, PARAMS_DEFAULT_SEND_BUTTON_DISABLE_COLOR)
            actionsVisibleState = a.getBoolean(
                R.styleable.MessagePanel_actionsVisibleSate,
                PARAMS_DEFAULT_ACTIONS_VISIBLE_STATE
            )
            a.recycle()
        } else {
            //set default
            inputType = PARAMS_DEFAULT_INPUT_TYPE
            minLength = PARAMS_DEFAULT_MIN_LENGTH
            maxLength = PARAMS_DEFAULT_MAX_LENGTH
            maxLines = PARAMS_DEFAULT_MAX_LINES
            sendIcon = PARAMS_DEFAULT_SEND_ICON
            incognito = PARAMS_DEFAULT_INCOGNITO
            hideInputAfterSending = PARAMS_DEFAULT_HIDE_INPUT_AFTER_SENDING
            dropInputAfterSending = PARAMS_DEFAULT_DROP_INPUT_AFTER_SENDING
            showInputLimit = PARAMS_DEFAULT_SHOW_INPUT_LIMIT
            backColor = PARAMS_DEFAULT_BACKGROUND_COLOR
            textColor = PARAMS_DEFAULT_TEXT_COLOR
            hintColor = PARAMS_DEFAULT_HINT_COLOR
            actionIconColor = PARAMS_DEFAULT_ACTION_ICON_COLOR
            disabledActionIconColor = PARAMS_DEFAULT_DISABLED_ACTION_ICON_COLOR
            actionTextColor = PARAMS_DEFAULT_ACTION_TEXT_COLOR
            actionTextSelectedColor = PARAMS_DEFAULT_ACTION_TEXT_SELECTED_COLOR
            sendButtonEnableColor = PARAMS_DEFAULT_SEND_BUTTON_ENABLE_COLOR
            sendButtonDisableColor = PARAMS_DEFAULT_SEND_BUTTON_DISABLE_COLOR
            actionsVisibleState = PARAMS_DEFAULT_ACTIONS_VISIBLE_STATE
        }

        // createLayout must run first, because setup styles the views that it finds.
        createLayout(context)
        setup()
    }

    private fun createLayout(context: Context) {
        // Inflated with attachToRoot true, so the inflated tree becomes a child of this panel.
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.view_message_panel, this, true)
        root = layout.findViewById(R.id.layout_root)
        snackBar = layout.findViewById(R.id.snackbar)
        snackBarTitle = layout.findViewById(R.id.snackbar_title)
        snackBarButton = layout.findViewById(R.id.snackbar_action_btn)
        additionalInfo = layout.findViewById(R.id.additional_info)
        additionalInfoText = layout.findViewById(R.id.additional_info_text)
        additionalInfoCloseBtn = layout.findViewById<AppCompatImageView?>(R.id.additional_info_close_btn)
            ?.apply {
                // A failure to tint the close icon is logged, and the button still gets its click
                // listener.
                runCatching {
                    showTintDrawable(
                        this,
                        R.drawable.ic_cancel,
                        getAttrColor(context, R.attr.themeOnSurfaceHigh)
                    )
                }.onFailure { CrashCollector.logException(it) }
                // Hides the additional-info area before emitting the event. hideAdditionalInfo
                // called from code emits no event.
                setOnClickListener {
                    hideAdditionalInfo()
                    eventProcessor.onNext(Pair(MessagePanelEvent.ADDITIONAL_INFO_CLOSE_BTN_CLICK, ""))
                }
            }

        btnMainAction = layout.findViewById(R.id.btn_main_action)
        // The event and the listener both receive the trimmed text before any dropping or hiding
        // happens, so neither of them sees the emptied field.
        btnMainAction?.setOnClickListener {
            eventProcessor.onNext(Pair(MessagePanelEvent.SEND_BUTTON_CLICK, input?.text.toString().trim()))
            sendListener?.onSend(input?.text.toString().trim())
            if (dropInputAfterSending) {
                // Clearing the field goes through the TextWatcher, so it also emits a TEXT_CHANGED
                // with an empty string and refreshes the send button.
                input?.setText("")
            }
            if (hideInputAfterSending) {
                // Closes the overlay at once, without animation, and forgets the pair before the
                // system keyboard is hidden.
                activeHandler?.run {
                    second.dismiss()
                    activeHandler = null
                }
                dismissSystemKeyboard()
            }
        }

        info = layout.findViewById(R.id.info)
        input = (layout.findViewById<EditText>(R.id.input))?.apply {
            // The IME Done key is routed to the send button's click. Returning false for other
            // actions leaves them to the default editor handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btnMainAction?.performClick()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
        input?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Fires on every edit, including setText, dropInput and filter results, and
                // carries the untrimmed text.
                eventProcessor.onNext(Pair(MessagePanelEvent.TEXT_CHANGED, s.toString()))
            }

            override fun afterTextChanged(s: Editable) {
                // Shows the remaining allowance. With maxLength 200 and 150 characters it shows
                // "50". The view is shown only when showInputLimit is on.
                limit?.text = (maxLength - s.length).toString()
                setupSendButtonState()
            }
        })
        input?.setOnClickListener {
            // Tapping the text field closes any active overlay with its fly-out animation.
            dismissOverlay(true)
        }
        content = layout.findViewById(R.id.area_content)
        divider = layout.findViewById(R.id.divider)
        limit = layout.findViewById(R.id.limit)
        startActionList = layout.findViewById<RecyclerView?>(R.id.start_action_list)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // All three adapters share the one actions map and send clicks to onClickAction.
            adapter = ActionsAdapter(context, actions, this@MessagePanel::onClickAction)
        }
        // Updates are observed on the main thread because submitList changes the RecyclerView. An
        // id list that arrives later replaces the shown items through DiffUtil.
        startList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ids ->
                (startActionList?.adapter as? ActionsAdapter)?.submitList(if (ids.isEmpty()) null else ids)
            }, { CrashCollector.logException(it) })
        endActionList = layout.findViewById<RecyclerView>(R.id.end_action_list).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = ActionsAdapter(context, actions, this@MessagePanel::onClickAction)
        }
        endList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ids ->
                (endActionList?.adapter as? ActionsAdapter)?.submitList(if (ids.isEmpty()) null else ids)
            }, { CrashCollector.logException(it) })

        bottomActionList =  layout.findViewById<RecyclerView>(R.id.bottom_action_list).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = ActionsAdapter(context, actions, this@MessagePanel::onClickAction)
        }
        bottomList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ids ->
                (bottomActionList?.adapter as? ActionsAdapter)?.submitList(if (ids.isEmpty()) null else ids)
            }, { CrashCollector.logException(it) })
    }

    /**
     * Items are bare ids, so two items match only when their ids are equal. Changes to an action's
     * look reach its row through that action's processor, not through diffing.
     */
    private class ActionListDiffUtilsCallback : DiffUtil.ItemCallback<Long>() {
        override fun areItemsTheSame(oldItem: Long, newItem: Long): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Long, newItem: Long): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Holds ids only. Each holder looks up and watches its Action in the shared map.
     */
    private class ActionsAdapter(
        private val context: Context,
        private val actions: HashMap<Long, BehaviorProcessor<Action>>,
        private val itemClick: (Long) -> Unit
    ) : ListAdapter<Long, ActionItemHolder>(ActionListDiffUtilsCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionItemHolder {
            return ActionItemHolder(
                LayoutInflater.from(context).inflate(R.layout.view_message_panel_action, parent, false),
                actions, itemClick
            )
        }

        override fun onBindViewHolder(holder: ActionItemHolder, position: Int) {
            // The BehaviorProcessor replays its current Action on subscribe, so the row is drawn
            // during the bind.
            holder.bind(getItem(position))
        }

        override fun onViewRecycled(holder: ActionItemHolder) {
            super.onViewRecycled(holder)
            // Clears the row's subscriptions, so a reused holder stops reacting to the id it
            // showed before.
            holder.onStopUsing()
        }
    }

    private class ActionItemHolder(
        private val root: View,
        private val actions: HashMap<Long, BehaviorProcessor<Action>>,
        private val itemClick: (Long) -> Unit
    ) : RecyclerView.ViewHolder(root) {

        /**
         * Cleared with clear() rather than dispose(), so the same container can take the
         * subscriptions of the next bind.
         */
        val subscriptions: CompositeDisposable = CompositeDisposable()
        fun bind(id: Long) {
            // An id missing from the map subscribes to nothing, and the row keeps whatever its
            // views last showed.
            actions[id]?.let { processor ->
                subscriptions.add(
                    processor.subscribe({ item ->
                        handleActionUpdate(item, id)
                    }, { CrashCollector.logException(it) })
                )
            }
        }

        private fun handleActionUpdate(action: Action, id: Long) {
            // Chooses one of two colour resource ids, resolved by ContextCompat.getColor. The same
            // colour tints both the icon and the text.
            val color = if (action.enabled) action.color else action.disabledcolor

            root.findViewById<AppCompatImageView?>(R.id.icon)
                ?.run {
                    val icon = action.icon
                    // A null icon hides the image. While the action is selected, its icon is
                    // swapped for ic_kb_keyboard.
                    if (icon == null) setVisibility(false)
                    else {
                        setVisibility(true)
                        showTintDrawable(
                            this,
                            if (action.selected) R.drawable.ic_kb_keyboard else icon,
                            ContextCompat.getColor(context, color)
                        )
                    }
                }
            root.findViewById<AppCompatTextView?>(R.id.text)
                ?.run {
                    // An empty or null text hides the label.
                    if (action.text.isNullOrEmpty()) setVisibility(false)
                    else {
                        setVisibility(true)
                        text = action.text
                        setTextColor(ContextCompat.getColor(context, color))
                    }
                }
            root
                .setOnClickListener {
                    if (action.enabled) itemClick.invoke(id)
                }
        }
        fun onStopUsing() {
           subscriptions.clear()
        }
    }

    /**
     * Its id comes from handler.type.id, so two handlers of the same type share one slot in the
     * map and in the lists. enabled and selected are changed in place and then emitted again.
     */
    class Action (
        val handler: IKeyboardActionHandler,
        val icon: Int?,
        val text: String?,
        val color: Int,
        val disabledcolor: Int,
        var enabled: Boolean = true,
    ) {

        val id: Long
            get() = handler.type.id
        var selected: Boolean = false
    }

    /**
     * Applies every stored setting to the views. Because setParams calls it again, each call
     * resets the IME options, the input type, the key listener source and the whole filter array.
     */
    protected fun setup() {

        root?.setBackgroundColor(ContextCompat.getColor(context, backColor))
        info?.setTextColor(ContextCompat.getColor(context, hintColor))
        input?.setTextColor(ContextCompat.getColor(context, textColor))
        input?.setHintTextColor(ContextCompat.getColor(context, hintColor))
        // NO_EXTRACT_UI and NO_FULLSCREEN keep editing inside this field instead of the IME's
        // full-screen editor, for example in landscape.
        var imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
        // Ghost mode, like incognito, leaves no trace in the IME's learning.
        if (incognito || ghostMode) {
            imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING
        }
        input?.setImeOptions(imeOptions)
        input?.setInputType(InputParams.values().first { it.id == inputType }.value)
        input?.maxLines = maxLines
        input?.minLines = minTextRows
        dividerColor?.let { divider?.setBackgroundColor(ContextCompat.getColor(context, it)) }
        val padding = if (padded) resources.getDimensionPixelSize(R.dimen.message_panel_padding) else 0
        content?.setPadding(padding, padding, padding, padding)
        // Caps growth at maxLines lines. For example, a 48 px line height and 4 lines give a
        // maximum height of 192 px.
        input?.maxHeight = (input?.lineHeight ?: 0) * maxLines
        // Placed after setInputType, which installs its own key listener. Here that listener is
        // replaced by one that accepts only the digits in DIGITS.
        if (inputType == InputParams.PHONE_NUMBER.id) {
            input?.keyListener = DigitsKeyListener.getInstance(DIGITS)
        }

        // Filters run in array order, and each one receives the previous one's output. So the
        // length cap applies first, then the row check, then the whitelist.
        input?.filters =
            arrayOf(LengthFilter(maxLength), InputFilter { source, start, end, dest, destStart, destEnd ->
                // Text past maxTextRows rows is refused: an insertion that would add a row beyond it is dropped.
                val rows = 1 + (dest.subSequence(0, destStart).toString() + source.subSequence(start, end) +
                    dest.subSequence(destEnd, dest.length)).count { it == '\n' }
                // Example with maxTextRows 2: the field holds "a\nb" and a "\n" is typed at the
                // end. The result would hold two newlines, so rows is 3, and the empty return
                // drops the insertion. A null return keeps the source as it is.
                if (rows > maxTextRows) "" else null
            }, object : InputFilter {
                override fun filter(
                    source: CharSequence?,
                    sourceStart: Int,
                    sourceEnd: Int,
                    dest: Spanned?,
                    destStart: Int,
                    destEnd: Int
                ): CharSequence? {
                    // A null return tells the framework to accept the source unchanged.
                    if (whiteList.isEmpty() || source == null)
                        return null

                    val list = ArrayList<Int>()
                    val result = StringBuilder(sourceEnd - sourceStart)
                    var codePoint: Int
                    var cs: CharArray

                    // The loop walks by code point, so a surrogate pair such as an emoji is
                    // checked as one unit. i advances by 1 or 2 chars accordingly.
                    var i = sourceStart
                    while (i < sourceEnd) {
                        codePoint = Character.codePointAt(source, i)
                        cs = Character.toChars(codePoint)
                        if (whiteList.contains(codePoint))
                            result.append(cs)
                        else {
                            // Each refused code point is kept once, so the count picks the
                            // message: one symbol is quoted back to the user, several get a
                            // general text.
                            if (!list.contains(codePoint))
                                list.add(codePoint)
                        }
                        i += Character.charCount(codePoint)
                    }

                    if (list.size > 0) {
                        val msg =
                            if (list.size == 1) L10n.localize(
                                "message_panel_info_illegal_symbol",
                                StringBuilder().appendCodePoint(list[0]).toString()
                            )
                            else L10n.localize("message_panel_info_illegal_symbols")
                        showInfo(msg)
                    }

                    // Without isDeleteLettersEnabled the refused symbols are only reported and stay in the text.
                    if (list.isEmpty() || !deleteLetters) return null
                    else {
                        // For styled input, the source's spans are copied onto the filtered text
                        // so that its formatting is kept.
                        if (source is Spanned) {
                            val sp = SpannableString(result)
                            TextUtils.copySpansFrom(source, sourceStart, result.length, null, sp, 0)
                            return sp
                        } else
                            return result
                    }
                }
            })
        limit?.setVisibility(showInputLimit)
        limit?.let {
            it.setTextColor(ContextCompat.getColor(context, hintColor))
        }

        // Writes the current actionsVisibleState into every action that exists and emits it again,
        // so each row redraws with its enabled or disabled colour and click gating.
        actions.forEach {
            it.value.value?.let { item ->
                item.enabled = actionsVisibleState
                it.value.onNext(item)
            }
        }
        btnMainAction?.setImageResource(sendIcon)
        // Run again because minLength, maxLength or sendButtonEnabled may have changed even when
        // the text has not.
        setupSendButtonState()
    }

    /**
     * Runs on every text change and after every setup. Examples: with minLength 1, "  " trims to
     * "" and the button is disabled. With minLength 0, an empty text is valid. A disabled button
     * has isEnabled false, alpha 0.6 and the disable colour as its tint.
     */
    private fun setupSendButtonState() {
        val input = input?.text?.toString() ?: EMPTY_TEXT
        val text = input.trim()
        var isValid = (TextUtils.isEmpty(text) && minLength > 0).not()
        isValid = isValid && text.length >= minLength && text.length <= maxLength && sendButtonEnabled
        val btnColor = if (isValid) sendButtonEnableColor else sendButtonDisableColor
        btnMainAction?.isEnabled = isValid
        btnMainAction?.alpha = if (isValid) ENABLED_ALPHA else DISABLED_ALPHA
        btnMainAction?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, btnColor))
    }

    /**
     * The text is replaced on every call. The fade-in and the 2000 ms hide timer start only when
     * the view is GONE, so messages that arrive while it is showing change the text without
     * extending the timer.
     */
    private fun showInfo(text: String) {
        info?.let { info ->
            info.text = text
            if (info.visibility == View.GONE) {
                AnimationUtils.animateViewVisibility(info, View.VISIBLE)
                info.postDelayed({
                    // Any exception thrown while hiding is logged instead of being thrown.
                    ThreadingUtils.runOnUIThread {
                        try {
                            hideInfo()
                        } catch (e: Exception) {
                            CrashCollector.logException(e)
                        }
                    }
                }, INFO_SHOW_TIME_LIMIT_IN_SEC * 1000)
            }
        }
    }

    private fun hideInfo() {
        // Animates to GONE only from VISIBLE, so a call made while the view is already hidden does
        // nothing.
        info?.let { info ->
            if (info.visibility == View.VISIBLE) {
                AnimationUtils.animateViewVisibility(info, View.GONE)
            }
        }
    }

    @JvmOverloads
    fun setParams(
        inputParams: InputParams? = null,
        whiteList: HashSet<Int>? = null,
        minLength: Int? = null,
        maxLength: Int? = null,
        maxLines: Int? = null,
        sendIcon: Int? = null,
        incognito: Boolean? = null,
        hideInputAfterSending: Boolean? = null,
        dropInputAfterSending: Boolean? = null,
        showInputLimit: Boolean? = null,
        backgroundColor: Int? = null,
        textColor: Int? = null,
        hintColor: Int? = null,
        actionIconColor: Int? = null,
        disabledActionIconColor: Int? = null,
        actionTextColor: Int? = null,
        actionTextSelectedColor: Int? = null,
        sendButtonEnableColor: Int? = null,
        sendButtonDisableColor: Int? = null,
        actionsVisibleState: Boolean? = null,
        whiteListPattern: HashSet<Int>? = null,
        minTextRows: Int? = null,
        maxTextRows: Int? = null,
        isDeleteLettersEnabled: Boolean? = null,
        isPadding: Boolean? = null,
        isPaddingChanged: Boolean? = null,
        commonDividerColor: Int? = null,
        hintTextColor: Int? = null,
        inputIconColor: Int? = null,
        isGhostMode: Boolean? = null,
        sendButtonEnabled: Boolean? = null
    ) {
        // Only the id is stored. setup turns it back into InputParams to read its flags.
        inputParams?.let { this.inputType = it.id }
        whiteList?.let { this.whiteList = it }
        minLength?.let { this.minLength = it }
        maxLength?.let { this.maxLength = it }
        maxLines?.let { this.maxLines = it }
        sendIcon?.let { this.sendIcon = it }
        incognito?.let { this.incognito = it }
        hideInputAfterSending?.let { this.hideInputAfterSending = it }
        dropInputAfterSending?.let { this.dropInputAfterSending = it }
        showInputLimit?.let { this.showInputLimit = it }
        backgroundColor?.let { this.backColor = it }
        textColor?.let { this.textColor = it }
        hintColor?.let { this.hintColor = it }
        actionIconColor?.let { this.actionIconColor = it }
        disabledActionIconColor?.let { this.disabledActionIconColor = it }
        actionTextColor?.let { this.actionTextColor = it }
        actionTextSelectedColor?.let { this.actionTextSelectedColor = it }
        sendButtonEnableColor?.let { this.sendButtonEnableColor = it }
        sendButtonDisableColor?.let { this.sendButtonDisableColor = it }
        actionsVisibleState?.let { this.actionsVisibleState = it }
        // The newer call's names: whiteListPattern, hintTextColor and inputIconColor stand for whiteList,
        // hintColor and actionIconColor; isPadding is applied only when isPaddingChanged says so.
        whiteListPattern?.let { this.whiteList = it }
        hintTextColor?.let { this.hintColor = it }
        inputIconColor?.let { this.actionIconColor = it }
        // These settings have no XML attribute and can be set only through this call.
        minTextRows?.let { this.minTextRows = it }
        maxTextRows?.let { this.maxTextRows = it }
        isDeleteLettersEnabled?.let { this.deleteLetters = it }
        if (isPaddingChanged == true) isPadding?.let { this.padded = it }
        commonDividerColor?.let { this.dividerColor = it }
        isGhostMode?.let { this.ghostMode = it }
        sendButtonEnabled?.let { this.sendButtonEnabled = it }

        setup()
    }

    open fun setText(text: CharSequence) {
        // Setting the text fires the TextWatcher, so it emits TEXT_CHANGED. The cursor is then
        // placed at the end.
        input?.setText(text)
        input?.setSelection(text.length)
    }

    open fun getText(): String {
        // Returns the raw text, not trimmed, unlike the text sent with SEND_BUTTON_CLICK. It
        // returns an empty string when there is no input view.
        return input?.text?.toString() ?: ""
    }

    fun setHint(hint: CharSequence) {
        input?.setHint(hint)
    }

    fun focus(): Boolean? {
        // Returns null when the input view is missing, otherwise whether focus was taken.
        return input?.requestFocus()
    }

    fun unfocus(): Unit? {
        return input?.clearFocus()
    }

    fun showKeyboard(): Unit? {
        // The one-argument call resolves to the imported drug.vokrug.showKeyboard, not to this
        // method with no parameters, so it does not recurse.
        return context?.let { showKeyboard(it) }
    }

    fun hideKeyboard() {
        // Acts only when the field has focus and is attached to a window. dismissSystemKeyboard
        // hides the keyboard without these checks.
        input?.takeIf { it.hasFocus() }?.let { input ->
            input.windowToken?.let { windowToken ->
                hideKeyboard(context, windowToken)
            }
        }
    }

    fun dropInput() {
        // Fires the TextWatcher, so it emits TEXT_CHANGED with an empty string and disables the
        // send button when minLength is above 0.
        input?.setText("")
    }

    /** A send callback: it gets the same trimmed text as the SEND_BUTTON_CLICK event. */
    fun setOnSendListener(listener: OnSendText?) {
        sendListener = listener
    }

    /** Raw InputType flags; the next setParams sets the input kind again. */
    fun setInputType(type: Int) {
        input?.inputType = type
    }

    /** setParams(minLength, maxLength) keeping the input type set before. */
    fun setLengthLimits(minLength: Int, maxLength: Int) {
        // setup, run by setParams, sets the input type again from the stored InputParams id.
        // Saving the type before the call and writing it back afterwards keeps a type set earlier
        // through setInputType.
        val type = input?.inputType
        setParams(minLength = minLength, maxLength = maxLength)
        type?.let { input?.inputType = it }
    }

    fun clearBackground() {
        // Any later setParams paints backColor again through setup.
        root?.setBackgroundResource(android.R.color.transparent)
    }

    fun showAdditionalInfo(text: String) {
        // Stays visible until its close button is tapped or hideAdditionalInfo is called.
        additionalInfo?.visibility = View.VISIBLE
        additionalInfoText?.text = text
    }

    fun hideAdditionalInfo() {
        additionalInfo?.visibility = View.GONE
    }

    private fun createOrUpdateAction(action: Action) {
        // An id that is already known emits the new Action to the rows already bound to it. A new
        // id gets a processor seeded with the Action, so its first bind draws it at once.
        if (actions.containsKey(action.id)) {
            actions[action.id]?.onNext(action)
        } else actions[action.id] = BehaviorProcessor.createDefault(action)
    }

    private fun replaceActionInList(list: BehaviorProcessor<List<Long>>, id: Long, replaceBy: Long) {
        // Copies the list, swaps the first occurrence of id and emits the copy. Example: [3, 7, 9]
        // with 7 replaced by 12 becomes [3, 12, 9]. A missing id or an empty processor changes
        // nothing.
        val newList = list.value?.toLongArray() ?: return
        if (newList.contains(id)) {
            val index = newList.indexOf(id)
            newList[index] = replaceBy
            list.onNext(newList.toList())
        }
    }

    /**
     * A handler without an overlay has showKeyboardOverlay called directly. If no overlay is
     * shown, one is shown without animation. If an overlay of the same handler class is shown, it
     * is closed, which makes the button a toggle. For any other class, the current overlay is
     * dismissed with a delay and the new one is shown with animation.
     */
    private fun onClickAction(id: Long) {
        val action = actions[id]?.value ?: return
        if (!action.handler.isUsingOverlay()) {
            action.handler.showKeyboardOverlay()
        } else {
            if (!isKeyboardOverlayShown) {
                showOverlay(action.handler, id, false)
            } else {
                if (activeHandler?.first?.javaClass == action.handler.javaClass) {
                    dismissOverlay(true)
                } else {
                    dismissOverlay(false)
                    showOverlay(action.handler, id, true)
                }
            }
        }
    }

    fun switchKeyboardAction(
        switchedActionType: KeyboardActionType,
        handler: IKeyboardActionHandler,
        icon: Int?,
        text: String?
    ) {
        // When the old type was never added, this behaves like addKeyboardAction.
        if (!actions.containsKey(switchedActionType.id)) addKeyboardAction(
            handler,
            icon,
            text
        )
        else {
            // The replacement takes the current icon colours and actionsVisibleState and starts
            // unselected. Its id is put in place of the old id in whichever lists hold it. The old
            // entry stays in the map.
            val action = Action(handler, icon, text, actionIconColor, disabledActionIconColor, actionsVisibleState)
            createOrUpdateAction(action)
            replaceActionInList(startList, switchedActionType.id, action.id)
            replaceActionInList(endList, switchedActionType.id, action.id)
            replaceActionInList(bottomList, switchedActionType.id, action.id)
        }
    }

    fun hasKeyboardAction(type: KeyboardActionType): Boolean {
        return actions.containsKey(type.id)
    }

    fun addKeyboardAction(
        handler: IKeyboardActionHandler,
        icon: Int?,
        text: String?
    ): Boolean {
        val action = Action(
            handler, icon, text, actionIconColor, disabledActionIconColor, actionsVisibleState)

        // A duplicate type returns false before onAdded is called, so a handler is notified only
        // once per id.
        if (actions.containsKey(action.id)) return false

        handler.onAdded()
        createOrUpdateAction(action)
        // The lists are filled according to the orientation at the time of the call. In portrait,
        // adding A gives start [A]. Adding B moves everything to bottom [A, B] and empties start.
        // Adding C gives bottom [A, B, C]. Landscape does the same with the end list.
        val startCollection = startList.value
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val btmCollection = bottomList.value

            if (btmCollection.isNullOrEmpty()) {
                if (startCollection.isNullOrEmpty()) {
                    startList.onNext(listOf(action.id))
                } else {
                    //Swap collections
                    bottomList.onNext(startCollection + action.id)
                    startList.onNext(emptyList())
                }
            } else {
                bottomList.onNext(btmCollection + action.id)
            }
        } else {
            val endCollection = endList.value

            if (endCollection.isNullOrEmpty()) {
                if (startCollection.isNullOrEmpty()) {
                    startList.onNext(listOf(action.id))
                } else {
                    //Swap collections
                    endList.onNext(startCollection + action.id)
                    startList.onNext(emptyList())
                }
            } else {
                endList.onNext(endCollection + action.id)
            }
        }
        return true
    }

    private fun switchActionSelectedState(id: Long) {
        // Flips the flag in place and emits the same Action, so every row bound to it swaps its
        // icon. Calls must come in pairs, one when an overlay opens and one when it closes.
        actions[id]?.value?.let {
            actions[id]?.apply {
                it.selected = !it.selected
                this.onNext(it)
            }
        }
    }

    private fun showOverlay(handler: IKeyboardActionHandler, id: Long, needAnimation: Boolean) {
        // When the handler gives no overlay, nothing changes and the action is not marked
        // selected.
        val overlay = handler.showKeyboardOverlay() ?: return
        isKeyboardOverlayShown = true
        activeHandler = Pair(handler, overlay)
        // When the overlay closes, the selection mark is flipped back and the shown flag is reset.
        // activeHandler is not cleared here.
        overlay.setOnClosed {
            switchActionSelectedState(id)
            isKeyboardOverlayShown = false
        }
        switchActionSelectedState(id)
        if (!needAnimation)
            return

        // The overlay starts 300 px lower and fully transparent, then slides up and fades in over
        // 200 ms.
        val view = activeHandler!!.second.getView()
        view.alpha = 0f
        view.translationY = 300f
        ViewCompat.animate(view)
            .translationY(0f)
            .alpha(1f)
            .setDuration(OVERLAY_ANIMATION_DURATION_FLY_IN.toLong())
    }

    private fun dismissOverlay(needAnimation: Boolean) {
        // The flags are not changed here; the overlay's close callback resets them. The path
        // without animation waits 300 + 200 = 500 ms, which leaves the replacement in
        // onClickAction time to appear first.
        activeHandler?.run {
            val handlers = second
            if (needAnimation) handlers.dismissWithAnimation(OVERLAY_ANIMATION_DURATION_FLY_OUT.toLong())
            else
                handlers.dismissAfterDelay(300 + OVERLAY_ANIMATION_DURATION_FLY_OUT.toLong())
        }
    }

    fun dismissCurrentOverlay() {
        // Closes the overlay at once and keeps activeHandler.
        activeHandler?.second?.dismiss()
    }

    fun dismissSystemKeyboard() {
        input?.let {
            KeyboardUtils.hideKeyboard(it)
        }
    }

    fun performKeyboardAction(handler: IKeyboardActionHandler): Boolean {
        // Nothing happens when an overlay of the same type is already shown; the result tells
        // whether the handler was shown.
        if (activeHandler?.first?.type != handler.type || !isKeyboardOverlayShown) {
            dismissCurrentOverlay()
            // handler.type.id is the id its Action is stored under, so that action's row is marked
            // selected while the overlay is shown.
            showOverlay(handler, handler.type.id, false)
            return true
        }
        return false
    }

    fun showSnackBar(title: String?, button: String?, click: () -> Unit) {
        // Wraps the lambda in a View.OnClickListener for the private overload.
        showSnackBar(title, button, View.OnClickListener { click() })
    }

    /**
     * The snackbar takes the place of the content area until hideSnackBar is called. Without a
     * title, the button is centred and given weight 1, and the whole snackbar takes the click.
     * With a title, only the button does.
     */
    private fun showSnackBar(title: String?, button: String?, click: View.OnClickListener) {
        snackBarButton?.text = button
        snackBarTitle?.visibility = if (!TextUtils.isEmpty(title)) View.VISIBLE else View.GONE
        if (TextUtils.isEmpty(title)) {
            snackBarButton?.gravity = Gravity.CENTER
            // Requires the button to sit in a LinearLayoutCompat. Otherwise this cast throws.
            val lp = snackBarButton?.layoutParams as LinearLayoutCompat.LayoutParams
            lp.weight = 1f
            snackBar?.setOnClickListener(click)
        } else {
            snackBarTitle?.text = title
            snackBarButton?.setOnClickListener(click)
        }
        snackBar?.visibility = View.VISIBLE
        content?.visibility = View.GONE
    }

    fun hideSnackBar() {
        snackBar?.visibility = View.GONE
        content?.visibility = View.VISIBLE
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Passed only to the overlay of the last shown handler. The panel's context must be a
        // FragmentActivity for this cast to succeed.
        activeHandler?.second?.onRequestPermissionsResult(
            requestCode, permissions, grantResults, context as FragmentActivity
        )
    }

    companion object {
        /**
         * Multiplied by 1000 to get the 2000 ms delay before showInfo hides its text.
         */
        private const val INFO_SHOW_TIME_LIMIT_IN_SEC: Long = 2
        private const val OVERLAY_ANIMATION_DURATION_FLY_IN = 200
        private const val OVERLAY_ANIMATION_DURATION_FLY_OUT = 200

        private const val EMPTY_TEXT = ""
        /**
         * The only characters the phone-number key listener accepts.
         */
        private const val DIGITS = "0123456789"
        private const val ENABLED_ALPHA = 1.0f
        /**
         * The send button's opacity while disabled. An enabled button uses ENABLED_ALPHA, which is
         * fully opaque.
         */
        private const val DISABLED_ALPHA = 0.6f
        private const val PARAMS_DEFAULT_MIN_LENGTH = 0
        /**
         * Int.MAX_VALUE leaves the LengthFilter with nothing to cut, and the remaining count in
         * the limit view shows Int.MAX_VALUE minus the length.
         */
        private const val PARAMS_DEFAULT_MAX_LENGTH = Int.MAX_VALUE
        private const val PARAMS_DEFAULT_MAX_LINES = 1
        private const val PARAMS_DEFAULT_INCOGNITO = false
        private const val PARAMS_DEFAULT_HIDE_INPUT_AFTER_SENDING = true
        private const val PARAMS_DEFAULT_DROP_INPUT_AFTER_SENDING = true
        private const val PARAMS_DEFAULT_SHOW_INPUT_LIMIT = false
        private const val PARAMS_DEFAULT_ACTIONS_VISIBLE_STATE = true

        /**
         * The remaining defaults are InputParams ids and drawable or colour resource ids, resolved
         * when setup applies them.
         */
        private val PARAMS_DEFAULT_INPUT_TYPE = InputParams.SINGLELINE_TEXT.id
        private val PARAMS_DEFAULT_SEND_ICON = R.drawable.ic_airplane
        private val PARAMS_DEFAULT_BACKGROUND_COLOR = R.color.elevation_08dp
        private val PARAMS_DEFAULT_TEXT_COLOR = R.color.on_surface_high
        private val PARAMS_DEFAULT_HINT_COLOR = R.color.on_surface_disabled
        private val PARAMS_DEFAULT_ACTION_ICON_COLOR = R.color.on_surface_medium
        private val PARAMS_DEFAULT_DISABLED_ACTION_ICON_COLOR = R.color.on_surface_light
        private val PARAMS_DEFAULT_ACTION_TEXT_COLOR = R.color.on_surface_medium
        private val PARAMS_DEFAULT_ACTION_TEXT_SELECTED_COLOR = R.color.on_surface_medium
        private val PARAMS_DEFAULT_SEND_BUTTON_ENABLE_COLOR = R.color.on_surface_primary
        private val PARAMS_DEFAULT_SEND_BUTTON_DISABLE_COLOR = R.color.on_surface_medium
    }
}

/*
 * Lets the user write a text message or pick a sticker to post to a broadcast wall, optionally as
 * a reply to an existing notice. onCreate reads the broadcast, the reply flag and the replied
 * notice id from the arguments. onCreateView builds the rules link and the message panel, and
 * subscribes to its send clicks. onStart fills in the reply preview. A typed message and a chosen
 * sticker both go through processSendMessage. It either waits for a confirmed purchase from the
 * rewarded-action sheet or sends for coins at once. sendMessage then reports stats, hands the
 * result to SelectMessageActivity and clears the input.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.lannetia.stat.domain.IStatUseCases
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.IRichTextInteractor
import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.WallLocalizationCase
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.PurchaseType
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.LiveTemplate
import drug.vokrug.broadcast.NoticeTemplateSticker
import drug.vokrug.broadcast.NoticeTemplateText
import drug.vokrug.broadcast.NoticeText
import drug.vokrug.broadcast.NoticeType
import drug.vokrug.content.ContentNotice
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.setVisibility
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.utils.Utils
import drug.vokrug.utils.keyboard.impl.KeyboardActionHandlerWallRules
import drug.vokrug.utils.keyboard.impl.KeyboardActionHandlerWallSticker
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerEmoticon
import drug.vokrug.views.keyboardOverlays.impl.KeyboardOverlayWallSticker
import drug.vokrug.widget.BaseFragment
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CustomWallMessageFragment : BaseFragment() {

    @Inject
    lateinit var broadcastUseCases: IBroadcastUseCases

    @Inject
    lateinit var statUseCases: IStatUseCases

    @Inject
    lateinit var userUseCases: IUserUseCases

    @Inject
    lateinit var billingNavigator: IBillingNavigator

    @Inject
    lateinit var messageBuilder: IRichTextInteractor

    private var messagePanel: MessagePanel? = null
    private var textRules: AppCompatTextView? = null
    private var broadcast: Broadcast? = null
    private var layoutRoot: View? = null
    private var isReply = false
    private var repliedNoticeId = 0L
    private var repliedNoticeLayout: ViewGroup? = null
    private var avatar: ImageView? = null
    private var userInfo: UserInfoView? = null
    private var noticeTextView: WrapWidthTextView? = null
    private var noticeSticker: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing broadcast argument leaves broadcast null. The reply flag defaults to false and
        // the notice id to 0.
        broadcast = requireArguments().getSerializable(BUNDLE_BROADCAST) as Broadcast?
        isReply = requireArguments().getBoolean(BUNDLE_IS_REPLY, false)
        repliedNoticeId = requireArguments().getLong(BUNDLE_REPLIED_NOTICE_ID, 0L)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected use cases are set before any
        // lifecycle code that reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_new_wall_message, container, false)
        root.viewTreeObserver?.addOnGlobalLayoutListener {
            // The host activity must be an AppCompatActivity for this cast to succeed; the
            // listener runs on every layout pass of the root.
            val actionBar = (lifecycleActivity as AppCompatActivity).supportActionBar
            if (actionBar != null) {
                // Hide the action bar while the soft keyboard leaves too little room for the content
                if (root.rootView.height - root.height > Utils.dp(200, root.context)) {
                    // Example: the window is 800dp and the fragment 90dp. The 710dp gap is over
                    // 200dp and 90 is under 100, so the bar hides. With a 300dp fragment the bar
                    // is left as it is. Once the gap is 200dp or less, the bar shows again.
                    if (root.height < Utils.dp(100, root.context) && actionBar.isShowing) actionBar.hide()
                } else {
                    if (!actionBar.isShowing) actionBar.show()
                }
            }
        }

        textRules = root.findViewById<AppCompatTextView?>(R.id.text_rules)?.apply {
            // Scans the broadcast list for the literal entry "18+" and stops at the first match.
            val rules = broadcastUseCases?.broadcasts
            var has18plus = false
            rules?.let {
                for (item in it) {
                    if (item == "18+") {
                        has18plus = true
                        break
                    }
                }
            }
            // A null or empty theme code falls back to "default18" when "18+" was found, or
            // "default" otherwise. Example: themeCode "" with "18+" in the list gives "default18".
            val themeCode = if (broadcast?.themeCode.isNullOrEmpty()) {
                if (has18plus) "default18" else "default"
            } else {
                broadcast?.themeCode
            }
            this.text = MessageBuilder.build(context, L10n.localizeWall(themeCode, WallLocalizationCase.RULE_ATTENTION), IRichTextInteractor.BuildType.TAGS)
            this.setOnClickListener {
                // Does nothing when no broadcast was passed. Otherwise it reports the tap with the
                // source "keyboard.rule_preview", then opens the rules overlay.
                broadcast?.also { broadcast ->
                    UnifyStatistics.clientTapBroadcastRules(
                        broadcastUseCases.getBroadcastType(broadcast).stat,
                        broadcast.regionCode,
                        broadcast.themeCode,
                        "keyboard.rule_preview"
                    )

                    // messagePanel is assigned further down in onCreateView, before any click can
                    // happen; if the layout lacks the panel the safe call skips the action.
                    messagePanel?.performKeyboardAction(
                        KeyboardActionHandlerWallRules(
                            messagePanel!!,
                            broadcast.themeCode
                        )
                    )
                }
            }
        }

        messagePanel = root.findViewById<MessagePanel?>(fr.im.R.id.message_panel)?.apply {
            // The symbol whitelist falls back to an empty set when the filter use cases are
            // unavailable; the text is capped at MESSAGE_MAX_LENGTH (140).
            setParams(
                InputParams.MULTILINE_TEXT,
                Components.getSymbolFilterUseCases()?.getWhiteList(ISymbolFilterUseCases.UsageCase.MESSAGE)
                    ?: hashSetOf(), 1, MESSAGE_MAX_LENGTH, 4,
                null, null, true, false, true, null, null, null, null, null, null, null, null
            )
            setHint(L10n.localizeWall(broadcast?.themeCode, WallLocalizationCase.HINT))
            addKeyboardAction(
                KeyboardActionHandlerEmoticon(
                    this,
                    Components.getSmilesComponent()
                ),
                R.drawable.ic_kb_emoticon, null
            )
            // Picking a sticker hides the keyboard and sends the template through the same paid
            // flow, billed as NOTICE_TEMPLATE.
            addKeyboardAction(
                KeyboardActionHandlerWallSticker(this,
                object  : KeyboardOverlayWallSticker.IKeyboardOverlayWallStickerCallback {
                    override fun onStickerSelected(selectedSticker: LiveTemplate) {
                        hideKeyboard()
                        processSendMessage(selectedSticker, PaidServiceTypes.NOTICE_TEMPLATE)
                    }
                }),
                R.drawable.ic_kb_sticker, null
            )
            // The rules action is registered with no icon.
            addKeyboardAction(KeyboardActionHandlerWallRules(this, broadcast?.themeCode), null, null)
            // Only SEND_BUTTON_CLICK events get through. The typed text is wrapped in a
            // LiveTemplate with zero ids and billed as NOTICE. The subscription is disposed with
            // onCreateSubscription.
            eventFlow
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .filter {
                    it.first == MessagePanel.MessagePanelEvent.SEND_BUTTON_CLICK
                }.subscribe({

                    hideKeyboard()
                    processSendMessage(LiveTemplate(0L, 0L, LiveTemplate.Text(it.second)), PaidServiceTypes.NOTICE)
                }) { handleThrowable(it) }.storeToComposite(onCreateSubscription)
        }

        repliedNoticeLayout = root.findViewById(R.id.replied_notice_layout)
        // The preview layout is visible only for replies. Its views are looked up only then, so
        // for other messages they stay null and the setup below writes nothing.
        repliedNoticeLayout?.setVisibility(isReply)
        if (isReply) {
            avatar = root.findViewById(fr.im.R.id.avatar)
            userInfo = root.findViewById(R.id.reply_user_info)
            noticeTextView = root.findViewById(R.id.message)
            noticeSticker = root.findViewById(R.id.sticker)
        }

        layoutRoot = root

        return root
    }

    /**
     * A rewarded action is offered only when a broadcast exists and rewardedActionAvailable
     * returns true for its region, theme and price. Only (type, true) results go on, as their
     * purchase type. Errors are handled and then swallowed, so nothing is sent. Any other case,
     * including a null broadcast, sends at once for coins.
     */
    internal fun processSendMessage(template: LiveTemplate, paidServiceTypes: PaidServiceTypes) {
        val broadcast = broadcast
        if (broadcast != null && broadcastUseCases?.rewardedActionAvailable(
                broadcast.regionCode,
                broadcast.themeCode,
                broadcast.price
            ) == true
        ) {
            billingNavigator.showRewardedActionPurchasingBS(
                parentFragmentManager,
                broadcast.price,
                paidServiceTypes,
                requireActivity(),
                STAT_SOURCE,
                STAT_SOURCE
            )
                .filter { (_, result) -> result }
                .map { (type, _) -> type }
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { sendMessage(template, it) }
                .storeToComposite(onCreateSubscription)
        } else {
            sendMessage(template, PurchaseType.FOR_COINS)
        }
    }

    /**
     * Order: stats are reported first, then the host, which must be a SelectMessageActivity, gets
     * the template and purchase type, and only then is the input cleared.
     */
    private fun sendMessage(result: LiveTemplate, purchasingType: PurchaseType) {
        broadcast?.let { handleBroadcastStats(it) }
        (requireActivity() as SelectMessageActivity).sendResult(result, purchasingType)
        messagePanel?.dropInput()
    }

    /**
     * Runs on every start, so the panel regains focus and the reply preview is rebuilt. If
     * getNotice returns null the preview stays empty.
     */
    override fun onStart() {
        super.onStart()
        messagePanel?.focus()
        if (!isReply) return
        val noticeContent = broadcastUseCases?.getNotice(repliedNoticeId) ?: return
        repliedNoticeViewSetup(noticeContent)
    }

    /**
     * Closes any open keyboard overlay and hides the soft keyboard, so neither is left open while
     * the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        messagePanel?.dismissCurrentOverlay()
        showSoftwareKeyboard(false)
    }

    /**
     * Does nothing once layoutRoot is cleared in onDestroyView. Showing moves focus to the panel
     * input before forcing the keyboard open; hiding uses the root view's window token.
     */
    private fun showSoftwareKeyboard(showKeyboard: Boolean) {
        layoutRoot?.let {
            val inputManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val message = messagePanel?.input

            if (showKeyboard) {
                if (inputManager != null && message != null) {
                    message.requestFocus()
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                }
            } else {
                inputManager.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    /**
     * Both the recurring event and the unified stat get the fixed label "text", whichever template
     * is sent. The reply flag goes into the unified stat.
     */
    private fun handleBroadcastStats(broadcast: Broadcast) {
        statUseCases?.reportRecurringEvent("user_sent_broadcast_message", "text")
        UnifyStatistics.clientTapSendBroadcastNotice(
            broadcastUseCases.getBroadcastType(broadcast).stat,
            isReply, broadcast.regionCode,
            broadcast.themeCode,
            "text"
        )
    }

    /**
     * Once the view exists, the keyboard follows visibility: it opens when the fragment becomes
     * visible and closes when it is hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (view != null) {
            showSoftwareKeyboard(isVisibleToUser)
        }
    }

    /**
     * Every view reference is cleared so the fragment holds no views past this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        messagePanel = null
        layoutRoot = null
        textRules = null
        repliedNoticeLayout = null
        avatar = null
        userInfo = null
        noticeTextView = null
        noticeSticker = null
        Utils.checkFragmentViewIsGarbageCollected(this)
    }

    private fun repliedNoticeViewSetup(notice: ContentNotice) {
        // Avatar and user info come from the shared user record for the notice author.
        val user = userUseCases.getSharedUser(notice.userId)
        avatar?.showSmallUserAva(
            user.photoId,
            user.nick,
            ShapeProvider.CIRCLE,
            isDeleted = user.deleted
        )
        userInfo?.setUser(user, messageBuilder, userUseCases)
        // The casts rely on each notice type matching its subclass. Text and template text both
        // render as smiles, a template sticker loads by sticker id with its original shape, and
        // any other type leaves the body empty.
        when (notice.noticeType) {
            NoticeType.TEXT -> {
                noticeTextView?.text = messageBuilder.build((notice as NoticeText).text, IRichTextInteractor.BuildType.SMILES)
            }

            NoticeType.TEMPLATE_TEXT -> {
                noticeTextView?.text = messageBuilder.build((notice as NoticeTemplateText).text, IRichTextInteractor.BuildType.SMILES)
            }

            NoticeType.TEMPLATE_STICKER -> {
                noticeSticker?.showServerImage(
                    ImageType.STICKER.getChoiceRef((notice as NoticeTemplateSticker).stickerId),
                    ShapeProvider.ORIGINAL
                )
            }

            else -> {
            }
        }
    }

    /**
     * The three bundle keys are the argument names read in onCreate, so callers must use them when
     * building the fragment.
     */
    companion object {
        const val BUNDLE_BROADCAST = "BUNDLE_BROADCAST"
        const val BUNDLE_IS_REPLY = "BUNDLE_IS_REPLY"
        const val BUNDLE_REPLIED_NOTICE_ID = "BUNDLE_REPLIED_NOTICE_ID"
        private const val STAT_SOURCE = "Broadcast"
        private const val MESSAGE_MAX_LENGTH = 140
        private const val MESSAGE_MIN_LENGTH = 1

    }
}

/*
 * Connects a chat screen's MessagePanel to a ChatPresenter: it configures the text input, adds
 * keyboard action handlers for emoticons, media, audio, compliments, gifts and stickers, and sends
 * their events to the presenter or its sendingPresenter. setMessagePanelWithPresenter has to run
 * first, because every other setter returns early or does nothing while messagePanel is null. Each
 * subscription goes into one CompositeDisposable, and clear() disposes them and drops the panel,
 * the presenter and the sticker handler. Photo and audio actions depend on privacy and are swapped
 * through switchableKeyboard between an allowed handler and a not-available handler.
 */
package drug.vokrug.messaging.chat.presentation

import android.content.Context
import android.net.Uri
import drug.vokrug.ICommonNavigator
import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.billing.IBilling
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.emoticon.ISmilesComponent
import drug.vokrug.getAttrResId
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.messaging.chat.domain.config.AudioMessageConfig
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardActionHandlerChatAudio
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardActionHandlerChatAudioNotAvailable
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardActionHandlerChatCompliment
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardActionHandlerChatGift
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardActionHandlerChatPhotoNotAvailable
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardActionHandlerMedia
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardOverlayChatAudio
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardOverlayChatComplimentActions
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardOverlayChatGiftActions
import drug.vokrug.messaging.chat.presentation.keyboard.KeyboardOverlayMedia
import drug.vokrug.messaging.compliments.domain.IComplimentsUseCases
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.sticker.StickerCategory
import drug.vokrug.stickers.presentation.keyboard.KeyboardActionHandlerChatSticker
import drug.vokrug.subscribeWithLogError
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.uikit.bottomsheet.Media
import drug.vokrug.uikit.widget.keyboard.IKeyboardActionHandler
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerEmoticon
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The injected use cases are only handed on to the keyboard handlers built here, apart from the
 * sticker, symbol filter and config use cases, which this class also calls itself.
 */
class ChatFragmentMessagePanelDelegate @Inject constructor(
    private val smilesComponent: ISmilesComponent,
    private val textUseCases: ITextUseCases,
    private val userUseCases: IUserUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val commonNavigator: ICommonNavigator,
    private val accountUseCases: IAccountUseCases,
    private val complimentsUseCases: IComplimentsUseCases,
    private val billingUseCases: IBilling,
    private val stickerUseCases: IStickersUseCases,
    private val symbolFilterUseCases: ISymbolFilterUseCases,
    private val configUseCases: IConfigUseCases
) {
    /**
     * Every callback reads this field through a safe call when an event arrives, so events that
     * come after clear(), or while it is null, are dropped.
     */
    private var presenter: ChatPresenter? = null
    private var messagePanel: MessagePanel? = null
    /**
     * Holds the panel event subscription and every handler flow subscription, and clear() disposes
     * them all at once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the sticker handler added by setupMessagePanelWithCategories, so that later category
     * lists update this one handler instead of adding another.
     */
    private var keyboardActionHandlerChatSticker: KeyboardActionHandlerChatSticker? = null
    /**
     * Holds the click subscription of the handler most recently shown by showStickersInKeyboard,
     * so the next handler that is shown can remove it.
     */
    private var shownStickerClickDisposable: Disposable? = null

    /**
     * Stores both references before the other steps, because handleMessagePanelEvents and every
     * later setter read the fields, not these parameters.
     */
    fun setMessagePanelWithPresenter(presenter: ChatPresenter?, messagePanel: MessagePanel) {
        this.presenter = presenter
        this.messagePanel = messagePanel

        // The allowed characters come from the symbol filter's MESSAGE whitelist, so input rules
        // match the rules used for messages.
        messagePanel.setParams(
            inputParams = InputParams.MULTILINE_TEXT,
            whiteListPattern = symbolFilterUseCases.getWhiteList(ISymbolFilterUseCases.UsageCase.MESSAGE),
            minTextRows = 1,
            maxTextRows = 500,
            maxLines = 4,
            isDeleteLettersEnabled = false,
            isPadding = true,
            isPaddingChanged = true
        )

        messagePanel.setHint(L10n.localize("message_hint"))

        handleMessagePanelEvents()
    }

    /**
     * Each event is split into its type and its text value. Only send-button clicks and text
     * changes are forwarded, and any other event type is ignored.
     */
    private fun handleMessagePanelEvents() {
        messagePanel?.let {
            compositeDisposable.add(it.eventFlow.subscribeWithLogError { (event, value) ->
                presenter?.sendingPresenter?.let { sendingPresenter ->
                    when (event) {
                        MessagePanel.MessagePanelEvent.SEND_BUTTON_CLICK -> sendingPresenter.sendText(value)
                        MessagePanel.MessagePanelEvent.TEXT_CHANGED -> sendingPresenter.onInputTextChanged(value)
                        else -> {}
                    }
                }
            })
        }
    }

    /**
     * CompositeDisposable.clear disposes the subscriptions but keeps the container usable, so a
     * later setMessagePanelWithPresenter can add new ones.
     */
    fun clear() {
        compositeDisposable.clear()
        presenter = null
        messagePanel = null
        // Resetting this field lets the next setupMessagePanelWithCategories create and subscribe
        // a fresh sticker handler for a new panel.
        keyboardActionHandlerChatSticker = null
    }

    /**
     * Adds the emoticon handler under the emoticon icon, and does nothing when no panel is set.
     */
    fun setEmoticonState() {
        messagePanel?.let {
            it.addKeyboardAction(
                KeyboardActionHandlerEmoticon(
                    messagePanel = messagePanel!!,
                    smilesComponent = smilesComponent
                ), R.drawable.ic_kb_emoticon, null
            )
        }
    }

    /**
     * With state OK the panel gets the media handler, and with any other state it gets the
     * photo-not-available handler built from the same state and opponent. The media callbacks wrap
     * the chosen URI as IMediaCollectionProvider.Media: a photo is sent at once, while a video
     * goes through confirmVideo. The gallery and camera actions pass the view's lifecycleActivity,
     * which may be null.
     */
    fun setPhotoState(state: Privacy.State, dialogOpponent: Long?) {
        // The lambdas below capture this local value, so they use the panel that was set when this
        // call ran.
        val messagePanel = messagePanel ?: return
        switchableKeyboard(
                state = state,
                okStateType = KeyboardActionType.MEDIA,
                okStateCreator = {
                    KeyboardActionHandlerMedia(
                            messagePanel = messagePanel,
                            callback = object : KeyboardOverlayMedia.IKeyboardOverlayMediaCallback {
                                override fun sendImage(selectedUri: Uri) {
                                    presenter?.sendingPresenter?.sendMedia(IMediaCollectionProvider.Media(IMediaCollectionProvider.Media.Type.PHOTO, uri = selectedUri))
                                }

                                override fun sendVideo(selectedVideo: Media) {
                                    presenter?.sendingPresenter?.confirmVideo(IMediaCollectionProvider.Media(IMediaCollectionProvider.Media.Type.VIDEO, uri = selectedVideo.uri))
                                }

                                override fun chooseFromGallery() {
                                    presenter?.sendingPresenter?.chooseFromGallery(presenter?.view?.lifecycleActivity)
                                }

                                override fun takePhoto() {
                                    presenter?.sendingPresenter?.takePhoto(presenter?.view?.lifecycleActivity)
                                }

                                override fun takeVideo() {
                                    presenter?.sendingPresenter?.takeVideo(presenter?.view?.lifecycleActivity)
                                }

                            },
                            textUseCases = textUseCases,
                            userUseCases = userUseCases,
                            commonNavigator = commonNavigator,
                            isRestricted = isGalleryRestrictedForUser(dialogOpponent)
                    )
                },
                okStateIcon = R.drawable.ic_kb_photo,
                forbidStateType = KeyboardActionType.CHAT_PHOTO_NOT_AVAILABLE,
                forbidStateCreator = {
                    KeyboardActionHandlerChatPhotoNotAvailable(
                            messagePanel = messagePanel,
                            accountUseCases = accountUseCases,
                            friendsUseCases = friendsUseCases,
                            commonNavigator = commonNavigator,
                            userId = dialogOpponent,
                            privacyState = state
                    )
                },
                forbidStateIcon = R.drawable.ic_kb_photo_closed
        )
    }

    /**
     * Picks between the audio recorder handler and the audio-not-available handler in the same way
     * as setPhotoState. While recording runs, the presenter is told that an AUDIO message is being
     * created, and the finished recording is sent with its URI and record time.
     */
    fun setAudioState(state: Privacy.State, dialogOpponent: Long?, config: AudioMessageConfig) {
        val messagePanel = messagePanel ?: return

        switchableKeyboard(state = state,
                okStateType = KeyboardActionType.CHAT_AUDIO,
                okStateCreator = {
                    KeyboardActionHandlerChatAudio(
                            messagePanel = messagePanel,
                            audioConfig = config,
                            callback = object : KeyboardOverlayChatAudio.Callback {
                                override fun sendAudioMessage(uri: Uri, recordTime: Long) {
                                    presenter?.sendingPresenter?.sendAudio(uri, recordTime)
                                }

                                override fun setRecordingState(recording: Boolean) {
                                    presenter?.sendingPresenter?.creatingMessageStateChange(CreatingMessageState.Type.AUDIO, recording)
                                }

                            },
                            commonNavigator = commonNavigator,
                            textUseCases = textUseCases)
                },
                okStateIcon = R.drawable.ic_kb_audio,
                forbidStateType = KeyboardActionType.CHAT_AUDIO_NOT_AVAILABLE,
                forbidStateCreator = {
                    KeyboardActionHandlerChatAudioNotAvailable(
                            messagePanel = messagePanel,
                            accountUseCases = accountUseCases,
                            friendsUseCases = friendsUseCases,
                            commonNavigator = commonNavigator,
                            userId = dialogOpponent,
                            privacyState = state)
                },
                forbidStateIcon = R.drawable.ic_kb_audio_closed)
    }

    /**
     * When disabled, the snack bar is hidden and the other arguments are ignored. When enabled, a
     * null title or action name is shown as an empty string.
     */
    fun setSnackBarState(
            enabled: Boolean,
            title: String?,
            actionName: String?,
            action: () -> Unit
    ) {
        val messagePanel = messagePanel ?: return
        if (!enabled) {
            messagePanel.hideSnackBar()
        } else {
            messagePanel.showSnackBar(title ?: "", actionName ?: "", action)
        }
    }

    /**
     * The hasKeyboardAction check means repeated calls with true add the compliment action only
     * once. A call with false never removes an action that was added earlier.
     */
    fun setComplimentsState(enabled: Boolean) {
        val messagePanel = messagePanel ?: return
        if (enabled && !messagePanel.hasKeyboardAction(KeyboardActionType.CHAT_COMPLIMENT)) {
            val actionHandler = KeyboardActionHandlerChatCompliment(
                    messagePanel = messagePanel,
                    complimentsUseCases = complimentsUseCases,
                    billing = billingUseCases
            )
            messagePanel.addKeyboardAction(actionHandler, R.drawable.ic_kb_compliment, null)
            compositeDisposable.add(actionHandler.actionFlow.subscribeWithLogError { (action, data) ->
                when (action) {
                    KeyboardOverlayChatComplimentActions.SEND_COMPLIMENT -> {
                        // A SEND_COMPLIMENT without data returns from this lambda call only, and
                        // the subscription stays active for later actions.
                        presenter?.sendingPresenter?.sendText(data ?: return@subscribeWithLogError)
                    }
                    KeyboardOverlayChatComplimentActions.PURCHASE -> {
                        presenter?.purchaseCompliments()
                    }
                    else -> {}
                }
            })
        }
    }

    // Replaces the action of the opposite state with the one created for the current state
    private fun switchableKeyboard(
            state: Privacy.State,
            okStateType: KeyboardActionType,
            okStateCreator: () -> IKeyboardActionHandler,
            okStateIcon: Int,
            forbidStateType: KeyboardActionType,
            forbidStateCreator: () -> IKeyboardActionHandler,
            forbidStateIcon: Int) {

        // Only the creator for the current state runs, and it replaces the action of the other
        // type. For example, OK replaces CHAT_PHOTO_NOT_AVAILABLE with the media handler, while
        // any non-OK state replaces MEDIA with the not-available handler.
        when (state) {
            Privacy.State.OK -> messagePanel?.switchKeyboardAction(forbidStateType, okStateCreator(), okStateIcon, null)
            else -> messagePanel?.switchKeyboardAction(okStateType, forbidStateCreator(), forbidStateIcon, null)
        }
    }

    /**
     * Ghost mode paints the divider, text, hint and input icon with the red accent theme
     * attribute. Turning it off sets the primary colour for the divider and the surface colours
     * for text, hint and icon.
     */
    fun setGhostModeState(enabled: Boolean, context: Context?) {
        if (enabled) {
            messagePanel?.setParams(
                    commonDividerColor = context?.getAttrResId(R.attr.themeAccentRed),
                    textColor = context?.getAttrResId(R.attr.themeAccentRed),
                    hintTextColor = context?.getAttrResId(R.attr.themeAccentRed),
                    inputIconColor = context?.getAttrResId(R.attr.themeAccentRed),
                    isGhostMode = true
            )
        } else {
            messagePanel?.setParams(
                    commonDividerColor = context?.getAttrResId(R.attr.themePrimary),
                    textColor = context?.getAttrResId(R.attr.themeOnSurfaceHigh),
                    hintTextColor = context?.getAttrResId(R.attr.themeOnSurfaceDisabled),
                    inputIconColor = context?.getAttrResId(R.attr.themeOnSurfaceDisabled),
                    isGhostMode = false
            )
        }
    }

    /**
     * A false value returns without touching the panel, so a sticker action that was added before
     * stays.
     */
    fun setStickersState(enabled: Boolean) {
        val messagePanel = messagePanel ?: return
        if (!enabled) {
            return
        }
        // The category list is observed on the UI thread because setup changes the panel. Each
        // emission goes to setupMessagePanelWithCategories, which adds the handler only once and
        // after that just replaces its categories.
        compositeDisposable.add(stickerUseCases
                .getCategoryList()
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError { setupMessagePanelWithCategories(messagePanel, it) })
    }

    fun showStickersInKeyboard(category: StickerCategory?, categories: List<StickerCategory>) {
        val messagePanel = messagePanel ?: return

        // Each call builds a new handler. Once it is shown, its subscription replaces the previous
        // one; a sticker overlay already shown stays, and so does its subscription.
        val actionHandler = KeyboardActionHandlerChatSticker(messagePanel, category?.id, stickerUseCases)

        actionHandler.categories = categories
        // When the panel does not perform the action, the method stops here and the subscription
        // of the previously shown handler stays active.
        if (!messagePanel.performKeyboardAction(actionHandler)) return

        // CompositeDisposable.remove also disposes the old subscription, so clicks on an earlier
        // shown handler stop reaching the presenter.
        shownStickerClickDisposable?.let { compositeDisposable.remove(it) }
        shownStickerClickDisposable = actionHandler.onStickerClickFlow
            .subscribeWithLogError { presenter?.clickOnSendSticker(it, "keyboard") }
            .also { compositeDisposable.add(it) }
    }

    /**
     * Adds the gift action at most once per panel, as setComplimentsState does. Vote, gift and
     * store actions are reported with STAT_SOURCE, and SEND_GIFT also passes the gift data from
     * the overlay.
     */
    fun setVotePresentState(enabled: Boolean, dialogOpponent: Long) {
        val messagePanel = messagePanel ?: return
        if (enabled && !messagePanel.hasKeyboardAction(KeyboardActionType.CHAT_GIFT)) {
            val handler = KeyboardActionHandlerChatGift(messagePanel, dialogOpponent, userUseCases, billingUseCases)
            // The action flow is subscribed before the handler is added to the panel.
            compositeDisposable.add(handler.actionFlow.subscribeWithLogError { (action, data) ->
                when (action) {
                    KeyboardOverlayChatGiftActions.SEND_VOTE -> presenter?.clickOnSendVote(STAT_SOURCE, false)
                    KeyboardOverlayChatGiftActions.SEND_GIFT -> presenter?.clickOnSendGift(data, STAT_SOURCE, false)
                    KeyboardOverlayChatGiftActions.SHOW_GIFT_STORE -> presenter?.clickOnShowGiftStore(STAT_SOURCE)
                    KeyboardOverlayChatGiftActions.SHOW_ERROR_DIALOG -> presenter?.showPaymentNotAvailable()
                }
            })
            messagePanel.addKeyboardAction(handler, R.drawable.ic_kb_gift, null)
        }
    }

    /**
     * With MTT on, the divider uses the blue accent and the send button is disabled. With MTT off,
     * the divider uses the primary colour and the send button is enabled again.
     */
    fun setMttEnabledState(mttEnabled: Boolean, context: Context?) {
        val mttBorderColor =
            if (mttEnabled) R.attr.themeAccentBlue
            else R.attr.themePrimary

        messagePanel?.setParams(
            commonDividerColor = context?.getAttrResId(mttBorderColor),
            sendButtonEnabled = !mttEnabled
        )
    }

    /**
     * The sticker handler is created on the first call only. Its clicks are subscribed only if the
     * panel accepts the handler. If the panel rejects it, the field stays set, so there is no
     * retry, but categories are still assigned to it.
     */
    private fun setupMessagePanelWithCategories(panel: MessagePanel, categories: List<StickerCategory>) {
        if (keyboardActionHandlerChatSticker == null) {
            keyboardActionHandlerChatSticker = KeyboardActionHandlerChatSticker(panel, null, stickerUseCases)
            if (panel.addKeyboardAction(keyboardActionHandlerChatSticker!!, R.drawable.ic_kb_sticker, null)) {
                keyboardActionHandlerChatSticker?.onStickerClickFlow
                        ?.subscribeWithLogError { presenter?.clickOnSendSticker(it, "keyboard") }
                        ?.let { compositeDisposable.add(it) }
            }
        }
        keyboardActionHandlerChatSticker?.categories = categories
    }

    /**
     * Reads GALLERY_MEDIA_RESTRICTION as a GalleryRestrictionConfig and returns true when the
     * opponent's id is in restrictedForUserIds. For example, with ids 7 and 42 in the list and
     * opponent 42, the gallery is restricted.
     */
    private fun isGalleryRestrictedForUser(dialogOpponent: Long?): Boolean {
        return configUseCases.getSafeJson(Config.GALLERY_MEDIA_RESTRICTION, GalleryRestrictionConfig::class.java).let {
            it.restrictedForUserIds.contains(dialogOpponent)
        }
    }

    companion object {
        /**
         * Source tag passed with vote, gift and gift store clicks, while sticker clicks use the
         * literal "keyboard".
         */
        private const val STAT_SOURCE = "chat.keyboard"
    }
}

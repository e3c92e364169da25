/*
 * Turns the chat-sticker keyboard action into a sticker overlay and passes on its taps. Each
 * showKeyboardOverlay call builds a new overlay and subscribes to its sticker clicks. Every
 * clicked id goes into one shared processor, exposed as onStickerClickFlow, so a subscriber hears
 * taps from all overlays shown.
 */
package drug.vokrug.stickers.presentation.keyboard

import drug.vokrug.handleThrowable
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.sticker.StickerCategory
import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerBase
import drug.vokrug.uikit.widget.keyboard.KeyboardActionType
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class KeyboardActionHandlerChatSticker(
        messagePanel: MessagePanel,
        private val initialCategory: Long?,
        private val stickerUseCases: IStickersUseCases
): KeyboardActionHandlerBase(messagePanel) {

    /**
     * This must be assigned before showKeyboardOverlay runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categories: List<StickerCategory>
    private val compositeDisposable = CompositeDisposable()
    /**
     * A PublishProcessor hands ids only to subscribers present when they are emitted, so earlier
     * taps are not replayed.
     */
    private val onStickerClickProcessor = PublishProcessor.create<Long>()
    val onStickerClickFlow: Flowable<Long>
        get() = onStickerClickProcessor

    override val type: KeyboardActionType get() = KeyboardActionType.CHAT_STICKER

    override fun showKeyboardOverlay(): IKeyboardOverlay {
        val overlay = KeyboardOverlayChatSticker(messagePanel, initialCategory, categories, stickerUseCases)
        compositeDisposable.add(overlay.onStickerClickFlow.subscribe({onStickerClickProcessor.onNext(it)}, {handleThrowable(it)}))
        return overlay.show()
    }
}

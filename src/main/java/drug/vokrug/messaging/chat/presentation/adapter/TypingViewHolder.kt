/*
 * Shows a fading strip of avatars with animated indicators for chat users who are typing or
 * recording audio. On bind it subscribes to the presenter's typing view state. Each emission
 * decides whether the strip should be shown and starts a fade when that changes. updateViews
 * refreshes the avatars and drawables only while the strip is shown, and rootVisible remembers the
 * last target so fades start only on a change.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.ImageView

import drug.vokrug.handleThrowable
import drug.vokrug.setVisibility
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.AudioDrawable
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.TypingDrawable
import drug.vokrug.messaging.chat.presentation.viewmodel.TypingRecordingChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.TypingRecordingViewState
import drug.vokrug.uikit.widget.shape.AvatarsRowLayout

class TypingViewHolder(root: View, presenter: IContract.IChatPresenter) : ChatItemHolder<TypingRecordingChatItem>(root, presenter) {

    companion object {
        /**
         * Fade length in milliseconds, converted to Long for the animator.
         */
        private const val FADE_DURATION = 200
    }

    private var animationRoot: View = root.findViewById(R.id.animation_root)
    private val photos: AvatarsRowLayout = root.findViewById(R.id.photos)
    private val photos2: AvatarsRowLayout = root.findViewById(R.id.photos2)
    private val typing: ImageView = root.findViewById(R.id.typing)
    internal var audio: ImageView = root.findViewById(R.id.recording)
    /**
     * Last visibility target; false matches the zero alpha set in init, so the first non-empty
     * state fades the strip in.
     */
    private var rootVisible = false

    private val typingDrawable: TypingDrawable = TypingDrawable(root.context)
    private val audioDrawable: AudioDrawable

    init {
        // Starts transparent until onBind fades it in.
        animationRoot.alpha = 0f
        typing.setImageDrawable(typingDrawable)
        audioDrawable = AudioDrawable(root.context)
        audio.setImageDrawable(audioDrawable)

        // Both avatar rows need the user use cases before updateViews calls showUsers on them.
        photos.userUseCases = presenter.userUseCases
        photos2.userUseCases = presenter.userUseCases
    }

    override fun onBind(item: TypingRecordingChatItem) {
        compositeDisposable.add(presenter.getTypingViewState()
                .subscribe({ state ->
                    val visible = (!state.typingUsers.isEmpty() || !state.recordingUsers.isEmpty())
                    if (rootVisible != visible) {
                        // When hiding, the views are not updated, so the strip fades out still
                        // showing the last user lists.
                        animationRoot.animate().alpha(if (visible) 1f else 0f).duration = FADE_DURATION.toLong()
                        if (visible) {
                            updateViews(state)
                        }
                        rootVisible = visible
                    } else {
                        // With visibility unchanged, updates are applied only while the strip is
                        // shown; a hidden strip ignores them.
                        if (rootVisible) {
                            updateViews(state)
                        }
                    }
                }, { handleThrowable(it) }))
    }

    /**
     * photos2 and typing follow the typing set, and photos and audio follow the recording set;
     * each drawable runs only while its set is non-empty. Example: typing {A} with recording empty
     * shows A with the typing animation, hides photos and audio, and stops the audio drawable.
     */
    private fun updateViews(state: TypingRecordingViewState) {
        val typingVisible = state.typingUsers.isNotEmpty()
        photos2.setVisibility(typingVisible)
        if (typingVisible) {
            photos2.showUsers(state.typingUsers.toList())
            typingDrawable.start()
        } else {
            typingDrawable.stop()
        }
        typing.setVisibility(typingVisible)

        val recordingVisible = state.recordingUsers.isNotEmpty()
        photos.setVisibility(recordingVisible)
        if (recordingVisible) {
            photos.showUsers(state.recordingUsers.toList())
            audioDrawable.start()
        } else {
            audioDrawable.stop()
        }
        audio.setVisibility(recordingVisible)
    }
}

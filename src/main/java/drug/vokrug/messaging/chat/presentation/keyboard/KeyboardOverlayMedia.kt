/*
 * Puts a three-button media panel on the message panel, builds it once in init and hands it to the
 * base overlay with setContentView. The inflate must come first, since bind and the gallery hiding
 * look their buttons up in contentView. Every button runs one callback method and then dismisses
 * the panel, and takePhoto runs the same photo path with no click.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

import android.net.Uri
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.messaging.R
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.uikit.bottomsheet.Media
import drug.vokrug.uikit.widget.keyboard.IKeyboardActionHandler
import drug.vokrug.uikit.widget.keyboard.IKeyboardOverlay
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBase
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.user.IUserUseCases

/**
 * The media keyboard: choose from the gallery, take a photo or take a video; each hands on to the
 * callback, and the keyboard closes. With the gallery restricted only the camera is offered.
 */
class KeyboardOverlayMedia(
        messagePanel: MessagePanel,
        private val handler: IKeyboardActionHandler,
        private val callback: IKeyboardOverlayMediaCallback,
        private val textUseCases: ITextUseCases,
        private val userUseCases: IUserUseCases,
        private val commonNavigator: ICommonNavigator,
        private val isGalleryRestricted: Boolean
) : KeyboardOverlayBase(messagePanel) {

    /**
     * Only chooseFromGallery, takePhoto and takeVideo are called in this class; sendImage and
     * sendVideo are not called here.
     */
    interface IKeyboardOverlayMediaCallback {
        fun sendImage(selectedUri: Uri)
        fun sendVideo(selectedVideo: Media)
        fun chooseFromGallery()
        fun takePhoto()
        fun takeVideo()
    }

    init {
        // The layout is inflated with no parent, and it must be assigned before bind runs, because
        // bind finds each button in contentView.
        contentView = LayoutInflater.from(context).inflate(R.layout.keyboard_overlay_media, null)
        bind(R.id.gallery_button, "media_choose_from_gallery") { callback.chooseFromGallery() }
        bind(R.id.photo_button, "media_take_photo") { callback.takePhoto() }
        bind(R.id.video_button, "media_take_video") { callback.takeVideo() }
        // The gallery button is bound first and then hidden with GONE, which also removes its
        // space, so only the photo and video buttons stay on screen.
        if (isGalleryRestricted) contentView.findViewById<TextView>(R.id.gallery_button).visibility = android.view.View.GONE
        setContentView(contentView)
    }

    /**
     * The label comes from L10n by the given key. The click runs the action before dismiss, so the
     * callback fires while the overlay is still open.
     */
    private fun bind(id: Int, l10nKey: String, action: () -> Unit) {
        contentView.findViewById<TextView>(id).apply {
            text = L10n.localize(l10nKey)
            setOnClickListener {
                action()
                dismiss()
            }
        }
    }

    /** Goes straight to the camera, without showing the keyboard. */
    fun takePhoto(): IKeyboardOverlay {
        // This is the same order as the photo button's click, callback first and then dismiss. The
        // overlay is returned so the caller can keep a reference to it.
        callback.takePhoto()
        dismiss()
        return this
    }

    /**
     * No permission is requested here, so the result is ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray, activity: FragmentActivity) {
    }
}

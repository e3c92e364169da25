/*
 * Shows a picked photo with a caption field and posts it to the user's event feed when the send
 * button is pressed. The bitmap is decoded once into the companion-level `photo`, shrinking the
 * size on failure, and is kept for hashing. On send, the JPEG bytes are hashed and measured, and a
 * content id is requested from the server. If that request succeeds, the activity builds an upload
 * event and a part-by-part uploader with a compressor, closes itself, and starts the upload. A
 * placeholder item stays in the feed until the upload errors or is cancelled.
 */
package drug.vokrug.activity.postphoto

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import drug.vokrug.FilePickUtils
import drug.vokrug.utils.IOUtils
import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.emoticon.ISmilesComponent
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.main.search.ListWithAdsItem
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.activity.mian.events.mvp.EventListDataProvider
import drug.vokrug.image.ImageCompressorConfig
import drug.vokrug.objects.system.events.PhotoUploadEvent
import drug.vokrug.server.data.Command
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.system.EventsComponent
import drug.vokrug.system.command.CreateEventContentIdCommand
import drug.vokrug.system.command.DeleteEventContentCommand
import drug.vokrug.system.command.UploadEventContentCommand
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerEmoticon
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.MessagePanel.MessagePanelEvent
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.image.DefaultFileUploader
import drug.vokrug.utils.image.IFileUploader
import drug.vokrug.utils.image.ImageFileCompressor

import java.io.ByteArrayOutputStream
import java.security.MessageDigest

class PostPhotoActivity : UpdateableActivity() {

    private var layoutRoot: ConstraintLayout? = null
    private var actionBack: View? = null
    private var imageViewPhoto: ImageView? = null
    private var messagePanel: MessagePanel? = null
    var uri: Uri? = null
    var statPhotoSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val userUiComponent = Components.getUserUiComponent()
        // Without a user component the activity cannot be injected. `super.onCreate` must still
        // run before returning, or Android throws; passing null drops any saved state.
        if (userUiComponent == null) {
            super.onCreate(null)
            returnToLauncher()
            return
        }
        userUiComponent.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_post_photo)
        title = L10n.localize("user_post_photo_add_title")

        // A saved URI from recreation takes precedence, and the intent extra is only the fallback.
        // `onSaveInstanceState` writes the same key.
        uri = if (savedInstanceState == null) {
            null
        } else {
            savedInstanceState.getParcelable(CONTENT_EXTRA)
        }
        if (uri == null) {
            uri = intent.getParcelableExtra(CONTENT_EXTRA)
        }
        statPhotoSource = intent.getStringExtra(STAT_PHOTO_SOURCE)

        // With `REQ_SIZE` 720, a failed decode retries at 360, and a second failure gives 180,
        // which is below the 360 floor. That leaves `photo` null and triggers the early exit
        // below.
        loadPhoto(REQ_SIZE, REQ_SIZE)

        if (photo == null) {
            finish()
            DialogBuilder.showToastLong("mask_save_out_of_memory")
            return
        }

        layoutRoot = findViewById(R.id.layout_root)
        imageViewPhoto = findViewById(fr.im.R.id.photo)
        imageViewPhoto?.setImageBitmap(photo)
        imageViewPhoto?.setOnClickListener {
            KeyboardUtils.hideKeyboard(messagePanel!!.input!!)
        }

        actionBack = findViewById(R.id.action_back)
        actionBack?.setOnClickListener { finish() }

        // The white list is the one for the MESSAGE usage case and is handed to the caption panel
        // as allowed input.
        val symbolFilterUseCases = Components.getSymbolFilterUseCases()!!
        val whiteList = symbolFilterUseCases.getWhiteList(ISymbolFilterUseCases.UsageCase.MESSAGE)

        messagePanel = findViewById(fr.im.R.id.message_panel)
        messagePanel?.let { messagePanel ->
            setupDefaultParams(messagePanel, whiteList)
            messagePanel.setHint(L10n.localize("user_post_photo_add_caption_hint"))

            /* add emoticon keyboard action */
            val smilesComponent: ISmilesComponent = Components.getSmilesComponent()
            messagePanel.addKeyboardAction(KeyboardActionHandlerEmoticon(messagePanel, smilesComponent), R.drawable.ic_kb_emoticon, null)

            // Only send clicks reach `onMessagePanelEvent`, and the subscription is held in
            // `onCreateSubscriptions` together with the activity's other subscriptions.
            messagePanel.eventFlow
                .filter { it.first == MessagePanelEvent.SEND_BUTTON_CLICK }
                .subscribe({ onMessagePanelEvent(it) }, { handleThrowable(it) })
                .storeToComposite(onCreateSubscriptions)
        }
    }

    private fun setupDefaultParams(messagePanel: MessagePanel, whiteList: HashSet<Int>) {
        messagePanel.setParams(
            InputParams.MULTILINE_TEXT,
            whiteList,
            0,
            140,
            4,
            null,
            null,
            true,
            false,
            true,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Builds the request for a server content id from a SHA-256 hash and a byte length. The pair's
     * first element is ignored because the subscription already filtered for send clicks, and the
     * second is the caption passed on to the result listener.
     */
    private fun onMessagePanelEvent(eventMessagePair: Pair<MessagePanelEvent, String>) {
        val message = eventMessagePair.second
        if (photo == null) {
            DialogBuilder.showToastLong("user_post_error_general")
            return
        }

        var hash: String? = null
        var length: Long = 0
        try {
            // The hash and length come from re-encoding the in-memory bitmap as JPEG at quality
            // 100, not from the file behind `uri`. `Base64.DEFAULT` also appends a line break to
            // the encoded hash.
            val photoByteArrayOutputStream = ByteArrayOutputStream()
            photo!!.compress(Bitmap.CompressFormat.JPEG, 100, photoByteArrayOutputStream)
            val bytes = photoByteArrayOutputStream.toByteArray()
            IOUtils.closeQuietly(photoByteArrayOutputStream)
            val md = MessageDigest.getInstance("SHA-256")
            md.update(bytes)
            hash = Base64.encodeToString(md.digest(), Base64.DEFAULT)
            length = bytes.size.toLong()
        } catch (ex: Throwable) {
            CrashCollector.logException(ex)
        }

        // Any exception above leaves `hash` null, and an empty encoding gives length 0. Both cases
        // stop with a generic error toast, so no content id is requested.
        if (hash == null || length == 0L) {
            DialogBuilder.showToastLong("user_post_error_general")
            return
        }

        val contentType: Long = 2 // photo
        CreateEventContentIdCommand(length, contentType, hash).send(postsWithPhotoStatsResultListener(message))
    }

    /**
     * Ties upload progress to the placeholder event. Progress is stored on the event, and watchers
     * of that content id are notified. On error, a toast appears only for code 2, but every error
     * deletes the server content and removes the placeholder. A cancel removes the placeholder and
     * shows a toast but sends no delete.
     */
    private fun uploadProgressListener(contentId: Long, eventPhoto: PhotoUploadEvent, icomponent: EventsComponent, dataProvider: EventListDataProvider) =
        object : IFileUploader.IFileUploadListener {
            override fun onProgress(progressPercent: Int, bytesUploaded: Long) {
                eventPhoto.progress = progressPercent
                icomponent.notifyWatchersProgressChanged(contentId)
            }

            override fun onComplete() {}

            override fun onError(error: Int) {
                if (error == 2) {
                    DialogBuilder.showToastLong("user_post_error_general")
                }
                DeleteEventContentCommand(contentId).send()
                dataProvider.dataRemoved(listOf(ListWithAdsItem(eventPhoto)))
            }

            override fun onCanceled() {
                dataProvider.dataRemoved(listOf(ListWithAdsItem(eventPhoto)))
                DialogBuilder.showToastLong("user_post_photo_error_cancel")
            }
        }

    /**
     * Wraps each uploaded chunk in an `UploadEventContentCommand`. The last-part flag is true only
     * when `partNumber == partCount - 1`; with 3 parts, only part 2 is marked last. A server error
     * or timeout on any part is reported back through the uploader's listener.
     */
    private fun uploadCommandBuilder(contentId: Long): IFileUploader.ICommandBuilder =
        IFileUploader.ICommandBuilder { partNumber, partCount, bytes, listener ->
            UploadEventContentCommand(
                contentId,
                partNumber == partCount - 1,
                bytes,
                listener
            ).send(object : Command.OnParseFinished {
                override fun onParseFinished(cid: Long, parts: Array<Any>) {}

                override fun serverError(errorCode: Long) {
                    listener.onUploadError()
                }

                override fun timeout() {
                    listener.onUploadError()
                }
            })
        }

    private fun postsWithPhotoStatsResultListener(message: String?): Command.OnParseFinished {

        return object : Command.OnParseFinished {
            /**
             * `data[1]` is read as the result code, and only code 9 proceeds to upload, using
             * `data[0]` as the new content id. Codes 4, 5 and 6 show specific toasts, and any
             * other code does nothing.
             */
            override fun onParseFinished(cid: Long, data: Array<Any?>) {
                val error = (data[1] as Long).toInt()
                when (error) {
                    9 -> {
                        val id = data[0] as Long
                        val iUseCase = Components.getStatUseCases()
                        iUseCase.reportRecurringEvent("user_created_post", "photo", 5)
                        UnifyStatistics.clientNewsPost(!TextUtils.isEmpty(message), statPhotoSource, "photo")
                        val ieventsComponent = EventsComponent.get()
                        val dataProvider = EventsComponent.get().dataProvider
                        val fromId = Components.getUserStorageComponent()!!.getAnyCurrentUserId()
                        val time = Components.getIDateTimeUseCases().getServerTime()
                        // The event is stamped with the current user id and server time and
                        // carries the caption, so it can appear in the feed while uploading.
                        val eventPhoto = PhotoUploadEvent(fromId, time, id, uri, message)

                        val fileUploadListener = uploadProgressListener(id, eventPhoto, ieventsComponent, dataProvider)
                        try {
                            // If the activity was recreated between request and response, `uri` is
                            // read from this instance. A failure anywhere in this block deletes
                            // the just-created server content id so it is not left behind.
                            val contentUri = uri!!
                            val context: Context = Components.getContext()
                            val uploader = DefaultFileUploader(
                                fileUploadListener,
                                FilePickUtils.getStream(contentUri, context),
                                uploadCommandBuilder(id),
                                0L
                            )
                            eventPhoto.uploader = uploader

                            // A missing or unparsable compression config falls back to quality 100
                            // and a 720 by 720 bound. The same defaults apply to any single
                            // missing field.
                            val configuration = Config.IMAGE_COMPRESSION.objectFromJson(ImageCompressorConfig::class.java)
                            val preProcessor = ImageFileCompressor(
                                configuration?.event,
                                configuration?.event?.quality ?: 100,
                                configuration?.event?.width ?: 720,
                                configuration?.event?.height ?: 720,
                                null
                            )
                            uploader.filePreProcessor = preProcessor
                            // The activity closes before the upload starts. The uploader lives on
                            // in `eventPhoto`, and its listener works through the events component
                            // and data provider rather than this screen's views.
                            finish()

                            // The placeholder is added before `startUpload` so that progress and
                            // error callbacks find an item to update or remove.
                            dataProvider.addNonqueryData(listOf(ListWithAdsItem(eventPhoto)))
                            uploader.startUpload()
                        } catch (e: Exception) {
                            CrashCollector.logException(e)
                            DeleteEventContentCommand(id).send()
                            DialogBuilder.showToastLong("user_post_error_general")
                        }
                    }
                    4 -> DialogBuilder.showToastLong("user_post_photo_error_content_blocked")
                    5 -> DialogBuilder.showToastLong("user_post_photo_error_uploading_is_restricted")
                    6 -> DialogBuilder.showToastLong("user_post_photo_error_too_big")
                }
            }

            /**
             * A server error or timeout on the content-id request shows the generic toast; no id
             * exists yet, so there is nothing to delete.
             */
            override fun serverError(errorCode: Long) {
                Log.d("", errorCode.toString())
                DialogBuilder.showToastLong("user_post_error_general")
            }

            override fun timeout() {
                DialogBuilder.showToastLong("user_post_error_general")
            }
        }
    }

    /**
     * Recursive decode that halves both bounds after each failure until either falls below
     * `REQ_SIZE_MIN`. A null `uri` throws inside the try and follows the same retry path.
     */
    private fun loadPhoto(reqWidth: Int, reqHeight: Int) {
        try {
            photo = FilePickUtils.readWithExifRespect(uri!!, reqWidth, reqHeight, this)
        } catch (t: Throwable) {
            CrashCollector.logException(t)
            val w = reqWidth / 2
            val h = reqHeight / 2
            if (w < REQ_SIZE_MIN || h < REQ_SIZE_MIN) {
                photo = null
            } else {
                loadPhoto(w, h)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // `photo` lives in the companion object, so clearing it here affects every instance of
        // this activity, not just this one.
        photo = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the URI lets a recreated activity decode the same image, because `onCreate` reads
        // this key first.
        outState.putParcelable(CONTENT_EXTRA, uri)
    }

    companion object {
        const val REQUEST_CODE = 53
        /**
         * Starting bound for the first decode attempt, later halved on failure.
         */
        const val REQ_SIZE = 720
        /**
         * Lowest bound `loadPhoto` will retry with; a halved size below this gives up.
         */
        const val REQ_SIZE_MIN = 360
        const val CONTENT_EXTRA = "content"
        const val STAT_PHOTO_SOURCE = "statPhotoSource"
        private const val STORE = "store"

        /**
         * Shared static bitmap that survives between `onCreate` and the send handler. It is reset
         * on destroy to release the memory.
         */
        private var photo: Bitmap? = null

        @JvmOverloads
        fun start(content: Uri, @UnifyStatistics.ClientNewsPostPhotoSource statSource: String, fragment: Fragment, storeToGallery: Boolean = true) {
            fragment.startActivity(createIntent(content, statSource, storeToGallery, fragment.context))
        }

        @JvmOverloads
        fun start(content: Uri, @UnifyStatistics.ClientNewsPostPhotoSource statSource: String, activity: Activity, storeToGallery: Boolean = true) {
            activity.startActivity(createIntent(content, statSource, storeToGallery, activity))
        }

        /**
         * `context` may be null when taken from a fragment that is not attached. Assigning `flags`
         * replaces any flags rather than adding to them, and the read-grant flag lets this
         * activity open the content URI it was given.
         */
        private fun createIntent(content: Uri, statSource: String, storeToGallery: Boolean, context: Context?): Intent {
            val intent = Intent(context, PostPhotoActivity::class.java)
            intent.putExtra(CONTENT_EXTRA, content)
            intent.putExtra(STAT_PHOTO_SOURCE, statSource)
            intent.putExtra(STORE, storeToGallery)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            return intent
        }
    }
}

/*
 * Runs the chat screen: it builds the message list, links the message panel to the presenter
 * through the delegate, and turns the presenter's streams into list updates, sticker hints and a
 * connection-lost toast. The adapter is made in onCreate and outlives the views, which are rebuilt
 * in each onCreateView. onStart subscribes to all streams and adds each subscription to
 * onStartSubscription, so the lateinit views must exist first. splitMode and pageActive together
 * decide onScreen(), which controls when the presenter is told it became active.
 */
package drug.vokrug.messaging.chat.presentation

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.Clipboard
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.crash.CrashCollector
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.filterIsFalse
import drug.vokrug.handleThrowable
import drug.vokrug.login.ILoginService
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.messaging.chat.domain.config.AudioMessageConfig
import drug.vokrug.messaging.chat.presentation.IContract.IChatCleanView
import drug.vokrug.messaging.chat.presentation.adapter.ChatAdapter
import drug.vokrug.setVisibility
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.sticker.StickerCategory
import drug.vokrug.stickers.presentation.StickerHintsView
import drug.vokrug.stickers.presentation.StickerHintsView.Event
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.addGradient
import drug.vokrug.uikit.recycler.EndlessListListener
import drug.vokrug.uikit.recycler.EndlessRecyclerView
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.MessagePanel.MessagePanelEvent
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChatFragment: DaggerBaseCleanFragment<IChatCleanView, ChatPresenter>(), IChatCleanView {

    @Inject
    lateinit var loginService: ILoginService
    @Inject
    lateinit var dateUseCases: IDateTimeUseCases
    @Inject
    lateinit var stickerUseCases: IStickersUseCases
    @Inject
    lateinit var messagePanelDelegate: ChatFragmentMessagePanelDelegate
    @Inject
    lateinit var userUseCases: IUserUseCases

    private lateinit var recycler: EndlessRecyclerView
    private lateinit var adapter: ChatAdapter
    private lateinit var messagePanel: MessagePanel
    private lateinit var messagePanelBlockedView: ConstraintLayout
    private lateinit var stickerHint: StickerHintsView
    /**
     * Read from the "splitMode" argument in onCreate and replaceable through setSplitMode. While
     * true, onScreen() is true no matter what pageActive holds.
     */
    private var splitMode: Boolean = false
    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Only setting true notifies the presenter, and it does so every time, even if the page was
     * already active. Setting false just stores the value.
     */
    var pageActive: Boolean = false
        set(value) {
            field = value
            if (value) presenter?.becameActive()
        }

    companion object {

        const val BUNDLE_USER_ID = "BUNDLE_USER_ID"
        const val BUNDLE_MESSAGE = "BUNDLE_MESSAGE"
        const val BUNDLE_PHOTO_URI = "BUNDLE_PHOTO_URI"
        const val BUNDLE_SOURCE = "BUNDLE_SOURCE"
        const val BUNDLE_CHAT_PEER = "BUNDLE_CHAT_PEER"
        const val TAG = "ChatFragment"
        private const val REQUEST_READ_STORAGE = 11223
        private const val GRADIENT_ANGLE = 72.44
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splitMode = arguments?.getBoolean("splitMode") ?: false
        // Needs the presenter to exist once super.onCreate has run. If it is null, the !! throws.
        adapter = presenter?.let { ChatAdapter(it, layoutInflater, dateUseCases) }!!
    }

    private fun showConnectionLostAlert() {
        val text = L10n.localize("rewarded_action_loading_no_connection_title")
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Both backgrounds must be BitmapDrawables. A failed cast or a failure inside addGradient is
     * only logged, and the root background stays as inflated.
     */
    private fun initChatBackground(result: View, gradientBg: View) {
        try {
            val gradientBgDrawable = gradientBg.background as BitmapDrawable
            // mutate() keeps the tile-mode change from reaching other drawables that share the
            // same bitmap state.
            gradientBgDrawable.mutate()
            gradientBgDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            val sourceBitmap = (result.background as BitmapDrawable).bitmap
            val startColor = ContextCompat.getColor(requireContext(), R.color.chat_gradient_end)
            val endColor = ContextCompat.getColor(requireContext(), R.color.chat_gradient_start)
            val resultBitmap = addGradient(sourceBitmap, startColor, endColor, GRADIENT_ANGLE, false)
            result.background = BitmapDrawable(resources, resultBitmap)
        } catch (e: Throwable) {
            CrashCollector.logException(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = inflater.inflate(R.layout.chat_fragment_layout, container, false)
        recycler = result.findViewById(R.id.messages_list)
        messagePanel = result.findViewById(R.id.message_panel)
        messagePanelBlockedView = result.findViewById(R.id.message_panel_blocked_view)
        stickerHint = result.findViewById(R.id.sticker_hints)
        messagePanelDelegate.setMessagePanelWithPresenter(presenter, messagePanel)
        val gradientBg = result.findViewById<View>(R.id.gradient_bg)
        initChatBackground(result, gradientBg)
        recycler.adapter = adapter
        val manager = LinearLayoutManager(context)
        // With reverseLayout, adapter position 0 sits at the bottom of the screen. That is why the
        // insert observer and the scroll logic both treat position 0 as the newest end.
        manager.reverseLayout = true
        recycler.layoutManager = manager
        // Keeps the list pinned to the newest message while it is fully visible
        val observer = object : RecyclerView.AdapterDataObserver() {

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Example: the user is at the bottom, so the first completely visible item is 0,
                // and one message arrives at 0. The list then scrolls to show it. If the user has
                // scrolled up to position 5, the list stays where it is.
                val shouldScroll = positionStart == 0 && itemCount > 0 && manager.findFirstCompletelyVisibleItemPosition() == 0

                if (shouldScroll) {
                    manager.scrollToPosition(0)
                }
            }
        }
        // The reference is kept so onDestroyView can unregister the observer. Otherwise the
        // long-lived adapter would keep calling into a layout manager whose view is gone.
        adapter.registerAdapterDataObserver(observer)
        dataObserver = observer
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // RecyclerView also calls onScrolled with zero deltas after layout. Checking dy
                // means only a real vertical scroll closes the keyboard.
                if (dy != 0) {
                    KeyboardUtils.hideKeyboard(recycler)
                }
            }
        })
        recycler.waitForLastItem()
        // Each end-of-list callback turns the wait off, asks the presenter for more, and turns the
        // wait back on, the same state set once just above.
        recycler.setEndlessListListener(EndlessListListener {
            recycler.doNotWaitForLastItem()
            presenter?.request()
            recycler.waitForLastItem()
        })
        return result
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter matters because it is created in onCreate and reused by the next
        // view.
        recycler.adapter = null
        dataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        dataObserver = null
        messagePanelDelegate.clear()
    }

    override fun onStart() {
        super.onStart()
        // onStart, onResume and the pageActive setter can each call becameActive, so the presenter
        // may hear it more than once while shown.
        if (onScreen()) presenter?.becameActive()
        // This subscription only switches the hint view between anchored and GONE. The stickers
        // themselves come from the combined stream further down.
        presenter?.stickersHintEnabledFlow()?.let { stickersHintsEnabledFlow ->
            stickersHintsEnabledFlow
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ isEnabled ->
                    if (isEnabled) {
                        stickerHint.setAnchor(recycler)
                    } else {
                        stickerHint.visibility = View.GONE
                    }
                }, { handleThrowable(it) }).let { onStartSubscription.add(it) }
        }
        // Subscribes on io and observes on the UI thread, so the adapter is only changed on the
        // main thread. The triple is passed to updateList in the same order it arrives.
        presenter?.items?.subscribeOn(Schedulers.io())
            ?.observeOn(UIScheduler.uiThread())
            ?.subscribe({ (items, items1, diffResult) ->
                adapter.updateList(items, items1, diffResult)
            }, { handleThrowable(it) })?.let { onStartSubscription.add(it) }
        // Read once per onStart, so a change to the user's sex only reaches the hints after the
        // next start.
        val userSex = userUseCases.getSharedCurrentUser().sex
        // Only TEXT_CHANGED events pass. If their payload is not a CharSequence, the cast throws
        // and the stream ends in handleThrowable.
        val stickersHintsForText = messagePanel.eventFlow
            .filter { it.first == MessagePanelEvent.TEXT_CHANGED }
            .map { it.second as CharSequence }
        val hints = stickerUseCases.getStickersHints(stickersHintsForText, userSex)
        presenter?.stickersHintEnabledFlow()?.let {
            // combineLatest emits only after both sources have emitted. While hints are disabled,
            // the filter drops new stickers, so the view keeps its last set.
            Flowable.combineLatest(hints, it, { hints, needShow -> hints to needShow })
                .filter { (_, needShow) -> needShow }
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ stickerHint.setStickers(it.first) }, { handleThrowable(it) })
                .let { onStartSubscription.add(it) }
        }
        stickerHint.stickerHintsViewEvent.subscribe({ (event, stickerId) ->
            when (event) {
                // A sticker click must carry an id, or the !! throws inside the subscriber.
                Event.ON_STICKER_CLICK -> presenter?.clickOnSendSticker(stickerId!!, "stickerHints")
                Event.ON_SETTING_CLICK -> presenter?.showMessageSettings()
                else -> Unit
            }
        }, { handleThrowable(it) }).let { onStartSubscription.add(it) }
        // Only logged-out values reach the alert. The two-second debounce merges a burst of them
        // into one toast, shown on the UI thread.
        loginService.getLoggedInFlow().filterIsFalse()
            .debounce(2, TimeUnit.SECONDS)
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                showConnectionLostAlert()
            }, { handleThrowable(it) }).let { onStartSubscription.add(it) }
    }

    override fun onStop() {
        super.onStop()
        // Releases the hint's reference to the list. onStart sets the anchor again when hints are
        // enabled.
        stickerHint.setAnchor(null)
    }

    override fun onResume() {
        super.onResume()
        if (onScreen()) presenter?.becameActive()
    }

    override fun onPause() {
        super.onPause()
        // Closes the keyboard and any open panel overlay, so neither stays up over another screen.
        messagePanel.dismissSystemKeyboard()
        messagePanel.dismissCurrentOverlay()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the storage request is handled here, and only its first result is checked because
        // one permission was asked for. Every other request code is passed to the message panel.
        if (requestCode == REQUEST_READ_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter?.readStorageGranted()
            }
        } else {
            messagePanel.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onScreen(): Boolean = splitMode || pageActive

    override fun isReadStorageGranted(): Boolean {
        // Before Android M, permissions are granted at install time, so there is nothing to check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        val activity = requireActivity()
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
        ) {
            // If a rationale should be shown, it returns false without asking. Otherwise it opens
            // the system dialog and also returns false, and a later grant reaches the presenter
            // through onRequestPermissionsResult. Callers must read false as "not yet", not as
            // denied.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                return false
            }
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_READ_STORAGE
            )
            return false
        }
        return true
    }

    fun setSplitMode(splitMode: Boolean) {
        this.splitMode = splitMode
    }

    override fun setEmoticonState() = messagePanelDelegate.setEmoticonState()

    /**
     * Does nothing while the fragment has no context.
     */
    override fun setMttState(enabled: Boolean) = context?.let {
        messagePanelDelegate.setMttEnabledState(enabled, it)
    } ?: Unit

    override fun setPhotoState(state: Privacy.State, dialogOpponent: Long?) =
        messagePanelDelegate.setPhotoState(state, dialogOpponent)

    override fun setAudioState(state: Privacy.State, dialogOpponent: Long?, config: AudioMessageConfig) {
        messagePanelDelegate.setAudioState(state, dialogOpponent, config)
    }

    override fun setComplimentsState(enabled: Boolean) =
        messagePanelDelegate.setComplimentsState(enabled)

    override fun setGhostModeState(enabled: Boolean) =
        messagePanelDelegate.setGhostModeState(enabled, context)

    override fun setStickersState(enabled: Boolean) = messagePanelDelegate.setStickersState(enabled)

    override fun showStickersInKeyboard(category: StickerCategory?) {
        // Errors are logged and turned into completion, so on failure no stickers are shown. The
        // subscription ends with the onStart subscriptions.
        getCategoryList()
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { list ->
                messagePanelDelegate.showStickersInKeyboard(category, list)
            }.let { onStartSubscription.add(it) }
    }

    override fun setVotePresentState(enabled: Boolean, dialogOpponent: Long) {
        messagePanelDelegate.setVotePresentState(enabled, dialogOpponent)
    }

    /**
     * The panel and the blocked placeholder are always shown in opposite states.
     */
    override fun setMessagePanelState(enabled: Boolean) {
        messagePanel.setVisibility(enabled)
        messagePanelBlockedView.setVisibility(!enabled)
    }

    override fun setSnackBarState(
        enabled: Boolean,
        title: String?,
        actionName: String?,
        action: () -> Unit
    ) {
        messagePanelDelegate.setSnackBarState(enabled, title, actionName, action)
    }

    override fun copyToClipBoard(text: SpannableString) {
        // Copies the text with an empty label.
        Clipboard.copyToClipBoard("", text, requireContext())
    }

    fun hideKeyboard() {
        messagePanel.hideKeyboard()
    }

    override fun setMessageText(text: String) {
        messagePanel.setText(text)
    }

    /**
     * Returns an empty string when there is no input view or no text.
     */
    override fun getEnteredText(): String = messagePanel.input?.text?.toString() ?: ""

    /**
     * Only the first category list emitted is used. It is delivered on the UI thread, so the
     * delegate can touch the panel directly.
     */
    private fun getCategoryList(): Maybe<List<StickerCategory>> =
        stickerUseCases.getCategoryList()
            .firstElement()
            .observeOn(UIScheduler.uiThread())
}

/*
 * A full-screen dialog fragment that shows a swipeable gallery of media and acts as the view for
 * MediaGalleryPresenter, which calls back into the setUp*, title and action methods here. Pages
 * come from an adapter built in onViewCreated, and page changes and clicks are passed on to the
 * presenter. Drag events from the pager fade the background and shrink the current page. The page
 * springs back on cancel, or flies off and dismisses the dialog on close. A confirmed media item
 * reaches callers through the Maybe from getConfirmResult, and the window's screenshot-blocking
 * flag follows the presenter's lock state while the dialog is resumed.
 */
package drug.vokrug.mediagallery.presentation

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.mian.friends.PopupMenuHelper
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment
import drug.vokrug.crash.CrashCollector
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.mediagallery.domain.SimpleMediaCollectionProvider
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.Event
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.utils.dialog.videodialog.VideoFragment
import drug.vokrug.utils.emptyness.OptionalAnimatorListener
import drug.vokrug.views.MediaGalleryViewPager
import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor
import kotlinx.android.synthetic.main.fragment_media_gallery.*
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

class MediaGalleryDialog : DaggerBaseCleanDialogFragment<MediaGalleryCleanView, MediaGalleryPresenter>(),
        MediaGalleryCleanView,
        ViewPager.OnPageChangeListener,
        Toolbar.OnMenuItemClickListener,
        View.OnClickListener,
        MediaGalleryViewPager.OnDragListener {

    companion object {
        const val TAG = "photo_gallery"

        const val CONFIRMATION = "confirmation"

        /**
         * Background alpha when the drag distance is zero; it falls linearly from here as the drag
         * grows.
         */
        private const val MAX_VALUE = 1f
        /**
         * Lower bound for the dragged page's scale, so the page never shrinks below 80 percent.
         */
        private const val MIN_SCALE = 0.8f
    }

    @Inject
    lateinit var billingNavigator: IBillingNavigator
    @Inject
    lateinit var giftsNavigator: IGiftsNavigator

    private lateinit var adapter: MediaGalleryDialogAdapter
    /**
     * A PublishProcessor keeps no values, so only subscribers present at the moment of
     * confirmation receive the media.
     */
    private val confirmResultProcessor = PublishProcessor.create<IMediaCollectionProvider.Media>()

    /**
     * Null when the adapter holds no fragment for the current position or that fragment has no
     * view yet; the drag and close handlers then skip the page animation.
     */
    private val currentFragmentView: View?
        get() {
            val fragment = adapter.getItemIfExist(pager.currentItem)
            return fragment?.view
        }

    var provider: MediaProviderInfo? = null
    /**
     * Read only in onViewCreated when the adapter is built, so it must be set before the view is
     * created to have any effect.
     */
    var confirmation: Boolean = false

    fun setMedias(
        medias: List<IMediaCollectionProvider.Media>,
        title: String,
        subtitle: String,
        startMediaId: Long = -1
    ) {
        // Replaces any earlier provider with a simple one that wraps the given list, title and
        // subtitle together with the start id.
        provider =
            MediaProviderInfo(
                SimpleMediaCollectionProvider(medias, title, subtitle),
                startMediaId
            )
    }

    fun switchActionState() {
        presenter?.switchActionState()
    }

    fun isCurrentMedia(media: IMediaCollectionProvider.Media): Boolean {
        // Compares by equality with the presenter's media at the pager's index; it returns false
        // when there is no presenter.
        return presenter?.getMedia(pager.currentItem) == media
    }

    fun getViewPager(): MediaGalleryViewPager {
        return pager
    }

    override fun setupComplainButton(visible: Boolean) {
        val item = toolbar?.menu?.findItem(R.id.menu_complaint)
        item?.isVisible = visible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style must be set before the dialog is created, which is why this happens in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dgvg_Gallery)
        lifecycleActivity?.window?.setWindowAnimations(R.style.GalleryAnimation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_media_gallery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vote.setOnClickListener(this)
        present.setOnClickListener(this)
        set_default.setOnClickListener(this)
        delete.setOnClickListener(this)
        toolbar.setNavigationOnClickListener {
            // Guards against dismissing a fragment that is already detached from its activity.
            if (!isDetached) dismissAllowingStateLoss()
        }

        // The adapter exists only from this point on, so currentFragmentView and onPageSelected
        // must not run before the view is created.
        adapter = MediaGalleryDialogAdapter(presenter as MediaGalleryPresenter, confirmation, childFragmentManager)
        pager.adapter = adapter

        val shouldSend = billingNavigator.getSendVoteResult(requireActivity(), TAG)
            .subscribe()
        // Tied to the base class's composite, so the subscription is disposed with it rather than
        // leaking.
        shouldSend.storeToComposite(onCreateSubscription)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Completing here makes any pending getConfirmResult Maybe finish empty if nothing was
        // confirmed.
        confirmResultProcessor.onComplete()
    }

    override fun mediaConfirmed(media: IMediaCollectionProvider.Media?) {
        // A null media dismisses the dialog without emitting anything.
        media?.let { confirmResultProcessor.onNext(it) }
        safeDismiss()
    }

    override fun onStart() {
        // Menu items are added afresh by the setUp* methods (the presenter's onStart, which
        // super.onStart runs), so stale items are dropped here first.
        toolbar.menu.clear()
        super.onStart()
        // Registered in onStart and removed in onStop, so page callbacks only arrive while the
        // fragment is started.
        pager.addOnPageChangeListener(this)
        pager.addMoveListener(this)
    }

    override fun onResume() {
        super.onResume()
        presenter?.let {
            // The window's earlier secure state is undone before this gallery's state is applied,
            // and onPause reverses both steps. For example, was=false and is=true sets FLAG_SECURE
            // on resume and clears it on pause.
            if (it.wasScreenshotLocked()) {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            if (it.isScreenshotLocked()) {
                requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        presenter?.let {
            if (it.isScreenshotLocked()) {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            if (it.wasScreenshotLocked()) {
                requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        pager.removeOnPageChangeListener(this)
    }

    override fun setUpEventGallery(user: UserInfo, currentUser: Boolean, event: Event) {
        val userId = user.userId
        // Items are added to the toolbar menu, and its vote action is routed to sendVote.
        val helper = PopupMenuHelper(toolbar.menu, userId, "event_adapter", lifecycleActivity, "Events", giftsNavigator,
                { votedUserId, source -> sendVote(votedUserId, source) })

        // Runs after a delete or hide action succeeds, closing the gallery because the event is
        // gone.
        val additionalAction = PopupMenuHelper.IAdditionalAction {
            dismissAllowingStateLoss()
        }

        // The owner may only delete the event, while other users get notification toggling and
        // hiding.
        if (currentUser) {
            helper.createEventActionDelete(event, "Events", additionalAction)
        } else {
            helper.createEventActionToggleNotifications(user)
            helper.createEventActionHide(event, "Events", additionalAction)
        }
    }

    override fun setUpUserGallery() {
        present.visibility = View.VISIBLE
        vote.visibility = View.VISIBLE

        toolbar.inflateMenu(R.menu.gallery)
        L10n.localize(toolbar.menu)
        toolbar.setOnMenuItemClickListener(this)
    }

    override fun setUpCurrentUserGallery() {
        set_default.visibility = View.VISIBLE
        delete.visibility = View.VISIBLE
    }

    override fun setCurrentItem(pos: Int) {
        pager.setCurrentItem(pos, false)
    }

    override fun updateActionsState(actionsVisible: Boolean) {
        // The synthetic view references are null once the view is gone, so the update is skipped.
        if (toolbar == null) return
        if (actions == null) return

        // Deferred until before the next draw so that heights are measured; done earlier, a zero
        // height would leave the bars on screen.
        AnimationUtils.executeBeforeDraw(toolbar) {
            if (actionsVisible) {
                toolbar.translationY = 0f
                actions.translationY = 0f
            } else {
                // A 56px toolbar gets translationY -56, placing it just above the top edge, while
                // the actions bar moves down by its own height.
                toolbar.translationY = (-toolbar.height).toFloat()
                actions.translationY = actions.height.toFloat()
            }
        }
    }

    override fun setupTitle(text: String) {
        toolbar.title = text
    }

    override fun setupSubtitle(text: String) {
        toolbar.subtitle = text
    }

    override val currentIndex: Int
        get() = pager.currentItem

    override fun invalidateActions() {
        // The actions bar is only ever hidden here, when none of the four buttons is visible;
        // nothing in this method shows it again.
        if ( present.visibility != View.VISIBLE &&
                vote.visibility != View.VISIBLE &&
                set_default.visibility != View.VISIBLE &&
                delete.visibility != View.VISIBLE) {
            actions.visibility = View.GONE
        }
    }

    override fun setUpDefaultButtonForCuiGallery(position: Int) {
        // Position 0 already holds the default image, so the button is disabled there.
        if (position == 0) {
            set_default.isEnabled = false
            set_default.setText("photos_default")
        } else {
            set_default.isEnabled = true
            set_default.setText("photos_self_options_set_default")
        }
    }

    override fun hideActions() {
        // Animated counterpart of updateActionsState, using the same off-screen offsets.
        toolbar.animate().translationY((-toolbar.height).toFloat())
        actions.animate().translationY(actions.height.toFloat())
    }

    override fun showActions() {
        toolbar.animate().translationY(0f)
        actions.animate().translationY(0f)
    }

    override fun updateAdapter() {
        adapter.notifyDataSetChanged()
    }

    override fun hideView() {
        // Zero offsets make the page fade in place before the dialog dismisses.
        onClose(0, 0)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // do nothing
    }

    override fun onPageSelected(position: Int) {
        presenter?.onPageSelected(position)

        val fragment = adapter.getItemIfExist(position)
        if (fragment is VideoFragment) {
            // Video controls follow the gallery's action visibility and default to visible when
            // there is no presenter.
            fragment.setVisiblePlaybackControlsFromParent(presenter?.actionsVisible ?: true)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // do nothing
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.vote -> presenter?.onVoteClicked()
            R.id.present -> presenter?.onPresentClicked()
            R.id.set_default -> presenter?.onSetImageDefaultClicked()
            R.id.delete -> presenter?.onDeleteImageClicked()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_complaint) {
            presenter?.onComplaintClicked()
            return true
        }
        return false
    }

    override fun onDragEvent(diffX: Float, diffY: Float, maxDiff: Int) {
        presenter?.onDragEvent()

        // Alpha is 1 minus the drag distance over maxDiff, clamped at 0. A drag of (30, 40) with
        // maxDiff 200 gives a distance of 50 and an alpha of 0.75.
        val alpha = max(0.0, (MAX_VALUE - sqrt((diffX.pow(2) + diffY.pow(2)).toDouble()) / maxDiff)).toFloat()
        media_background.alpha = alpha

        // With alpha 0.75 the scale is about 0.866, and any alpha below 0.64 keeps the scale at
        // 0.8.
        val scale = max(MIN_SCALE, sqrt(alpha))
        currentFragmentView?.run {
            scaleX = scale
            scaleY = scale
            translationX = diffX
            translationY = diffY
        }
    }

    override fun onCancel() {
        switchActionState()

        // Restores the background and the page to their resting state, undoing what onDragEvent
        // applied.
        media_background.animate().alpha(1f).start()
        currentFragmentView?.run {
            animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).start()
        }
    }

    /**
     * Continues the page's movement by the given offset while fading it out, then dismisses. Both
     * the end and cancel callbacks dismiss, and without a page view the dialog dismisses at once.
     */
    override fun onClose(moveX: Int, moveY: Int) {
        currentFragmentView?.run {
            this.animate()
                .translationXBy(moveX.toFloat())
                .translationYBy(moveY.toFloat())
                .setInterpolator(DecelerateInterpolator())
                .alpha(0f)
                .setListener(object : OptionalAnimatorListener() {

                    override fun onAnimationEnd(animation: Animator) {
                        safeDismiss()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        safeDismiss()
                    }
                }) // это как раз таки такой паттерн, обработать и Cancel и End в одном ресивере
                .start()
        } ?: safeDismiss()
    }

    /**
     * Exceptions from dismissing are logged rather than rethrown, because this runs from animation
     * callbacks and from mediaConfirmed.
     */
    private fun safeDismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            CrashCollector.logException(e)
        }
    }

    private fun sendVote(userId: Long, source: String) {
        val shouldSend = billingNavigator.sendVote(requireActivity(), TAG, userId, true, source)
            .subscribe()
        shouldSend.storeToComposite(onCreateSubscription)
    }

    /**
     * Emits the first media confirmed after subscribing. It completes empty once the view is
     * destroyed, and a subscription made after the confirmation never sees it.
     */
    fun getConfirmResult(): Maybe<IMediaCollectionProvider.Media> {
        return confirmResultProcessor.firstElement()
    }
}

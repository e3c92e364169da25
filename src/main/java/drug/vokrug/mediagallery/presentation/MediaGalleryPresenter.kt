/*
 * Drives a media gallery screen over one media provider. The constructor copies the provider's
 * media into a local list and picks the start position whose ref id matches the default id.
 * onStart then sets up the view according to the provider type. View callbacks for paging, drag,
 * vote, gift, default photo, delete and complaint read or change the shared media list and
 * currentPosition, then push the result back to the view. While the view is started, a user
 * observer reloads the media and restores the selection by ref.
 */
package drug.vokrug.mediagallery.presentation

import android.text.TextUtils

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.activity.profile.PhotoActions
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.handleThrowable
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.media.IMediaCollectionProvider.Media
import drug.vokrug.media.IMediaCollectionProvider.ProviderType
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.events.ContentPostEvent
import drug.vokrug.screenshotlock.IScreenshotLockUseCases
import drug.vokrug.screenshotlock.ScreenshotLockPlacement
import drug.vokrug.storeToComposite
import drug.vokrug.user.UserRole

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class MediaGalleryPresenter @Inject constructor(
    providerWithMediaId: MediaProviderInfo?,
    private val mediaGalleryNavigator: MediaGalleryNavigator,
    private val giftsNavigator: IGiftsNavigator,
    private val billingNavigator: IBillingNavigator,
    private val screenshotLockUseCases: IScreenshotLockUseCases
) : BaseCleanPresenter<MediaGalleryCleanView>() {
    companion object {
        private const val STAT_SOURCE = "gallery"
        private const val TAG = "MediaGalleryPresenter"
    }

    /**
     * Local copy of the provider's media. Default and delete actions reorder or shrink it in
     * place, and user updates replace it.
     */
    private val media = ArrayList<Media>()
    private val userUseCases: UserUseCases? = Components.getUserUseCases()
    /**
     * Without provider info, a stub provider and id 0 are used, so the start position stays 0
     * unless some media ref id is 0.
     */
    private val provider: IMediaCollectionProvider = providerWithMediaId?.provider ?: MediaCollectionProviderStub()
    private val defaultMediaId: Long = providerWithMediaId?.defaultValue ?: 0L
    /**
     * Whether the action controls are shown. Only switchActionState flips it.
     */
    var actionsVisible = true
    private var currentPosition = 0

    fun getMedia() = media

    init {
        readMedia(provider)
        // The loop does not stop at the first match, so with duplicate ref ids the last index
        // wins. With no match the position stays 0.
        for (i in media.indices) {
            if (media[i].ref?.id == defaultMediaId) {
                currentPosition = i
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Subscribes to vote results for this tag. The disposable is tied to
        // onCreateViewSubscription.
        view?.lifecycleActivity?.let { activity ->
            val disposable = billingNavigator.getSendVoteResult(activity, TAG)
                .subscribe()
            disposable.storeToComposite(onCreateViewSubscription)
        }
    }

    override fun onStart() {
        super.onStart()
        // The provider type chooses the view setup. EVENT setup runs only if the provider is a
        // ContentPostEvent and its user can be found.
        when (provider.type) {
            ProviderType.USER -> {
                view?.setUpUserGallery()
                provider.id?.let { handleUserChangeEvent(it) }
            }
            ProviderType.CURRENT_USER -> {
                view?.setUpCurrentUserGallery()
                view?.setUpDefaultButtonForCuiGallery(currentPosition)
                provider.id?.let { handleUserChangeEvent(it) }
            }
            ProviderType.EVENT -> {
                (provider as? ContentPostEvent)?.let { event ->
                    userUseCases?.getUser(event.userId)?.let { user ->
                        val isCurrentUser = userUseCases.getCurrentUserId() == event.userId
                        view?.setUpEventGallery(user, isCurrentUser, provider as Event)
                    }
                }
            }
            else -> {
            }
        }
        // Only a non-zero start position is pushed to the view.
        if (currentPosition > 0) {
            view?.setCurrentItem(currentPosition)
        }

        view?.updateActionsState(actionsVisible)
        view?.setupTitle(provider.title)
        view?.invalidateActions()
        setupSubtitle()
        setupComplainButton()
    }

    private fun setupComplainButton() {
        (provider as? UserInfo)?.let { userInfo ->
            // Only regular, non-system users keep the complain button
            val hideComplain = if (userInfo.role == UserRole.USUAL) {
                val userStorageComponent = Components.getUserStorageComponent()
                userStorageComponent?.isSystemUser(userInfo.userId) ?: true
            } else {
                true
            }
            // This only ever hides the button. A false result leaves it as the view already has
            // it.
            if (hideComplain) {
                view?.setupComplainButton(false)
            }
        }
    }

    fun getMediaSize(): Int = media.size

    fun getMedia(pos: Int): Media = media[pos]

    fun getProviderType(): ProviderType = provider.type

    /**
     * The subtitle reads the view's current index, so the view is assumed to be already on this
     * position.
     */
    fun onPageSelected(position: Int) {
        currentPosition = position
        setupSubtitle()
        if (provider.type == ProviderType.CURRENT_USER) {
            view?.setUpDefaultButtonForCuiGallery(position)
        }
        view?.invalidateActions()
    }

    /**
     * Dragging can only hide the actions, never show them.
     */
    fun onDragEvent() {
        if (actionsVisible) {
            switchActionState()
        }
    }

    fun onVoteClicked() {
        view?.lifecycleActivity?.let { activity ->
            val disposable = billingNavigator.sendVote(activity, TAG, provider.id ?: 0L, true, STAT_SOURCE)
                .subscribe()
            disposable.storeToComposite(onCreateViewSubscription)
        }
    }

    fun onPresentClicked() {
        view?.lifecycleActivity?.let { activity ->
            giftsNavigator.showGiftMarket(activity, provider.id ?: 0L, STAT_SOURCE)
        }
    }

    /**
     * Swaps the current item with the first one and jumps to it. For example, [A,B,C] at position
     * 2 becomes [C,B,A] at position 0. Nothing changes locally without a current user, and the
     * list is still swapped even when the ref is null.
     */
    fun onSetImageDefaultClicked() {
        val currentMedia = media[currentPosition]
        val defaultMedia = media[0]
        userUseCases?.getCurrentUser()?.let { currentUser ->
            currentMedia.ref?.let { ref -> PhotoActions.makeDefault(currentUser, ref.id) }
            media[0] = currentMedia
            media[currentPosition] = defaultMedia
            view?.updateAdapter()
            currentPosition = 0
            view?.setCurrentItem(currentPosition)
        }
    }

    fun onDeleteImageClicked() {
        // Guards against a stale position after earlier removals.
        if (currentPosition < getMediaSize()) {
            val currentMedia = media[currentPosition]
            userUseCases?.getCurrentUser()?.let { currentUser ->
                currentMedia.ref?.let { ref -> PhotoActions.delete(currentUser, ref.id) }
                media.remove(currentMedia)
                if (media.size == 0) {
                    view?.hideView()
                } else {
                    view?.updateAdapter()
                    // After the removal, the position is taken back from the view, or 0 if there
                    // is no view.
                    currentPosition = view?.currentIndex ?: 0
                }
            }
        }
    }

    fun onComplaintClicked() {
        view?.lifecycleActivity?.let { activity ->
            provider.id?.let { id ->
                val mediaId = media[currentPosition].ref?.id ?: 0L
                mediaGalleryNavigator.complaintOnPhoto(activity, id, mediaId)
            }
        }
    }

    fun switchActionState() {
        if (actionsVisible) {
            view?.hideActions()
        } else {
            view?.showActions()
        }
        // Flipped after the view call, so the branch above tests the old state.
        actionsVisible = !actionsVisible
    }

    private fun readMedia(provider: IMediaCollectionProvider) {
        // Clear before add, so a reload replaces the items instead of appending to them.
        media.clear()
        media.addAll(provider.media)
    }

    private fun setupSubtitle() {
        var subtitle = provider.subtitle
        // A provider subtitle wins. Otherwise, with 5 items and view index 2, "photos_number" gets
        // "3" and "5". A single item gets an empty subtitle.
        if (TextUtils.isEmpty(subtitle)) {
            val size = media.size
            if (size > 1) {
                val index = (view?.currentIndex ?: 0) + 1
                subtitle = L10n.localize("photos_number", index.toString(), size.toString())
            } else {
                subtitle = ""
            }
        }
        view?.setupSubtitle(subtitle)
    }

    private fun handleUserChangeEvent(id: Long) {
        // If there is no observer for the id, nothing is subscribed. The work runs on the io
        // scheduler, results arrive on the UI thread, and the subscription is cleared with
        // onStartViewSubscription.
        userUseCases?.getUserObserver(id)?.let {
            val disposable = it
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    // Reload the media and keep the selected item where possible
                    if (media.size > currentPosition) {
                        view?.setupTitle(provider.title)
                        // The current item is captured before the reload so it can be found again
                        // afterwards.
                        val currentMedia = media[currentPosition]
                        readMedia(provider)
                        view?.updateAdapter()
                        // Matches by ref equality. If the item is gone, indexOfFirst returns -1,
                        // which falls back to 0 below.
                        currentPosition = media.indexOfFirst { media -> media.ref == currentMedia.ref }
                        if (currentPosition < 0) currentPosition = 0
                        view?.setCurrentItem(currentPosition)
                        setupSubtitle()
                    }
                }, {
                    it.handleThrowable()
                })
            onStartViewSubscription.add(disposable)
        }
    }

    fun confirmClicked(position: Int) {
        // Out-of-range positions are ignored silently.
        if (position < media.size && position >= 0) {
            view?.mediaConfirmed(media[position])
        }
    }

    fun isScreenshotLocked(): Boolean {
        return when (provider.type) {
            // Only USER and PARCEL providers consult the photo lock placements. All other types
            // report unlocked.
            ProviderType.USER -> screenshotLockUseCases.isLocked(ScreenshotLockPlacement.PROFILE_PHOTO)
            ProviderType.PARCEL -> screenshotLockUseCases.isLocked(ScreenshotLockPlacement.CHAT_PHOTO)
            else -> false
        }
    }

    fun wasScreenshotLocked(): Boolean {
        return when (provider.type) {
            // Same type split as isScreenshotLocked, but against the PROFILE and CHAT placements.
            ProviderType.USER -> screenshotLockUseCases.isLocked(ScreenshotLockPlacement.PROFILE)
            ProviderType.PARCEL -> screenshotLockUseCases.isLocked(ScreenshotLockPlacement.CHAT)
            else -> false
        }
    }
}

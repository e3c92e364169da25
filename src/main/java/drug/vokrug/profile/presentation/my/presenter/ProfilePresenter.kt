/*
 * Drives the current user's profile screen. handleViewLoad stores the view, starts listening for
 * incoming presents and fetches the profile while switching loader, content and error views. The
 * fetched profile is cached in userProfile, and many handlers need it before they route anywhere,
 * so until it loads they do nothing. Every subscription is saved in the base composite, so
 * releaseResources can dispose it all, release the interactor and drop the view.
 */
package drug.vokrug.profile.presentation.my.presenter

import drug.vokrug.UIScheduler
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.PresentInfo
import drug.vokrug.profile.domain.IProfileInteractor
import drug.vokrug.profile.presentation.my.ui.IProfileView

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ProfilePresenter @Inject constructor(
    private val profileInteractor: IProfileInteractor,
    private val messagesUseCases: IMessagesUseCases
): BasePresenter(), IProfilePresenter {

    /**
     * Last successfully loaded profile; null before the first load and after releaseResources.
     */
    private var userProfile: CurrentUserInfo? = null
    private var view: IProfileView? = null

    override fun handleViewLoad(view: IProfileView) {
        this.view = view
        subscribeGiftPresentedToMe()
        loadMyProfile()
    }

    /**
     * Events are ignored until a profile has loaded. If the loaded profile has no id, every
     * present triggers a reload, including ones the user sent.
     */
    private fun subscribeGiftPresentedToMe() {
        // reload the profile when a present arrives from someone else
        saveDisposable(
            messagesUseCases.getMessageEvents()
                .filter { it.message is PresentMessage && userProfile != null && (
                        userProfile?.id == null || (it.message as PresentMessage).senderId != userProfile?.id) }
                .subscribe { loadMyProfile() }
        )
    }

    /**
     * Resets the screen to its loading state. On success it caches and shows the profile and then
     * starts loading photos.
     */
    private fun loadMyProfile() {
        view?.setLoaderVisible(true)
        view?.setContentVisible(false)
        view?.setErrorVisible(false)

        val rxResult = profileInteractor
            .getMyProfile()
            .observeOn(UIScheduler.uiThread())
        saveDisposable(
            rxResult
                .subscribe({ result ->
                    view?.setLoaderVisible(false)
                    // The elvis branch runs only for a null result, because the let block ends
                    // with loadImages and so yields Unit, never null.
                    result.result?.let {
                        userProfile = it
                        view?.setContentVisible(true)
                        view?.setMyProfile(it)
                        loadImages(it)
                    } ?: view?.setErrorVisible(true)
                }, {
                    handleThrowable(it)
                })
        )
    }

    /**
     * Each photo list the source emits is pushed to the view on the UI thread.
     */
    private fun loadImages(profile: CurrentUserInfo) {
        saveDisposable(
            profile.photoStorage.photos
                .observeOn(UIScheduler.uiThread())
                .subscribe({ photos ->
                    view?.setPhotos(photos)
                }, {
                    handleThrowable(it)
                })
        )
    }

    override fun handleEmptyPhotoClickListener() {
        view?.showAddPhotoView(ADD_PHOTO_SOURCE_STUB)
    }

    override fun handlePhotoClick(photo: Photo) {
        userProfile?.let { view?.routeToFullscreenPhoto(it, photo) }
    }

    override fun handlePresentClick(present: PresentInfo) {
        view?.routeToPresentCard(present)
    }

    override fun handleErrorViewReloadClick() {
        loadMyProfile()
    }

    override fun handleBadgeClicked() {
        view?.routeToBadgesStore()
    }

    override fun handleBadgeChangeSuccess() {
        userProfile?.let {
            view?.setMyProfile(it)
            view?.showBadgeChangeSuccessView(it)
        }
    }

    override fun handleShareProfileClicked() {
        // Does nothing if no profile has loaded yet.
        userProfile?.let { view?.showShareView(it) }
    }

    override fun handleStatusClickListener() {
        userProfile?.let { view?.routeToFieldInputEdit(it, Field.STATUS) }
    }

    /**
     * The edit is sent through the interactor, and this method never modifies userProfile. On a
     * true result the view is redrawn from the cached object.
     */
    override fun handleFieldChanged(field: Field, value: Any) {
        saveDisposable(
            profileInteractor.editUserField(field, value)
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ r ->
                    r.result?.let { isFieldChange ->
                        if (isFieldChange && userProfile != null) {
                            view?.setMyProfile(userProfile!!)
                        }
                    }
                }, {
                    handleThrowable(it)
                })
        )
    }

    override fun handleBuyCoinsPressed() {
        view?.routeToCoinsPurchase()
    }

    override fun handleVipPressed() {
        // vip is compared with 0L. Before any profile loads, the safe call yields null, which
        // never equals 0L, so no routing happens.
        if (userProfile?.vip == USER_IS_NOT_VIP) {
            view?.routeToVipPurchase()
        }
    }

    override fun handleAboutPressed() {
        userProfile?.let { view?.routeToFieldInputEdit(it, Field.DESCRIPTION) }
    }

    /**
     * Only NICK, STATUS and DESCRIPTION open text input and only GENDER opens a list picker. Any
     * other field is ignored.
     */
    override fun handleInfoItemClick(type: Field) {
        when(type) {
            Field.NICK, Field.STATUS, Field.DESCRIPTION -> userProfile?.let { view?.routeToFieldInputEdit(it, type) }
            Field.GENDER -> userProfile?.let { view?.routeToFieldSelectFromListEdit(it, type) }
            else -> {
            }
        }
    }

    /**
     * Subscriptions are disposed before the view and cached profile are cleared. Handlers called
     * afterwards find the view null.
     */
    override fun releaseResources() {
        super.release()
        profileInteractor.release()
        view = null
        userProfile = null
    }


    companion object {
        private const val ADD_PHOTO_SOURCE_STUB = "stub"
        private const val USER_IS_NOT_VIP = 0L
    }

}

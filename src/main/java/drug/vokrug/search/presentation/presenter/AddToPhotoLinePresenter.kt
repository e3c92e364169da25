/*
 * Drives the sheet that offers to put the current user on the photo line. On create it subscribes
 * to the current-user flow and the state flow from the use cases, observes both on the main
 * thread, and pushes the user, the view state and localized texts to the view. Its two actions
 * either open avatar upload or start a photoline purchase with the region code and promote price.
 */
package drug.vokrug.search.presentation.presenter

import drug.vokrug.L10n
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.search.domain.IAddToPhotoLineUseCases
import drug.vokrug.search.presentation.view.IAddToPhotoLineView
import drug.vokrug.storeToComposite
import drug.vokrug.user.IUserNavigator

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class AddToPhotoLinePresenter @Inject constructor(
    private val billingNavigator: IBillingNavigator,
    private val userNavigator: IUserNavigator,
    private val addToPhotoLineUseCases: IAddToPhotoLineUseCases,
) : BaseCleanPresenter<IAddToPhotoLineView>() {

    private val TAG = "AddToPhotoLinePresenter"

    override fun onCreate() {
        super.onCreate()
        addToPhotoLineUseCases.getCurrentUserFlow()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user ->
                if (user.photoId > 0) {
                    view?.showUser(user)
                }
            }, { handleThrowable(it) })
            .storeToComposite(onCreatePresenterSubscription)
        // Any state other than PROMOTE_YOURSELF is shown as NEED_AVATAR. All texts are set again
        // on every emission, so the price text uses getPromotePrice() as it is at that moment.
        addToPhotoLineUseCases.getCurrentStateFlow().observeOn(AndroidSchedulers.mainThread()).subscribe({ state ->
            view?.viewState =
                if (state == IAddToPhotoLineUseCases.State.PROMOTE_YOURSELF) IAddToPhotoLineView.ViewState.PROMOTE_YOURSELF
                else IAddToPhotoLineView.ViewState.NEED_AVATAR
            view?.setHeaderText(L10n.localize("photoline_dialog_header"))
            view?.setDescriptionText(L10n.localize("photoline_dialog_description"))
            view?.setPromoteButtonText(L10n.localize("promote_yourself"))
            // The price is narrowed with toInt() and selects the plural form of the string.
            view?.setPromotePriceText(L10n.localizePlural("photoline_dialog_promote_price", addToPhotoLineUseCases.getPromotePrice().toInt()))
            view?.setAddAvatarButtonText(L10n.localize("upload_avatar"))
            view?.setNeedAvatarText(L10n.localize("upload_avatar_description"))
        }, { handleThrowable(it) }).storeToComposite(onCreatePresenterSubscription)
    }

    fun uploadAvatarPhoto() {
        view?.lifecycleActivity?.let { activity ->
            userNavigator.showUploadProfileAvatar(activity)
        }
        // The view is closed even when no activity was attached and no navigation happened.
        view?.close()
    }

    fun purchasePhotoline() {
        // Purchase errors go to handleThrowable and are then turned into completion by
        // onErrorComplete, so the subscription ends without an error. Nothing starts when no
        // activity is attached.
        view?.lifecycleActivity?.let { activity ->
            billingNavigator.purchasePhotoline(activity, TAG, "photo_feed", addToPhotoLineUseCases.getRegionCode(), addToPhotoLineUseCases.getPromotePrice())
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe()
                .storeToComposite(onCreateViewSubscription)
        }
    }
}

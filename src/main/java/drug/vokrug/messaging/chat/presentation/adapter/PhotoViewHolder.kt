/*
 * Holds the binding shared by photo message rows. onBind clears the photo, sets the time, shows
 * the loader and resets the blur flag to false, then calls bindPhoto, which subclasses may
 * override. The default bindPhoto subscribes to the presenter's media view state. From each
 * emission it applies availability, the preview, the loading state, the tap action and the blur
 * flag.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.TextView
import drug.vokrug.messaging.AbsPhotoMessageView
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar
import io.reactivex.processors.BehaviorProcessor

abstract class PhotoViewHolder(
    root: View,
    presenter: IContract.IChatPresenter
) : MessageViewHolder<PhotoMessage>(root, presenter) {

    /**
     * findViewById can return null here, so every later use goes through a null check. The
     * animation is stopped at creation.
     */
    val loader: MaterialProgressBar? = root.findViewById<MaterialProgressBar>(R.id.loader)
        .also { it?.stopAnimation() }

    val photo: AbsPhotoMessageView = root.findViewById(R.id.photo)
    val time : TextView = root.findViewById(R.id.time)
    /**
     * createDefault(false) gives any subscriber an immediate value, including subclasses that
     * subscribe after bindPhoto.
     */
    var previewHasBlurProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)

        photo.setPhoto(null)
        time.text = presenter.getMessageTime(item.message)
        showLoader()
        previewHasBlurProcessor.onNext(false)
        bindPhoto()
    }

    protected open fun bindPhoto() {
        presenter.mediaViewState(message as IMediaMessage)
            .subscribe { viewState ->
                photo.setNoPhoto(!viewState.mediaAvailable)
                photo.setPhoto(viewState.preview)

                if (viewState.loading) showLoader() else hideLoader()

                // The click listener is replaced on every emission, so a tap runs the action from
                // the latest view state.
                photo.setOnClickListener { viewState.action.invoke() }

                previewHasBlurProcessor.onNext(viewState.previewHasBlur)
            }
            .storeToComposite(compositeDisposable)
    }

    protected fun hideLoader() {
        loader?.stopAnimation()
        loader?.visibility = View.GONE
    }

    protected fun showLoader() {
        // Visibility is changed only when the loader was GONE. startAnimation then runs in every
        // case.
        if (loader != null && loader.visibility == View.GONE) {
            loader.visibility = View.VISIBLE
        }
        loader?.startAnimation()
    }
}

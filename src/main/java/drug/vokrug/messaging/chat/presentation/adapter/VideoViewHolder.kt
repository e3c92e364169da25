/*
 * Base holder for video message items. After the inherited bind it sets the time and duration text
 * and loads the preview for the message's media id with rounded corners. It then calls
 * handlePresenterStates, which subclasses may override. By default that method subscribes to the
 * presenter's media view state and makes a tap on the preview run the latest state's action.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

abstract class VideoViewHolder(root: View, presenter: IContract.IChatPresenter) : MessageViewHolder<VideoMessage>(root, presenter) {

    internal var image: ImageView = root.findViewById(R.id.image)
    private val time: TextView = root.findViewById(R.id.time)
    private val info: TextView = root.findViewById(R.id.info)

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)
        // If no message is set after super.onBind, nothing else is bound and no subscription is
        // made.
        val m = message ?: return
        time.text = presenter.getMessageTime(m)
        info.text = presenter.getDurationTime(m.duration)
        image.showServerImage(
                ImageType.VIDEO_MESSAGE_PREVIEW.getRef(m.mediaId),
                ShapeProvider.ROUND_CORNERS,
                this.itemView.context.getAttrColor(R.attr.themeDarkBackground),
                ImageScaleCrop.CROP_CENTER)
        handlePresenterStates()
    }

    protected open fun handlePresenterStates() {
        compositeDisposable.add(presenter.mediaViewState(message!! as IMediaMessage)
                .subscribe({ s ->
                    image.setOnClickListener { v -> s.action() }
                }, { handleThrowable(it) }))
    }

}

/*
 * Sets up the incoming photo row. The constructor paints a circular background behind the avatar
 * and turns the badge off. Each bind then adds a listener, after the base class bind, that shows
 * or hides the unblur action as previewHasBlurProcessor emits.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import drug.vokrug.getAttrColor
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider

class PhotoIncomeViewHolder(
    root: View,
    presenter: IContract.IChatPresenter
) : PhotoViewHolder(root, presenter) {

    init {
        itemView.findViewById<FrameLayout>(R.id.avatar_stroke).background = ShapeDrawable(
            ShapeProvider.CIRCLE,
            getAttrColor(itemView.context, R.attr.themeElevation08dp)
        )
        showBadge = false
    }

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)

        // This subscribes after super.onBind has already pushed false and run bindPhoto. The
        // BehaviorProcessor replays its latest value at once, so the unblur button starts in the
        // current state.
        previewHasBlurProcessor
            .subscribe { previewHasBlur ->
                itemView.findViewById<ImageView>(R.id.action_unblur).setVisibility(previewHasBlur)
            }
            .storeToComposite(compositeDisposable)
    }
}

/*
 * Gives an audio message row the outgoing chat bubble background, overriding only bg and leaving
 * the rest of the binding to AudioViewHolder.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.graphics.drawable.Drawable
import android.view.View

import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.messaging.ChatBubbleDrawable
import drug.vokrug.messaging.chat.presentation.IContract

class AudioOutcomeViewHolder(root: View,
                             messagePresenter: IContract.IChatPresenter,
                             dateTimeUseCases: IDateTimeUseCases) : AudioViewHolder(root, messagePresenter, dateTimeUseCases) {

    /**
     * Built once from the root view's context when the holder is created, so every read of bg
     * returns this same drawable.
     */
    private val bgDrawable = ChatBubbleDrawable.createOutcome(root.context)

    override val bg: Drawable get() = bgDrawable
}

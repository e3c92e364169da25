/*
 * Shows a date separator row. The item's local time becomes a day-and-month label, or a
 * time-of-day label when the item's showTime flag is set.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.TextView

import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.DateChatItem

class TimeInfoViewHolder(
    root: View,
    presenter: IContract.IChatPresenter,
    private val dataTimeUseCases: IDateTimeUseCases
) : ChatItemHolder<DateChatItem>(root, presenter) {
    internal var text: TextView = root.findViewById(R.id.text)

    override fun onBind(item: DateChatItem) {
        // The day text is computed even when showTime means it is thrown away.
        val day = dataTimeUseCases.getDayAndMonthText(item.localTime, false, false)
        text.text = if (item.showTime) {
            dataTimeUseCases.getTimeText(item.localTime, false)
        } else day
    }
}

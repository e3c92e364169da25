/*
 * Shows a date divider item in the chat list as a single text label.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.chat.DateChatItem;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.utils.StringUtils;

public class TimeInfoViewHolder extends ChatItemHolder {

    TextView timeText;

    public TimeInfoViewHolder(View view, Chat chat) {
        super(view, chat);
        Views.inject(this, view);
    }


    @Override
    protected void onBindItem(ChatItem item) {
        DateChatItem dateChatItem = (DateChatItem) item;
        String time = StringUtils.formatTime(dateChatItem.date, false);
        // A collapsed divider shows only the time; an expanded one shows the full date and time
        // taken from the same date value.
        String text = dateChatItem.expanded ? StringUtils.formatDateTime(dateChatItem.date, false) : time;
        timeText.setText(text);
    }
}

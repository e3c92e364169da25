/*
 * Shows a read marker in the chat list: a localized label whose key is chosen by chat kind when
 * the holder is built, plus a row of avatars filled from the bound item's readMessageIds
 * collection.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.chat.ReadBookmarkChatItem;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.views.shape.AvatarsRowLayout;

public class ReadBookmarkViewHolder extends ChatItemHolder {

    TextView readMarkText;
    AvatarsRowLayout photosRow;

    public ReadBookmarkViewHolder(View itemView, Chat chat) {
        super(itemView, chat);
        Views.inject(this, itemView);
        readMarkText.setText(L10n.localize(chat.isDialog() ? "chat_read_mark" : "chat_read_mark_group"));
    }

    @Override
    protected void onBindItem(ChatItem item) {
        ReadBookmarkChatItem readBookmarkChatItem = (ReadBookmarkChatItem) item;
        // In a dialog, an item marked isOwn hides the label and shows only the avatars; group
        // chats and items that are not own keep the label visible.
        readMarkText.setVisibility(chat.isDialog() && readBookmarkChatItem.isOwn ?
                View.GONE :
                View.VISIBLE
        );
        photosRow.setUserIdCollection(readBookmarkChatItem.readMessageIds);
    }
}

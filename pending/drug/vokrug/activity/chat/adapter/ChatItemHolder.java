/*
 * Base for content rows: bindItem records the ChatItem and then calls the subclass's onBindItem.
 * refresh replays onBindItem with the stored item, so calling it before the first bindItem passes
 * null. The chat is fixed for the holder's lifetime.
 */
package drug.vokrug.activity.chat.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.system.chat.Chat;

public abstract class ChatItemHolder extends RecyclerView.ViewHolder {
  ChatItem item;
  final Chat chat;

  public ChatItemHolder(View itemView, Chat chat) {
    super(itemView);
    this.chat = chat;
  }

  final void bindItem(ChatItem item) {
    this.item = item;
    onBindItem(item);
  }

  public final void refresh() {
    onBindItem(item);
  }

  FragmentActivity getActivity() {
    return (FragmentActivity)itemView.getContext();
  }

  protected abstract void onBindItem(ChatItem item);
}

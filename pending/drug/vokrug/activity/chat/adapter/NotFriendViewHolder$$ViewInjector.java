/*
 * Looks up the block button, the text and the add-friend button in the given source through the
 * finder and stores them in the holder's fields.
 */
package drug.vokrug.activity.chat.adapter;

import android.widget.TextView;

import butterknife.Views;

import fr.im.R;

public class NotFriendViewHolder$$ViewInjector
{
  public static void inject(Views.Finder finder, NotFriendViewHolder holder, Object source)
  {
    holder.blockButton = ((TextView)finder.findById(source, R.id.btn_block));
    holder.textView = ((TextView)finder.findById(source, R.id.text));
    holder.friendButton = ((TextView)finder.findById(source, R.id.btn_friend));
  }
}

/*
 * Used by ButterKnife's Views.inject to set a ReadInfoViewHolder's statusText from the view with
 * id text in source.
 */
package drug.vokrug.activity.chat.adapter;

import butterknife.Views;

import fr.im.R;

public class MessageViewHolder$ReadInfoViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final drug.vokrug.activity.chat.adapter.MessageViewHolder.ReadInfoViewHolder target, Object source) {
    target.statusText = (android.widget.TextView) finder.findById(source, R.id.text);
  }
}

/*
 * Used by ButterKnife's Views.inject to set a ChatInfoViewHolder's titleText and avatar from the
 * views with ids text and avatar in source.
 */
package drug.vokrug.activity.chat.adapter;

import butterknife.Views;

import fr.im.R;

public class ChatInfoViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final drug.vokrug.activity.chat.adapter.ChatInfoViewHolder target, Object source) {
    target.titleText = (android.widget.TextView) finder.findById(source, R.id.text);
    target.avatar = (drug.vokrug.views.shape.AvatarView) finder.findById(source, R.id.avatar);
  }
}

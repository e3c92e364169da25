/*
 * Sets the fragment's six view fields from the views found under matching ids in source. Each is
 * cast to its field type, except titleWrapper and titleBar, which stay plain View.
 */
package drug.vokrug.activity.chat.group;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.views.shape.AvatarView;

import fr.im.R;

public class ChatSettingsFragment$$ViewInjector {
  public static void inject(Views.Finder finder, ChatSettingsFragment target, Object source) {
    target.headerText = (TextView) finder.a(source, R.id.text);
    target.avatarView = (AvatarView) finder.a(source, R.id.avatar);
    target.titleWrapper = finder.a(source, R.id.title_wrapper);
    target.titleBar = finder.a(source, R.id.title_bar);
    target.participantsRecycler = (RecyclerView) finder.a(source, R.id.recycler);
    target.participantsText = (TextView) finder.a(source, R.id.participants_text);
  }
}

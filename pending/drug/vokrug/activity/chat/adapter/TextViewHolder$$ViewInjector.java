/*
 * Looks up the bubble layout, the time label and the message text under the source and assigns
 * them to the text holder, casting each to its field's type.
 */
package drug.vokrug.activity.chat.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views.Finder;

import fr.im.R;

public class TextViewHolder$$ViewInjector {
  public static void inject(final Finder finder, final drug.vokrug.activity.chat.adapter.TextViewHolder target, Object source) {
    target.bubble = (LinearLayout) finder.findById(source, R.id.bubble);
    target.timeText = (TextView) finder.findById(source, R.id.time);
    target.messageText = (TextView) finder.findById(source, R.id.text);
  }
}

/*
 * Assigns the text view found under the source to the time-info holder's timeText field.
 */
package drug.vokrug.activity.chat.adapter;

import android.widget.TextView;

import butterknife.Views.Finder;

import fr.im.R;

public class TimeInfoViewHolder$$ViewInjector {
  public static void inject(final Finder finder, final drug.vokrug.activity.chat.adapter.TimeInfoViewHolder target, Object source) {
    target.timeText = (TextView) finder.findById(source, R.id.text);
  }
}

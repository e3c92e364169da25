/*
 * Looks up the present wrapper, both cost labels and the present image under the source and stores
 * them in the start-chat holder; the wrapper stays an uncast view.
 */
package drug.vokrug.activity.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views.Finder;

import fr.im.R;

public class StartChatViewHolder$$ViewInjector {
  public static void inject(final Finder finder, final drug.vokrug.activity.chat.adapter.StartChatViewHolder target, Object source) {
    target.presentWrapper = finder.findById(source, R.id.present_wrapper);
    target.voteCost = (TextView) finder.findById(source, R.id.vote_cost);
    target.presentCost = (TextView) finder.findById(source, R.id.present_cost);
    target.presentImage = (ImageView) finder.findById(source, R.id.present);
  }
}

/*
 * Looks up the present, vote and cost views, the caption and the text from the source through the
 * finder and assigns them to the holder. The two wrappers stay plain Views, and the rest are cast
 * to their widget types.
 */
package drug.vokrug.activity.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.views.PresentView;

import fr.im.R;

public class PresentIncomeViewHolder$$ViewInjector
{
  public static void inject(Views.Finder finder, PresentIncomeViewHolder holder, Object source)
  {
    holder.presentWrapper = finder.findById(source, R.id.present_wrapper);
    holder.voteCost = ((TextView)finder.findById(source, R.id.vote_cost));
    holder.present = ((ImageView)finder.findById(source, R.id.present));
    holder.presentCost = ((TextView)finder.findById(source, R.id.present_cost));
    holder.bigPresent = ((PresentView)finder.findById(source, R.id.big_present));
    holder.text = ((TextView)finder.findById(source, R.id.text));
    holder.voteWrapper = finder.findById(source, R.id.vote_wrapper);
    holder.caption = ((TextView)finder.findById(source, R.id.caption));
  }
}

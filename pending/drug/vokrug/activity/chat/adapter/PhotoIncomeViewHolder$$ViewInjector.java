/*
 * Binds the holder's action view from the source through the finder, with no cast since the field
 * is a plain View.
 */
package drug.vokrug.activity.chat.adapter;

import butterknife.Views;

import fr.im.R;

public class PhotoIncomeViewHolder$$ViewInjector
{
  public static void inject(Views.Finder finder, PhotoIncomeViewHolder holder, Object source)
  {
    holder.actionView = finder.findById(source, R.id.action_1);
  }
}

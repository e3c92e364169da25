/*
 * Binds the large present view from the source through the finder and stores it in the holder.
 */
package drug.vokrug.activity.chat.adapter;

import butterknife.Views;

import drug.vokrug.views.PresentView;

import fr.im.R;

public class PresentOutcomeViewHolder$$ViewInjector
{
  public static void inject(Views.Finder finder, PresentOutcomeViewHolder holder, Object source)
  {
    holder.bigPresent = ((PresentView)finder.findById(source, R.id.big_present));
  }
}

/*
 * Sets the fragment's recyclerView field from the recycler id in the source. onViewCreated calls
 * Views.inject before it configures that list.
 */
package drug.vokrug.activity.profile.badges;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Views;

import fr.im.R;

public class PreviewFragment$$ViewInjector
{
  public static void inject(Views.Finder finder, final PreviewFragment target, Object source)
  {
    target.recyclerView = ((RecyclerView)finder.findById(source, R.id.recycler));
  }
}

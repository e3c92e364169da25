/*
 * Fills the four view fields of a PreviewAdapter.VH by looking up fixed resource ids in the source
 * through the given finder. The VH constructor calls Views.inject before it uses moreButton and
 * badgesPreview, so those fields must already be set at that point.
 */
package drug.vokrug.activity.profile.badges;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Views;

import fr.im.R;

public class PreviewAdapter$VH$$ViewInjector
{
  public static void inject(Views.Finder finder, final PreviewAdapter.VH target, Object source)
  {
    target.moreButton = ((View)finder.findById(source, R.id.btn_category));
    target.badgesPreview = ((ViewGroup)finder.findById(source, R.id.badges_preview));
    target.nameView = ((TextView)finder.findById(source, R.id.badge_category_name));
    target.countView = ((TextView)finder.findById(source, R.id.presents_count));
  }
}

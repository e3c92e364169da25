/*
 * Generated view binding: finds the pager view in the given source and stores it in the gallery
 * activity's pager field.
 */
package drug.vokrug.activity.profile;

import android.support.v4.view.ViewPager;

import butterknife.Views;

import fr.im.R;

public class PhotoGalleryActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final drug.vokrug.activity.profile.PhotoGalleryActivity target, Object source) {
    target.pager = (ViewPager) finder.findById(source, R.id.pager);
  }
}

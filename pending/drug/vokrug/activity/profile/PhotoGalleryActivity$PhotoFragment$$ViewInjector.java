/*
 * Generated view binding for one gallery page: finds the photo image view and the loader view in
 * the given source and stores them in the page fragment's fields.
 */
package drug.vokrug.activity.profile;

import android.widget.ImageView;

import butterknife.Views;

import drug.vokrug.activity.profile.view.LoaderView;

import fr.im.R;

public class PhotoGalleryActivity$PhotoFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final drug.vokrug.activity.profile.PhotoGalleryActivity.PhotoFragment target, Object source) {
    target.photoView = (ImageView) finder.findById(source, R.id.photo);
    target.loaderView = (LoaderView) finder.findById(source, R.id.loader);
  }
}

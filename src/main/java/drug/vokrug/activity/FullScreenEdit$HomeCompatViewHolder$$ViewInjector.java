/*
 * Sets a HomeCompatViewHolder's title to the compat_title TextView that the finder locates in
 * source.
 */
package drug.vokrug.activity;

import android.widget.TextView;

import butterknife.Views;

import fr.im.R;

public class FullScreenEdit$HomeCompatViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final FullScreenEdit.HomeCompatViewHolder target, Object source) {
    target.title = (TextView) finder.findById(source, R.id.compat_title);
  }
}

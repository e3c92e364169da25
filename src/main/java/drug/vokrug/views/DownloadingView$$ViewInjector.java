/*
 * Sets DownloadingView's label and danceView fields to the views with ids label and dance, looked
 * up in the given source through the finder.
 */
package drug.vokrug.views;

import android.widget.TextView;

import butterknife.Views;

import fr.im.R;

// Generated code from Butter Knife. Do not modify!
public class DownloadingView$$ViewInjector {
  public static void inject(Views.Finder finder, final drug.vokrug.views.DownloadingView target, Object source) {
    target.label = (TextView) finder.findById(source, R.id.label);
    target.danceView = (DanceView) finder.findById(source, R.id.dance);
  }
}

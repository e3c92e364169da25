/*
 * Binds the read-bookmark holder's fields to the text view and the avatar row found under the
 * given source, so the holder can use them after injection.
 */
package drug.vokrug.activity.chat.adapter;

import android.widget.TextView;

import butterknife.Views.Finder;

import drug.vokrug.views.shape.AvatarsRowLayout;

import fr.im.R;

public class ReadBookmarkViewHolder$$ViewInjector {
  public static void inject(final Finder finder, final drug.vokrug.activity.chat.adapter.ReadBookmarkViewHolder target, Object source) {
    target.readMarkText = (TextView) finder.findById(source, R.id.text);
    target.photosRow = (AvatarsRowLayout) finder.findById(source, R.id.photos);
  }
}

/*
 * Finds the content, cover, present image, root, info text and positive button views under the
 * given source and assigns them to PresentUnpackActivity's fields. The image is cast to
 * PresentView and the text to TextView, while the others stay plain views.
 */
package drug.vokrug.activity;

import android.view.View;

import butterknife.Views.Finder;

import fr.im.R;

public class PresentUnpackActivity$$ViewInjector {
  public static void inject(Finder finder, final drug.vokrug.activity.PresentUnpackActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.content);
    target.content = view;
    view = finder.findById(source, R.id.cover);
    target.cover = view;
    view = finder.findById(source, R.id.present_info_image);
    target.presentImage = (drug.vokrug.views.PresentView) view;
    view = finder.findById(source, R.id.root);
    target.root = view;
    view = finder.findById(source, R.id.present_info_text);
    target.presentInfoText = (android.widget.TextView) view;
    view = finder.findById(source, R.id.positive);
    target.positiveButton = view;
  }
}

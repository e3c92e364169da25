/*
 * Finds the view with id R.id.container in the source and stores it, cast to ViewGroup, in the
 * fragment's container field.
 */
package drug.vokrug.activity.billing;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Views;

import fr.im.R;

public class QiwiFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final QiwiFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.container);
    target.container = (ViewGroup) view;
  }
}

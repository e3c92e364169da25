/*
 * Fills a list row's holder: finds the anti-AOC, title, cost and sub-text views in the row by id
 * and stores each, cast to TextView, in its field; the title is the row's R.id.text.
 */
package drug.vokrug.activity.billing;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import fr.im.R;

public class BillingServiceFragment$Adapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final BillingServiceFragment.Adapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.anti_aoc);
    target.antiAocText = (TextView) view;
    view = finder.findById(source, R.id.text);
    target.title = (TextView) view;
    view = finder.findById(source, R.id.cost_text);
    target.costText = (TextView) view;
    view = finder.findById(source, R.id.sub_text);
    target.subText = (TextView) view;
  }
}

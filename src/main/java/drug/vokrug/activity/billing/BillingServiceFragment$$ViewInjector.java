/*
 * Finds the billing service screen's five views in the source by id and assigns them to the
 * fragment's fields. Each is cast to its widget type except the payment description, which stays a
 * plain View. The list uses the platform id android.R.id.list.
 */
package drug.vokrug.activity.billing;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import fr.im.R;

public class BillingServiceFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final BillingServiceFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.payment_descr);
    target.paymentDescriptionView = view;
    view = finder.findById(source, R.id.sub_text);
    target.subTextView = (TextView) view;
    view = finder.findById(source, android.R.id.list);
    target.list = (ListView) view;
    view = finder.findById(source, R.id.text);
    target.textView = (TextView) view;
    view = finder.findById(source, R.id.image);
    target.imageView = (ImageView) view;
  }
}

/*
 * Wires an AdViewHolder to its ad row layout by looking up each view by id in the source through
 * the finder. Each result is cast to the field's type, so a view of the wrong type throws
 * ClassCastException here; bannerContainer takes any View.
 */
package drug.vokrug.activity.mian.events;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import fr.im.R;

public class EventsAdapter$AdViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, EventsAdapter.AdViewHolder target, Object source) {
    target.ctaView = (TextView) finder.findById(source, R.id.cta);
    target.bannerView = (ImageView) finder.findById(source, R.id.banner);
    target.bannerContainer = finder.findById(source, R.id.banner_container);
    target.iconView = (ImageView) finder.findById(source, R.id.icon);
    target.titleView = (TextView) finder.findById(source, R.id.title);
  }
}

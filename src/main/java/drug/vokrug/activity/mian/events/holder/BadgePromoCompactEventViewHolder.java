/*
 * Shows a compact promo card for a badge, either because its price changed or because it was newly
 * added, with the badge image and a text localized by price. onBind caches the badge id, and a
 * click anywhere on the item calls setBadge for it, using the event source string fixed at
 * construction.
 */
package drug.vokrug.activity.mian.events.holder;

import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import drug.vokrug.L10n;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.objects.system.events.BadgeAddedEvent;
import drug.vokrug.objects.system.events.BadgePriceChangedEvent;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

import fr.im.R;

public class BadgePromoCompactEventViewHolder extends EventViewHolder implements View.OnClickListener {


    private final ImageView ava;
    private final TextView info1;
    /**
     * The source string passed to setBadge on click, supplied by whoever creates the holder.
     */
    private final String eventSource;

    private long badgeId;

    public BadgePromoCompactEventViewHolder(View view, String eventSource, IEventViewHolderPresenter presenter) {
        super(view, presenter);
        ava = view.findViewById(R.id.avatar);
        info1 = view.findViewById(R.id.info);

        this.eventSource = eventSource;

        view.getRootView().setBackground(new ColorDrawable(ContextCompat.getColor(view.getContext(), drug.vokrug.R.color.elevation_01dp)));
        view.setOnClickListener(this);
    }

    @Override
    protected void onBind() {
        String text;
        // Any event that is not a BadgePriceChangedEvent is cast to BadgeAddedEvent, so other
        // event types throw ClassCastException.
        if (getEvent() instanceof BadgePriceChangedEvent) {
            BadgePriceChangedEvent evt = (BadgePriceChangedEvent) getEvent();
            badgeId = evt.getBadgeId();
            text = "event_badge_promo";
        } else {
            BadgeAddedEvent evt = (BadgeAddedEvent) getEvent();
            badgeId = evt.getBadgeId();
            text = "event_badge_new";
        }
        ImageHelperKt.showServerImage(ava, ImageType.BADGE.getMiddleRef(badgeId), ShapeProvider.ORIGINAL);
        // The price is looked up at bind time from the badges component, not taken from the event.
        int price = getPresenter().getBadgesComponent().getPrice(badgeId);

        // The price is the plural count for the chosen key, and the result is parsed as HTML. For
        // example, a price of 10 selects the plural form of "event_badge_promo" for 10.
        info1.setText(Html.fromHtml(L10n.localizePlural(text, price)));
    }

    @Override
    public void onClick(View v) {
        setBadge(badgeId, false, eventSource);
    }
}

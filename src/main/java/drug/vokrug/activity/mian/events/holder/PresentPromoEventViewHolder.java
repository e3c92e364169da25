/*
 * Renders a promo event row that offers to send a present. On bind it reads the present id from
 * the event, shows the present's large image and a plural price text. A tap on the row logs a
 * statistics event and sends that present through the inherited sendDirectPresent. The presentId
 * field carries the id from the bind to the later click, so it holds 0 until onBind has run.
 */
package drug.vokrug.activity.mian.events.holder;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import drug.vokrug.L10n;
import drug.vokrug.billing.PaidService;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.objects.system.events.IPresentEvent;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.utils.payments.impl.Billing;

import fr.im.R;

public class PresentPromoEventViewHolder extends EventViewHolder implements View.OnClickListener {

    private ImageView present;
    private TextView info1;
    /**
     * Set by the caller at construction. On click it picks the statistics label and is passed on
     * to sendDirectPresent.
     */
    private final boolean promo;

    private long presentId;

    public PresentPromoEventViewHolder(View view, boolean promo, IEventViewHolderPresenter presenter) {
        super(view, presenter);
        this.present = view.findViewById(R.id.present);
        this.info1 = view.findViewById(drug.vokrug.R.id.first_info);
        this.promo = promo;
        view.setOnClickListener(this);
        view.getRootView().setBackground(new ColorDrawable(ContextCompat.getColor(view.getContext(), drug.vokrug.R.color.elevation_01dp)));
    }

    @Override
    protected void onBind() {
        // The cast assumes the bound event implements IPresentEvent; any other event type here
        // throws ClassCastException.
        presentId = ((IPresentEvent) getEvent()).getPresentId();
        Billing billing = Components.getBilling();
        PaidService paidService = null;
        if (billing != null) {
            paidService = billing.getPaidService(PaidService.Type.PRESENT);
        }
        // Without a billing component or a PRESENT paid service the price is unknown, so a literal
        // "?" replaces the localized cost text.
        info1.setText(paidService == null ? "?" :
                L10n.localizePlural("event_present_promo", paidService.getCost()));
        ImageHelperKt.showServerImage(present, ImageType.GIFT.getBigRef(presentId), ShapeProvider.ORIGINAL);
    }

    @Override
    public void onClick(View v) {
        UnifyStatistics.clientScreenSelectContact("sendGift", promo ? "EventCellPromo" : "EventCellNew");
        sendDirectPresent(presentId, promo);
    }
}

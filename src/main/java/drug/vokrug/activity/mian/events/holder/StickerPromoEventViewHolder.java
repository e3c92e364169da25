/*
 * Renders a promo row for a sticker pack. On bind it shows up to six sticker previews from the
 * event, along with a plural text. A tap logs a statistics action and asks the sticker navigator
 * to start buying the pack. packId is stored at bind time for use by the later click.
 */
package drug.vokrug.activity.mian.events.holder;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.objects.system.events.StickerPromoEvent;
import drug.vokrug.stats.Statistics;
import drug.vokrug.sticker.IStickerNavigator;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

import fr.im.R;

public class StickerPromoEventViewHolder extends EventViewHolder implements View.OnClickListener {

    private final TextView info;
    /**
     * Six preview slots in layout order; the bind loop fills them by index.
     */
    private final ImageView[] images;

    private long packId;

    public StickerPromoEventViewHolder(View view, IEventViewHolderPresenter presenter) {
        super(view, presenter);
        this.info = view.findViewById(R.id.info);
        ImageView sticker1 = view.findViewById(drug.vokrug.R.id.sticker_1);
        ImageView sticker2 = view.findViewById(drug.vokrug.R.id.sticker_2);
        ImageView sticker3 = view.findViewById(drug.vokrug.R.id.sticker_3);
        ImageView sticker4 = view.findViewById(drug.vokrug.R.id.sticker_4);
        ImageView sticker5 = view.findViewById(drug.vokrug.R.id.sticker_5);
        ImageView sticker6 = view.findViewById(drug.vokrug.R.id.sticker_6);
        view.getRootView().setBackground(new ColorDrawable(ContextCompat.getColor(view.getContext(), drug.vokrug.R.color.elevation_01dp)));
        view.setOnClickListener(this);
        images = new ImageView[]{sticker1, sticker2, sticker3, sticker4, sticker5, sticker6};
    }

    @Override
    protected void onBind() {
        packId = ((StickerPromoEvent) getEvent()).getPackId();
        Long[] stickerIds = ((StickerPromoEvent) getEvent()).getStickerIds();
        // The count of sticker ids drives the plural text. For example, 8 ids produce the text for
        // 8 while only 6 previews are shown.
        int cost = stickerIds.length;
        info.setText(L10n.localizePlural("event_sticker_promo_action", cost));
        // Caps loading at the slot count: 8 ids give maxLoad 6, and 3 ids give 3.
        int maxLoad = Math.min(images.length, cost);
        for (int i = 0; i < maxLoad; i++) {
            // Visibility is set back explicitly because an earlier bind with fewer ids may have
            // hidden this slot.
            images[i].setVisibility(View.VISIBLE);
            ImageHelperKt.showServerImage(images[i], ImageType.STICKER.getChoiceRef(stickerIds[i]), ShapeProvider.ORIGINAL);
        }
        // Slots past the id count are hidden, so a recycled row keeps no images from a larger
        // pack. With 2 ids, slots 2–5 become GONE. With no ids, every slot becomes GONE.
        if (maxLoad < images.length) {
            int i = maxLoad;
            while (i < images.length) {
                images[i].setVisibility(View.GONE);
                i++;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The statistics key joins the source name supplied by the base holder.
        Statistics.userAction("sticker." + getSourceStatName());
        IStickerNavigator navigator = Components.getStickersNavigator();
        // With no navigator available, the tap only records the statistic.
        if (navigator != null) {
            navigator.purchaseStickerPack(getActivity(), packId, "promoEvent");
        }
    }
}

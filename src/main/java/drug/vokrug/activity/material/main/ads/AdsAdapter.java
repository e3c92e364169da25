/*
 * Base RecyclerView adapter for lists that mix ads into items of type T. Each ListWithAdsItem
 * carries either an ad or data. getDataItemViewType maps ads to an ad view type and defers other
 * items to the subclass. createDataViewHolder builds ad holders and delegates other types.
 * bindDataViewHolder routes each holder to the ad or the data in the same way, so subclass
 * view-type numbers must differ from the ad constants.
 */
package drug.vokrug.activity.material.main.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.activity.material.main.search.SearchAdapter;
import drug.vokrug.ad.IAd;
import drug.vokrug.dagger.Components;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;
import drug.vokrug.uikit.recycler.ViewHolder;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.vip.AdSource;

public abstract class AdsAdapter<T> extends RecyclerViewAdapter<ListWithAdsItem<T>> {

    @interface BannerType {
    }

    /**
     * View-type ids for ad rows; subclasses' own types must avoid the values 2 through 6.
     */
    public static final int AD_BANNER = 2;
    public static final int AD_SMALL = 3;
    public static final int AD_YANDEX_BANNER = 4;
    public static final int AD_YANDEX_SMALL = 5;
    public static final int AD_APPODEAL = 6;
    private final String zone;
    private final AdsCloseListener adsCloseListener;

    public AdsAdapter(Context context, String zone) {
        super(context);
        this.zone = zone;
        // SearchAdapter lists report close clicks as SEARCH and every other subclass as WALL. The
        // context must be a FragmentActivity, or the cast throws.
        AdSource source = this instanceof SearchAdapter ? AdSource.SEARCH : AdSource.WALL;
        this.adsCloseListener = new AdsCloseListener((FragmentActivity) context, source);
    }

    @Override
    protected final ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        if (viewType == AD_BANNER) {
            viewHolder = new AdBigViewHolder(parent, viewFactory, zone);
        } else if (viewType == AD_SMALL) {
            viewHolder = new AdTextViewHolder(parent, viewFactory, zone);
        } else if (viewType == AD_YANDEX_SMALL || viewType == AD_YANDEX_BANNER) {
            // Both Yandex types share one holder class, and the flag records which of the two was
            // requested.
            viewHolder = new AdYandexViewHolder(parent, viewFactory, zone, viewType == AD_YANDEX_BANNER);
        }
        // AD_APPODEAL and all non-ad types leave viewHolder null, so the subclass creates their
        // holders.
        if (viewHolder instanceof AdsViewHolder) {
            Billing billing = Components.getBilling();
            // The close button is shown and wired only when billing exists and reports
            // subscriptions available; otherwise it is hidden and no listener is attached.
            if (billing != null && billing.isSubscriptionsAvailable(true)) {
                ((AdsViewHolder) viewHolder).setAdsCloseVisibility(View.VISIBLE);
                ((AdsViewHolder) viewHolder).setOnAdsCloseListener(adsCloseListener);
            } else {
                ((AdsViewHolder) viewHolder).setAdsCloseVisibility(View.GONE);
            }
            return viewHolder;
        } else {
            return createRealDataViewHolder(parent, viewType);
        }
    }

    @Override
    protected final void bindDataViewHolder(ViewHolder holder, int position) {
        // getItemViewType takes an adapter position that includes headers, so the header count is
        // added back. Example: with one header, data position 0 is adapter position 1.
        int type = getItemViewType(getHeaderCount() + position);
        // AD_APPODEAL rows are bound with the IAd even though their holder comes from the
        // subclass.
        if (type == AD_BANNER || type == AD_SMALL || type == AD_YANDEX_BANNER || type == AD_YANDEX_SMALL || type == AD_APPODEAL) {
            holder.bind(data.get(position).ad);
        } else {
            bindRealDataViewHolder(holder, position);
        }
    }

    protected void bindRealDataViewHolder(ViewHolder holder, int position) {
        holder.bind(data.get(position).data);
    }

    @Override
    protected final int getDataItemViewType(int position) {
        // Positions past the end of data go to the subclass without reading the list.
        if (position >= data.size()) {
            return getRealDataItemViewType(position);
        }
        ListWithAdsItem<T> item = data.get(position);
        if (item.isAd()) {
            return getAdBannerType(item.ad);
        } else {
            return getRealDataItemViewType(position);
        }
    }

    /**
     * By default ads map only to banner types. Subclasses override this to choose AD_SMALL or
     * AD_YANDEX_SMALL.
     */
    protected int getAdBannerType(IAd ad) {
        if (ad.isYandex()) {
            return AD_YANDEX_BANNER;
        } else {
            return AD_BANNER;
        }
    }

    protected abstract int getRealDataItemViewType(int position);

    protected abstract ViewHolder createRealDataViewHolder(ViewGroup parent, int viewType);
}

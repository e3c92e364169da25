/*
 * Abstract base for list providers whose items are wrapped in ListWithAdsItem with ads mixed in.
 * Subclasses map raw chunks through wrapChunkTransformer. Each time the base class adds a filtered
 * chunk, addData copies the list, runs addAds on the copy and swaps it in. addAds places the first
 * ad at firstAdIndex and then one every period, keeping ads already present and filling slots
 * before and after them.
 */
package drug.vokrug.activity.material.main.search;

import drug.vokrug.ad.IAd;
import drug.vokrug.system.component.ads.AdsComponent;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import java.util.ArrayList;
import java.util.List;

import mvp.list.Chunk;
import mvp.list.FilteredChunk;
import mvp.list.IChunkFilter;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

/**
 * {@link drug.vokrug.ad.IAd IAd} can appear anywhere in this {@link mvp.list.ListDataProvider ListDataProvider}
 *
 * @param <T> data type
 */
public abstract class AdListDataProvider<T> extends ListDataProvider<ListWithAdsItem<T>> {
    public static final int FIRST_AD_POSITION = 3;
    private static final int NO_AD = 0;
    /**
     * Marks that no ad has been found while scanning.
     */
    private static final int NO_POSITION = -1;

    private final AdsComponent adsComponent;

    private final String adZone;

    private int adRealPeriod = NO_AD;
    private int firstAdIndex = FIRST_AD_POSITION;

    @SuppressWarnings("unchecked")
    protected AdListDataProvider(IChunkFilter<ListWithAdsItem<T>> filter,
                                 ListState<ListWithAdsItem<T>> initialState, AdsComponent adsComponent, String adZone) {
        super(filter, initialState);

        this.adsComponent = adsComponent;
        this.adZone = adZone;
    }

    //how often append ad in resulted list
    public void setAdPeriod(int adPeriod) {
        this.adRealPeriod = adPeriod;
    }

    /**
     * Keeps each chunk's hasMore flag and wraps every item as a data entry; ads are only added
     * later in addData.
     */
    protected FlowableTransformer<Chunk<T>, Chunk<ListWithAdsItem<T>>> wrapChunkTransformer() {
        return upstream -> upstream.map(chunk -> {
            List<ListWithAdsItem<T>> wrappedList = wrapDataList(chunk.ts);
            return new Chunk<>(chunk.hasMore, wrappedList);
        });
    }

    public List<ListWithAdsItem<T>> wrapDataList(List<T> ts) {
        List<ListWithAdsItem<T>> wrappedList = new ArrayList<>(ts.size());

        for (T t : ts) {
            wrappedList.add(new ListWithAdsItem<>(t));
        }

        return wrappedList;
    }

    //inserting ads
    @Override
    protected void addData(FilteredChunk<ListWithAdsItem<T>> chunk) {
        super.addData(chunk);

        // Ads go into a copy of the list, which then replaces data.
        ArrayList<ListWithAdsItem<T>> appendedData = new ArrayList<>(this.data);
        addAds(appendedData);
        this.data = appendedData;
    }

    protected void addAds(List<ListWithAdsItem<T>> data) {
        int adPeriod = adRealPeriod;

        if (adPeriod <= 0) {
            return;
        }

        int firstAdPosition = NO_POSITION;
        int lastAdPosition = NO_POSITION;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).ad != null) {
                if (firstAdPosition == NO_POSITION) {
                    firstAdPosition = i;
                }
                lastAdPosition = i;
            }
        }

        if (firstAdPosition != NO_POSITION) {
            // ads inserted before the last ad shift its position
            for (int i = firstAdPosition - adPeriod; i > 0; i = i - adPeriod) {
                // Example: with the first ad at 7 and period 3, this tries 4 and then 1. Walking
                // backward keeps each insert from shifting the positions still to be tried.
                boolean inserted = addAd(data, i);
                if (inserted) {
                    lastAdPosition = lastAdPosition + 1;
                }
            }
        } else if (data.size() < firstAdIndex) {
            return;
        } else {
            boolean firstInserted = addAd(data, firstAdIndex);
            if (firstInserted) {
                lastAdPosition = firstAdIndex;
            }
        }

        // currentDataSize grows with each insert, so no ad is appended after the last item.
        // Example: last ad at 4, period 3, 10 items: an ad goes at 7, i becomes 8 and then 11,
        // which equals the new size, so the loop ends. If no first ad was available,
        // lastAdPosition is -1 and the walk starts at period - 1.
        for (int i = lastAdPosition + adPeriod, currentDataSize = data.size(); i < currentDataSize; i = i + adPeriod) {
            boolean inserted = addAd(data, i);
            if (inserted) {
                currentDataSize++;
                i++;
            }
        }
    }

    /**
     * getAd may return null; in that case nothing is inserted and false tells the caller not to
     * shift its positions.
     */
    private boolean addAd(List<ListWithAdsItem<T>> data, int position) {
        IAd ad = adsComponent.getAd(adZone);
        if (ad != null) {
            data.add(position, new ListWithAdsItem<>(ad));
            return true;
        }

        return false;
    }

    /**
     * Used only while the list holds no ad; after that, placement follows the existing ads.
     */
    public void setFirstAdIndex(int firstAdIndex) {
        this.firstAdIndex = firstAdIndex;
    }
}

/*
 * Wraps another ListDataProvider and republishes its items as ListWithAdsItem entries, with ads
 * from the ads component mixed in. The constructor subscribes to the inner provider. Each page
 * that provider delivers is wrapped, given ads by fillWithAd, appended to data and emitted, while
 * query() only tells the inner provider to load. Changing the ad spacing rebuilds data from the
 * inner provider's whole list, and reset() clears both providers and subscribes again.
 */
package drug.vokrug.activity.material.main.search;

import drug.vokrug.ad.IAd;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.component.ads.AdsComponent;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import mvp.list.Chunk;
import mvp.list.ListDataProvider;
import mvp.list.ListState;
import mvp.list.NoFilter;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class AdDataProviderWrapper<T> extends ListDataProvider<ListWithAdsItem<T>> {

    /**
     * Zero turns ads off: fillWithAd multiplies the period by the multiplier and inserts nothing
     * unless the product is positive.
     */
    static final int NO_AD = 0;

    private final ListDataProvider<T> dataProvider;
    private final AdsComponent adsComponent;

    /**
     * Multiplier applied to both the ad period and the first ad index before ads are placed.
     */
    private int adSizeToDataSize = NO_AD;
    private int adRealPeriod = NO_AD;
    private int firstAppearIndex = NO_AD;
    private final String adZone;
    // Set when the inner provider fails: its updates end there, so no more data comes until reset.
    private boolean innerFailed;

    @SuppressWarnings("unchecked")
    public AdDataProviderWrapper(final ListDataProvider<T> listDataProvider, ListState<ListWithAdsItem<T>> listState, String adZone) {
        super(new NoFilter(), listState);
        dataProvider = listDataProvider;
        adsComponent = Components.getAdsComponent();
        subscribeOnDataProvider();
        this.adZone = adZone;
    }

    /**
     * Clears data and rebuilds it from every item the inner provider holds, placing ads with the
     * new multiplier; nothing is emitted here.
     */
    public void setAdSizeToDataSize(int adSizeToDataSize) {
        this.adSizeToDataSize = adSizeToDataSize;

        data.clear();
        List<ListWithAdsItem<T>> list = new LinkedList<>();
        for (T t : dataProvider.getData()) {
            list.add(new ListWithAdsItem<>(t));
        }
        fillWithAd(list);
        data.addAll(list);
    }

    /**
     * Does the same rebuild as setAdSizeToDataSize, but with a new first index and period.
     */
    public void setAdPeriod(int firstAppearIndex, int adPeriod) {
        this.firstAppearIndex = firstAppearIndex;
        this.adRealPeriod = adPeriod;

        data.clear();
        List<ListWithAdsItem<T>> list = new LinkedList<>();
        for (T t : dataProvider.getData()) {
            list.add(new ListWithAdsItem<>(t));
        }
        fillWithAd(list);
        data.addAll(list);
    }

    /**
     * Both arguments are ignored because pages arrive through the subscription, so the returned
     * Flowable completes with no chunk.
     */
    @Override
    protected Flowable<Chunk<ListWithAdsItem<T>>> query(List<ListWithAdsItem<T>> previousChunks, int computerOfVeryStrangeDataCount) {
        dataProvider.query();
        return Flowable.empty();
    }

    private void fillWithAd(List<ListWithAdsItem<T>> list) {
        int adRealPeriod = this.adRealPeriod * adSizeToDataSize;
        int firstAdIndex = this.firstAppearIndex * adSizeToDataSize;

        if (adRealPeriod > 0) {
            int position;
            // Example with multiplier 1 and period 5: if 12 real items are already held, 12 % 5 =
            // 2 and the first ad in this page goes at index 3, which continues the spacing from
            // earlier pages; with none held it goes at firstAdIndex.
            int size = getDataSize();
            if (size == 0) {
                position = firstAdIndex;
            } else {
                position = adRealPeriod - size % adRealPeriod;
            }

            // The i <= size test lets an ad land at the very end, and the i >= 0 check skips a
            // negative first index. Continuing the example, after the ad at 3 the index becomes 4
            // and then 9, so five real items lie between ads. When getAd returns null, that slot
            // stays empty.
            for (int i = position; i <= list.size(); i += adRealPeriod) {
                if (i >= 0) {
                    IAd ad = adsComponent.getAd(adZone);
                    if (ad != null) {
                        list.add(i, new ListWithAdsItem<>(ad));
                        i++;
                    }
                }
            }
        }
    }

    /**
     * @return count of real data objects (without advertisement)
     */
    private int getDataSize() {
        int size = 0;
        for (int i = 0; i < getData().size(); i ++) {
            if (!getData().get(i).isAd()) {
                size++;
            }
        }
        return size;
    }

    @Override
    public boolean hasMore() {
        return !innerFailed && dataProvider.hasMore();
    }

    @Override
    public void reset() {
        super.reset();
        innerFailed = false;
        dataProvider.reset();
        subscribeOnDataProvider();
    }

    private void subscribeOnDataProvider() {
        dataProvider.subscribe(false, new DisposableSubscriber<List<T>>() {

            @Override
            public void onComplete() {
                Timber.d("RX_SEARCH onCompleted in wrapper:%d", data.size());
                // Completion is passed on as an empty emission and leaves data unchanged.
                emitData(Collections.emptyList());
            }
            @Override
            public void onError(Throwable e) {
                Timber.e(e, "RX_SEARCH onError in wrapper");
                // The list ends here: an empty emission with no more pages, so it does not wait
                // for data that will not come.
                innerFailed = true;
                emitData(Collections.emptyList());
            }

            @Override
            public void onNext(List<T> list) {
                Timber.d("RX_SEARCH onNext in wrapper:%d", list.size());

                // Only this page is wrapped and given ads, placed relative to the real items
                // already held, so it is appended and emitted on its own.
                List<ListWithAdsItem<T>> result = new ArrayList<>();
                for (T t : list) {
                    result.add(new ListWithAdsItem<>(t));
                }
                fillWithAd(result);
                data.addAll(result);

                emitData(result);
            }

            @Override
            public String toString() {
                return super.toString() + " in AdDataProvider";
            }
        });
    }

    @Override
    protected int getMinChunkSize() {
        return 0;
    }
}

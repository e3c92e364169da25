/*
 * List entry holding either a data item or an ad; each constructor sets the other field to null.
 */
package drug.vokrug.activity.material.main.search;

import drug.vokrug.ad.IAd;

public class ListWithAdsItem<T> {
    public final T data;
    public final IAd ad;

    public ListWithAdsItem(T data) {
        this.data = data;
        this.ad = null;
    }

    public ListWithAdsItem(IAd ad) {
        this.ad = ad;
        this.data = null;
    }

    public boolean isAd() {
        return ad != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ListWithAdsItem<?> that = (ListWithAdsItem<?>) o;

        // Entries of different kinds are never equal, so a data entry cannot match an ad entry.
        if (isAd() != that.isAd()) {
            return false;
        }

        // Data entries compare by their data and ad entries by the ad's equals; two entries built
        // with null data are equal.
        if (data == null) {
            return (ad != null ? ad.equals(that.ad) : that.ad == null);
        } else {
            return data.equals(that.data);
        }
    }

    @Override
    public int hashCode() {
        // One field is always null, so the hash comes from whichever field is set, matching the
        // equals rules above.
        int result = data != null ? data.hashCode() : 0;
        result = 31 * result + (ad != null ? ad.hashCode() : 0);
        return result;
    }
}

/*
 * Wraps an ad as a live chat item copied from another item with the extra argument 1; markShown
 * reports it under "wall" at most once per instance.
 */
package drug.vokrug.objects.system;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.ads.IAd;

public class AdLiveChatItem extends LiveChatItem {
    public final IAd ad;
    private boolean shown = false;
    public AdLiveChatItem(LiveChatItem item, IAd ad) {
        super(item, 1);
        this.ad = ad;
    }

    public void markShown() {
        if (!shown) {
            Components.getAdsComponent().onAdShown(ad, "wall");
            shown = true;
        }
    }
}

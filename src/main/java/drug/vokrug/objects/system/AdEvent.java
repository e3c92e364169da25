/*
 * Shows an ad as an event in the events list, built from another event's user with a time one less
 * than that event's. It has no description, and it always counts as shown for the user.
 */
package drug.vokrug.objects.system;

import android.content.Context;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.ads.IAd;

public class AdEvent extends Event {
    private boolean shown = false;
    private final IAd ad;

    public AdEvent(Event event, IAd ad) {
        super(event.getUserId(), event.getTime() - 1L);
        this.ad = ad;
    }

    public IAd getAd() {
        return ad;
    }

    @Override
    public CharSequence describe(Context context) {
        return "";
    }

    @Override
    public void onShown() {}

    @Override
    public boolean isShownForUser() {
        return true;
    }

    /**
     * The shown flag makes this ad report to the ads component, with place "events", at most once
     * per instance.
     */
    public void markShown() {
        if (!shown) {
            Components.getAdsComponent().onAdShown(ad, "events");
            shown = true;
        }
    }
}

/*
 * Holds one internal promotion entry: its display text, link, icon id, weight and targeting data,
 * with fields filled in from outside the class. getWeight feeds the weighted random choice, and
 * open sends the user to the entry's url.
 */
package drug.vokrug.system.component.ads.internal;

import android.content.Context;

import drug.vokrug.config.RegionConfig;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.random.WeighRandomChoice;

import java.util.Collections;
import java.util.List;

public class InternalAdConfigItem implements WeighRandomChoice.Weight {

    String title, callToAction, text;
    String url;
    int iconId;
    int weight;
    @SuppressWarnings("unused")
    int showCount;
    public boolean needCtaAndTitle = true;
    /**
     * Defaults to an empty list instead of null.
     */
    List<String> scheme = Collections.emptyList();
    @SuppressWarnings("unused")
    String campaignId;
    InternalAdDemographConfigItem demograph;
    boolean retargetEnable;
    RegionConfig regions;

    @Override
    public int getWeight() {
        return weight;
    }

    public void open(final Context ctx) {
        UserActions.openLink(ctx, url);
    }
}

/*
 * Chooses at most one promo link for the user's region code from the config, at random weighted by
 * each link's weight, when the menu is constructed. populateMenu then either removes the promo
 * item or fills it with that link's title, view intent and a statistics click hook.
 */
package drug.vokrug.activity.mian.promo;

import android.content.Intent;
import android.net.Uri;

import android.view.MenuItem;

import drug.vokrug.L10n;
import android.view.Menu;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.Statistics;

import fr.im.R;

import java.util.List;
import java.util.Random;

public class PromoMenu {

    private PromoLink selectedLink;

    public PromoMenu(PromoMenuConfig config, CurrentUserInfo userInfo) {
        // A missing config or map, or no non-empty list for the user's region code, leaves
        // selectedLink null, and populateMenu then removes the promo item.
        if (config == null
                || config.countryNameToLinkList == null)
            return;

        String userCountryName = userInfo.getRegionCode();
        List<PromoLink> firstLevel = config.countryNameToLinkList.get(userCountryName);
        if (firstLevel == null || firstLevel.isEmpty())
            return;
        selectedLink = pickWeighted(firstLevel);

    }

    public void populateMenu(Menu menu) {
        if (selectedLink == null)
            menu.removeItem(R.id.menu_promo);

        else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(selectedLink.link));
            MenuItem promoItem = menu.findItem(R.id.menu_promo);
            promoItem.setIntent(intent);
            promoItem.setTitle(L10n.translate(selectedLink.title));
            promoItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    Statistics.logStat("user.action", "main.activity.promo.menu.item");
                    // Returning false lets the menu go on to start the item's view intent after
                    // the statistic is logged.
                    return false;
                }
            });
        }
    }

    /**
     * Weights 3, 1, 2 give running totals 3, 4, 6; a random value in 0..5 picks the first link for
     * 0-2, the second for 3 and the third for 4-5. Positive weights, as validate requires, keep
     * the total above zero.
     */
    private static PromoLink pickWeighted(List<PromoLink> promoList) {
        int totalWeight = 0;
        for (PromoLink link : promoList) {
            totalWeight += link.weight;
            link.sumBefore = totalWeight;
        }
        int randomIndex = new Random().nextInt(totalWeight);

        for (PromoLink link : promoList) {
            if (randomIndex < link.sumBefore)
                return link;
        }
        return promoList.get(0);
    }
}

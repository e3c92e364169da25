/*
 * Shows one rotating promotional banner inside a navigation drawer, cycling through a list of
 * items that is built once in the constructor from dependencies looked up through Components. A
 * drawer listener drives the cycle: opening the drawer calls the current item's onShow, and
 * closing calls its onHide, then advances to the next item and rebinds the title, subtitle, icon
 * and click action. Each item supplies its own texts, icon and action, and actions reach the host
 * only through the Router callbacks it passes in. The sale item is the only one that overrides the
 * show and hide hooks, and it uses them to time how long the banner was displayed.
 */
package drug.vokrug.activity.material.main.drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lannetia.billing.sales.Sale;
import com.lannetia.billing.sales.SalePlacement;
import com.lannetia.billing.sales.domain.SaleStyleConfig;
import com.lannetia.billing.sales.domain.SaleTextConfig;
import com.lannetia.billing.sales.domain.SalesUseCases;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.component.invites.InviteApp;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.system.component.invites.InvitesUIFactory;
import drug.vokrug.typeface.TypefaceCompat;
import drug.vokrug.utils.emptyness.DrawerListenerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Triple;

public class Banner {

    final AppCompatImageView icon;
    final TextView title;
    final TextView subtitle;

    final DrawerLayout drawer;

    final CurrentUserInfo currentUser;
    final Router router;

    /**
     * Unmodifiable and never rebuilt; it is empty when the invites component or the icon's context
     * is missing, which is why every use checks for emptiness first.
     */
    final List<Item> items;

    /**
     * Index of the item currently bound to the views. updateBanner increments it before binding,
     * so the first item shown is index 1 modulo the size: with 3 items the constructor shows item
     * 1, and with 1 item it shows 1 % 1 = 0.
     */
    int currentItem = 0;

    public Banner(AppCompatImageView icon, TextView title, TextView subtitle, final DrawerLayout drawer, CurrentUserInfo user, final Router router) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.drawer = drawer;
        this.currentUser = user;
        this.router = router;
        items = createItems(router);

        TypefaceCompat.setRobotoMediumTypeface(title);

        this.drawer.addDrawerListener(new DrawerListenerAdapter() {
            @Override
            public void onDrawerClosed(View drawerView) {
                // The current item is hidden before updateBanner moves the index, so onHide
                // reaches the item the user actually saw, and the next open calls onShow on the
                // newly bound item.
                if (items.isEmpty()) return;
                items.get(currentItem).onHide();
                updateBanner();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (items.isEmpty()) return;
                items.get(currentItem).onShow();
            }
        });
        // Initial bind; because it advances the index, rotation begins at the second item.
        updateBanner();
    }

    /**
     * Insertion order is the rotation order: invites, then the VIP offer only for users whose
     * getVip() is 0, then the sale promo only when menu promos are enabled. If the invites
     * component or the icon context is missing, the method returns before the VIP and sale checks,
     * so the banner shows nothing.
     */
    private List<Item> createItems(Router router) {
        InvitesComponent invitesComponent = Components.getInvitesComponent();
        if (invitesComponent == null || icon == null || icon.getContext() == null) {
            return Collections.emptyList();
        }
        InvitesUIFactory uiHelper = invitesComponent.createUIHelper(icon.getContext(), 3);
        List<Item> items = new ArrayList<>();
        if (uiHelper != null) {
            items.add(new Invites(router, uiHelper));
        }
        CurrentUserInfo currentUserInfo = Components.getCurrentUser();
        if (currentUserInfo != null && currentUserInfo.getVip() == 0) {
            items.add(new Vip(router));
        }
        SalesUseCases salesUseCases = Components.getSalesUseCases();
        if (salesUseCases != null && salesUseCases.isMenuPromoEnabled()) {
            items.add(new SaleItem(router, salesUseCases));
        }
        return Collections.unmodifiableList(items);
    }

    // Switches to the next item in rotation and binds it to the views.
    private void updateBanner() {
        if (items.size() > 0) {
            // Wraps around the list; with 3 items the index goes 0, 1, 2, 0.
            currentItem = (currentItem + 1) % items.size();

            final Item currentBanner = items.get(currentItem);

            title.setText(currentBanner.title);
            subtitle.setText(currentBanner.subtitle);

            // createAction is called only when the banner is clicked, not at bind time, which
            // matters for SaleItem because its click tracking happens inside createAction. The
            // listener is set on the title's parent so the whole banner area responds.
            View.OnClickListener listener = view -> currentBanner.createAction().run();
            currentBanner.createIcons(icon);

            ((View) title.getParent()).setOnClickListener(listener);
        }
    }
    /*
        MARKET
     */
    private class Market extends Item {
        public Market(Router router) {
            super("material_drawer_banner_title", "material_drawer_banner_title_sub", router);
        }

        @Override
        Runnable createAction() {
            return router::openMarket;
        }

        @Override
        void createIcons(AppCompatImageView icon) {
            icon.setImageResource(R.drawable.ic_banner_rateus);
        }
    }
    /*
        SEARCH
     */
    private class Search extends Item {
        public Search(Router router) {
            super(currentUser.isMale() ? "material_drawer_banner_search_title" : "material_drawer_banner_search_title_man", "material_drawer_banner_search_title_sub", router);
        }

        @Override
        Runnable createAction() {
            return router::openSearch;
        }

        @Override
        void createIcons(AppCompatImageView icon) {
            icon.setImageResource(currentUser.isMale() ? R.drawable.ic_menugirl : R.drawable.ic_menuman);
        }
    }
    /*
        INVITE
     */
    private class Invites extends Item {
        private final InvitesUIFactory invites;
        private final InviteApp promoApp;

        Invites(Router router, InvitesUIFactory invites) {
            // super must run first, so the promo app is read here for the title and read again
            // below for the field.
            super((CharSequence) getTitle(invites.getPromoApp()), L10n.localize("material_drawer_banner_invite_title_sub"), router);
            this.invites = invites;
            promoApp = invites.getPromoApp();
        }

        @Override
        Runnable createAction() {
            return () -> {
                // With no promo app the router's invites screen opens; otherwise the factory opens
                // that app using the banner icon's context.
                if (promoApp == null) {
                    router.openInvites();
                } else {
                    invites.openApp(icon.getContext(), promoApp);
                }
            };
        }

        @Override
        void createIcons(AppCompatImageView icon) {
            Context context = icon.getContext();
            // Falls back to the launcher icon when there is no promo app.
            Drawable iconDrawable = promoApp != null ? InvitesUIFactory.getIcon(promoApp, context) : context.getResources().getDrawable(R.mipmap.ic_launcher);
            icon.setImageDrawable(iconDrawable);
        }
    }

    /**
     * With a promo app the result is the localized invite title, a space, and the app's
     * launcherIconName; without one it is the localized contacts title.
     */
    private static String getTitle(InviteApp promoApp) {
        if (promoApp != null) {
            String appTitle = promoApp.launcherIconName;
            return L10n.localize("material_drawer_banner_invite_title") + " " + appTitle;
        } else {
            return L10n.localize("material_drawer_banner_invite_title_contacts");
        }
    }

    /*
        VIP
     */
    private class Vip extends Item {
        public Vip(Router router) {
            super("vip_drawer_banner_title", "vip_drawer_banner_title_sub", router);
        }

        @Override
        Runnable createAction() {
            return router::openVipSubscription;
        }

        @Override
        void createIcons(AppCompatImageView icon) {
            icon.setImageResource(R.drawable.ic_banner_vip);
        }
    }

    /*
        SALE
     */
    private class SaleItem extends Item {
        /**
         * sale comes from the menu appearance config and supplies the ids for tracking;
         * saleDeeplink comes from the single active sale and stays null when there is none.
         */
        private final Sale sale;
        private final Integer iconResId;
        private final String saleDeeplink;

        /**
         * closeTracked limits reporting to one event per show; startShowTime is set by onShow and
         * is the start of the measured interval.
         */
        private Boolean closeTracked = false;
        private Long startShowTime;

        public SaleItem(Router router, SalesUseCases salesUseCases) {
            super(getSaleCaption(salesUseCases), getSaleText(salesUseCases), router);
            this.sale = salesUseCases.getMenuAppearanceConfig().getFirst();

            iconResId = getSaleIconId(salesUseCases);
            String deepLink = null;
            Sale menuPromoSale = salesUseCases.getSingleActiveSale();
            if (menuPromoSale != null) {
                deepLink = menuPromoSale.getDeeplink();
            }
            saleDeeplink = deepLink;
        }

        @Override
        Runnable createAction() {
            // Reports the close with reason "clicked" when the action is created on click, before
            // the returned runnable navigates.
            trackBannerClose("clicked");
            // A deeplink takes precedence; without one the click opens the coins wallet.
            if (saleDeeplink != null) {
                return () -> router.openDeeplink(saleDeeplink);
            }
            return router::openWalletCoins;
        }

        @Override
        void createIcons(AppCompatImageView icon) {
            icon.setImageResource(iconResId);
        }

        @Override
        public void onShow() {
            // Restarts the timer and clears the flag so that each drawer opening can report
            // exactly once.
            startShowTime = System.currentTimeMillis();
            closeTracked = false;
        }

        @Override
        public void onHide() {
            trackBannerClose("change_screen");
        }

        /**
         * Reports the duration as now minus startShowTime; for example, shown at 1000 ms and
         * closed at 4500 ms reports 3500 ms. The flag is set even when nothing is sent, so a click
         * followed by a drawer close reports only the click.
         */
        private void trackBannerClose(String reason) {
            if (!closeTracked) {
                UnifyStatistics.clientStaticBannerWatched(System.currentTimeMillis() - startShowTime,
                        sale.getId(),
                        reason,
                        sale.getAppearanceId(),
                        SalePlacement.MENU.getPlacementName());
            }
            closeTracked = true;
        }
    }

    private static CharSequence getSaleCaption(SalesUseCases salesUseCases) {
        return L10n.localizeHtml(salesUseCases.getMenuAppearanceConfig().getThird().getCaption());
    }

    private static CharSequence getSaleText(SalesUseCases salesUseCases) {
        Triple<Sale, SaleStyleConfig, SaleTextConfig> appearanceConfig = salesUseCases.getMenuAppearanceConfig();
        String text = appearanceConfig.getThird().getTextShort();
        // The cast drops any fraction, so a multiplier of 2.5 selects the plural form for 2.
        int coinsCount = (int) appearanceConfig.getFirst().getMultiplier();
        String color = appearanceConfig.getSecond().getHighlightTextColor();
        // The plural form chosen for coinsCount is filled with the highlight color, and the result
        // is parsed as HTML into styled text.
        return Html.fromHtml(L10n.localizePlural(text, coinsCount, color));
    }

    private static Integer getSaleIconId(SalesUseCases salesUseCases) {
        long image = salesUseCases.getMenuAppearanceConfig().getSecond().getImage();
        // An image value of -1 selects the medium coins drawable; any other value selects the coin
        // pile.
        return image == -1L ? R.drawable.ic_coins_medium : R.drawable.ic_medium_coins_pile;
    }

    /*
        COMMON
     */

    private static abstract class Item {

        final CharSequence title;
        final CharSequence subtitle;
        final Router router;

        public Item(CharSequence title, CharSequence subtitle, Router router) {
            this.title = title;
            this.subtitle = subtitle;
            this.router = router;
        }

        /**
         * The strings are localization keys and are resolved here before delegating.
         */
        public Item(String title, String subtitle, Router router) {
            this((CharSequence) L10n.localize(title), (CharSequence) L10n.localize(subtitle), router);
        }

        abstract Runnable createAction();
        abstract void createIcons(AppCompatImageView icon);

        /**
         * No-op hooks by default; SaleItem is the only subclass that overrides them.
         */
        public void onShow() {}
        public void onHide() {}
    }

    /**
     * Navigation callbacks supplied by the host, through which banner clicks leave this class.
     */
    public interface Router {
        void openVipSubscription();
        void openMarket();
        void openSearch();
        void openInvites();
        void openWalletCoins();
        void openDeeplink(String deeplink);
    }
}

/*
 * Shows badge categories as a vertical list, each filtered against the id set from getMyBadges.
 * Components are fetched in onCreate, and the list is built in onViewCreated after view injection,
 * because recyclerView is only set once injection has run. A category tap replaces the content
 * with a CategoryFragment, and a badge tap runs a ChangeBadgeAction. The options menu appears only
 * when the on-boarding config parses, and its item opens an OnBoardingFragment. Both navigations
 * are pushed onto the back stack, so pressing back returns to this list.
 */
package drug.vokrug.activity.profile.badges;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Views;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import drug.vokrug.l10n.app.L10nMenu;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.actionitem.ChangeBadgeAction;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.badges.Badge;
import drug.vokrug.system.component.badges.BadgeCategory;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.utils.image.BadgesLoader;
import drug.vokrug.widget.BaseFragment;

import fr.im.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PreviewFragment extends BaseFragment {

    RecyclerView recyclerView;
    private PreviewAdapter adapter;
    private Set<Long> myBadges;
    CurrentUserInfo currentUser;
    BadgesComponent badgesComponent;
    private BadgesLoader badgesLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        badgesComponent = Components.getBadgesComponent();
        IClientCore clientCore = ClientCore.getInstance();
        badgesLoader = Components.getImageCacheComponent().getBadgesLoader();
        currentUser = UserStorageComponent.get().getCurrentUser();
        // Opts this fragment into the options menu; without it the store menu item is never
        // offered.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_badge_magazine, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Views.inject(this, view);

        // myBadges has to be read before buildCategories runs, because the filtering uses it; the
        // adapter gets the same set for its slots.
        myBadges = badgesComponent.getMyBadges();
        adapter = new PreviewAdapter(getActivity(), buildCategories(), badgesLoader, currentUser, myBadges, new PreviewAdapter.Callback() {
            @Override
            public void onCategorySelected(BadgeCategory category) {
                openCategory(category);
            }

            @Override
            public void onBadgeSelected(Badge badge) {
                ChangeBadgeAction.create(getActivity(), badgesComponent, badge, Components.getUserUseCases(), true, "badges_store").perform();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Drops categories that are empty either before or after filtering, so no row shows zero
     * badges. A category 0 that has any badges always survives the second check, because
     * filterCategory appends an entry to it.
     */
    private List<BadgeCategory> buildCategories() {
        List<BadgeCategory> categories = new ArrayList<BadgeCategory>();
        for (BadgeCategory cat : badgesComponent.getCategories()) {
            if (!cat.badges.isEmpty()) {
                BadgeCategory filtered = filterCategory(cat, myBadges);
                if (!filtered.badges.isEmpty()) categories.add(filtered);
            }
        }
        return categories;
    }

    /**
     * Category 0 gets the "no badge" entry appended; other categories lose the badges in myBadges.
     */
    public static BadgeCategory filterCategory(BadgeCategory cat, Set<Long> myBadges) {
        // Category 0 keeps every badge, owned or not, and gets BADGE_NONE appended at the end;
        // e.g. badges [a, b] become [a, b, NONE].
        if (cat.id == 0) {
            ArrayList<Badge> noBagde = new ArrayList<Badge>(cat.badges);
            noBagde.add(BadgesComponent.BADGE_NONE);
            return new BadgeCategory(noBagde, cat.id);
        }
        // Other categories get a new list holding only badges whose id is not in myBadges, e.g.
        // ids {1, 2, 3} with myBadges {2} give {1, 3}. The input category's list is left as it
        // was.
        ArrayList<Badge> badges = new ArrayList<Badge>();
        for (Badge b : cat.badges) {
            if (!myBadges.contains(b.id)) {
                badges.add(b);
            }
        }
        return new BadgeCategory(badges, cat.id);
    }

    private void openCategory(BadgeCategory category) {
        CategoryFragment f = CategoryFragment.newInstance(category.id);
        // Replaces the whole activity content and adds the change to the back stack, so back
        // returns to this list.
        getFragmentManager().beginTransaction().replace(android.R.id.content, f).addToBackStack("category").commit();
    }

    @Override
    public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated only when ON_BOARDING_PAGES parses to a non-null config; otherwise
        // no store item is shown.
        OnBoardingFragment.OnBoardingConfig config = Config.ON_BOARDING_PAGES.parseJsonConfig(OnBoardingFragment.OnBoardingConfig.class);
        if (config != null) {
            inflater.inflate(R.menu.badges_store, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_badge_store) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new OnBoardingFragment()).addToBackStack("onBoarding").commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows one badge category as a four-column grid in which tapping a badge runs a
 * ChangeBadgeAction. newInstance puts the category id into the arguments, and onCreate reads it
 * back and gathers the badges component, the loader and the current user. onViewCreated then
 * builds the adapter. The category is passed through PreviewFragment.filterCategory with the owned
 * badge ids before display, and the same id set goes to the adapter for its ownership checks.
 */
package drug.vokrug.activity.profile.badges;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Views;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.actionitem.ChangeBadgeAction;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.badges.Badge;
import drug.vokrug.system.component.badges.BadgeCategory;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.utils.image.BadgesLoader;
import drug.vokrug.widget.BaseFragment;

import fr.im.R;

import java.util.Set;

public class CategoryFragment extends BaseFragment {
    private long categoryId;
    RecyclerView recyclerView;

    CurrentUserInfo currentUser;
    private BadgesLoader badgesLoader;
    BadgesComponent badgesComponent;
    private Set<Long> myBadgeIds;

    /**
     * The id travels in the argument bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static CategoryFragment newInstance(long categoryId) {
        Bundle args = new Bundle();
        args.putLong("arg category id", categoryId);
        CategoryFragment result = new CategoryFragment();
        result.setArguments(args);
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getArguments().getLong("arg category id");
        badgesComponent = Components.getBadgesComponent();

        IClientCore core = ClientCore.getInstance();
        badgesLoader = Components.getImageCacheComponent().getBadgesLoader();
        UsersRepository storage = UserStorageComponent.get();
        currentUser = storage.getCurrentUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_badge_magazine, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Views.inject(this, view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        // Re-read on every view creation, not once in onCreate.
        myBadgeIds = badgesComponent.getMyBadges();
        BadgeCategory category = badgesComponent.getCategory(categoryId);
        category = PreviewFragment.filterCategory(category, myBadgeIds);
        CategoryAdapter adapter = new CategoryAdapter(getActivity(), currentUser, category, badgesLoader, myBadgeIds, new CategoryAdapter.Callback(){
            @Override
            public void onBadgeSelected(Badge badge) {
                // Each tap builds a new action for the tapped badge and performs it at once.
                ChangeBadgeAction.create(getActivity(), badgesComponent, badge, Components.getUserUseCases(), true, "badges_store").perform();
            }
        });
        recyclerView.setAdapter(adapter);
    }
}

/*
 * Shows swipeable intro pages for badges, one for each entry of the ON_BOARDING_PAGES config. Each
 * page carries the current user's avatar, a large badge image and a translated title. The inner
 * Adapter keys pages by badge id: instantiateItem tags the inflated view with the id and returns
 * it, and isViewFromObject and destroyItem match views back by that tag. The OK button either goes
 * back or swaps in PreviewFragment, depending on the back stack.
 */
package drug.vokrug.activity.profile.badges;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.viewpagerindicator.CirclePageIndicator;

import drug.vokrug.L10n;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.IJsonConfig;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.UserStorageComponent;

import fr.im.R;

import java.util.List;

public class OnBoardingFragment extends Fragment {
    ViewPager pager;
    View okButton;
    CirclePageIndicator pageIndicator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Views.inject(this, view);

        // красим кнопку
        okButton.setBackgroundColor(0xFFF8A418);

        OnBoardingConfig cfg = Config.ON_BOARDING_PAGES.parseJsonConfig(OnBoardingConfig.class);
        // With no parsed config the pager gets no adapter and stays empty, but the OK button still
        // works.
        if(cfg != null) {
            pager.setAdapter(new Adapter(this, cfg, getActivity()));
            pageIndicator.setViewPager(pager);
        }

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // если back stack не пуст, просто закрываемся,
                // иначе открываем PreviewFragment
                if(getFragmentManager().getBackStackEntryCount() != 0) {
                    getActivity().onBackPressed();
                } else {
                    getFragmentManager()
                            .beginTransaction()
                            .replace(android.R.id.content, new PreviewFragment())
                            .commit();
                }
            }
        });
    }

    public static class OnBoardingConfig implements IJsonConfig {
        /**
         * изображение берем из бейджей
         */
        public List<Long> badgeIds;
        /**
         * ключи заголовков, по индексу соответствуют badgeIds
         */
        public List<String> titleL10nKeys;

        @Override
        public boolean validate() {
            // Equal sizes keep titleL10nKeys.get(position) in range for every page index; for
            // example, 3 ids with 2 keys fail this check.
            return titleL10nKeys != null && badgeIds != null
                    && badgeIds.size()==titleL10nKeys.size();
        }
    }

    static class Adapter extends PagerAdapter {
        final LayoutInflater inflater;
        final OnBoardingConfig config;
        final OnBoardingFragment fragment;

        public Adapter(OnBoardingFragment fragment, OnBoardingConfig config, Context context) {
            this.fragment = fragment;
            this.config = config;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The page count follows badgeIds alone and relies on validate for a matching title
            // list.
            return config.badgeIds.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object id) {
            // The pager's key object is the badge id Long that instantiateItem returns, so
            // equality with the tag decides which view belongs to which page.
            return ((Long)view.getTag()).equals((Long)id);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object id) {
            // If the config repeats a badge id, the first child carrying that tag is the one
            // removed.
            for(int i=0, count=container.getChildCount(); i<count; i++) {
                View child = container.getChildAt(i);
                if(((Long)child.getTag()).equals(id)) {
                    container.removeView(child);
                    break;
                }
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.item_onboarding, container, false);
            container.addView(view);
            Long id = config.badgeIds.get(position);
            view.setTag(id);    // запомним id чтобы при производить поиск сущности по id
            bindPage(view, position);
            // Returns the id, not the view, as the page key; the tag set above lets the other
            // methods find the view again.
            return id;
        }

        private void bindPage(View view, int position) {
            Long badgeId = config.badgeIds.get(position);
            String messageKey = config.titleL10nKeys.get(position);

            // выставляем данные для отображения
            CurrentUserInfo user = UserStorageComponent.get().getCurrentUser();
            ImageView avatar = (ImageView)view.findViewById(R.id.avatar);
            ImageView badge = (ImageView)view.findViewById(R.id.badge);
            TextView message = (TextView)view.findViewById(R.id.message);

            ImageCacheComponent.get().getAvatarStorage().showAvatar(avatar, user, true);
            ImageCacheComponent.get().getBadgesLoader().showLargeBadge(badgeId, badge);
            message.setText(L10n.translate(messageKey));
        }
    }
}

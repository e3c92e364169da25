/*
 * Runs a search screen. It builds the current user's search parameters or restores them, adds a
 * results fragment, and adds a parameters fragment when the layout has a pane for one. It fills a
 * custom action bar with a summary of the filters. On a first launch with the caller's icon
 * rectangle, it plays an entrance animation whose stages are chained through listeners, and it
 * starts the search only in the last stage; otherwise the search starts at once. Parameter results
 * come back through onActivityResult, wait in pending fields and are posted on the event bus from
 * onResumeFragments. Each instance gets an id from a static counter; fragments receive this id and
 * finish releases it on the current user.
 */
package drug.vokrug.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.actionbarsherlock.app.ActionBar;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.activity.AnalysisContactsResultActivity;
import drug.vokrug.activity.SearchParams2;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.command.SearchCommand2;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.Joiner;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.StatTracker;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.emptyness.OptionalAnimatorListener;
import drug.vokrug.utils.test.Assert;

import fr.im.R;

import java.util.List;

public class NewSearchActivity extends UpdateableActivity {
    @InjectView(R.id.content) FrameLayout contentContainer;
    @InjectView(R.id.animation_root) View animationRoot;
    @InjectView(R.id.search_param_container) FrameLayout searchParamContainer;
    static final StatTracker analytics = new StatTracker("new.search");
    /**
     * Incremented in createIntent, so each launched instance gets a distinct id starting from 1.
     * Being static and unsaved, the count restarts with the process.
     */
    private static int lastActivityId = 0;
    /**
     * Read once in onCreate. It chooses between an embedded parameters fragment with a hidden
     * action bar and the custom action bar that opens parameters in a dialog or a separate screen.
     */
    private boolean hasSearchParamContainer;
    ISearchFragment resultsFragment;
    ActionBarViewHolder actionBarHolder;

    /**
     * Taken from the launch intent, so it is 0 when the extra is missing. It is passed to the
     * fragments and to releaseSearch in finish.
     */
    int activityId;
    private boolean isRtl;
    private SearchParams2 searchParams;
    /**
     * Rectangle of the caller's search icon. When it is null, the entrance animation is skipped
     * and the icon slot is sized from the default action bar height.
     */
    private Rect sourceRect;
    private Class<? extends ISearchFragment> resultsFragmentClass;
    private CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser();
    /**
     * Region result from onActivityResult. It is held with its request code until
     * onResumeFragments posts it, then cleared.
     */
    private String pendingRegionId;
    private int pendingRequestCode;
    private RegionsComponent regionsComponent = RegionsComponent.get();
    /**
     * Parameters re-read after the small-screen parameters screen returns. They are posted and
     * cleared in onResumeFragments.
     */
    private SearchParams2 pendingSearchParams;

    /**
     * Passes the icon rectangle so the new screen can animate from it, and suppresses the system
     * transition.
     */
    public static void start(Activity activity, Rect rect) {
        Intent intent = createIntent(activity);
        intent.putExtra("rect", rect);
        startWithoutAnimation(activity, intent);
    }

    private static void startWithoutAnimation(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    private static Intent createIntent(Activity activity) {
        Intent intent = new Intent(activity, NewSearchActivity.class);
        // Pre-increment makes the first id 1, which keeps it apart from the 0 that onCreate reads
        // when the extra is absent.
        intent.putExtra("id", ++lastActivityId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRtl = Utils.isRtl();
        setContentView(R.layout.activity_new_search);
        Views.inject(this);
        hasSearchParamContainer = this.searchParamContainer != null;
        // A non-empty SEARCH_TYPES config selects the grid fragment. Otherwise the list fragment
        // is used and the root gets the configured background colour.
        boolean useGrid = !TextUtils.isEmpty(Config.SEARCH_TYPES.getString());
        resultsFragmentClass = useGrid?GridListResultsFragment.class:SearchResultsFragment.class;
        if(!useGrid) {
            animationRoot.setBackgroundColor(Config.NEW_SEARCH_BACKGROUND.getInt());
        }

        Intent intent = getIntent();
        activityId = intent.getIntExtra("id", 0);
        sourceRect = intent.getParcelableExtra("rect");

        // On a fresh start the parameters come from the intent. An interest extra wins over a city
        // extra, and with neither a default search is built. The result is stored on the current
        // user so fragments and later restores share it.
        if(savedInstanceState == null) {
            SearchManager searchManager = new SearchManager(this);
            if(intent.hasExtra("interest")) {
                searchParams = searchManager.createInterestSearch(intent.getStringExtra("interest"));
            } else if (intent.hasExtra("city")) {
                searchParams = searchManager.createCitySearch(intent.getStringExtra("city"));
            } else {
                searchParams = searchManager.createDefaultSearch();
            }
            currentUser.setSearchParams(searchParams);
        } else {
            searchParams = currentUser.getSearchParams();
            if(searchParams == null) {
                finish();
                return;
            }
            analytics.track("configuration.change");
        }

        setupFragments();
        setupActionBar();
        // The animated path needs all four conditions: a first creation, animation support, no
        // side pane (the animation works on the custom action bar, which is hidden in that mode)
        // and a source rectangle. In the animated path startSearch is called later, from
        // showResults.
        if (savedInstanceState==null && Utils.isAnimationSupported() && !hasSearchParamContainer && sourceRect!=null) {
            runEntranceAnimation();
        } else {
            resultsFragment.startSearch();
        }

    }

    /**
     * Reuses fragments that the fragment manager restored by tag and creates only the missing
     * ones. Both additions share at most one transaction, and that transaction is finished only
     * when something was added.
     */
    private void setupFragments() {
        FragmentManager fm = getSupportFragmentManager();
        Bundle args = new Bundle();
        args.putInt("id", activityId);
        resultsFragment = (ISearchFragment) fm.findFragmentByTag("SEARCH_RESULT_TAG");
        Fragment param = fm.findFragmentByTag("TAG_SEARCH_PARAMS");
        FragmentTransaction fragmentTransaction = null;
        if (resultsFragment==null) {
            // The new fragment receives this screen's activity id under "id" in its arguments.
            resultsFragment = (ISearchFragment) Fragment.instantiate(this, resultsFragmentClass.getName(), args);
            fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.a(R.id.content, (Fragment) resultsFragment, "SEARCH_RESULT_TAG");
        }

        // The parameters fragment is embedded only when the layout has its pane and none was
        // restored.
        if (param==null && hasSearchParamContainer) {
            Fragment paramsFragment =
                    SearchParametersFragment.newInstance(false, activityId);
            if (fragmentTransaction==null) {
                fragmentTransaction = fm.beginTransaction();
            }
            fragmentTransaction.a(R.id.search_param_container, paramsFragment, "TAG_SEARCH_PARAMS");
        }
        if (fragmentTransaction!=null) {
            fragmentTransaction.b();
        }
    }

    /**
     * Every close path goes through here, including the home button and the missing-parameters
     * case in onCreate. Besides closing, it suppresses the exit transition and releases the search
     * held under this activity's id.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
        currentUser.releaseSearch(activityId);
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // With the side pane the action bar is hidden and actionBarHolder stays null.
        // createActionBarTitle returns early in that mode, and the animation methods are not
        // reached.
        if (hasSearchParamContainer) {
            actionBar.hide();
        } else {
            View layout;
            ViewGroup.LayoutParams layoutParams;
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(R.layout.ab_custom_search);
            layout = actionBar.getCustomView();
            actionBarHolder = new ActionBarViewHolder(layout);

            layoutParams = actionBarHolder.icon.getLayoutParams();
            Assert.assertNotNull(layoutParams);
            // The icon slot takes the width of the caller's icon so the animated icon lines up;
            // for example, a 48-pixel-wide rectangle gives a 48-pixel slot. Without a rectangle
            // the default action bar height is used as the width.
            layoutParams.width = sourceRect==null? getResources().getDimensionPixelSize(R.dimen.abs__action_bar_default_height):sourceRect.width();

            createActionBarTitle(searchParams);

            actionBarHolder.searchParamsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Small screens get a separate activity, whose result arrives in
                    // onActivityResult under request code 666. Larger screens show the parameters
                    // fragment as a dialog under the same tag as the embedded one.
                    if (Utils.isSmallScreen(NewSearchActivity.this)) {
                        Intent intent = new Intent(NewSearchActivity.this, SmallScreenSearchParametersActivity.class);
                        intent.putExtra("id", activityId);
                        startActivityForResult(intent, 666);
                    } else {
                        SearchParametersFragment.newInstance(true, activityId).show(getSupportFragmentManager(), "TAG_SEARCH_PARAMS");
                        analytics.track("show.dialog");
                    }
                }
            });
            actionBarHolder.contactsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The contacts button does nothing unless the legacy contacts config flag is
                    // set.
                    if(Config.CONTACTS_USE_LEGACY.getBoolean()) {
                        analytics.track("contacts");
                        AnalysisContactsResultActivity.start2(NewSearchActivity.this, true);
                    }
                }
            });
            actionBarHolder.homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    /**
     * Prepares the action-bar parts and the content. It offsets the home button and the parameters
     * view by offsetX, then chains the stages once the root has been laid out: root and background
     * first, then animateExit from the background's listener, then showResults.
     */
    private void runEntranceAnimation() {
        View root = actionBarHolder.root;
        // horizontal distance from the search icon of the previous screen to its place in the action bar
        final int offsetX = sourceRect.left - (isRtl ? (getWindowManager().getDefaultDisplay().getWidth() - (getResources().getDimensionPixelSize(R.dimen.search_icon_dx) + sourceRect.width())) : getResources().getDimensionPixelSize(R.dimen.search_icon_dx));
        ViewHelper.a(animationRoot, 0f);
        ViewHelper.a(contentContainer, 0f);
        ViewHelper.a(actionBarHolder.backButton, 0f);

        ViewHelper.a(actionBarHolder.titleContainer, 0f);
        ViewHelper.a(actionBarHolder.searchParamsButton, 0f);
        ViewHelper.a(actionBarHolder.contactsButton, 0f);
        ViewHelper.a(actionBarHolder.contactsButton, 0f);
        ViewHelper.a(actionBarHolder.background, 0f);

        ViewHelper.g(actionBarHolder.homeButton, offsetX);
        ViewHelper.g(actionBarHolder.searchParamsView, offsetX);
        MyAnimationUtils.runAfterLayout(root, new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(animationRoot).e(1f).a(300);

                ViewPropertyAnimator.animate(actionBarHolder.background).e(1f).a(300).setListener(new OptionalAnimatorListener() {
                    @Override
                    public void b(Animator animation) {
                        // The value handed to the next stage grows with the distance travelled:
                        // offsetX of -116 gives 116 / 2 + 150 = 208.
                        int offset = Math.abs(offsetX) / 2 + 150;
                        animateExit(offset);
                    }
                });
            }
        });
    }

    /**
     * Animates the home button and the parameters view with overshoot tensions 2 and 1, and the
     * title container alongside them. Only the home button carries the listener, so showResults is
     * triggered once, from that animator.
     */
    private void animateExit(final int offset) {
        OptionalAnimatorListener listener = new OptionalAnimatorListener() {
            @Override
            public void b(Animator animation) {
                showResults();
            }
        };
        animateViewWithOvershoot(actionBarHolder.homeButton, listener, 2, offset);
        animateViewWithOvershoot(actionBarHolder.searchParamsView, null, 1, offset);
        ViewPropertyAnimator.animate(actionBarHolder.titleContainer).e(1f).a(offset);
    }

    /**
     * Final stage. A 0-to-1 value animator drives the back, parameters and contacts buttons, and
     * the content container is animated in parallel. The search starts from the container
     * animator's listener, which is the only place startSearch is called in the animated path.
     */
    final void showResults() {
        ValueAnimator alpha = ValueAnimator.ofFloat(0f,1f);
        alpha.c(300);
        alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float scale = (Float) valueAnimator.k();
                ViewHelper.a(actionBarHolder.backButton, scale);
                ViewHelper.a(actionBarHolder.searchParamsButton, scale);
                ViewHelper.a(actionBarHolder.contactsButton, scale);
            }
        });
        alpha.a();
        ViewPropertyAnimator.animate(contentContainer)
                .e(1f)
                .a(300).setListener(new OptionalAnimatorListener() {
            @Override
            public void b(Animator animation) {
                resultsFragment.startSearch();
            }
        });
    }

    /**
     * The tension goes to OvershootInterpolator, where larger values swing further past the
     * target. The listener is optional and is attached only when given.
     */
    private void animateViewWithOvershoot(View view, OptionalAnimatorListener listener, float overshoot, int offset) {
        ViewPropertyAnimator animator = ViewPropertyAnimator.animate(view)
                                            .a(0f)
                                            .a(offset)
                                            .setInterpolator(new OvershootInterpolator(overshoot));
        if (listener != null) {
            animator.setListener(listener);
        }
    }

    /**
     * Views of the custom action bar. root is the inflated view itself, and the other fields are
     * injected from inside it.
     */
    public static class ActionBarViewHolder {
            @InjectView(R.id.root) View root;
            @InjectView(R.id.bg) View background;
            @InjectView(R.id.icon) ImageView icon;
            @InjectView(R.id.subtitle) TextView subtitle;
            @InjectView(R.id.title) TextView title;
            @InjectView(R.id.ic_back) View backButton;
            @InjectView(R.id.ic_search_params) View searchParamsButton;
            @InjectView(R.id.ic_search_contacts) View contactsButton;
            @InjectView(R.id.home_button) View homeButton;
            @InjectView(R.id.title_container) View titleContainer;
            @InjectView(R.id.search_params) View searchParamsView;

            public ActionBarViewHolder(View v) {
                root = v;
                Views.inject(this,v);
            }
        }

    /**
     * Marked as an Otto subscriber for SearchParams2 and also called directly from setupActionBar.
     * The title lists the main filters and the subtitle lists the additional ones.
     */
    @com.squareup.otto.Subscribe
    public void createActionBarTitle(SearchParams2 searchParams) {
        if(hasSearchParamContainer) return;
        List<String> mainList = Lists.newArrayList();
        List<String> additioanlList = Lists.newArrayList();
        // A personal filter puts first and last name in the title and nick and phone in the
        // subtitle. Sex, age, place, interest and online state are then left out.
        if (searchParams.hasPersonalFilter()) {
            addNonEmpty(additioanlList, searchParams.nick);
            addNonEmpty(mainList, searchParams.firstName);
            addNonEmpty(mainList, searchParams.lastName);
            addNonEmpty(additioanlList, searchParams.phone);
        } else {

            addNonEmpty(mainList, L10n.localize(searchParams.sex.l10nKey));
            // Age is shown only when both bounds lie within 14 to 100. A range of 18 to 18 shows
            // "18", and 18 to 25 shows "18-25".
            if(searchParams.ageFrom>=14 && searchParams.ageTo<=100) {
                if(searchParams.ageFrom.equals(searchParams.ageTo)) mainList.add(String.valueOf(searchParams.ageFrom));
                else mainList.add(String.format("%d-%d", searchParams.ageFrom, searchParams.ageTo));
            }
            addNonEmpty(additioanlList, searchParams.city);
            // The region name is looked up only when a region id is set.
            if(searchParams.regionId!=null) addNonEmpty(additioanlList, regionsComponent.getRegionName(searchParams.regionId, true));
            addNonEmpty(additioanlList, searchParams.interest);
            if (searchParams.onlineOnly) {
                additioanlList.add(L10n.localize("online_only"));
            }
        }

        // With no parts at all, both lines are hidden. When only subtitle parts exist, they move
        // up into the title, so a subtitle never shows without a title.
        if(mainList.size() == 0 && additioanlList.size() == 0) {
            actionBarHolder.title.setVisibility(View.GONE);
            actionBarHolder.subtitle.setVisibility(View.GONE);
        } else {
            // Parts are joined with ", ", so ["A", "B"] becomes "A, B".
            Joiner j = Joiner.on(", ");
            if(mainList.size() == 0) {
                mainList.addAll(additioanlList);
                additioanlList.clear();
            }
            actionBarHolder.title.setVisibility(View.VISIBLE);
            actionBarHolder.title.setText(j.join(mainList));
            if(additioanlList.size() == 0) {
                actionBarHolder.subtitle.setVisibility(View.GONE);
            } else {
                actionBarHolder.subtitle.setText(j.join(additioanlList));
                actionBarHolder.subtitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Skips null or empty strings and capitalises the rest. It serves both lists, whatever the
     * parameter names suggest.
     */
    private void addNonEmpty(List<String> mainList, String region) {
        if (!TextUtils.isEmpty(region)) {
            mainList.add(StringUtils.capitalize(region));
        }
    }

    /**
     * Deferred results are posted here, once fragments have resumed. A region result takes
     * priority: if both are pending, the parameters wait for the next resume.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if(pendingRegionId!=null) {
            EventBus.instance.post(new RegionSelected(pendingRegionId, pendingRequestCode));
            pendingRegionId=null;
        } else
        if (pendingSearchParams != null) {
            EventBus.instance.post(pendingSearchParams);
            pendingSearchParams = null;
        }
    }

    /**
     * Only successful results are kept, and nothing is posted here. Codes 234 and 235 share
     * handling, and the code travels with the region so receivers can tell which request it
     * answers. A result without the "result" extra leaves any earlier pending region in place.
     * Code 666 re-reads the parameters from the current user.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 234:
                case 235:
                    if(data!=null && data.hasExtra("result")) {
                        pendingRegionId = data.getStringExtra("result");
                        pendingRequestCode = requestCode;
                    }
                    break;
                case 666:
                    pendingSearchParams = currentUser.getSearchParams();
                    break;
                default:
                    break;
            }
        }
    }

    void applyStrategy(SearchViewStrategy strategy) {
        animationRoot.setBackgroundColor(strategy.getColumnCount());
    }

    /**
     * Finds userId in the stored results, opens the profile after it and finishes the calling
     * activity. When the match is last or absent, the caller just finishes. If another user
     * follows the next one, that user's avatar is preloaded.
     */
    public static void openNextProfile(FragmentActivity activity, long userId) {
        SearchParams2 searchParams = UserStorageComponent.get().getCurrentUser().getSearchParams();
        List<UserInfo> list = searchParams.getResults();
        for (int i = 0, userInfosSize = list.size(); i < userInfosSize; i++) {
            if(userId == list.get(i).getId()) {
                if(i + 1 < list.size()) {
                    ProfileActivity.start(activity, list.get(i + 1).getId(), null, true);
                    activity.finish();
                    if(i + 2 < list.size()) {
                        UserInfo userInfo = list.get(i + 2);
                        ImageCacheComponent.get().getAvatarStorage().preload(userInfo);
                    }
                    // More results are requested only near the end, starting after what is already
                    // held. For example, with 40 results and offset 0, a match at index 35 or
                    // later requests from 40 + 0 = 40. The params are marked as loading before the
                    // command is sent.
                    if(searchParams.hasMore() && i >= list.size() - 5) {
                        int chunkLimit = Config.NEW_SEARCH_CHUNK_LIMIT.getInt();
                        SearchCommand2 command = new SearchCommand2(searchParams, chunkLimit, list.size() + searchParams.getOffset());
                        searchParams.setLoading(true);
                        command.send();
                    }
                    return;
                }
            }
        }
        activity.finish();
    }
}

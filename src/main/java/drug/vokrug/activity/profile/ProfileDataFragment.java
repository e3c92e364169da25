package drug.vokrug.activity.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.activity.BigPhotoActivity;
import drug.vokrug.activity.mian.FloatingActionButton;
import drug.vokrug.uikit.widget.BadgeView;
import drug.vokrug.utils.dialog.BadgeChangedDialog;
import drug.vokrug.activity.profile.presents.PresentViewsHolder;
import drug.vokrug.activity.profile.view.BigAvaView;
import drug.vokrug.activity.profile.view.LoaderView;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.objects.system.PhotoChangedEvent;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.command.UserPresentsCommand;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.views.CallbackScrollView;
import drug.vokrug.views.DownloadingView;

import fr.im.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import androidx.fragment.app.Fragment;
import drug.vokrug.activity.material.main.search.domain.ISearchIteratorUseCases;
import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.gift.IGiftsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

/**
 * Profile data tab: big avatar with parallax, vote bar, presents and rows of profile fields.
 * Everything is re-rendered from userInfo on start and on bus events for this user.
 */
public class ProfileDataFragment extends ProfileFragment implements View.OnClickListener {
    @Inject IGiftsNavigator giftNavigator;
    @Inject ChooseImagesNavigator chooseImagesNavigator;
    @Inject IGiftsUseCases giftsUseCases;
    @Inject IUserUseCases userUseCases;
    @Inject IBillingNavigator billingNavigator;
    @Inject ISearchIteratorUseCases searchIteratorUseCases;
    @Inject IOpenVideoStreamNavigator openVideoStreamNavigator;
    @Inject IVideoStreamUseCases videoStreamUseCases;
    @Inject IRewardedActionUseCases rewardedActionUseCases;
    @Inject IFriendsUseCases friendsUseCases;

    /** Injected promo page offering a present (no other members are used). */
    public static class PresentPromoFragment extends Fragment {
        @Inject IGiftsNavigator giftNavigator;
    }

    /** Injected promo page offering a specific present for coins. */
    public static class SpecificPresentPromoFragment extends Fragment {
        @Inject IBillingNavigator billingNavigator;
    }

    /**
     * Holds only the rows that addRow inserted. populateRows removes exactly these, so other
     * children of dataRoot survive a rebuild.
     */
    private final List<View> addedViews = new ArrayList<View>();
    private View fragmentView;
    BigAvaView avatar;
    CallbackScrollView scrollView;
    LoaderView loader;
    TextView status;
    LinearLayout dataRoot;
    FloatingActionButton floatingButton;
    View addFriendButton;
    Button searchNextButton;
    View avaWindow;
    View shadow;
    BadgeView badge;
    /**
     * Scroll position where the content begins below the avatar. Set in scrollToContent, never
     * negative, and read by both scroll listeners.
     */
    int scrollTarget;
    private ProfileDataFragment$VoteViewsHolder voteViews;
    private PresentViewsHolder presents;
    private View progressView;
    private Callback avatarCallback = new ProfileDataFragment$1(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("ProfileDataFragment", "onCreateView");
        fragmentView = inflater.inflate(R.layout.fragment_profile_data, container, false);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first: the injected view fields stay null until then, and everything below uses
        // them.
        Views.inject(this, view);
        // A tap on another user's badge shows it (the badge view hands taps on as ids).
        badge.getOnClickFlow().filter(id -> id != 0).subscribe(id -> BadgeChangedDialog.showCommon(getActivity(), id, "profile"));
        voteViews = new ProfileDataFragment$VoteViewsHolder(view, userInfo);
        avatar.loadAvatar(userInfo, avatarCallback);
        avatar.setOnClickListener(this);
        // Opened from search results: the add-friend and next-profile buttons are shown, and the
        // floating button is not hidden on scroll.
        boolean isFromSearch = getActivity().getIntent().hasExtra("EXTRA_SEARCH_ID");
        if (isFromSearch) {
            addFriendButton.setVisibility(View.VISIBLE);
            // 30 dp serves as the corner radius and half of it as side padding, e.g. 45 px radius
            // and 22 px padding at density 1.5.
            int dp30 = dpToPx(30);
            searchNextButton.setBackgroundDrawable(DrawableFactory.createRoundedBackground(getResources().getColor(R.color.dgvg_main), dp30));
            searchNextButton.setPadding(dp30 / 2, 0, dp30 / 2, 0);
            searchNextButton.setVisibility(View.VISIBLE);
            searchNextButton.setOnClickListener(new ProfileDataFragment$2(this));
            addFriendButton.setOnClickListener(new ProfileDataFragment$3(this));

        }
        // The callback returns scrollTarget on every scroll, so later changes to scrollTarget
        // reach the parallax without re-registering.
        scrollView.addOnScrollChangedListener(new ProfileDataFragment$ScrollListener(avatar, getProfileActivity(), new ProfileDataFragment$4(this)));

        scrollView.addOnScrollChangedListener(new ProfileDataFragment$5(this, isFromSearch));

        voteViews.upButton.setOnClickListener(this);
        voteViews.downButton.setOnClickListener(this);
        voteViews.upCounter.setOnClickListener(this);
        voteViews.downCounter.setOnClickListener(this);
        presents = new PresentViewsHolder(userInfo, dataRoot, 4, getActivity());
        floatingButton.setOnClickListener(this);
        avaWindow.setOnClickListener(this);

        // The avatar has no size until layout, so the first jump to content waits for it and is
        // instant.
        MyAnimationUtils.addPreDrawListener(avatar, new ProfileDataFragment$6(this));
        avatar.postDelayed(new ProfileDataFragment$7(this), 400);
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** Attached to an activity that is not finishing: the action bar it moves is there. */
    private boolean isActive() {
        return isAdded() && !getActivity().isFinishing();
    }

    /**
     * Does nothing while inactive or while the activity locks the action bar. The shadow fades in
     * with the bar.
     */
    final void showActionBar() {
        if (!isActive()) return;
        if (getProfileActivity().isActionBarLocked()) return;
        getProfileActivity().getSupportActionBar().show();
        shadow.animate().alpha(1.f).setInterpolator(new AccelerateInterpolator(1.5f)).setDuration(100);
    }

    /**
     * Same guards as showActionBar. The shadow fades out before the bar hides.
     */
    final void hideActionBar() {
        if (!isActive()) return;
        if (getProfileActivity().isActionBarLocked()) return;
        shadow.animate().alpha(0f).setInterpolator(new AccelerateInterpolator(1.5f)).setDuration(100);
        getProfileActivity().getSupportActionBar().hide();
    }

    /**
     * Leaves at most 1.3 × avatar width of the avatar visible above the header. E.g. window 1000,
     * width 600, content 900 → cap 780, header 40 → target 1000 − 780 + 40 = 260, clamped to 0 if
     * negative.
     */
    protected void scrollToContent(boolean smooth) {
        if (getActivity() == null)
            return;
        int contentHeight = (int) Math.min(avatar.getContentHeight(), avatar.getWidth() * 1.3);
        int[] xy = new int[2];
        avatar.getLocationOnScreen(xy);
        int avaHeight = avaWindow.getHeight();
        scrollTarget = avaHeight - contentHeight + getResources().getDimensionPixelSize(R.dimen.split_header);
        scrollTarget = Math.max(0, scrollTarget);
        // Skips the scroll call when the view already sits at the target.
        if (scrollView.getScrollY() != scrollTarget)
            if (smooth)
                scrollView.smoothScrollTo(0, scrollTarget);
            else
                scrollView.scrollTo(0, scrollTarget);
    }

    /** The profile page consumes no back press; the activity handles it. */
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshData();
        Log.d(className, "update from start");
    }

    /**
     * Called on start and on every matching event, so it must be repeatable. populateRows removes
     * its previous rows first.
     */
    private void refreshData() {
        Log.d(className, "update from start");
        voteViews.updateVotes(userInfo);
        status.setText(MessageBuilder.build(getActivity(), userInfo.getFirstName(), MessageBuilder.BuildType.SMILES));
        presents.refresh();
        populateRows();
        badge.init(userInfo.getBadgeId(), this, false, false);
    }

    @Subscribe
    public void updateUserInfo(UserInfoEvent event) {
        // Events for other users are ignored.
        if (event.isForUser(userInfo.getId())) {
            Log.d(className, "update from event");
            refreshData();
        }
    }

    @Subscribe
    public void updatePresents(UserPresentsCommand event) {
        if (event.userId.equals(userInfo.getId())) {
            refreshData();
        }
    }

    @Subscribe
    public void handleAvatarChange(PhotoChangedEvent event) {
        if (event.getUserId().equals(userInfo.getId())) {
            // Only the avatar reloads; the rows are untouched.
            avatar.loadAvatar(userInfo, avatarCallback);
        }
    }

    /**
     * Rows appear in the order of these addRow calls. Returns early when detached, because the
     * inflater needs the activity.
     */
    protected void populateRows() {
        if (getActivity() == null) {
            return;
        }
        for (View v : addedViews) {
            dataRoot.removeView(v);
        }
        addedViews.clear();

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        String name = userInfo.getName();
        String surname = userInfo.getSurname();
        String namePattern = "profile_name_pattern";
        String str = L10n.localize(namePattern, name, surname);
        // The name row is added only when name or surname is non-empty.
        boolean emptyName = (TextUtils.isEmpty(name) && TextUtils.isEmpty(surname));
        if (!emptyName) {
            addRow("profile_name", str, ProfileDataFragment$ViewType.HORIZONTAL, inflater);
        }

        Calendar birthday = userInfo.getBirthday();
        if (birthday != null) {
            // Needs both a birthday and permission for this userId.
            if (UserInfoStorage.canShowBirthday(userId)) {
                String date = StringUtils.formatFullDate(birthday.getTime());
                addRow("profile_birthday", date, ProfileDataFragment$ViewType.HORIZONTAL, inflater);
            }
        }
        String city = userInfo.getBirthdayString();
        if (!TextUtils.isEmpty(city)) {
            addRow("profile_city", city, ProfileDataFragment$ViewType.HORIZONTAL, inflater);
        }

        String region = "";
        if (!TextUtils.isEmpty(userInfo.getRegionKey())) {
            region = userInfo.getRegionName2(true);
        }
        if (!TextUtils.isEmpty(region)) {
            addRow("profile_region", region, ProfileDataFragment$ViewType.HORIZONTAL, inflater);
        }
        String status = userInfo.getStatusLabel();
        // Status id 0 adds no row.
        if (!(userInfo.getStatusId() == 0)) {
            addRow("profile_relations", status, ProfileDataFragment$ViewType.HORIZONTAL, inflater);
        }
        int level = userInfo.getLevel();
        String levels = String.format("%d", level);
        // Only positive levels get a row; tapping it opens an info dialog.
        if (!(level <= 0)) {
            addRow("profile_meetings", levels, ProfileDataFragment$ViewType.HORIZONTAL, inflater).setOnClickListener(new ProfileDataFragment$8(this));
        }
        Long registrDate = userInfo.getAvatarId();
        if (!(registrDate == null)) {
            addRow("profile_register", formatRegisterDate(registrDate), ProfileDataFragment$ViewType.HORIZONTAL, inflater);
        }
        String description = userInfo.getStatusText();
        if (!TextUtils.isEmpty(description)) {
            // Vertical rows render smiles in their text.
            addRow("profile_about", description, ProfileDataFragment$ViewType.VERTICAL, true, inflater);
        }
        String interests = userInfo.getCity();
        if (!TextUtils.isEmpty(interests)) {
            addRow("profile_interests", interests, ProfileDataFragment$ViewType.VERTICAL, true, inflater);
        }
        // progressView is kept outside addedViews; the null check keeps a single instance of it.
        if(!isLoading()) {
            if (progressView == null) {
                progressView = inflater.inflate(R.layout.profile_loader, dataRoot, false);
                dataRoot.addView(progressView);
            }
        } else {
            hideLoader();
        }
    }

    /**
     * Stops the loader animation and clears the reference, so a later rebuild can add the loader
     * again.
     */
    private void hideLoader() {
        if (progressView != null) {
            dataRoot.removeView(progressView);
            DownloadingView loading = (DownloadingView) progressView.findViewById(R.id.loading);
            loading.hideDance();
            progressView = null;
        }
    }

    /**
     * Returns null for null input. The +1 makes a same-day registration count as 1 day. Months are
     * 30 days and years 12 months: 400 elapsed days → 401 days, 13 months → 1 year and 1 month.
     * Under 30 days the day count is shown.
     */
    public static String formatRegisterDate(Long registrDate) {
        if (registrDate == null) {
            return null;
        }
        String registrationDate;
        long timestamp = TimeUtils.getServerTime();
        long diffDays = 1 + ((timestamp - registrDate) / DateUtils.DAY_IN_MILLIS);
        long diffMonth = diffDays / 30;
        long diffYears = diffMonth / 12;
        long _diffMonth = diffMonth % 12;
        if (diffYears > 0) {
            registrationDate = L10n.localizePlural("profile_register_years", (int) diffYears);
            if (_diffMonth > 0) {
                String mon = L10n.localizePlural("profile_register_months", (int) _diffMonth);
                registrationDate = L10n.localize("profile_register_multi_pattern", registrationDate, mon);
            }
        } else if (diffMonth > 0) {
            registrationDate = L10n.localizePlural("profile_register_months", (int) diffMonth);
        } else {
            registrationDate = L10n.localizePlural("profile_register_days", (int) diffDays);
        }
        return registrationDate;
    }

    /** Whether the profile's details came (the profile answer, UserProfileCommand, sets the registration time). */
    private boolean isLoading() {
        return userInfo.getAvatarId() != null;
    }

    private View addRow(String caption, String data, ProfileDataFragment$ViewType viewType, LayoutInflater inflater) {
        return addRow(caption, data, viewType, false, inflater);
    }

    /**
     * Inflated unattached, then added and recorded in addedViews so the next rebuild can remove
     * it.
     */
    private View addRow(String caption, String data, ProfileDataFragment$ViewType viewType, boolean useSmiles, LayoutInflater inflater) {
        int layout = viewType == ProfileDataFragment$ViewType.VERTICAL ? R.layout.profile_data_vertical : R.layout.profile_data_horizontal;
        View result = inflater.inflate(layout, dataRoot, false);
        ((TextView) result.findViewById(R.id.profile_data_caption)).setText(L10n.localize(caption));
        CharSequence text = data;
        if (useSmiles) {
            text = MessageBuilder.build(getActivity(), data, MessageBuilder.BuildType.SMILES);
        }
        ((TextView) result.findViewById(R.id.profile_data)).setText(text);
        dataRoot.addView(result);
        addedViews.add(result);
        return result;
    }

    @Override
    public void onClick(View v) {
        // All four vote views share one path; up is chosen by the up button or up counter.
        // animateChanges is set only here, so counters bump only after a tap.
        switch (v.getId()) {
            case R.id.profile_vote_up_btn:
            case R.id.profile_vote_up_counter:
            case R.id.profile_vote_down_counter:
            case R.id.profile_vote_down_btn:
                voteViews.animateChanges = true;
                vote(v.getId() == R.id.profile_vote_up_btn || v.getId() == R.id.profile_vote_up_counter);
                break;
            case R.id.ava_window:
            case R.id.profile_big_ava:
                // The full photo opens only once a bitmap has loaded.
                if (avatar.hasBitmap()) {
                    Statistics.logStat("user.action", "profile".concat(".").concat("bigPhoto"));
                    BigPhotoActivity.start(getActivity(), userId);
                }
                break;
            case R.id.floating_button:
                getProfileActivity().onFloatingButtonClick(true);
        }
    }

    /**
     * Scrolls only from the very top. The return value tells the caller whether it scrolled.
     */
    boolean scrollToContentIfTop() {
        if (scrollView.getScrollY() == 0) {
            scrollView.smoothScrollTo(0, scrollTarget);
            return true;
        }
        return false;
    }

    protected void vote(boolean isUp) {
        String key = "data";
        // Logs "profile.data.vote.up" or "profile.data.vote.down" before sending the vote.
        Statistics.logStat("user.action", "profile".concat(".").concat(key).concat(".").concat("vote").concat(".").concat(isUp ? "up" : "down"));
        UserActions.voteForUser(userId, isUp, getActivity());
    }

}

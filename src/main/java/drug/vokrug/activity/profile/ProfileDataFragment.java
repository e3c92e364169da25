/*
 * Shows another user's profile: a large avatar above a scroll view whose data rows, vote bar,
 * presents, status and badge are rebuilt from userInfo. onViewCreated binds views, wires click
 * handlers and two scroll listeners, and, once the avatar is measured, jumps to scrollTarget, the
 * offset where the content starts. That field is shared with ContentSnapScrollListener and
 * ScrollListener, which snap to it and drive the parallax and the action bar. onStart, and each
 * Otto event for the shown user, calls refreshData, which redraws votes, status, presents, rows
 * and badge.
 */
package drug.vokrug.activity.profile;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.activity.BigPhotoActivity;
import drug.vokrug.activity.mian.FloatingActionButton;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.emoticon.Smile;
import drug.vokrug.uikit.widget.BadgeView;
import drug.vokrug.utils.dialog.BadgeChangedDialog;
import drug.vokrug.utils.dialog.InfoDialog;
import drug.vokrug.activity.profile.presents.PresentViewsHolder;
import drug.vokrug.activity.profile.view.BigAvaView;
import drug.vokrug.activity.profile.view.LoaderView;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.PhotoChangedEvent;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.command.UserPresentsCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.emptyness.OptionalCallback;
import drug.vokrug.views.CallbackScrollView;
import drug.vokrug.views.DownloadingView;

import fr.im.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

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
 * The fragment itself is the click listener for the vote buttons and counters, the avatar, its
 * window and the floating button; onClick tells them apart by view id.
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
     * Holds only the rows appended by addRow, so populateRows can remove exactly those and leave
     * every other child of dataRoot in place.
     */
    private final List<View> addedViews = new ArrayList<View>();
    private View fragmentView;
    /**
     * These view fields are assigned by Views.inject in onViewCreated. They are package-private so
     * that the generated injector and ContentSnapScrollListener can reach them.
     */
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
     * Scroll position where the content begins below the avatar. It is 0 until scrollToContent
     * computes it, and the snap listener, ScrollTargetScroller and scrollToContentIfTop read it.
     */
    int scrollTarget;
    private VoteViewsHolder voteViews;
    private PresentViewsHolder presents;
    /**
     * Loader row at the end of dataRoot while the profile details are missing. It is null when
     * absent, so populateRows adds at most one.
     */
    private View progressView;
    /**
     * A single callback serves the first avatar load and every reload after a PhotoChangedEvent.
     */
    private Callback avatarCallback = new AvatarCallback(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("ProfileDataFragment", "onCreateView");
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        fragmentView = inflater.inflate(R.layout.fragment_profile_data, container, false);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first, since every view field used below stays null until the injector assigns
        // it.
        Views.inject(this, view);
        // A tap on another user's badge shows it (the badge view hands taps on as ids).
        badge.getOnClickFlow().filter(id -> id != 0).subscribe(id -> BadgeChangedDialog.showCommon(getActivity(), id, "profile"));
        // The holder injects its own vote views from the same root.
        voteViews = new VoteViewsHolder(view, userInfo);
        avatar.loadAvatar(userInfo, avatarCallback);
        avatar.setOnClickListener(this);
        // A profile opened from search results carries EXTRA_SEARCH_ID. It then shows the
        // add-friend and next buttons, and the snap listener leaves the floating button alone.
        boolean isFromSearch = getActivity().getIntent().hasExtra("EXTRA_SEARCH_ID");
        if (isFromSearch) {
            addFriendButton.setVisibility(View.VISIBLE);
            // 30 dp becomes the corner radius and half of it the side padding; at density 2.0 that
            // is 60 px and 30 px.
            int dp30 = dpToPx(30);
            searchNextButton.setBackgroundDrawable(DrawableFactory.createRoundedBackground(getResources().getColor(R.color.dgvg_main), dp30));
            searchNextButton.setPadding(dp30 / 2, 0, dp30 / 2, 0);
            searchNextButton.setVisibility(View.VISIBLE);
            searchNextButton.setOnClickListener(new SearchNextClickListener(this));
            addFriendButton.setOnClickListener(new AddFriendClickListener(this));

        }
        // ScrollListener asks ScrollTargetScroller for scrollTarget on each event, so later
        // changes to scrollTarget apply without registering the listener again.
        scrollView.addOnScrollChangedListener(new ScrollListener(avatar, getProfileActivity(), new ScrollTargetScroller(this)));

        scrollView.addOnScrollChangedListener(new ContentSnapScrollListener(this, isFromSearch));

        voteViews.upButton.setOnClickListener(this);
        voteViews.downButton.setOnClickListener(this);
        voteViews.upCounter.setOnClickListener(this);
        voteViews.downCounter.setOnClickListener(this);
        presents = new PresentViewsHolder(userInfo, dataRoot, 4, getActivity());
        floatingButton.setOnClickListener(this);
        avaWindow.setOnClickListener(this);

        // scrollToContent needs the heights of the avatar and avaWindow, so the jump waits for the
        // avatar's pre-draw pass. It jumps without animation, so the page opens already at the
        // content.
        MyAnimationUtils.addPreDrawListener(avatar, new ScrollToContentRunnable(this));
        avatar.postDelayed(new BlackBackgroundRunnable(this), 400);
    }

    private int dpToPx(int dp) {
        // Scales dp by the display density and truncates to int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** Attached to an activity that is not finishing: the action bar it moves is there. */
    private boolean isActive() {
        return isAdded() && !getActivity().isFinishing();
    }

    final void showActionBar() {
        // isActive checks isAdded first, so a scroll event arriving after detach returns here
        // before getActivity() is used.
        if (!isActive()) return;
        if (getProfileActivity().isActionBarLocked()) return;
        getProfileActivity().getSupportActionBar().show();
        shadow.animate().alpha(1.f).setInterpolator(new AccelerateInterpolator(1.5f)).setDuration(100);
    }

    final void hideActionBar() {
        if (!isActive()) return;
        if (getProfileActivity().isActionBarLocked()) return;
        shadow.animate().alpha(0f).setInterpolator(new AccelerateInterpolator(1.5f)).setDuration(100);
        getProfileActivity().getSupportActionBar().hide();
    }

    /**
     * Caps the visible avatar at 1.3 times its width. Example: avaWindow 1000 px high, avatar 600
     * px wide with content height 900 px, header 48 px: min(900, 780) = 780, so the target is 1000
     * - 780 + 48 = 268. A negative result, from content taller than the window plus the header,
     * becomes 0.
     */
    protected void scrollToContent(boolean smooth) {
        // Detached, getResources() would throw, so the method returns before touching it.
        if (getActivity() == null)
            return;
        int contentHeight = (int) Math.min(avatar.getContentHeight(), avatar.getWidth() * 1.3);
        int[] xy = new int[2];
        avatar.getLocationOnScreen(xy);
        int avaHeight = avaWindow.getHeight();
        scrollTarget = avaHeight - contentHeight + getResources().getDimensionPixelSize(R.dimen.split_header);
        scrollTarget = Math.max(0, scrollTarget);
        // Instant on the first layout pass (ScrollToContentRunnable), smooth when the avatar
        // bitmap arrives (AvatarCallback).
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
        // Rebuilds on every start, so data that changed while the fragment was stopped appears.
        refreshData();
        Log.d(className, "update from start");
    }

    /**
     * populateRows clears the rows it added earlier, so repeated refreshes do not stack rows.
     */
    private void refreshData() {
        Log.d(className, "update from start");
        voteViews.updateVotes(userInfo);
        // The status line is built from getFirstName(), with smile codes turned into images.
        status.setText(MessageBuilder.build(getActivity(), userInfo.getFirstName(), MessageBuilder.BuildType.SMILES));
        presents.refresh();
        populateRows();
        badge.init(userInfo.getBadgeId(), this, false, false);
    }

    /**
     * Once the fragment is registered on the Otto bus, Otto calls this for each posted
     * UserInfoEvent; only events for the shown user trigger a refresh.
     */
    @Subscribe
    public void updateUserInfo(UserInfoEvent event) {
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
        // Only the avatar reloads. avatarCallback then hides the loader and smooth-scrolls to the
        // content again.
        if (event.getUserId().equals(userInfo.getId())) {
            avatar.loadAvatar(userInfo, avatarCallback);
        }
    }

    /**
     * Removes the rows added last time, then appends one row per field that has a value, in a
     * fixed order, with localized caption keys. The name row is skipped only when both name and
     * surname are empty. The birthday row also needs UserInfoStorage.canShowBirthday(userId).
     * Relations needs a non-zero status id, meetings a positive level. The last two rows are
     * vertical and render smiles.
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
        boolean emptyName = (TextUtils.isEmpty(name) && TextUtils.isEmpty(surname));
        if (!emptyName) {
            addRow("profile_name", str, ViewType.HORIZONTAL, inflater);
        }

        Calendar birthday = userInfo.getBirthday();
        if (birthday != null) {
            if (UserInfoStorage.canShowBirthday(userId)) {
                String date = StringUtils.formatFullDate(birthday.getTime());
                addRow("profile_birthday", date, ViewType.HORIZONTAL, inflater);
            }
        }
        String city = userInfo.getBirthdayString();
        if (!TextUtils.isEmpty(city)) {
            addRow("profile_city", city, ViewType.HORIZONTAL, inflater);
        }

        // Starts empty, so a missing region key drops the row without calling getRegionName2.
        String region = "";
        if (!TextUtils.isEmpty(userInfo.getRegionKey())) {
            region = userInfo.getRegionName2(true);
        }
        if (!TextUtils.isEmpty(region)) {
            addRow("profile_region", region, ViewType.HORIZONTAL, inflater);
        }
        String status = userInfo.getStatusLabel();
        if (!(userInfo.getStatusId() == 0)) {
            addRow("profile_relations", status, ViewType.HORIZONTAL, inflater);
        }
        int level = userInfo.getLevel();
        String levels = String.format("%d", level);
        if (!(level <= 0)) {
            // The meetings row is returned from addRow so it can get a listener that opens an info
            // dialog.
            addRow("profile_meetings", levels, ViewType.HORIZONTAL, inflater).setOnClickListener(new MeetingsClickListener(this));
        }
        // getAvatarId() feeds the registration row. formatRegisterDate treats it as milliseconds
        // compared against server time.
        Long registrDate = userInfo.getAvatarId();
        if (!(registrDate == null)) {
            addRow("profile_register", formatRegisterDate(registrDate), ViewType.HORIZONTAL, inflater);
        }
        String description = userInfo.getStatusText();
        if (!TextUtils.isEmpty(description)) {
            addRow("profile_about", description, ViewType.VERTICAL, true, inflater);
        }
        String interests = userInfo.getCity();
        if (!TextUtils.isEmpty(interests)) {
            addRow("profile_interests", interests, ViewType.VERTICAL, true, inflater);
        }
        // isLoading() being true means the details came, so the loader row is removed. Until then
        // a loader is inflated only while progressView is null, so repeated calls keep one.
        if(!isLoading()) {
            if (progressView == null) {
                progressView = inflater.inflate(R.layout.profile_loader, dataRoot, false);
                dataRoot.addView(progressView);
            }
        } else {
            hideLoader();
        }
    }

    private void hideLoader() {
        if (progressView != null) {
            dataRoot.removeView(progressView);
            // The loading animation is stopped before the reference is dropped. A later
            // populateRows then inflates a fresh loader.
            DownloadingView loading = (DownloadingView) progressView.findViewById(R.id.loading);
            loading.hideDance();
            progressView = null;
        }
    }

    /**
     * Null in gives null out. The +1 rounds up, so a registration moments ago reads 1 day. Months
     * are 30-day blocks and years are 12 of them (360 days). Example: 400 days ago gives 401 days,
     * 13 months, so 1 year plus 1 month joined by the multi pattern. 59 days ago gives 60 days, 2
     * months. 10 days ago gives 11 days.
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

    private View addRow(String caption, String data, ViewType viewType, LayoutInflater inflater) {
        // Rows added through this overload show the text without smile images.
        return addRow(caption, data, viewType, false, inflater);
    }

    /**
     * Inflates with dataRoot as parent for layout params only (attachToRoot false), then adds the
     * row itself and records it in addedViews so populateRows can remove it. Caption is a
     * localization key. The row is returned so the caller can add a listener.
     */
    private View addRow(String caption, String data, ViewType viewType, boolean useSmiles, LayoutInflater inflater) {
        int layout = viewType == ViewType.VERTICAL ? R.layout.profile_data_vertical : R.layout.profile_data_horizontal;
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
        switch (v.getId()) {
            case R.id.profile_vote_up_btn:
            case R.id.profile_vote_up_counter:
            case R.id.profile_vote_down_counter:
            case R.id.profile_vote_down_btn:
                // Set before voting, so count changes from here on make the counters bump. The
                // vote is up for the up button or counter and down for the other two.
                voteViews.animateChanges = true;
                vote(v.getId() == R.id.profile_vote_up_btn || v.getId() == R.id.profile_vote_up_counter);
                break;
            case R.id.ava_window:
            case R.id.profile_big_ava:
                // The big photo opens only once a bitmap is present.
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
     * Returns true when it starts a smooth scroll from the very top to scrollTarget, and false
     * when the page is already scrolled.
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
        // For an up vote this logs "profile.data.vote.up" under "user.action", then sends the vote
        // for userId.
        Statistics.logStat("user.action", "profile".concat(".").concat(key).concat(".").concat("vote").concat(".").concat(isUp ? "up" : "down"));
        UserActions.voteForUser(userId, isUp, getActivity());
    }

    /**
     * Avatar load callback: hides the loader and smooth-scrolls to content once the bitmap arrives, and
     * hides the loader as well when the avatar ends without one (a user without a photo shows the
     * stub). getCachedBitmap always returns null.
     */
    static class AvatarCallback extends OptionalCallback
    {
        final ProfileDataFragment	fragment;

        AvatarCallback(ProfileDataFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onBitmapLoaded(final Bitmap bitmap, ResourceRef bitmapRef, boolean exists)
        {
            this.fragment.loader.hide();
            this.fragment.scrollToContent(true);
        }

        @Override
        public void onLoadFailed(ResourceRef ref)
        {
            this.fragment.loader.hide();
        }

        @Override
        public Bitmap getCachedBitmap(ResourceRef request)
        {
            return null;
        }
    }

    /**
     * The next-profile button: closes the profile, back to the search results, then logs the action.
     */
    static class SearchNextClickListener implements View.OnClickListener
    {
        final ProfileDataFragment	fragment;

        SearchNextClickListener(ProfileDataFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v)
        {
            this.fragment.getActivity().finish();
            Statistics.trackUserAction("search.profile.next");
        }
    }

    /**
     * Calls UserActions.addToFriends for the shown user, shows the added toast right away without
     * waiting for any reply, and logs the action.
     */
    static class AddFriendClickListener implements View.OnClickListener
    {
        final ProfileDataFragment	fragment;

        AddFriendClickListener(ProfileDataFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v)
        {
            UserActions.addToFriends(this.fragment.userId, false, this.fragment.getActivity());
            DialogBuilder.showToastWithIcon("toast_user_added", R.drawable.ic_toast_user_added);
            Statistics.trackUserAction("search.profile.add_friend");
        }
    }

    /**
     * Returns the live scrollTarget on each call rather than a copy, because scrollTarget changes
     * after layout and after the avatar loads.
     */
    static class ScrollTargetScroller implements IScroller
    {
        final ProfileDataFragment	fragment;

        ScrollTargetScroller(ProfileDataFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public int getScrollOffset()
        {
            return this.fragment.scrollTarget;
        }
    }

    /**
     * Runs on the avatar's pre-draw pass and jumps to the content without animation.
     */
    static class ScrollToContentRunnable implements Runnable
    {
        final ProfileDataFragment	fragment;

        ScrollToContentRunnable(ProfileDataFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void run()
        {
            this.fragment.scrollToContent(false);
        }
    }

    static class BlackBackgroundRunnable implements Runnable
    {
        final ProfileDataFragment	fragment;

        BlackBackgroundRunnable(ProfileDataFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void run()
        {
            this.fragment.avatar.setDrawBlackBackground(true);
        }
    }

    /**
     * Opens an info dialog captioned with the meetings label.
     */
    static class MeetingsClickListener implements View.OnClickListener
    {
        final ProfileDataFragment	fragment;

        MeetingsClickListener(ProfileDataFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v)
        {
            new InfoDialog().setText("profile_popup_meetings_text").setCaption("profile_meetings").showDialog(this.fragment.getActivity());
        }
    }

    /**
     * Supplies the scroll position that ScrollListener treats as zero.
     */
    interface IScroller
    {
        public int getScrollOffset();
    }

    /**
     * Turns the scroll position, measured from the scroller's offset, into an avatar parallax
     * shift and a progress value passed to the activity.
     */
    static class ScrollListener implements
    CallbackScrollView.OnScrollChangedListener
    {
        private BigAvaView				avatar;
        private ScrollListenActivity		scrollActivity;
        private IScroller	scroller;

        public ScrollListener(BigAvaView avatar, ScrollListenActivity scrollActivity,
                IScroller scroller)
        {
            this.avatar = avatar;
            this.scrollActivity = scrollActivity;
            this.scroller = scroller;

            // Pushes a first value to the activity before any scroll event arrives.
            updateParallax(0);
        }

        @Override
        public void onScrolled(int l, int t, int oldl, int oldt)
        {
            // Example: t 500 with target 268 gives offset 232, and the avatar shifts by -116, half
            // the distance. Above the target the offset is negative and the shift is positive.
            int offset = t - (scroller == null ? 0 : scroller.getScrollOffset());
            updateParallax(offset);
            float v = -offset / 2f;
            avatar.setParallaxValue((int) v);
        }

        @Override
        public void onScrollDirection(int direction)
        {
        }

        @Override
        public void onOverscrollDrag(float yDrag)
        {
        }

        /**
         * Clamps the offset to between 0 and the avatar height minus the activity's own offset,
         * then divides. Example: avatar 800, activity offset 200 gives a range of 600; offset 300
         * gives 0.5, offset 900 gives 1. A zero range with zero offset yields NaN, replaced by 0.
         */
        private void updateParallax(int offset)
        {
            offset = Math.max(offset, 0);
            int targetOffset = avatar.getHeight() - scrollActivity.getScrollOffset();
            offset = Math.min(offset, targetOffset);
            float v = (float) offset / targetOffset;
            v = Float.isNaN(v) ? 0 : v;
            scrollActivity.setScrollOffset(v);
        }
    }

    /**
     * Selects profile_data_vertical or profile_data_horizontal in addRow.
     */
    public enum ViewType
    {
        HORIZONTAL, VERTICAL
    }

    /**
     * Vote bar with two weighted bars sized by the up and down counts, plus buttons and counters.
     * The last counts are kept so updateVotes redraws only when a count changes, or on its first
     * call.
     */
    static class VoteViewsHolder
    {
        private final UserInfo				user;
        private Drawable					upIcon, downIcon;
        View								votes;
        TextView							upButton;
        TextView							upCounter;
        View								upBar;
        TextView							downButton;
        TextView							downCounter;
        View								downBar;
        private LinearLayout.LayoutParams	upParams;
        private LinearLayout.LayoutParams	downParams;
        /**
         * Both counts start at 0, so firstUpdate forces the first draw even when the counts are 0.
         */
        private int							lastUp;
        private int							lastDown;
        private boolean						firstUpdate	= true;
        /**
         * Set true by the fragment's onClick on a vote view; nothing here clears it.
         */
        boolean								animateChanges	= false;

        public VoteViewsHolder(View root, UserInfo user)
        {
            this.user = user;
            Views.inject(this, root);
            // Kept so updateVotes can change the weights in place.
            upParams = (LinearLayout.LayoutParams) upBar.getLayoutParams();
            downParams = (LinearLayout.LayoutParams) downBar.getLayoutParams();
            upIcon = root.getResources().getDrawable(R.drawable.ic_profile_vote_up_0);
            downIcon = root.getResources().getDrawable(R.drawable.ic_profile_vote_down_0);
            // rarely replace the vote icons with smiles
            if (Config.VOTES_EE.getBoolean())
            {
                // The chance is 1 in 222 per holder, only when the VOTES_EE flag is on; a smile
                // that is not found keeps its default icon.
                if (new Random().nextInt(222) == 0)
                {
                    ISmilesComponent sc = Components.getSmilesComponent();
                    Smile up = sc.getSmileByCode("*t*");
                    if (up != null)
                    {
                        upIcon = new BitmapDrawable(root.getResources(), up.getTextImage());
                    }
                    Smile down = sc.getSmileByCode("*f*");
                    if (down != null)
                    {
                        downIcon = new BitmapDrawable(root.getResources(), down.getTextImage());
                    }
                }
            }
            upButton.setCompoundDrawablesWithIntrinsicBounds(upIcon, null, null, null);
            // The up icon sits left of its text and the down icon right of its text.
            downButton.setCompoundDrawablesWithIntrinsicBounds(null, null, downIcon, null);
            if (user.isLoaded())
            {
                // R.id.votes must be a ViewGroup for this cast to succeed.
                ViewGroup votes = (ViewGroup) VoteViewsHolder.this.votes;
                for (int i = 0; i < votes.getChildCount(); i++)
                {
                    votes.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }

        private String voteLabel(boolean up)
        {
            return L10n.localize(up ? "profile_vote_up" : "profile_vote_down");
        }

        public void updateVotes(UserInfo user)
        {
            // getBalance() is the up count and getRank() the down count. The weights split the
            // width by count: 30 up and 10 down gives 3:1. With both at 0 the labels replace the
            // counters, and the transparent up bar takes weight 1.
            int up = user.getBalance(), down = user.getRank();
            boolean changedUp = lastUp != up;
            boolean changedDown = lastDown != down;
            if (changedDown || changedUp || firstUpdate)
            {
                firstUpdate = false;

                lastUp = up;
                lastDown = down;

                upParams.weight = up;
                downParams.weight = down;

                if (up == 0 && down == 0)
                {
                    upButton.setText(voteLabel(true));
                    downButton.setText(voteLabel(false));
                    upCounter.setVisibility(View.GONE);
                    downCounter.setVisibility(View.GONE);
                    upBar.setBackgroundResource(android.R.color.transparent);
                    upParams.weight = 1;
                }
                else
                {
                    upButton.setText("");
                    downButton.setText("");
                    upCounter.setText(String.format("%d", up));
                    downCounter.setText(String.format("%d", down));
                    upCounter.setVisibility(View.VISIBLE);
                    downCounter.setVisibility(View.VISIBLE);

                    // Only a counter whose value changed bumps, and only when animateChanges is
                    // on. Before any tap it is off, so a non-zero first count draws without a
                    // bump.
                    if (changedUp)
                    {
                        animateBump(upCounter);
                    }
                    if (changedDown)
                    {
                        animateBump(downCounter);
                    }

                    upBar.setBackgroundResource(R.color.vote_up);
                }
            }
        }

        /**
         * Grows the view from scale 1 to 2 over 200 ms, decelerating, then bounces back to 1 over
         * 1000 ms, played in sequence. Both animators share one listener that applies the value to
         * X and Y scale.
         */
        private void animateBump(final View view)
        {
            if (!animateChanges)
                return;
            ValueAnimator.AnimatorUpdateListener listener = new BumpUpdateListener(this, view);

            ValueAnimator up = new ValueAnimator();
            up.setDuration(200);
            up.setInterpolator(new DecelerateInterpolator());
            up.setFloatValues(new float[] { 1, 2 });
            up.addUpdateListener(listener);

            com.nineoldandroids.animation.ValueAnimator down = new com.nineoldandroids.animation.ValueAnimator();
            down.setInterpolator(new BounceInterpolator());
            down.setDuration(1000);
            down.setFloatValues(new float[] { 2, 1 });
            down.addUpdateListener(listener);

            AnimatorSet set = new AnimatorSet();
            set.playSequentially(up, down);
            set.start();
        }

        static class BumpUpdateListener implements
        ValueAnimator.AnimatorUpdateListener
        {
            final VoteViewsHolder	holder;
            final View											view;

            BumpUpdateListener(VoteViewsHolder holder, View view)
            {
                this.holder = holder;
                this.view = view;
            }

            @Override
            public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animation)
            {
                // The animated value is a Float because the animators were set up with
                // setFloatValues.
                float size = ((Float) animation.getAnimatedValue()).floatValue();
                ViewHelper.setScaleX(view, size);
                ViewHelper.setScaleY(view, size);
            }
        }
    }
}

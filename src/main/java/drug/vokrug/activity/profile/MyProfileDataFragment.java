/*
 * Shows and edits the signed-in user's own profile: a large avatar header over a scrollable column
 * of data rows, plus status, votes, gifts and badge. onCreateView inflates the layout, binds the
 * views, builds one row per DataType in a fixed order and records each row in dataViews. onStart
 * and the Otto UserInfoEvent redraw those rows from the current user. Taps go through onClick,
 * which picks a dialog or editor by the row's DataType tag or the view id, writes changes into
 * CurrentUserInfo, sends them through refreshProfileData and logs a statistic. Scroll handling
 * keeps the view snapped to scrollPosition, which is computed from the avatar's size, and shows or
 * hides the action bar around it.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.dagger.Components;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.geofilter.domain.IGeoFilterUseCases;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.gift.IGiftsUseCases;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;
import javax.inject.Inject;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import com.nineoldandroids.view.ViewPropertyAnimator;
import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.activity.FullScreenEdit;
import drug.vokrug.activity.mian.wall.photowall.select.HardcodedMessages;
import drug.vokrug.activity.profile.badges.BadgesStoreActivity;
import drug.vokrug.uikit.widget.BadgeView;
import drug.vokrug.activity.profile.presents.PresentViewsHolder;
import drug.vokrug.activity.profile.view.BigAvaView;
import drug.vokrug.events.CurrentUserAvaEvent;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoResources;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.dialog.DateEditDialog;
import drug.vokrug.utils.dialog.EditTextDialog;
import drug.vokrug.utils.dialog.InfoDialog;
import drug.vokrug.utils.dialog.ListDialog;
import drug.vokrug.utils.emptyness.OptionalCallback;
import drug.vokrug.utils.image.CurrentUserAvaManager;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.views.CallbackScrollView;

import fr.im.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MyProfileDataFragment extends ProfileFragment implements View.OnClickListener {
    @Inject IGiftsNavigator giftNavigator;
    @Inject IGiftsUseCases giftsUseCases;
    @Inject ILocationUseCases locationUseCases;
    @Inject ILocationNavigator locationNavigator;
    @Inject IGeoFilterNavigator geoFilterNavigator;
    @Inject ChooseImagesNavigator chooseImagesNavigator;
    @Inject IGeoFilterUseCases geoFilterUseCases;
    @Inject IAccountUseCases accountUseCases;
    @Inject IBillingUseCases billingUseCases;
    @Inject IExchangeUseCases exchangeUseCases;
    @Inject IFriendsUseCases friendsUseCases;
    @Inject IBalanceRepository balanceRepository;

    /**
     * Bound by MyProfileDataFragment$$ViewInjector from the layout ids and null until onCreateView
     * has run, so the scroll, click and refresh code below must not run earlier.
     */
    TextView statusView;
    CallbackScrollView scrollView;
    View shadowView;
    BadgeView badgeView;
    View avaWindow;
    BigAvaView bigAva;

    LinearLayout dataRoot;
    /**
     * Built in onCreateView on dataRoot with the literal 5. refreshData calls its refresh on every
     * start.
     */
    private PresentViewsHolder presentViewsHolder;
    ProfileDataFragment.VoteViewsHolder voteViewsHolder;

    /**
     * Holds one entry per row added in onCreateView, keyed by DataType and presized to the enum's
     * size. Horizontal rows store their value TextView and rows from addDataView store the whole
     * row. refreshDataViews handles both, because View.findViewById returns the view itself when
     * its own id matches.
     */
    private final Map<DataType, View> dataViews = new HashMap<DataType, View>(DataType.values().length);
    /**
     * Scroll offset at which the data starts below the avatar. scrollToContent sets it, and both
     * scroll listeners and the IScroller read it. It stays 0 until the first layout.
     */
    int scrollPosition;

    HardcodedMessages hardcodedMessages;

    /**
     * Reruns scrollToContent smoothly after each avatar bitmap load, because a new picture can
     * change bigAva's content height and with it the snap offset.
     */
    private Callback avaCallback = new OptionalCallback() {

        @Override
        public void onBitmapLoaded(Bitmap bitmap, ResourceRef resourceRef, boolean fromCache) {
            scrollToContent(true);
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrentUserInfo user = UserInfoStorage.getCurrentUser();
        // Hands the current user's id to the inherited loadUser before any view exists.
        loadUser(user.getUserId());

        // Fetched once here. The SEX handler reloads its templates after a change of sex.
        hardcodedMessages = Components.getHardcodedMessages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_profile_data, container, false);
        // Fills the bound fields right after inflating, and every later step in this method reads
        // them.
        Views.inject(this, rootView);
        // A tap on the own badge opens the store; its result (1074) comes back to this fragment.
        badgeView.getOnClickFlow().subscribe(id -> startActivityForResult(new android.content.Intent(getActivity(), BadgesStoreActivity.class), 1074));


        // The first listener passes scroll changes to the shared ScrollListener along with bigAva
        // and the host activity. The host must implement ScrollListenActivity, or the cast fails.
        // The IScroller lets it read scrollPosition as that value changes.
        scrollView.addOnScrollChangedListener(new ProfileDataFragment.ScrollListener(bigAva, (ScrollListenActivity) getActivity(), new ProfileDataFragment.IScroller() {
            @Override
            public int getScrollOffset() {
                return scrollPosition;
            }
        }));
        // The second listener shows the action bar once the top reaches scrollPosition and hides
        // it above that point. It also snaps the view back to scrollPosition so the area above it
        // does not stay partly shown.
        scrollView.addOnScrollChangedListener(new CallbackScrollView.OnScrollChangedListener() {
            // Set when an upward scroll starts at or below scrollPosition, and cleared when
            // maybeScrollBack snaps back.
            private boolean wasScrollingUp = false;

            @Override
            public void onScrolled(int left, int top, int oldLeft, int oldTop) {
                if (top >= scrollPosition) {
                    showActionBar();
                } else {
                    hideActionBar();
                }

                maybeScrollBack(top, oldTop);
            }

            // Acts only after an upward scroll. Once the view hits the top, or moves 10 px or less
            // between callbacks, it snaps back. Example: oldTop 340 and top 332 give deltaY 8, so
            // the view returns to scrollPosition.
            private void maybeScrollBack(int top, int oldTop) {
                int deltaY;

                if (wasScrollingUp) {

                    deltaY = Math.abs(oldTop - top);

                    if (top <= 0 || deltaY <= 10) {
                        wasScrollingUp = false;
                        scrollToPosition(scrollPosition);
                    }
                }
            }

            @Override
            public void onScrollDirection(int direction) {
                boolean scrollingUp;

                scrollingUp = direction < 0;

                // Any direction change while the view sits above scrollPosition returns it there
                // at once. Otherwise a negative (upward) direction arms maybeScrollBack.
                if (scrollView.getScrollY() < scrollPosition) {
                    scrollToPosition(scrollPosition);
                } else {

                    if (scrollingUp) {
                        wasScrollingUp = true;
                    }
                }
            }

            @Override
            public void onOverscrollDrag(float v) {

            }

            // Posted to the scroll view's queue, so smoothScrollTo runs after the current scroll
            // callback has finished rather than inside it.
            protected void scrollToPosition(final int selectionPosition) {
                CallbackScrollView cScrollView = scrollView;
                cScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, selectionPosition);
                    }
                });
            }
        });
        // Built from the inherited userInfo. Tapping its votes view opens an info dialog through
        // onClick.
        voteViewsHolder = new ProfileDataFragment.VoteViewsHolder(rootView, userInfo);
        voteViewsHolder.votes.setOnClickListener(this);

        bigAva.loadAvatar(userInfo, avaCallback);
        // The avatar and the window around it both open the avatar menu through onClick, and the
        // status opens the full-screen editor.
        bigAva.setOnClickListener(this);
        avaWindow.setOnClickListener(this);
        statusView.setOnClickListener(this);

        // Rows are appended to dataRoot in the order of these calls, which sets their order on
        // screen. REGION and REGISTER get no listener, so they are read-only.
        presentViewsHolder = new PresentViewsHolder(getCurrentUserInfo(), dataRoot, 5, getActivity());
        addClickableHorizontalDataView(inflater, DataType.BALANCE, this);
        addDataView(inflater, DataType.NICK, this);
        addDataView(inflater, DataType.NAME, this);
        addDataView(inflater, DataType.SURNAME, this);
        addDataView(inflater, DataType.CITY, this);
        addHorizontalDataView(inflater, DataType.REGION);
        addClickableHorizontalDataView(inflater, DataType.BIRTHDAY, this);
        addClickableHorizontalDataView(inflater, DataType.RELATIONS, this);
        addClickableHorizontalDataView(inflater, DataType.SEX, this);
        addClickableHorizontalDataView(inflater, DataType.MEETINGS, this);
        addHorizontalDataView(inflater, DataType.REGISTER);
        addDataView(inflater, DataType.ABOUT, this);
        addDataView(inflater, DataType.INTERESTS, this);

        // Waits until bigAva is measured before the first, instant scroll. scrollToContent reads
        // bigAva's width and avaWindow's height, which are 0 before layout.
        MyAnimationUtils.addPreDrawListener(bigAva, new Runnable() {
            @Override
            public void run() {
                scrollToContent(false);
            }
        });

        bigAva.setDrawBlackBackground(true);
        // Loads the badge unforced at creation. onStart loads it again with force set to true.
        loadBadges(false);
        return rootView;
    }

    private void loadBadges(boolean force) {
        badgeView.init(userInfo.getBadgeId(), this, force, true);
    }


    /**
     * Does nothing when the activity uses a split header. Otherwise it shows the support action
     * bar and fades the shadow in over 200 ms. The host must be a MyProfileActivity, because
     * getProfileActivity2 casts to it.
     */
    final void showActionBar() {
        if (!getProfileActivity2().isSplitHeaderEnabled()) {
            getProfileActivity2().getSupportActionBar().show();
            ViewPropertyAnimator.animate(shadowView).alpha(1.0F).setDuration(200L);
        }
    }

    private MyProfileActivity getProfileActivity2() {
        return (MyProfileActivity) getActivity();
    }

    /**
     * Mirrors showActionBar: hides the bar and fades the shadow out, again only when there is no
     * split header.
     */
    final void hideActionBar() {
        if (!getProfileActivity2().isSplitHeaderEnabled()) {
            getProfileActivity2().getSupportActionBar().hide();
            ViewPropertyAnimator.animate(shadowView).alpha(0.0F).setDuration(200L);
        }
    }

    /**
     * The shown part of the avatar is at most 1.3 times bigAva's width. The offset is avaWindow's
     * height minus that part, floored at 0. Example: width 1000 and content height 1500 give 1300.
     * An 1800-high window then gives 500, while a 1200-high window gives -100, clamped to 0. No
     * scroll happens if the view already sits at the offset.
     */
    protected void scrollToContent(boolean smooth) {
        int contentHeight = (int) Math.min(bigAva.getContentHeight(), bigAva.getWidth() * 1.3);

        //scroll content to correct position
        scrollPosition = avaWindow.getHeight() - contentHeight;
        scrollPosition = Math.max(0, scrollPosition);
        if (scrollView.getScrollY() != scrollPosition) {
            if (smooth) {
                scrollView.smoothScrollTo(0, scrollPosition);
            } else {
                scrollView.scrollTo(0, scrollPosition);
            }
        }
    }


    @Subscribe
    public void listenForAvaChange(CurrentUserAvaEvent event) {
        CurrentUserInfo currentUserInfo = UserInfoStorage.getCurrentUser();
        if (currentUserInfo != null) {
            bigAva.loadAvatar(currentUserInfo, avaCallback);
        }
    }

    /**
     * Inflates a caption-and-value row, fills it once from the current user and appends it to
     * dataRoot. The map gets the value TextView rather than the row, while the row carries the
     * DataType tag that onClick reads.
     */
    private View addHorizontalDataView(LayoutInflater inflater, DataType dataType) {
        View v = inflater.inflate(R.layout.profile_data_horizontal, dataRoot, false);
        ((TextView) v.findViewById(R.id.profile_data_caption)).setText(L10n.translate(dataType.captionKey));
        TextView dataTextView = (TextView) v.findViewById(R.id.profile_data);
        String value = dataType.wrapper.getValue(getCurrentUserInfo(), getActivity());
        dataTextView.setText(value);
        v.setTag(dataType);
        dataViews.put(dataType, dataTextView);

        dataRoot.addView(v);
        return v;
    }


    /**
     * Builds the same row and puts the given click listener on the whole of it.
     */
    private void addClickableHorizontalDataView(LayoutInflater inflater, DataType dataType, View.OnClickListener onClickListener) {
        View v = addHorizontalDataView(inflater, dataType);
        v.setOnClickListener(onClickListener);
    }


    private void addDataView(LayoutInflater inflater, DataType dataType, View.OnClickListener onClickListener) {
        // Picks the horizontal or vertical layout from the enum's viewType.
        int layout = dataType.viewType == ProfileDataFragment.ViewType.HORIZONTAL ? R.layout.profile_data_horizontal : R.layout.profile_data_vertical;
        View v = inflater.inflate(layout, dataRoot, false);
        ((TextView) v.findViewById(R.id.profile_data_caption)).setText(L10n.translate(dataType.captionKey));
        TextView dataTextView = (TextView) v.findViewById(R.id.profile_data);

        String value = dataType.wrapper.getValue(getCurrentUserInfo(), getActivity());
        // A non-empty value on a row with smiles is rendered by MessageBuilder with SMILES. An
        // empty value, or any value on a row without smiles, is set as is.
        if (!TextUtils.isEmpty(value) && dataType.smiles) {
            dataTextView.setText(MessageBuilder.build(getActivity(), value, MessageBuilder.BuildType.SMILES));
        } else {
            dataTextView.setText(value);
        }
        v.setOnClickListener(onClickListener);
        v.setTag(dataType);

        // The whole row goes into the map, so refreshDataViews can reach its plus image.
        dataViews.put(dataType, v);
        dataRoot.addView(v);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes on every start, so edits made in FullScreenEdit or elsewhere show once the
        // user comes back.
        refreshData();
    }

    /**
     * Redraws the votes, status, gifts, every data row and the badge. Here the badge load is
     * forced.
     */
    private void refreshData() {
        voteViewsHolder.updateVotes(userInfo);
        updateStatus();
        presentViewsHolder.refresh();
        refreshDataViews();
        loadBadges(true);
    }

    private void updateStatus() {
        CharSequence status = MessageBuilder.build(getActivity(), userInfo.getFirstName(), MessageBuilder.BuildType.SMILES);
        statusView.setText(status);
    }

    /**
     * Re-reads each row's value from the current user. A value hides the row's plus image, if it
     * has one, and applies smiles where the row allows them. An empty value shows the plus image.
     * Where the stored view has no plus image, as with horizontal rows whose entry is the
     * TextView, it shows the translated "downloading" text instead.
     */
    private void refreshDataViews() {
        for (Map.Entry<DataType, View> entry : dataViews.entrySet()) {
            DataType type = entry.getKey();
            View view = entry.getValue();

            String value = type.wrapper.getValue(getCurrentUserInfo(), getActivity());
            View plusView = view.findViewById(R.id.profile_edit_image);
            TextView dataTextView = (TextView) view.findViewById(R.id.profile_data);
            CharSequence text = value;
            if (!TextUtils.isEmpty(value)) {
                dataTextView.setVisibility(View.VISIBLE);
                if (plusView != null) plusView.setVisibility(View.GONE);
                if (type.smiles) {
                    text = MessageBuilder.build(getActivity(), value, MessageBuilder.BuildType.SMILES);
                }
            } else {
                if (plusView != null) {
                    plusView.setVisibility(View.VISIBLE);
                } else {
                    text = L10n.translate("downloading");
                }
            }
            dataTextView.setText(text);
        }
    }


    /**
     * Read from UserInfoStorage on every call rather than cached, so each redraw uses the user
     * stored at that moment.
     */
    final CurrentUserInfo getCurrentUserInfo() {
        return UserInfoStorage.getCurrentUser();
    }

    @Subscribe
    public void handleUserProfileLoad(CurrentUserInfo currentUserInfo) {
        System.out.println();
    }

    /** The own profile's answer (UserProfileCommand) came: its rows show what it brought. */
    @Subscribe
    public void updateUserInfo(UserInfoEvent event) {
        // Events for any other user are ignored.
        if (event.isForUser(getCurrentUserInfo().getId())) {
            refreshDataViews();
        }
    }

    /* Интерфейс View.OnClickListener */
    @Override
    public void onClick(final View view) {
        // The statistic label starts as "myProfile.direct." and gains a suffix: the lowercased
        // DataType name for a tagged row, or ava, status or votes by view id. Example: the
        // birthday row logs "myProfile.direct.birthday".
        StringBuilder clickLabel = new StringBuilder("myProfile.");
        clickLabel.append("direct.");
        Object tag = view.getTag();
        // Rows carry their DataType as tag. The avatar, status and votes views have none and fall
        // through to the id switch below.
        if (tag != null && tag instanceof DataType) {
            final DataType dataType = (DataType) tag;
            switch (dataType) {
                case BALANCE:
                    BillingUtils.showWallet(getActivity(), "myProfile");
                    break;
                case MEETINGS: {
                    InfoDialog infoDialog = new InfoDialog();
                    infoDialog.setText("profile_popup_meetings_text")
                            .setCaption("profile_meetings")
                            .showDialog(getActivity());
                    break;
                }
                case RELATIONS:
                    // The relation texts depend on the user's sex, so the list is rebuilt from
                    // isMale on every click.
                    Map<Integer, String> relations = UserInfoResources.getTexts(userInfo.isMale());
                    ListDialog.DialogItem[] relationItems = new ListDialog.DialogItem[relations.size()];
                    int index = 0;
                    for (Map.Entry<Integer, String> entry : relations.entrySet()) {
                        relationItems[index++] = new ListDialog.DialogItem(entry.getKey(), entry.getValue());
                    }
                    ListDialog relationSelector = new ListDialog()
                            .setCaption("profile_relations")
                            .setItems(relationItems)
                            .setOnItemSelectedListener(new ListDialog.OnItemSelected() {
                                @Override
                                public void onItemSelected(ListDialog.DialogItem item) {
                                    int type = userInfo.getStatusId();
                                    int newType = item.getPosition();
                                    // Only a choice that differs from the stored status id is
                                    // written and resent through refreshProfileData.
                                    if (type != newType) {
                                        userInfo.setStatusId(newType);
                                        refreshProfileData();
                                    }
                                }
                            });
                    relationSelector.showDialog(getActivity());
                    break;
                case SEX:
                    String[] sexNames = UserInfoResources.getSexOptions();
                    ListDialog.DialogItem[] sexItems = ListDialog.DialogItem.fromStrings(sexNames);
                    ListDialog sexSelector = new ListDialog()
                            .setCaption("profile_sex")
                            .setItems(sexItems)
                            .setOnItemSelectedListener(new ListDialog.OnItemSelected() {
                                @Override
                                public void onItemSelected(ListDialog.DialogItem item) {
                                    // The current sex is encoded as 1 for male and 0 for female
                                    // and compared with the chosen position, so position 0 is
                                    // written as "f" and any other as "m". On a change, the status
                                    // id goes through swapStatusCode, the profile is resent and
                                    // the message templates are reloaded.
                                    int oldState = userInfo.isMale() ? 1 : 0;
                                    int newState = item.getPosition();
                                    if (oldState != newState) {
                                        userInfo.setSex(newState == 0 ? "f" : "m");
                                        userInfo.setStatusId(UserInfoResources.swapStatusCode(userInfo.getStatusId()));
                                        refreshProfileData();
                                        hardcodedMessages.loadTemplates();
                                    }
                                }
                            });
                    sexSelector.showDialog(getActivity());
                    break;
                case BIRTHDAY:
                    // Calendar.roll on YEAR shifts only the year. The allowed range therefore runs
                    // from 100 years ago to 14 years ago, on today's month and day.
                    Calendar min = Calendar.getInstance();
                    min.roll(Calendar.YEAR, -100);

                    Calendar max = Calendar.getInstance();
                    max.roll(Calendar.YEAR, -14);

                    DateEditDialog selector = new DateEditDialog()
                            .setCaption(dataType.captionKey)
                            .setDateRange(min, max)
                            .setDate(userInfo.getBirthday())
                            .setOnDateChangedListener(new DateEditDialog.OnDateChanged() {
                                @Override
                                public void onDateChanged(Calendar newDate) {
                                    userInfo.setBirthdayMillis(newDate.getTimeInMillis());
                                    refreshProfileData();
                                }
                            });
                    selector.showDialog(getActivity());
                    break;
                case NAME:
                case SURNAME:
                case CITY:
                case INTERESTS:
                    // Opens a text dialog filled with the current value and limited to the enum's
                    // min and max length. Only an accepted edit (isOk) is written through the
                    // row's wrapper and resent.
                    new EditTextDialog()
                            .setInputType(dataType.multiline
                                    ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE)
                            .setNeedSmiles(dataType.smiles)
                            .setText(dataType.wrapper.getValue(getCurrentUserInfo(), getActivity()))
                            .setCaption(dataType.captionKey)
                            .setHint(dataType.hintKey)
                            .setLengthLimits(dataType.minLength, dataType.maxLength)
                            .setOnTextEditedListener(new EditTextDialog.OnTextEdited() {
                                @Override
                                public void onTextEdited(String newText, boolean isOk) {
                                    if (isOk) {
                                        dataType.wrapper.setValue(getCurrentUserInfo(), newText);
                                        refreshProfileData();
                                    }
                                }
                            })
                            .showDialog(getActivity());
                    break;
                case NICK:
                    // Nick and about are edited in the separate FullScreenEdit screen, and their
                    // rows pick up the change on a later refresh.
                    FullScreenEdit.start(getActivity(), FullScreenEdit.EditedFiled.NICK);
                    break;
                case ABOUT:
                    FullScreenEdit.start(getActivity(), FullScreenEdit.EditedFiled.ABOUT);
                    break;
                default:
                    break;
            }
            clickLabel.append(dataType.name().toLowerCase(Locale.ROOT));
        }

        // The id switch runs for every click, after the tag check above.
        switch (view.getId()) {
            case R.id.profile_big_ava:
            case R.id.ava_window:
                CurrentUserAvaManager.showAvatarMenu(getActivity());
                clickLabel.append("ava");
                break;
            case R.id.profile_status:
                FullScreenEdit.start(getActivity(), FullScreenEdit.EditedFiled.STATUS);
                clickLabel.append("status");
                break;
            case R.id.votes:
                InfoDialog infoDialog = new InfoDialog();
                infoDialog.setText("profile_popup_votes_text")
                        .setCaption("profile_votes")
                        .showDialog(getActivity());
                clickLabel.append("votes");
                break;
        }

        // Logged for every click. When neither switch matched, the label ends at "direct.".
        Statistics.logStat("user.action", clickLabel.toString());
    }

    /**
     * Sends the edited CurrentUserInfo first, then redraws all rows from it. Each dialog above
     * that changes a field ends here.
     */
    final void refreshProfileData() {
        getCurrentUserInfo().sendUserInfo();
        refreshDataViews();
    }

    /**
     * Scrolls so the votes row sits just below the action bar, once the next pre-draw has laid it
     * out. The listener removes itself after one run and returns true so that frame still draws.
     * Example: a votes top of 900 and a bar height of 120 scroll to 780.
     */
    public void scrollToProfileDataOnLayout() {
        final View view = getView();
        MyAnimationUtils.addPreDrawListener(view, new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                final int top = voteViewsHolder.votes.getTop();
                final int actionBarShadowHeight = getProfileActivity2().getSupportActionBar().getHeight();
                scrollView.scrollTo(0, top - actionBarShadowHeight);
                MyAnimationUtils.removePreDrawListener(view, this);
                return true;
            }
        });
    }

    /**
     * Defines one entry per profile row: caption and hint keys, whether smiles are drawn, length
     * limits for editing, layout type, and a wrapper. The wrapper reads the value from
     * CurrentUserInfo and, for editable rows, writes it back.
     */
    static enum DataType {
        /**
         * Read-only rows use SimpleDataWrapper, whose setValue does nothing. The balance is the
         * user's money as a plain decimal, so 250 becomes "250".
         */
        BALANCE("profile_wallet", new SimpleDataWrapper() {
            @Override
            public String getValue(CurrentUserInfo currentUserInfo, Context context) {
                return String.format("%d", currentUserInfo.getMoney());
            }
        }),
        /**
         * The arguments run smiles, maxLength, minLength, so a nick allows smiles and 3 to 15
         * characters.
         */
        NICK(true, 15, 3, ProfileDataFragment.ViewType.HORIZONTAL, "profile_nick", "profile_nick_hint", new DataWrapper() {
            @Override
            public String getValue(CurrentUserInfo currentUserInfo, Context context) {
                return currentUserInfo.getNick();
            }

            @Override
            public void setValue(CurrentUserInfo currentUserInfo, String value) {
                currentUserInfo.setNick(value);
            }
        }),
        NAME(false, 15, 0, ProfileDataFragment.ViewType.HORIZONTAL, "profile_name", "profile_name_hint", new DataWrapper() {
            @Override
            public String getValue(CurrentUserInfo currentUserInfo, Context context) {
                return currentUserInfo.getName();
            }

            @Override
            public void setValue(CurrentUserInfo currentUserInfo, String value) {
                currentUserInfo.setName(value);
            }
        }),
        SURNAME(false, 15, 0, ProfileDataFragment.ViewType.HORIZONTAL, "profile_surname", "profile_surname_hint", new DataWrapper() {
            @Override
            public String getValue(CurrentUserInfo currentUserInfo, Context context) {
                return currentUserInfo.getSurname();
            }

            @Override
            public void setValue(CurrentUserInfo currentUserInfo, String value) {
                currentUserInfo.setSurname(value);
            }
        }),
        REGION("profile_region", new SimpleDataWrapper() {
            @Override
            public String getValue(CurrentUserInfo currentUserInfo, Context context) {
                return currentUserInfo.getRegionName2(true);
            }
        }),
        CITY(false, 25, 1, ProfileDataFragment.ViewType.HORIZONTAL, "profile_city", "profile_city_hint", new DataWrapper() {
            @Override
            public String getValue(CurrentUserInfo currentUserInfo, Context context) {
                return currentUserInfo.getBirthdayString();
            }

            @Override
            public void setValue(CurrentUserInfo currentUserInfo, String value) {
                currentUserInfo.setBirthdayString(value);
            }
        }),
        BIRTHDAY("profile_birthday", new SimpleDataWrapper() {
            @Override
            public String getValue(CurrentUserInfo currentUserInfo, Context context) {
                return StringUtils.formatDayMonth(currentUserInfo.getBirthday());
            }
        }),
        SEX("profile_sex", new SimpleDataWrapper() {
            @Override
            public String getValue(CurrentUserInfo currentUserInfo, Context context) {
                return currentUserInfo.getSexLabel();
            }
        }),
        RELATIONS("profile_relations", new SimpleDataWrapper() {
            @Override
            public String getValue(CurrentUserInfo currentUserInfo, Context context) {
                return currentUserInfo.getStatusLabel();
            }
        }),
        MEETINGS("profile_meetings", new SimpleDataWrapper() {
            @Override
            public String getValue(CurrentUserInfo currentUserInfo, Context context) {
                return String.format("%d", currentUserInfo.getLevel());
            }
        }),
        REGISTER("profile_register", new SimpleDataWrapper() {
            @Override
            public String getValue(CurrentUserInfo currentUserInfo, Context context) {
                return ProfileDataFragment.formatRegisterDate(currentUserInfo.getAvatarId());
            }
        }),
        /**
         * ABOUT and INTERESTS use the eight-argument constructor with multiline false and the
         * vertical layout. The other editable rows keep multiline true.
         */
        ABOUT(true, 500, 0, ProfileDataFragment.ViewType.VERTICAL, "profile_about", "profile_about_hint", false, new DataWrapper() {
            @Override
            public String getValue(CurrentUserInfo currentUserInfo, Context context) {
                return currentUserInfo.getStatusText();
            }

            @Override
            public void setValue(CurrentUserInfo currentUserInfo, String value) {
                currentUserInfo.setStatusText(value);
            }
        }),
        INTERESTS(false, 500, 0, ProfileDataFragment.ViewType.VERTICAL, "profile_interests", "profile_interests_hint", false, new DataWrapper() {
            @Override
            public String getValue(CurrentUserInfo currentUserInfo, Context context) {
                return currentUserInfo.getCity();
            }

            @Override
            public void setValue(CurrentUserInfo currentUserInfo, String value) {
                currentUserInfo.setCity(value);
            }
        });

        final MyProfileDataFragment.DataWrapper wrapper;
        final boolean smiles;
        final int maxLength;
        final int minLength;
        final ProfileDataFragment.ViewType viewType;
        final String captionKey;
        final String hintKey;
        final boolean multiline;

        /**
         * Sets defaults for read-only rows: no smiles, zero length limits, horizontal layout,
         * empty hint and multiline true.
         */
        private DataType(String captionKey, MyProfileDataFragment.DataWrapper wrapper) {
            this.wrapper = wrapper;
            this.smiles = false;
            this.maxLength = 0;
            this.minLength = 0;
            this.viewType = ProfileDataFragment.ViewType.HORIZONTAL;
            this.captionKey = captionKey;
            this.hintKey = "";
            this.multiline = true;
        }

        /**
         * Editable rows that give no explicit multiline get true.
         */
        private DataType(boolean smiles, int maxLength, int minLength, ProfileDataFragment.ViewType viewType, String captionKey, String hintKey, MyProfileDataFragment.DataWrapper wrapper) {
            this(smiles, maxLength, minLength, viewType, captionKey, hintKey, true, wrapper);
        }

        private DataType(boolean smiles, int maxLength, int minLength, ProfileDataFragment.ViewType viewType, String captionKey, String hintKey, boolean multiline, MyProfileDataFragment.DataWrapper wrapper) {
            this.wrapper = wrapper;
            this.smiles = smiles;
            this.maxLength = maxLength;
            this.minLength = minLength;
            this.viewType = viewType;
            this.captionKey = captionKey;
            this.hintKey = hintKey;
            this.multiline = multiline;
        }
    }

    /**
     * Hears the server's answer to an uploaded photo chunk (NewPhotoCommand): its data, the photo's
     * id first.
     */
    public interface ICommandParsedListener {
        void onSuccessUploadChunk(Object... data);
    }

    /**
     * Reads a row's display value and writes an edited one back into the user object. Every caller
     * here passes the activity as the Context.
     */
    static interface DataWrapper {
        String getValue(CurrentUserInfo currentUserInfo, Context context);

        void setValue(CurrentUserInfo currentUserInfo, String value);
    }

    /**
     * Base for read-only rows. setValue is a no-op, so each subclass only has to supply getValue.
     */
    static abstract class SimpleDataWrapper implements MyProfileDataFragment.DataWrapper {
        @Override
        public void setValue(CurrentUserInfo currentUserInfo, String value) {
        }
    }

}

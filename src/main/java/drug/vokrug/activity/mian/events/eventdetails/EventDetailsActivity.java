/*
 * Shows a single feed event with its comment list and, when the config allows, an input panel for
 * new comments. onCreate injects the navigators, reads the event id from the intent and clears the
 * comment notifications and this event's like notification. It then takes the event from the local
 * EventsComponent, or asks the server for it when it is not there. Once the event exists, setup
 * sets the action bar title, setupEventForFragment adds or finds the comment fragment, and
 * setupMessagePanel wires the send button. A sent comment is added straight into the fragment's
 * data, and the event's counter is updated from the reply. The options menu depends on whether the
 * event's author is the current user.
 */
package drug.vokrug.activity.mian.events.eventdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import drug.vokrug.InputParams;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.ThreadingUtils;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.activity.mian.events.EventsConfig;
import drug.vokrug.activity.mian.friends.PopupMenuHelper;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.notifications.push.domain.NotificationTypes;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventComment;
import drug.vokrug.objects.system.EventFactory;
import drug.vokrug.objects.system.events.ContentPostEvent;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.command.GetEventByIdCommand;
import drug.vokrug.system.command.SendEventCommentCommand;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.uikit.widget.keyboard.KeyboardActionHandlerEmoticon;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished;

import java.util.Collections;
import java.util.HashSet;

import javax.inject.Inject;

import kotlin.Unit;

public class EventDetailsActivity extends UpdateableActivity {
    public static final int EMPTY_TEXT_CODE = 1;
    /**
     * Result code in the first element of the send-comment reply that means the comment was
     * accepted.
     */
    public static final int SUCCESS_CODE = 3;
    private static final String TAG = "EventDetailsActivity";
    private static final String EVENT_ID = "EventId";

    /**
     * The id travels as a long extra under EVENT_ID, and onCreate reads it back as a boxed Long.
     */
    public static void start(Context context, long eventId) {
        Intent intent = new Intent(context, EventDetailsActivity.class);
        intent.putExtra(EVENT_ID, eventId);
        context.startActivity(intent);
    }

    @Inject
    IGiftsNavigator giftNavigator;
    @Inject
    IBillingNavigator billingNavigator;

    /**
     * Stays null until it is found locally or loaded from the server, so setup, setupMessagePanel
     * and the options menu each check it first.
     */
    Event event;
    EventCommentListFragment eventCommentListFragment;
    long eventId;
    private MessagePanel messagePanel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Without the user UI component the activity cannot be injected. It still has to call
        // super.onCreate, but passes null so no saved state is restored, and then goes back to the
        // launcher.
        UserUiComponent userUiComponent = Components.getUserUiComponent();
        if (userUiComponent == null) {
            super.onCreate(null);
            ActivityHelperKt.returnToLauncher(this);
            return;
        }
        // Injection runs before super.onCreate, so giftNavigator and billingNavigator are set
        // before any base-class or fragment code can reach them.
        userUiComponent.inject(this);
        super.onCreate(savedInstanceState);
        eventId = (Long) getIntent().getSerializableExtra(EVENT_ID);
        setContentView(R.layout.activity_event_details);

        messagePanel = findViewById(fr.im.R.id.message_panel);
        event = EventsComponent.get().getEventByServerId(eventId);

        // Clears every comment notification, but only the like notification that belongs to this
        // event id.
        Components.getNotificationsAppScopeUseCases().removeNotifications(NotificationTypes.NEWS_COMMENT);
        Components.getNotificationsAppScopeUseCases().removeNotification(NotificationTypes.NEWS_CONTENT_LIKE, eventId);

        if (event == null) {
            // The reply handler switches to the UI thread before touching views. It does nothing
            // if the activity was destroyed in the meantime or the user storage is gone.
            new GetEventByIdCommand(eventId).send(new OptionalOnCommandParseFinished() {

                @Override
                public void onParseFinished(long cid, final Object[] data) {
                    ThreadingUtils.runOnUIThread(() -> {
                        if (!isDestroyedSupport()) {
                            UsersRepository userStorage = Components.getUserStorageComponent();
                            if (userStorage != null) {
                                event = EventFactory.getEvent(data[0], userStorage);
                                setup();
                                // A null savedInstanceState means a first creation: a new fragment
                                // is added. After recreation, the fragment restored by the
                                // fragment manager is looked up instead.
                                setupEventForFragment(event, savedInstanceState == null);
                                setupMessagePanel();
                                // The menu was built while the event was still missing.
                                invalidateOptionsMenu();
                            }
                        }
                    });
                }

            });
        }
        else {
            setup();
            setupEventForFragment(event, savedInstanceState == null);
            setupMessagePanel();
        }

        // The vote result stream is tied to onCreateSubscriptions, so it lives as long as the
        // activity's other subscriptions.
        onCreateSubscriptions.add(billingNavigator.getSendVoteResult(this, TAG).subscribe());
    }

    private void setup() {
        if (event == null) {
            return;
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title stays empty for any event that is not a ContentPostEvent, and for content
            // types other than TEXT and IMAGE.
            String title = "";
            if (event instanceof ContentPostEvent) {
                ContentPostEvent eventContent = (ContentPostEvent) event;
                switch (eventContent.getContentType()) {
                    case TEXT:
                        title = L10n.localize("publications_title");
                        break;
                    case IMAGE:
                        title = L10n.localize("label_photo");
                        break;
                }
            }
            actionBar.setTitle(title);
        }
    }

    private void setupEventForFragment(Event event, boolean firstTime) {
        if (firstTime) {
            eventCommentListFragment = EventCommentListFragment.create(eventId);
            // commitAllowingStateLoss keeps the commit from throwing when it runs from the server
            // callback after the activity state was saved.
            getSupportFragmentManager().beginTransaction().add(R.id.event_comment_list_area, eventCommentListFragment).commitAllowingStateLoss();
        } else {
            eventCommentListFragment = (EventCommentListFragment) getSupportFragmentManager().findFragmentById(R.id.event_comment_list_area);
        }
        // The lookup can return null if no fragment was restored in that area, and the event may
        // still be missing, so setEvent runs only when both exist.
        if (eventCommentListFragment != null && event != null) {
            eventCommentListFragment.setEvent(event);
        }
    }

    private void setupMessagePanel() {
        EventsConfig eventsConfig = EventsConfig.parseFromConfig();

        // The panel is shown only when both the event is known and the v2EnableEventComments
        // config flag is on; otherwise it is hidden.
        if (event != null && eventsConfig.v2EnableEventComments) {
            messagePanel.setVisibility(View.VISIBLE);
            HashSet<Integer> symbols = Components.getSymbolFilterUseCases().getWhiteList(ISymbolFilterUseCases.UsageCase.MESSAGE);
            messagePanel.setParams(InputParams.MULTILINE_TEXT, symbols, 1, 140, 4, null, null, true, true, true);
            messagePanel.setHint(L10n.localize("message_hint"));
            messagePanel.addKeyboardAction(new KeyboardActionHandlerEmoticon(messagePanel, Components.getSmilesComponent()),
                    R.drawable.ic_kb_emoticon, null);
            // Only send-button clicks pass the filter. Each click sends the typed text for this
            // eventId as a separate SendEventCommentCommand.
            onCreateSubscriptions.add(messagePanel.getEventFlow()
                    .filter(pair -> pair.getFirst() == MessagePanel.MessagePanelEvent.SEND_BUTTON_CLICK)
                    .subscribe(pair -> {
                                String text = pair.getSecond();
                                new SendEventCommentCommand(eventId, text).send(new OptionalOnCommandParseFinished() {

                                    @Override
                                    public void onParseFinished(long cid, final Object[] data) {
                                        super.onParseFinished(cid, data);
                                        // The reply holds the result code as a Long in data[0],
                                        // then the new comment id in data[1] and the event's new
                                        // comment total in data[2].
                                        int succesCode = (int) (long) (Long) data[0];
                                        if (succesCode == SUCCESS_CODE) {
                                            Long commentId = (Long) data[1];
                                            Long eventCommentsCount = (Long) data[2];
                                            UserInfo currentUser = Components.getCurrentUser();
                                            if (currentUser != null) {
                                                // The comment is built locally from the server time,
                                                // the current user's id and the sent text. It is
                                                // added to the data provider without a new query,
                                                // and then the list scrolls to its beginning.
                                                eventCommentListFragment.getDataProvider().addNonqueryData(
                                                        Collections.singletonList(
                                                                new EventComment(eventId, commentId, Components.getIDateTimeUseCases().getServerTime(),
                                                                        currentUser.getUserId(), text)
                                                        )
                                                );
                                                ThreadingUtils.runOnUIThread(()->eventCommentListFragment.scrollToBegin());
                                                // The counter is set on the event here, and the
                                                // fragment is then given the updated event on the UI
                                                // thread.
                                                event.setCommentsCounter(eventCommentsCount);
                                                // the event's card above the comments shows it
                                                ThreadingUtils.runOnUIThread(() -> eventCommentListFragment.setEvent(event));
                                            }
                                        }
                                    }

                                    @Override
                                    public void serverError(long errorCode) {
                                        // Only error code 5 shows a toast; any other server error
                                        // is ignored here.
                                        if ((int) errorCode == 5) {
                                            ThreadingUtils.runOnUIThread(() ->
                                                    DialogBuilder.showToastShort("user_post_error_not_exist"));
                                        }
                                    }
                                });

                            }, CrashCollector::logException)
            );
        } else {
            messagePanel.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateLocalizedOptionsMenu(Menu menu) {
        // The menu stays empty until the event and its author's user info are known. The load
        // callback calls invalidateOptionsMenu so the menu is built again once they are.
        if (event == null) {
            return false;
        }
        UsersRepository userStorage = Components.getUserStorageComponent();
        if (userStorage == null) {
            return false;
        }
        UserInfo user = userStorage.getUser(event.getUserId());
        if (user == null || user.getUserId() == null) {
            return false;
        }

        PopupMenuHelper popupMenuHelper = new PopupMenuHelper(menu, user.getUserId(), "event_details",
                this, "Events", giftNavigator, this::sendVote);
        // The author gets a delete action, and anyone else gets notification toggle and hide
        // actions. Delete and hide both close the activity through finish.
        if (userStorage.isCurrentUser(user.getUserId())) {
            popupMenuHelper.createEventActionDelete(event, "NewsPostDetails", this::finish);
        } else {
            popupMenuHelper.createEventActionToggleNotifications(user);
            popupMenuHelper.createEventActionHide(event, "NewsPostDetails", this::finish);
        }

        return super.onCreateLocalizedOptionsMenu(menu);
    }

    /**
     * Returns Unit so it fits the Kotlin function type that PopupMenuHelper takes as its vote
     * callback.
     */
    Unit sendVote(Long userId, String source) {
        onCreateSubscriptions.add(billingNavigator.sendVote(this, TAG, userId, true, source).subscribe());
        return Unit.INSTANCE;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Both the title item and the home (up) button close the activity.
            case android.R.id.title:
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

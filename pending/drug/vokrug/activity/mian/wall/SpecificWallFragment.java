/*
 * Shows one region's wall: a paged list of wall messages seeded from WallMessagesStorage, plus
 * either a paid message panel or, for forced regions, a floating button that opens a paid template
 * picker. The region id arrives in the arguments and selects the stored messages, the billing
 * service and the server page requests. Older messages are fetched in pages when the list reaches
 * its end, until the server reports there are no more. The storage is given the list updater in
 * onViewCreated and has it removed in onDestroyView, so new items reach the list only while the
 * view exists.
 */
package drug.vokrug.activity.mian.wall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Views;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.activity.IScrollable;
import drug.vokrug.activity.mian.FloatingActionButton;
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate;
import drug.vokrug.activity.moderation.ModerationActivity;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.events.WallBlockedEvent;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.RegionInfo;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.WallMessagesStorage;
import drug.vokrug.system.command.LiveListCommand;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.OnSendText;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.DownloadingView;
import drug.vokrug.views.MessagePanel;
import drug.vokrug.views.endless.EndlessListListener;
import drug.vokrug.views.endless.EndlessListView;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu;
import drug.vokrug.widget.SmoothDataUpdater;

import fr.im.R;

import java.util.ArrayList;

public class SpecificWallFragment extends PageFragment implements IScrollable, OnSendText, OrangeMenu.Closable {

    private static final String ARG_REGION_ID = "SpecificWallFragment.ARG_REGION_ID";
    String logTag;
    Handler handler;
    /**
     * Starts false and is set only from server page responses; once true, no further pages are
     * requested and the footer stays hidden, even if the view is recreated.
     */
    boolean endReached;
    private String regionId;
    private WallAdapter adapter;
    MessagePanel messagePanel;
    EndlessListView list;
    TextView messageBlocker;
    FloatingActionButton floatingButton;
    DownloadingView downloadingView;
    private SmoothDataUpdater<LiveChatItem> dataUpdater;
    private CurrentUserInfo currentUser;
    private OrangeMenu.CommonItemClickListener itemClickListener;
    private boolean forcedRegion;
    /**
     * Long-pressing a text message copies its text to the clipboard and consumes the press; any
     * other row returns false so normal long-click handling continues.
     */
    private AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            Object tag = view.getTag();
            if (tag instanceof BaseViewHolder) {
                BaseViewHolder viewHolder = (BaseViewHolder) tag;
                LiveChatItem item = (LiveChatItem) viewHolder.getData();
                LiveTemplate.Param param = item.getParam();
                if (param instanceof LiveTemplate.Text) {
                    Utils.copyToClipboard(getActivity(), ((LiveTemplate.Text) param).text);
                    return true;
                }
            }
            return false;
        }
    };

    public SpecificWallFragment() {
        super();
    }

    /**
     * required args are: ARG_REGION_ID
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current user is read before super.onCreate and is needed below to decide whether
        // this region is forced.
        currentUser = ClientCore.getInstance().getComponent(UserStorageComponent.class).getCurrentUser();
        // The Handler binds to the looper of the thread running onCreate, so server callbacks
        // posted through it update views on that thread.
        handler = new Handler();
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A fragment created without the region id fails here at once, not later on a null region.
        if (args == null || !args.containsKey(ARG_REGION_ID)) {
            throw new NullPointerException("regionId == null, args hasn't been passed to the SpecificWallFragment ");
        }

        regionId = args.getString(ARG_REGION_ID);
        // Forced regions hide the text panel and let users post only templates through the
        // floating button.
        forcedRegion = currentUser.isForcedRegion(regionId);

        Assert.assertNotNull((Object) regionId);


        logTag = "SpecificWallFragment - " + regionId;

        // The adapter starts with whatever messages the storage already holds for this region, so
        // the list is not empty while waiting for the server.
        ArrayList<LiveChatItem> initialValues = WallMessagesStorage.getInstance().getItems(regionId);
        adapter = new WallAdapter(getActivity(), initialValues);
        itemClickListener = new OrangeMenu.CommonItemClickListener(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_specific_wall, container, false);

        Views.inject(this, layout);

        // Only non-forced regions accept typed messages, so only they receive the send listener
        // and the rules snack bar.
        if (!forcedRegion) {
            messagePanel.setOnSendListener(this);
            showWallSnack();
        } else {
            messagePanel.setVisibility(View.GONE);
        }

        dataUpdater = SmoothDataUpdater.create(adapter, list);
        downloadingView = (DownloadingView) inflater.inflate(R.layout.view_downloading, list, false);
        // The downloading footer stays visible while more pages may exist and is hidden once the
        // server reports the end.
        list.addFooterView(downloadingView, null, true);
        return layout;
    }

    private void showWallSnack() {
        // The snack bar appears only when the config flag is on; its button opens the moderation
        // screen limited to wall rules.
        if (Config.SPECIFIC_WALL_SHOW_SNACK.asBoolean()) {
            messagePanel.showSnackBar("moderation3_snack_title", "moderation3_snack_button", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getActivity(), ModerationActivity.class);
                    i.putExtra("wall rules only", true);
                    startActivity(i);
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        list.setAdapter(adapter);
        OrangeMenu.ScrollListener scrollListener = new OrangeMenu.ScrollListener(adapter);
        adapter.setMenuItemClickListener(itemClickListener);
        list.setOnItemClickListener(itemClickListener);
        list.setOnItemLongClickListener(longClickListener);
        list.setEndlessListListener(new EndlessListListener() {
            @Override
            public void onEndReached() {
                if (canLoadMore()) {
                    requestNewPortion();
                }
            }
        });
        // Re-applies a finished history to a freshly created footer, since endReached outlives the
        // view.
        if (endReached) {
            downloadingView.hide();
        }
        if (forcedRegion) {
            floatingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTemplatePicker();
                }
            });
        } else {
            floatingButton.attachScrollAndPanel(list, scrollListener, messagePanel);
            refreshBlockedState();
        }

        // From here the storage pushes this region's message changes into the list; onDestroyView
        // undoes it.
        WallMessagesStorage.getInstance().setWatcher(regionId, dataUpdater);
    }

    /**
     * The template price comes from the region's paid service; if none resolves, the picker is not
     * opened at all.
     */
    final void openTemplatePicker() {
        Intent intent = new Intent(getActivity(), SelectMessageActivity.class);
        IPaidService paidService = resolvePaidService();
        if (paidService == null) {
            return;
        }
        intent.putExtra("cost", paidService.getCost());
        // Request code 1 is what onActivityResult matches to read the chosen template.
        startActivityForResult(intent, 1);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    LiveTemplate template = (LiveTemplate) data.getSerializableExtra("msg");
                    Statistics.trackUserAction("specific.wall.template.message." + template.id);
                    // The service is looked up again inside purchaseTemplate, not carried over
                    // from openTemplatePicker.
                    purchaseTemplate(template);
                }
                break;
        }
    }

    private void purchaseTemplate(LiveTemplate template) {
        IPaidService paidService = resolvePaidService();
        WallTemeplatePurchaseExecutor purchaseExecutor = new WallTemeplatePurchaseExecutor(template, regionId);
        BillingUtils.purchaseForService(getActivity(), null, paidService, Statistics.PaymentActions.liveChat, purchaseExecutor, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watcher is removed only while the client core still exists; getCore(false) returns
        // null once it is gone.
        if (ClientCore.getCore(false) != null) {
            WallMessagesStorage.getInstance().removeWatcher(regionId);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any open item menu is closed when the fragment stops, so it is not left open on return.
        adapter.closeMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * this method is based on internal field, set by response callbacks
     */
    public boolean canLoadMore() {
        return !endReached;
    }

    /**
     * Asks the server for the next page older than the earliest stored message; new items arrive
     * through the storage watcher, while this callback only updates the end state and
     * auto-loading.
     */
    final void requestNewPortion() {
        Log.d(logTag, "request new portion");

        Long earliestMessageId = WallMessagesStorage.getInstance().getEarliestMessageId(regionId);
        LiveListCommand liveListCommand = new LiveListCommand(adapter.getPageSize(), regionId, earliestMessageId);

        final long commandId = liveListCommand.getCommandId();
        liveListCommand.send(new OptionalOnCommandParseFinished() {
            @Override
            public void onSuccess(final long commandId, final Object[] objects) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(logTag, "chunk received");
                        Statistics.reportServerReaction("history." + commandId, String.valueOf(commandId));
                        Object result = objects[0];
                        Boolean[] flags = (Boolean[]) result;
                        // The second flag says whether more history exists: false sets endReached
                        // and hides the footer, true re-enables auto-loading for the next end of
                        // the list.
                        endReached = !flags[1];
                        if (endReached) {
                            downloadingView.hide();
                        } else {
                            list.enableAutoLoad();
                        }
                    }
                });
            }

            @Override
            public void onTimeout() {
                // On timeout or error the statistic is closed and auto-loading re-enabled, so
                // reaching the end again retries the same page.
                Statistics.closeServerReaction("history." + commandId, String.valueOf(commandId));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        list.enableAutoLoad();
                    }
                });
            }

            @Override
            public void onError(long reason) {
                Statistics.closeServerReaction("history." + commandId, String.valueOf(commandId));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        list.enableAutoLoad();
                    }
                });
            }
        });
        // The reaction timer opens after send is called; each callback closes or reports it under
        // the same history key.
        Statistics.openServerReaction("history." + commandId, String.valueOf(commandId));
    }

    /**
     * Picks the billing service key: the user's own region uses "6", a known region uses its
     * parent key, region "0" for a default-region user uses "9", otherwise "a". Example: with
     * regionId equal to the user's region key the first test matches and "6" is used, whatever the
     * region lookup returned. The result may be null, which callers treat as a disabled wall.
     */
    private IPaidService resolvePaidService() {
        RegionsComponent regionsComponent = RegionsComponent.get();
        RegionInfo region = regionsComponent.getRegion(regionId);
        CurrentUserInfo currentUserInfo = UserInfoStorage.getCurrentUserInfo();

        String paidServiceName = currentUserInfo.getRegionKey().equals(regionId) ? "6" :
                region != null ? region.getParentKey() :
                currentUserInfo.isDefaultRegion() && "0".equals(regionId) ? "9" :
                "a";

        return Billing.getInstance().getPaidService(paidServiceName);
    }

    private void refreshBlockedState() {

        CurrentUserInfo currentUserInfo = UserInfoStorage.getCurrentUserInfo();
        // With no user info the current visibility of the button and blocker is left unchanged.
        if (currentUserInfo == null) {
            return;
        }

        IPaidService walBillingService = resolvePaidService();
        // No paid service means the wall cannot be posted to: the button is hidden and a disabled
        // notice shown.
        if (walBillingService == null) {
            floatingButton.setVisibility(View.GONE);

            messageBlocker.setText(L10n.translate("live_chat_disabled"));
            messageBlocker.setVisibility(View.VISIBLE);
            return;
        }

        messageBlocker.setText(L10n.translate("live_chat_blocked"));
        messagePanel.setCost(walBillingService.getCost());
        // A user with a delay sees the blocked notice instead of the floating button; otherwise
        // the button is shown and the notice hidden.
        if (currentUserInfo.hasDelay()) {
            floatingButton.setVisibility(View.GONE);
            messageBlocker.setVisibility(View.VISIBLE);
        } else {
            floatingButton.setVisibility(View.VISIBLE);
            messageBlocker.setVisibility(View.GONE);
        }

    }

    /**
     * Scrolls back to the first row; it does nothing before the view is created.
     */
    @Override
    public void refresh() {
        if (list != null) {
            list.setSelection(0);
        }
    }

    @Override
    public boolean close() {
        // Returns true only when an adapter exists and it actually closed a menu, so the caller
        // can tell whether a close was consumed.
        return adapter != null && adapter.closeMenu();
    }

    @Override
    public boolean onSend(String text) {
        // Typed text is not posted directly; it is sold through the region's paid service, with
        // the executor carrying the text and region to post.
        IPaidService walBillingService = resolvePaidService();

        WallMessagePurchaseExecutor purchaseExecutor = new WallMessagePurchaseExecutor(text, regionId);

        getHostContext().getResources().getDrawable(R.drawable.ic_billing_wall);
        BillingUtils.purchaseForService(getActivity(), null, walBillingService, Statistics.PaymentActions.liveChat, purchaseExecutor, null);
        // Returning true reports the send as handled.
        return true;
    }

    /**
     * Otto calls this for each WallBlockedEvent posted while the fragment is registered on the
     * bus, re-evaluating cost and blocked visibility.
     */
    @Subscribe
    public void updateWallBlockedState(WallBlockedEvent event) {
        refreshBlockedState();
    }
}

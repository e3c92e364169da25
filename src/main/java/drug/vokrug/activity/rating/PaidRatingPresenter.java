/*
 * Presenter for the paid rating list. Between onStart and onStop it relays the current user's
 * rating from the data provider to the view on the main thread. actionSelected turns a
 * bottom-sheet choice into navigation, a VIP screen or a purchase dialog. It first turns rating
 * participation on, and it always logs the chosen action.
 */
package drug.vokrug.activity.rating;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.billing.PaidService;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.command.SendSettingToServerCommand;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.utils.payments.BillingUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import mvp.list.ListPresenter;

class PaidRatingPresenter extends ListPresenter<IPaidRatingView, PaidRatingItem> {

    private static final int DEFAULT_SCORE_MULTIPLIER = 1;

    /**
     * Starts as already disposed, so an onStop without a matching onStart is harmless.
     */
    private Disposable currentUserRating = Disposables.disposed();

    public PaidRatingPresenter(PaidRatingDataProvider dataProvider) {
        super(dataProvider);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The replay subject immediately delivers any rating parsed before this subscription.
        currentUserRating = getRatingDataProvider().getCurrentUserRating()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(currentUserRating ->
                    view.setCurrentUserRating(currentUserRating)
                );
    }

    private PaidRatingDataProvider getRatingDataProvider() {
        return (PaidRatingDataProvider) dataProvider;
    }


    @Override
    public void onStop() {
        super.onStop();
        currentUserRating.dispose();
    }

    public void actionSelected(FragmentActivity activity, int actionIndex) {
        // Runs for every action, including the ones that end up doing nothing.
        enableRatingForUser(activity);
        String action;
        switch (actionIndex) {
            case PaidRatingFragment.SEND_GIFT:
                // Gift and vote close the activity with SEARCH_PAGE as the result; the wall
                // message closes it with BROADCAST_PAGE.
                activity.setResult(PaidRatingFragment.SEARCH_PAGE);
                activity.finish();
                action = "gift";
                break;
            case PaidRatingFragment.WALL_MESSAGE:
                activity.setResult(PaidRatingFragment.BROADCAST_PAGE);
                activity.finish();
                action = "feed";
                break;
            case PaidRatingFragment.VOTE:
                activity.setResult(PaidRatingFragment.SEARCH_PAGE);
                activity.finish();
                action = "vote";
                break;
            case PaidRatingFragment.VIP:
                CurrentUserInfo user = Components.getCurrentUser();
                // A missing user counts as non-VIP.
                boolean isVip = user != null && user.getVip() == 1;
                Components.getVipNavigator().launchFromPaidRating(activity, isVip);
                action = "vip";
                break;
            case PaidRatingFragment.BUY:
            // Unknown ids are handled as a purchase.
            default:
                CurrentUserInfo currentUser = Components.getCurrentUser();
                int multiplier = DEFAULT_SCORE_MULTIPLIER;
                // Only VIP users get the configured multiplier; everyone else keeps 1.
                if (currentUser != null && currentUser.getVip() == 1) {
                    PaidRatingConfig config = Config.PAID_RATING.objectFromJson(PaidRatingConfig.class);
                    if (config != null) {
                        multiplier = config.getVipScoreMultiplier();
                    }
                }
                PaidService service = Components.getBilling().getPaidService(PaidService.Type.MEETINGS);
                // Without a MEETINGS service, no dialog opens, yet buy_rating is still logged.
                if (service != null) {
                    PaidRatingConfig config = Config.PAID_RATING.objectFromJson(new PaidRatingConfig());
                    new ConfirmDialog()
                            .setCaption(L10n.localize("paid_rating_purchase"))
                            .setText(L10n.localizePlural("paid_rating_purchase_info", service.getCost(), config.getRatingPurchaseScore() * multiplier))
                            .setNegativeText(L10n.localize("cancel"))
                            .setPositiveText(L10n.localize("purchase"))
                            .setPositiveAction(() -> {
                                BillingUtils.executePaidAction(activity, service, Statistics.PaymentActions.videoStreamLike, new PaidRatingExecutor(), 0L, true, true, "paid_rating");
                                // The refresh is requested right after executePaidAction returns;
                                // it does not wait for the purchase to finish.
                                updateCurrentRating();
                            })
                            .show(activity);

                }
                action = "buy_rating";
                break;
        }
        UnifyStatistics.clientTapPaidRatingBottomSheetAction(action);
    }

    private void updateCurrentRating() {
        getRatingDataProvider().updateRating();
    }

    private void enableRatingForUser(FragmentActivity activity) {
        String RATING = activity.getString(R.string.rating_privacy);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // The preference defaults to on, so it is written and sent to the server only when it is
        // explicitly off.
        if (!preferences.getBoolean(RATING, true)) {
            preferences.edit()
                    .putBoolean(RATING, true)
                    .apply();
            new SendSettingToServerCommand(37, true).send();
        }
    }
}

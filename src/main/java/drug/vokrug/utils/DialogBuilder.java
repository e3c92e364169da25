/*
 * Static helpers that build and show the app's dialogs, progress spinners and toasts, many backed
 * by a small nested Runnable or listener class that carries the call's arguments. Calls that may
 * come from a background thread hand the work to the UI thread through activity.runOnUiThread,
 * ThreadingUtils.runOnMainThread or the shared Handler, and some of these actions check the
 * activity or context again before showing. The info-dialog methods chain down to
 * showInfoDialogWithTitle, and the toast methods chain down to the private showHtmlToast.
 * showProgressDialog stops the core and finishes the activity once a timer dismisses its spinner,
 * while showProgressUntilEvent keeps an event-bus subscriber registered only while its spinner is
 * up. The preference showFreshPref links the familiar dialogs of showStatusMessage to the listener
 * that turns them off.
 */
package drug.vokrug.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.activity.AnalysisContactsResultActivity;
import drug.vokrug.activity.BaseFragmentActivity;
import drug.vokrug.activity.PageFactory;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.business.PresentCategory;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.ActionItem;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.dialog.ConfirmDialog;
import drug.vokrug.utils.dialog.FamiliarDialog;
import drug.vokrug.utils.dialog.IDrawableGetter;
import drug.vokrug.utils.dialog.InfoDialog;
import drug.vokrug.utils.dialog.ListDialog;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.image.PresentsProvider;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.test.Assert;

import fr.im.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Набор всяких диалогов
 *
 */
public final class DialogBuilder {


    /**
     * Shows text in an info dialog with no positive action; see showInfoDialogWithTitle for when
     * it is skipped.
     */
    public static void showInfoDialog(CharSequence text, FragmentActivity activity) {
        showInfoDialogWithAction(text, activity, null);
    }

    /**
     * Same as showInfoDialog, but action is set as the dialog's positive action; action may be
     * null.
     */
    public static void showInfoDialogWithAction(final CharSequence text, final FragmentActivity activity, final Runnable action) {
        showInfoDialogWithTitle(text, null, activity, action);
    }

    /**
     * Shows nothing when activity is null, the core instance is missing or the core is not active.
     * Otherwise ShowInfoDialogAction builds and shows the dialog on the UI thread, so this may be
     * called from any thread. The title argument is passed to setPositiveText.
     */
    public static void showInfoDialogWithTitle(final CharSequence text, final CharSequence title, final FragmentActivity activity, final Runnable action) {
        if (activity != null && ClientCore.getInstance() != null && ClientCore.getInstance().isActive()) {

            activity.runOnUiThread(new ShowInfoDialogAction(action, title, text, activity));

        }
    }

    /**
     * The activity is finished by FinishActivityAction when the dialog's positive action runs. It
     * is not finished at all if the core check in showInfoDialogWithTitle drops the dialog.
     */
    public static void showInfoDialogAndFinish(final String text, final FragmentActivity activity){
        showInfoDialogWithAction(text, activity, new FinishActivityAction(activity));
    }

    /**
     * Passes no cancel listener, so the user cannot cancel the dialog.
     */
    public static ProgressDialog createProgressDialog(Activity activity, CharSequence text){
        return createCancelableProgressDialog(activity, text, null);
    }
    /**
     * With a listener, the dialog keeps its default cancelable state and reports cancels to the
     * listener. With null, the back key and outside taps cannot close it. The dialog is returned
     * unshown.
     */
    public static ProgressDialog createCancelableProgressDialog(Activity activity, CharSequence text, DialogInterface.OnCancelListener cancelListener){
        ProgressDialog progDialog = new ProgressDialog(activity);
        progDialog.setMessage(text);
        if (cancelListener != null) {
            progDialog.setOnCancelListener(cancelListener);
        } else {
            progDialog.setCancelable(false);
        }
        return progDialog;
    }
    /**
     * Shows the exit_progress text while the core stops; see showProgressDialog for the exit
     * sequence.
     */
    public static ProgressDialog createExitProgressDialog(Activity activity){
        return showProgressDialog(activity, L10n.translate("exit_progress"));
    }

    /**
     * Exit sequence: stops the client core, shows the spinner, and after 1000 ms dismisses it from
     * a Timer thread, after which the dismiss listener finishes activity. ClientCore.getInstance()
     * must be non-null here, as stopCore is called on it directly.
     */
    public static ProgressDialog showProgressDialog(Activity activity, String message) {
        final IClientCore coreInstance = ClientCore.getInstance();
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        // Set before show, so the activity is also finished if the dialog is dismissed some other
        // way before the timer fires.
        progressDialog.setOnDismissListener(new FinishOnDismissListener(activity));
        coreInstance.stopCore();
        progressDialog.show();
        final Timer timer = new Timer();
        final TimerTask dismissTask = new DismissDialogTask(progressDialog);
        // The wrapper cancels the Timer in finally, so its background thread ends after this
        // single run even if dismiss throws.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    dismissTask.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 1000);
        return progressDialog;
    }



    /** The search page; quicksearchPos is not used. */
    public static void openSearch(FragmentActivity activity, Rect quicksearchPos) {
        PageFactory.showPage(PageFactory.SEARCH, activity);
    }

    public static void showConfirmDialog(FragmentActivity activity, CharSequence msg, String yesLabel,  String noLabel, ConfirmDialog.OnConfirmed onConfirmed, ConfirmDialog.OnCanceled onCanceled) {
        new ConfirmDialog()
                .setMessage(msg)
                .setPositiveText(yesLabel)
                .setOnConfirmed(onConfirmed)
                .setNegativeText(noLabel)
                .setOnCanceled(onCanceled)
                .showDialog(activity);
    }

    public static void showConfirmDialogText(FragmentActivity activity, String msg,  String yesLabel,  String noLabel, ConfirmDialog.OnConfirmed onConfirmed, ConfirmDialog.OnCanceled onCanceled) {
        new ConfirmDialog()
                .setMessage(msg)
                .setPositiveText(yesLabel)
                .setOnConfirmed(onConfirmed)
                .setNegativeText(noLabel)
                .setOnCanceled(onCanceled)
                .showDialog(activity);	}

    /**
     * Opens the paid-service purchase for a vote on userId. A vote for passes 1 coin with the
     * voteFor action, and a vote against passes 0 coins with the voteAgainst action. The user must
     * be in UserInfoStorage, because its nick is read without a null check.
     */
    public static void showVoteDialog(final FragmentActivity activity, Long userId, boolean vote) {
        int coins = 0;
        String nick = UserInfoStorage.getUser(userId).getNick();

        CharSequence msg;
        drug.vokrug.stats.Statistics.PaymentActions paymentAction;
        int iconResId;
        if (vote) {
            msg = L10n.translateArg("vote_for_service_dialog_text", nick);
            paymentAction = drug.vokrug.stats.Statistics.PaymentActions.voteFor;
            iconResId = R.drawable.ic_like_left;
            coins = 1;
        } else {
            msg = L10n.translateArg("vote_against_service_dialog_text", nick);
            paymentAction = drug.vokrug.stats.Statistics.PaymentActions.voteAgainst;
            iconResId = R.drawable.ic_unlike_right;
        }
        activity.getResources().getDrawable(iconResId);
        // The translated text, which contains the nick, goes through MessageBuilder with SMILES
        // before it is passed to the purchase.
        CharSequence nickText = MessageBuilder.build(activity, msg.toString(), MessageBuilder.BuildType.SMILES);

        // The executor that sends the vote comes from the conversation use cases, built with the
        // fixed arguments "profile", "" and false. The coin count is widened to long.
        BillingUtils.startPaidServicePurchaseWithId(activity, null, "e", nickText, "vote_service_dialog_caption_text", paymentAction, Components.getConversationUseCases().getSendVotePurchaseExecutor(userId, vote, "profile", "", false), (long)coins);
    }

    /**
     * Shows layout in a plain dialog without a title bar. Taps outside do not close it, but the
     * default back-key cancel still works. The shown dialog is returned so the caller can dismiss
     * it.
     */
    public static Dialog showViewDialog(View layout) {
        final Dialog dialog = new Dialog(layout.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Maps a status code msgId and its param to a message. Cases set either base, a translation
     * key, or msg, ready text, and msg wins when both are set. Unknown codes and unmatched params
     * show nothing. For codes 10 to 12 param is unboxed, so it must not be null.
     */
    public static void showStatusMessage(Integer msgId, Integer param, BaseFragmentActivity activity) {
        String base = null;
        CharSequence msg = null;
        // Cast to int before the switch, so the current user must exist even for codes that never
        // use the balance.
        final int balance = (int) UserInfoStorage.getCurrentUser().getBalance();
        switch (msgId) {
            case 10:
                if (param == 3) {
                    base = "alert_dialog_photo_edition_error";
                }
                break;
            // Example: param 0 or below gives the unblocked text, and param 5 gives the counted
            // blocked text for 5.
            case 12:
                if(param <= 0) base = "live_chat_was_unblocked";
                else msg = L10n.translateCount("live_chat_was_blocked_d_time_to_unblock", param);
                break;
            // Param 1 picks the blocked text and 0 the unblocked text; any other value leaves both
            // unset, so nothing is shown.
            case 11:
                if (param == 1) {
                    base = "your_photo_was_blocked";
                    break;
                }
                if (param == 0) {
                    base = "alert_dialog_photo_unblocked_successfully";
                }
                break;
            case 13:
                base = "error_while_paying_with_sms";
                break;
            case 14:
                String balanceText = L10n.translateCount("checkout_payment_success_your_balance_n", balance);
                msg = MessageBuilder.build(activity, balanceText, MessageBuilder.BuildType.TAGS);
                break;
            case 16:
                base = "checkout_payment_will_proccessed";
                break;
            case 15:
                base = "checkout_payment_refund";
                break;
            // With a balance of 0 or below, msg stays the plain translated text. With a balance of
            // 3 it becomes that text, a line break tag and the counted balance, built with TAGS.
            case 17:
                StringBuilder msgBuilder = new StringBuilder();
                msg = L10n.translate("service_payment_success");
                msgBuilder.append(msg);
                if (balance > 0) {
                    msgBuilder.append("<br>");
                    msgBuilder.append(L10n.translateCount("your_balance_n", balance));
                    msg = MessageBuilder.build(activity, msgBuilder.toString(), MessageBuilder.BuildType.TAGS);
                }

                break;
            // Shows a card for each fresh familiar, at most 5, unless
            // ForbidFamiliarDialogsClickListener stored showFreshPref as false; the preference
            // defaults to true. This case never sets msg or base, so no info dialog follows.
            case 18:
                boolean isFreshPref = StaticContext.getInstance().getPreferences().getBoolean("showFreshPref", true);

                if (isFreshPref) {
                    int cnt = 0;
                    for (Long userID : UserInfoStorage.getCurrentUser().getFreshFamiliars()) {
                        cnt++;
                        showFreshFamiliarDialog(UserInfoStorage.getUser(userID), activity);
                        // cnt is raised before the check, so the fifth card is shown and then the
                        // loop stops.
                        if (cnt >= 5) {
                            break;
                        }
                    }

                }
                break;
        }
        if (msg == null && base != null) {
            msg = L10n.translate(base);
        }
        if (msg != null) {
            showInfoDialog(msg, activity);
        }
    }

    /**
     * Builds the finished dialog with a look_at_all button that opens the results. It is shown on
     * the UI thread only if the activity is not yet destroyed. The statistic is logged at once,
     * even if the dialog is later skipped.
     */
    public static void showContactsAnalysisFinished(final BaseFragmentActivity activity) {

        final InfoDialog iDialog = new ContactsAnalyzeFinishedDialog();

        iDialog.setPositiveText("look_at_all");
        iDialog.setPositiveAction(new OpenContactsAnalysisResultAction(activity));

        activity.runOnUiThread(new ShowDialogIfAliveAction(activity, iDialog));
        Statistics.logStat("notifier", "analysis finishedshow");
    }

    /**
     * Returns early for a destroyed activity. user must be non-null, since its id is read.
     */
    public static void showFreshFamiliarDialog(UserInfo user, BaseFragmentActivity activity) {
        if (activity.isDestroyedSupport()) {
            return;
        }
        // The familiar's card (fresh_familiar_info): add, hide, open the profile.
        new FamiliarDialog().setUserId(user.getUserId()).show(activity);
    }

    /**
     * Callable from any thread: ShowPresentCategoryDialogAction builds the list dialog on the main
     * thread.
     */
    public static void showPresentCategoryDialogAsync(final Long userId, final FragmentActivity activity) {
        ThreadingUtils.runOnMainThread(new ShowPresentCategoryDialogAction(userId, activity));
    }

    /**
     * Builds one list item per present category from the presents cache. Each item's id equals its
     * position (0, 1, 2 and so on), and the category is kept as its tag. The dialog stays open
     * when an item is picked and is shown under the tag PresentsChoice.
     */
    static void showPresentCategoryDialog(final Long userId, final FragmentActivity activity) {
        final PresentsProvider provider = ImageCacheComponent.getPresentsCache();
        List<PresentCategory> categories = provider.getCategories();
        int curID = 0;
        ListDialog listDialog;
        // Sized to the category list, so an empty list gives a dialog with no items.
        ListDialog.DialogItem[] items = new ListDialog.DialogItem[categories.size()];

        for (PresentCategory category : categories) {
            items[curID] = new ListDialog.DialogItem(curID, category.getName(), new CategoryIconGetter(provider, category));
            items[curID].setTag(category);
            curID ++;
        }

        listDialog = new ListDialog()
                .setCaption("action_button_dialog_choose_category")
                .setItems(items).setDismissOnSelect(false);

        listDialog.setOnItemSelectedListener(new CategorySelectedListener(userId, activity));

        listDialog.showDialog(activity, "PresentsChoice");
    }



    /**
     * Translates text as a key and shows it as a long HTML toast without an icon; showToastLong
     * makes the same call.
     */
    public static void showToast(String text) {
        showToastWithIcon(text, 0);
    }

    /**
     * Like showToast, but with the short duration.
     */
    public static void showToastShort(String text) {
        showHtmlToast(L10n.translate(text), 0, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(String text) {
        showToast(text);
    }


    /**
     * text is a translation key. resId 0 gives no icon, because the compound-drawable setter
     * treats 0 as none.
     */
    public static void showToastWithIcon(String text, int resId) {
        CharSequence toastText = L10n.translate(text);
        showHtmlToast(toastText, resId);
    }


    public static void showHtmlToast(final CharSequence toastText, final int resId) {
        showHtmlToast(toastText, resId, Toast.LENGTH_LONG);
    }

    /**
     * Posts the toast to the shared Handler, so it is built on that handler's thread whatever
     * thread calls this. Without a handler the toast is dropped silently.
     */
    private static void showHtmlToast(final CharSequence toastText, final int resId, final int duration) {
        Handler handler = StaticContext.getInstance().getHandler();
        if (handler != null) {
            handler.post(new ShowHtmlToastAction(toastText, resId, duration));
        }
    }

    /**
     * Показывает спинер на время обработки
     */
    public static void showProgressUntilEvent(final Long userId, final FragmentActivity activity) {
        Assert.assertMainThread();

        // Created non-cancelable and then made cancelable below, so the user can back out; any
        // dismiss unregisters the subscriber.
        final ProgressDialog progressDialog = DialogBuilder.createProgressDialog(activity, L10n.translate("circle_progress_text"));
        // Weak references stop the bus-held subscriber from keeping the activity and dialog alive,
        // so either may be gone by the time the event arrives.
        final WeakReference<FragmentActivity> activityRef = new WeakReference<FragmentActivity>(activity);
        final WeakReference<ProgressDialog> dialogRef = new WeakReference<ProgressDialog>(progressDialog);
        final SendPresentSubscriber subscriber = new SendPresentSubscriber(activityRef, userId, dialogRef);

        // Registered before show. On a PresentsProvider event the subscriber sends the present and
        // dismisses the spinner, and UnregisterOnDismissListener then removes it from the bus. A
        // user cancel also dismisses the spinner, so the subscriber is removed without sending.
        EventBus.instance.register(subscriber);
        progressDialog.setCancelable(true);
        progressDialog.setOnDismissListener(new UnregisterOnDismissListener(subscriber));
        progressDialog.show();
    }

    /**
     * Runs on the UI thread. An exception from showDialog is logged to CrashCollector instead of
     * being thrown.
     */
    static final class ShowInfoDialogAction implements Runnable {
        final Runnable action;
        final CharSequence title;
        final CharSequence message;
        final FragmentActivity activity;

        ShowInfoDialogAction(Runnable action, CharSequence title, CharSequence message, FragmentActivity activity) {
            this.action = action;
            this.title = title;
            this.message = message;
            this.activity = activity;
        }

        @Override
        public void run() {
            InfoDialog iDialog = new InfoDialog();

            iDialog.setPositiveAction(action).setPositiveText(title).setText(message);
            try {
                iDialog.showDialog(activity);
            } catch (Exception e) {
                CrashCollector.logThrowable(e);
            }
        }
    }

    /**
     * Turns off the fresh familiar cards by storing showFreshPref as false, which code 18 of
     * showStatusMessage checks. commit writes synchronously before the dialog closes.
     */
    static final class ForbidFamiliarDialogsClickListener implements View.OnClickListener {
        final Dialog dialog;

        ForbidFamiliarDialogsClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            StaticContext.getInstance().getPreferences().edit().putBoolean("showFreshPref", false).commit();
            Statistics.logStat("user.action", "forbid familiar dialog");
            dialog.dismiss();
        }
    }

    /**
     * Only logs a statistic when a familiar dialog is cancelled; showFreshPref is left unchanged.
     */
    static final class FamiliarDialogCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            Statistics.logStat("user.action", "cancel familiar dialog");
        }
    }

    /**
     * Lets showPresentCategoryDialogAsync run the dialog build on the main thread.
     */
    static final class ShowPresentCategoryDialogAction implements Runnable {
        final Long userId;
        final FragmentActivity activity;

        ShowPresentCategoryDialogAction(Long userId, FragmentActivity activity) {
            this.userId = userId;
            this.activity = activity;
        }

        @Override
        public void run() {
            DialogBuilder.showPresentCategoryDialog(userId, activity);
        }
    }

    /**
     * Icon source for one category's list item, holding the provider and the category it reads
     * from.
     */
    static final class CategoryIconGetter implements IDrawableGetter {
        final PresentsProvider provider;
        final PresentCategory category;

        CategoryIconGetter(PresentsProvider provider, PresentCategory category) {
            this.provider = provider;
            this.category = category;
        }

        @Override
        public void applyDrawable(ImageView view) {
            // Uses the category's first present as the item icon. A null or empty list leaves the view
            // unchanged.
            List<Long> presentIds = provider.getCategoryPresents(category.getId());
            if (presentIds != null && !presentIds.isEmpty()) {
                Long presentId = presentIds.get(0);
                if (presentId != null) {
                    Log.d("ImageLoader", "get small present"); //NON-NLS
                    provider.loadPreview(presentId, view);
                }
            }
        }
    }

    /**
     * The selected item is ignored: any category opens the same gift market for userId.
     */
    static final class CategorySelectedListener implements ListDialog.OnItemSelected {
        final Long userId;
        final FragmentActivity activity;

        CategorySelectedListener(Long userId, FragmentActivity activity) {
            this.userId = userId;
            this.activity = activity;
        }

        @Override
        public void onItemSelected(ListDialog.DialogItem item) {
            // The presents of a category are chosen in the gift market. The list dialog stays open.
            Components.getGiftsNavigator().showGiftMarket(activity, userId, "PresentsChoice");
        }
    }

    /**
     * Builds the toast from the R.layout.toast view. It needs the StaticContext context and shows
     * nothing without one.
     */
    static final class ShowHtmlToastAction implements Runnable {
        final CharSequence text;
        final int iconResId;
        final int duration;

        ShowHtmlToastAction(CharSequence text, int iconResId, int duration) {
            this.text = text;
            this.iconResId = iconResId;
            this.duration = duration;
        }

        @Override
        public void run() {
            Context context = StaticContext.getInstance().getContext();
            if (context != null) {
                // makeText only supplies the toast object and its duration; the empty text is
                // replaced by the custom view set below.
                Toast toast = Toast.makeText(context, "", duration);
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.toast, null);
                // Parsed as HTML, so tags in the translated text are rendered rather than shown as
                // text.
                view.setText(Html.fromHtml(text.toString()));
                // Sets the icon on the left; a value of 0 leaves no drawable.
                view.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
                toast.setView(view);
                toast.show();
            }
        }
    }

    /**
     * Event-bus subscriber that lives for one spinner from showProgressUntilEvent. It holds only
     * weak references, so a destroyed activity or dialog can be collected.
     */
    static final class SendPresentSubscriber {
        final WeakReference activityRef;
        final Long userId;
        final WeakReference dialogRef;

        SendPresentSubscriber(WeakReference activityRef, Long userId, WeakReference dialogRef) {
            this.activityRef = activityRef;
            this.userId = userId;
            this.dialogRef = dialogRef;
        }

        /**
         * Otto picks this method by its parameter type, so any posted PresentsProvider triggers
         * it. The present is sent only if the activity is still referenced. The dialog is
         * dismissed either way, on the main thread through DialogUtils, which skips a null or
         * hidden dialog.
         */
        @Subscribe
        public void handleGodEvent(PresentsProvider event) {
            FragmentActivity activity = (FragmentActivity) activityRef.get();
            if (activity != null) {
                UserActions.sendPresent(userId, activity);
            }
            DialogUtils.dismissDialog((Dialog) dialogRef.get());
        }
    }

    /**
     * Removes the subscriber from the bus whenever the spinner goes away, whether by event, user
     * cancel or otherwise.
     */
    static final class UnregisterOnDismissListener implements DialogInterface.OnDismissListener {
        final Object subscriber;

        UnregisterOnDismissListener(Object subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            EventBus.instance.unregister(subscriber);
        }
    }

    /**
     * Positive action of showInfoDialogAndFinish.
     */
    static final class FinishActivityAction implements Runnable {
        final FragmentActivity activity;

        FinishActivityAction(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.finish();
        }
    }

    /**
     * Finishes the activity on any dismiss of the exit spinner, including the dismiss from the
     * timer in showProgressDialog.
     */
    static final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
        final Activity activity;

        FinishOnDismissListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            activity.finish();
        }
    }

    /**
     * Runs on the Timer's thread, from the wrapper in showProgressDialog that cancels the Timer
     * afterwards.
     */
    static final class DismissDialogTask extends TimerTask {
        final ProgressDialog dialog;

        DismissDialogTask(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            dialog.dismiss();
        }
    }

    /**
     * Positive action of the contacts analysis dialog: logs the confirm statistic and opens the
     * results activity with false.
     */
    static final class OpenContactsAnalysisResultAction implements Runnable {
        final BaseFragmentActivity activity;

        OpenContactsAnalysisResultAction(BaseFragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            Statistics.logStat("notifier", "analysis finishedok");
            AnalysisContactsResultActivity.start2(activity, false);
        }
    }

    /**
     * Checks the activity again on the UI thread, since it may have been destroyed between the
     * post and the run.
     */
    static final class ShowDialogIfAliveAction implements Runnable {
        final BaseFragmentActivity activity;
        final InfoDialog dialog;

        ShowDialogIfAliveAction(BaseFragmentActivity activity, InfoDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void run() {
            if (!activity.isDestroyedSupport()) {
                dialog.showDialog(activity);
            }
        }
    }

    /**
     * Logs the statistic and opens the user's profile, passing the clicked view to startProfile.
     */
    static final class OpenFamiliarProfileClickListener implements View.OnClickListener {
        final BaseFragmentActivity activity;
        final long userId;

        OpenFamiliarProfileClickListener(BaseFragmentActivity activity, long userId) {
            this.activity = activity;
            this.userId = userId;
        }

        @Override
        public void onClick(View v) {
            Statistics.logStat("user.action", "user info familiar dialog");
            ProfileActivity.startProfile(activity, userId, v);
        }
    }

    /**
     * Runs the action item's own click listener first and then closes the dialog.
     */
    static final class AddFamiliarClickListener implements View.OnClickListener {
        final ActionItem item;
        final Dialog dialog;

        AddFamiliarClickListener(ActionItem item, Dialog dialog) {
            this.item = item;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            item.getClickListener().onClick(v);
            dialog.dismiss();
        }
    }
}

/*
 * Lists the purchase options of one payment service, either for paying a paid service or, when no
 * paid service is given, for topping up the wallet. newInstance packs the inputs into arguments,
 * and onCreate reads the currency, executor and image ids from them. onViewCreated restores the
 * paid service, finds the payment service by its class's simple name, sorts its purchases by the
 * configured order, picks a highlighted purchase and fills the list. Tapping a price or the
 * description calls executePurchase, which shows a progress dialog and hands a PayListener to the
 * purchase. While the fragment is started, billing states reach update on the UI thread.
 */
package drug.vokrug.activity.billing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import dagger.android.support.AndroidSupportInjection;

import drug.vokrug.L10n;
import drug.vokrug.UIScheduler;
import drug.vokrug.billing.BillingState;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.IPaymentRequestHandler;
import drug.vokrug.billing.IPaymentService;
import drug.vokrug.billing.IPurchase;
import drug.vokrug.billing.PaidService;
import drug.vokrug.billing.ServicePurchase;
import drug.vokrug.billing.WalletPurchase;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.Statistics;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.utils.payments.impl.SmsGooglePaymentService;
import drug.vokrug.utils.sticker.StickersProvider;
import drug.vokrug.widget.UpdatableFragment;

import fr.im.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Экран, который выводит список сервисных пакетов или кошелек.
 */
public class BillingServiceFragment extends UpdatableFragment {

    /**
     * These five views are bound by Views.inject in onViewCreated and stay null until then.
     */
    View paymentDescriptionView;
    TextView subTextView;
    ListView list;
    TextView textView;
    ImageView imageView;

    /*package*/ IPaymentService paymentService;
    /**
     * Null selects wallet mode (see isWalletMode), which changes the purchases listed, the
     * description shown and the purchase type executePurchase accepts.
     */
    protected PaidService paidService;
    /**
     * Taken from the arguments; if that is null, onViewCreated picks one from the sorted list. The
     * adapter highlights it.
     */
    private IPurchase promoPurchase;
    /**
     * From the arguments. For code "e" only its sign matters (positive means vote for); for codes
     * "c", "f" and "g" it selects the gift, sticker or badge image shown.
     */
    private long imageId;

    // set by BillingServiceFragment_MembersInjector
    IUserUseCases userUseCases;
    PreferencesComponent preferences;
    CurrentUserInfo currentUserInfo;
    IBillingUseCases billingUseCases;
    IBillingStoreNavigator billingStoreNavigator;

    /** The currency, the purchase executor and the image that the payment screens' getFragment put in the arguments. */
    protected long dvCurrencyId;
    protected long executorUnique;
    /**
     * clear() in onDestroy disposes everything added here and leaves the container reusable.
     */
    protected final CompositeDisposable onCreateSubscription = new CompositeDisposable();
    /**
     * Created in onStart and disposed in onStop, so states are delivered only while the fragment
     * is started.
     */
    private Disposable billingStateSubscription;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected use cases and components are set
        // before onCreate and onStart use them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, all three ids stay 0.
        if (args != null) {
            dvCurrencyId = args.getLong("DV_CURRENCY_ID_KEY");
            executorUnique = args.getLong("EXECUTOR");
            imageId = args.getLong("IMAGE_ID_KEY");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // States are observed on the UI thread because update touches views. An error is logged
        // and ends this stream, so update gets nothing more until the next onStart subscribes
        // again.
        billingStateSubscription = billingUseCases.getBillingState()
                .observeOn(UIScheduler.uiThread())
                .subscribe(this::update, CrashCollector::logException);
    }

    @Override
    public void onStop() {
        // Null only when onStart never ran.
        if (billingStateSubscription != null) {
            billingStateSubscription.dispose();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Disposes whatever was added to this container during the fragment's life before it is
        // destroyed.
        onCreateSubscription.clear();
        super.onDestroy();
    }

    /** Each new state of the payment services, while started; the payment screens add to it. */
    public void update(BillingState state) {
    }

    /**
     * Создание фрагмента
     *
     * @param paidService - может быть null - значит кошелек
     */
    public static Fragment newInstance(PaidService paidService, IPaymentService paymentService, IPurchase promoPurchase, long dvCurrencyId, long imageId, long executorUnique) {
        BillingServiceFragment fragment = new BillingServiceFragment();
        Bundle args = new Bundle();
        // A null paid service is stored as is and later restores as wallet mode.
        args.putSerializable("PAID_SERVICE", paidService);
        // paymentService must be non-null here. Only its class's simple name is kept, and
        // onViewCreated resolves it again through the billing component.
        args.putString("PAYMENT_SERVICE_KEY", paymentService.getClass().getSimpleName());
        args.putSerializable("PROMO_PURCHASE_KEY", promoPurchase);
        args.putLong("DV_CURRENCY_ID_KEY", dvCurrencyId);
        args.putLong("EXECUTOR", executorUnique);
        args.putLong("IMAGE_ID_KEY", imageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_billing_service, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds the views first, because every step below writes to list, imageView or the text
        // views.
        Views.inject(this, view);
        Bundle args = getArguments();
        // Args is dereferenced without a null check, so the fragment must have been built by
        // newInstance.
        paidService = (PaidService) args.getSerializable("PAID_SERVICE");
        // The payment screens' getFragment store the service's simple class name.
        paymentService = Components.getBilling().getService(args.getString("PAYMENT_SERVICE_KEY"));
        promoPurchase = (IPurchase) args.getSerializable("PROMO_PURCHASE_KEY");

        List<? extends IPurchase> purchases;
        assert paymentService != null;
        if (isWalletMode()) {
            purchases = paymentService.getWalletPurchases();
        } else {
            // Service mode lists the purchases that can pay for this paid service in the chosen
            // currency.
            purchases = paymentService.getPossiblePurchases(paidService, dvCurrencyId);
        }
        // Sorts the list in place, so the order fixes both the default highlighted purchase and
        // the description's purchase below.
        sortPurchases(purchases);

        if (promoPurchase == null && !purchases.isEmpty()) {
            // The default highlight is the second item, or the only one when the list has one
            // item: 3 purchases give index 1, and 1 purchase gives index 0.
            promoPurchase = purchases.get(Math.min(1, purchases.size() - 1));
        }
        IPurchase descriptionPurchase = null;
        if (!purchases.isEmpty()) {
            // The first purchase in sorted order (the smallest amount under ascending order) is
            // bought when the description is tapped; it stays null for an empty list.
            descriptionPurchase = purchases.get(0);
        }

        Adapter adapter = new Adapter(this, getActivity(), purchases, promoPurchase);
        // The header and footer are added before setAdapter, which older ListView versions
        // require.
        addValidateHeader();
        addAgreementFooter();
        list.setAdapter(adapter);

        updatePaymentDescription();

        if (Config.BILLING_DESCR_BUTTON_ENABLED.asBoolean()) {
            // Clicker ignores taps when descriptionPurchase is null, which happens when the list
            // is empty.
            paymentDescriptionView.setOnClickListener(new Clicker(this, descriptionPurchase));
        }
    }

    private void addAgreementFooter() {
        // The footer is added only for the SMS Google payment service when the current user's
        // region code is "380".
        if (paymentService instanceof SmsGooglePaymentService && "380".equals(currentUserInfo.getRegionCode())) {
            View agreement = getLayoutInflater().inflate(R.layout.payment_user_agreemnt, list, false);
            // Passed as not selectable, so tapping the agreement does not act as a list item
            // click.
            list.addFooterView(agreement, null, false);
        }
    }

    private void addValidateHeader() {
        // The header appears only while the service is unvalidated and has a non-empty validation
        // text.
        if (!paymentService.isValidated() && paymentService.getValidateDescr().length() > 0) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View header = inflater.inflate(R.layout.billing_validate_header, list, false);
            assert header != null;
            TextView title = header.findViewById(R.id.text);
            TextView subtitle = header.findViewById(R.id.sub_text);
            title.setText(paymentService.getValidateDescr());
            subtitle.setText(paymentService.getValidateDataDescr());
            // A tap attempts validation and refreshes both texts in place when it succeeds.
            header.setOnClickListener(new ValidateClickListener(this, title, subtitle));
            list.addHeaderView(header);
        }
    }

    /**
     * Wallet mode shows the gift image with id 16 and fixed wallet texts. Otherwise the paid
     * service's code picks the image and the sub-description key, while the main text comes from
     * buildDescription. A code not listed leaves the image unchanged and passes a null key to
     * L10n.translate.
     */
    protected void updatePaymentDescription() {
        String descriptionKey = null;
        // gift images come from the image loader
        if (isWalletMode()) {
            ImageHelperKt.showServerImage(imageView, ImageType.GIFT.getSmallRef(16L), ShapeProvider.ORIGINAL);
            textView.setText(L10n.translate("billing_wallet_description"));
            subTextView.setText(L10n.translate("billing_wallet_subdescription"));
        } else {
            switch (paidService.getCode()) {
                case "b": // открыть анкету
                    descriptionKey = "billing_unblock_ava_subdescription";
                    imageView.setImageResource(R.drawable.ic_billing_unblock_ava);
                    break;
                case "a":
                case "9":
                case "6":
                    descriptionKey = "billing_wall_subdescription";
                    imageView.setImageResource(R.drawable.ic_billing_wall);
                    break;
                case "c":
                    descriptionKey = "billing_present_subdescription";
                    ImageHelperKt.showServerImage(imageView, ImageType.GIFT.getSmallRef(imageId), ShapeProvider.ORIGINAL);
                    break;
                case "e":
                    // For example, imageId 7 shows vote for, while 0 or any negative id shows vote
                    // against.
                    if (imageId > 0) {
                        descriptionKey = "billing_vote_for_subdescription";
                        imageView.setImageResource(R.drawable.ic_billing_vote_for);
                    } else {
                        descriptionKey = "billing_vote_against_subdescription";
                        imageView.setImageResource(R.drawable.ic_billing_vote_against);
                    }
                    break;
                case "f":
                    descriptionKey = "billing_stickers_subdescription";
                    StickersProvider.getInstance().loadStickerPreview(imageId, imageView);
                    break;
                case "4":
                    descriptionKey = "billing_meetings_subdescription";
                    imageView.setImageResource(R.drawable.ic_billing_meetings);
                    break;
                case "g":
                    descriptionKey = "billing_badges_subdescription";
                    ImageCacheComponent.get().getBadgesLoader().load(imageId, imageView, 0);
                    break;
            }
            // The main text embeds the service cost through buildDescription, while the sub-text
            // is the key chosen in the switch above.
            textView.setText(buildDescription(paidService, getActivity(), imageId));
            subTextView.setText(L10n.translate(descriptionKey));
        }
    }

    /**
     * Maps a paid service code to a description key, using the same codes as
     * updatePaymentDescription, and builds tagged text from it. The cost is passed to
     * translateCount, so the translation can pick a plural form for it. Being static, it needs
     * only the paid service, a context and the image id.
     */
    public static CharSequence buildDescription(PaidService paidService, Context context, long imageId) {
        String descriptionKey = "";
        switch (paidService.getCode()) {
            case "b": // открыть анкету
                descriptionKey = "billing_unblock_ava_description";
                break;
            case "a":
            case "9":
            case "6":
                descriptionKey = "billing_wall_description";
                break;
            case "c":
                descriptionKey = "billing_present_description";
                break;
            case "e":
                // Same sign rule as in updatePaymentDescription: a positive imageId means vote
                // for.
                if (imageId > 0) {
                    descriptionKey = "billing_vote_for_description";
                } else {
                    descriptionKey = "billing_vote_against_description";
                }
                break;
            case "f":
                descriptionKey = "billing_stickers_description";
                break;
            case "4":
                descriptionKey = "billing_meetings_description";
                break;
            case "g":
                descriptionKey = "badge_description";
                break;
        }
        return MessageBuilder.build(context, L10n.translateCount(descriptionKey, paidService.getCost()), MessageBuilder.BuildType.TAGS);
    }

    private boolean isWalletMode() {
        return paidService == null;
    }

    /**
     * Sorts ascending by currency amount unless PAYMENTS_ORDER holds an object whose first key
     * equals this payment service's name. Its value "desc", in any letter case, switches to
     * descending, and any other value keeps ascending. For example, [{"X":"desc"}] sorts
     * descending only for a service named X. A JSON error is logged and the order chosen so far is
     * used.
     */
    private void sortPurchases(List<? extends IPurchase> purchases) {
        JSONArray array = Config.PAYMENTS_ORDER.asJsonArray();
        Comparator<IPurchase> comparator = ascendingComparator;
        if (array != null) {
            try {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Only the first key of each object is read.
                    String name = (String) item.names().get(0);
                    // The name is the payment service's own, as IBillingUseCases.sortServices reads it.
                    if (name.equals(paymentService.getName())) {
                        String value = item.getString(name);
                        if ("desc".equalsIgnoreCase(value)) {
                            comparator = descendingComparator;
                        }
                        // The first object that matches decides; any later entries for the same
                        // name are ignored.
                        break;
                    }
                }
            } catch (JSONException e) {
                CrashCollector.logException(e);
            }
        }
        // Sorts the caller's list in place, so the list from the payment service must be mutable.
        Collections.sort(purchases, comparator);
    }

    /**
     * Package-visible because DescendingComparator builds on it.
     */
    static final Comparator<IPurchase> ascendingComparator = new AscendingComparator();

    private static final Comparator<IPurchase> descendingComparator = new DescendingComparator();

    /**
     * Shows a progress dialog that a touch outside does not cancel. PayListener dismisses it when
     * the purchase reports back. Wallet mode accepts only a WalletPurchase and service mode only a
     * ServicePurchase; any other type throws after the dialog is shown.
     */
    void executePurchase(IPurchase purchase, String source) {
        ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        pd.setTitle(L10n.translate("billing_executing_payment"));
        pd.show();
        PayListener handler = new PayListener(this, pd);
        if (isWalletMode()) {
            if (purchase instanceof WalletPurchase) {
                ((WalletPurchase) purchase).execute(getActivity(), handler);
                // Logged as soon as execution starts, not on success; for example 100 coins tapped
                // on a price button give "purchased.100.wallet.btn".
                Statistics.logStat("user.action", "purchased." + purchase.getDvCurrencyAmount() + ".wallet." + source);
            } else {
                throw new IllegalArgumentException("paid service is null, but item is not wallet purchase");
            }
        } else {
            if (purchase instanceof ServicePurchase) {
                ((ServicePurchase) purchase).execute(billingUseCases, executorUnique, paidService, getActivity(), handler);
                // For example "purchased.100.service.c.descr" for 100 coins paying service "c"
                // through the description.
                Statistics.logStat("user.action", "purchased." + purchase.getDvCurrencyAmount() + ".service." + paidService.getCode() + "." + source);
            } else {
                throw new IllegalStateException();
            }

        }
    }

    /**
     * Binds one row per purchase: the coin amount, the price button, and an optional anti-AOC
     * notice. The row of currentPurchase is highlighted. Price button taps go back to the
     * fragment's executePurchase.
     */
    static class Adapter extends ArrayAdapter<IPurchase> {

        private final IPurchase currentPurchase;

        public Adapter(BillingServiceFragment fragment, Context context, Collection<? extends IPurchase> purchases, IPurchase currentPurchase) {
            // Copies the purchases into a new list, because ArrayAdapter needs a List of IPurchase
            // and may change the list it holds.
            super(context, R.layout.billing_service_list_item, R.id.text, new ArrayList<IPurchase>(purchases));
            this.fragment = fragment;
            this.currentPurchase = currentPurchase;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            // The base getView inflates or reuses the row and puts the item's toString into
            // R.id.text; the title set below replaces that text.
            View v = super.getView(pos, convertView, parent);
            IPurchase purchase = getItem(pos);
            assert v != null;
            // The holder is kept in the row's tag, so view lookup runs once per row view rather
            // than on every bind.
            ViewHolder holder = (ViewHolder) v.getTag();
            if (holder == null) {
                holder = new ViewHolder(this, v);
                v.setTag(holder);
            }

            // The amount is cast to int so it can select the plural form of the coin count.
            holder.title.setText(L10n.translateCount("billing_charged_coins", (int) purchase.getDvCurrencyAmount()));
            // A purchase carries no description of its own.
            String description = null;
            // With description fixed to null, this branch always hides the sub-text.
            if (TextUtils.isEmpty(description)) {
                holder.subText.setVisibility(View.GONE);
            } else {
                holder.subText.setText(description);
                holder.subText.setVisibility(View.VISIBLE);
            }
            // The same label is shown on the button and reused in the anti-AOC notice.
            String priceLabel = L10n.localize("billing_cost", purchase.getCost(), purchase.getCurrency());
            holder.costText.setText(priceLabel);
            // A new listener is set on every bind, because a reused row may now show a different
            // purchase.
            holder.costText.setOnClickListener(new PayClickListener(this, purchase));

            // Compared by reference, so only the same instance as this list item counts as
            // selected.
            boolean selected = purchase == currentPurchase;
            holder.costText.setBackgroundResource(selected ? R.drawable.billing_promo_btn : R.drawable.billing_btn);
            int textColor = selected ? android.R.color.white : R.color.profile_data_text_color;
            holder.costText.setTextColor(fragment.getResources().getColor(textColor));

            // The notice shows only when the config flag is on and the purchase is paid by sending
            // an SMS; the cost is cast to int for the format.
            if (Config.AOC_HACK_TEXT.asBoolean() && purchase.requiredSendSms()) {
                int cost = (int) purchase.getCost();
                holder.antiAocText.setText(L10n.translateFormat("anti_aoc_text", priceLabel, cost));
                holder.antiAocText.setVisibility(View.VISIBLE);
            } else {
                holder.antiAocText.setVisibility(View.GONE);
            }

            return v;
        }

        final BillingServiceFragment fragment;

        /**
         * Starts the purchase of its row, reporting "btn" as the source.
         */
        static class PayClickListener implements View.OnClickListener {
            final IPurchase purchase;

            PayClickListener(Adapter adapter, IPurchase purchase) {
                this.adapter = adapter;
                this.purchase = purchase;
            }

            @Override
            public void onClick(View v) {
                adapter.fragment.executePurchase(purchase, "btn");
            }

            final Adapter adapter;
        }

        /**
         * Its four text views are bound by Views.inject through the row's view injector.
         */
        static class ViewHolder {
            TextView title;
            TextView costText;
            TextView subText;
            TextView antiAocText;

            ViewHolder(Adapter adapter, View v) {
                this.adapter = adapter;
                Views.inject(this, v);
            }

            final Adapter adapter;
        }
    }

    /**
     * Orders purchases by currency amount, not by money cost: an amount of 50 comes before 100.
     */
    static final class AscendingComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            return compareByPrice ((IPurchase) lhs, (IPurchase) rhs);
        }

        public int compareByPrice(IPurchase lhs, IPurchase rhs) {
            return Long.compare(lhs.getDvCurrencyAmount(), rhs.getDvCurrencyAmount());
        }

    }

    /**
     * Buys the purchase shown in the description, reporting "descr" as the source; a null purchase
     * makes the tap do nothing.
     */
    static class Clicker implements View.OnClickListener {
        final IPurchase purchase;

        Clicker(BillingServiceFragment fragment, IPurchase purchase) {
            this.fragment = fragment;
            this.purchase = purchase;
        }

        final BillingServiceFragment fragment;

        @Override
        public void onClick(View v) {
            if (purchase != null) {
                fragment.executePurchase(purchase, "descr");
            }
        }
    }

    static final class DescendingComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            return compareDescending(((IPurchase) lhs), ((IPurchase) rhs));
        }

        public int compareDescending(IPurchase lhs, IPurchase rhs) {
            // Long.compare gives -1, 0 or 1, so negating it flips the order: 50 against 100 gives
            // 1 here, placing 100 first.
            return -1 * BillingServiceFragment.ascendingComparator.compare(lhs, rhs);
        }

    }

    /**
     * On success it reports RESULT_OK to the activity and finishes it. On failure it only
     * dismisses the dialog, leaving the list open for another try.
     */
    static class PayListener implements IPaymentRequestHandler {
        final ProgressDialog progressDialog;

        PayListener(BillingServiceFragment fragment, ProgressDialog progressDialog) {
            this.fragment = fragment;
            this.progressDialog = progressDialog;
        }
        final BillingServiceFragment fragment;

        @Override
        public void onSuccess() {
            fragment.getActivity().setResult(Activity.RESULT_OK);
            fragment.getActivity().finish();
            progressDialog.dismiss();
        }

        @Override
        public void onFailed() {
            progressDialog.dismiss();
        }
    }

    /**
     * Validates the payment service with the current user's phone number and, on success, rewrites
     * the header's two texts.
     */
    static class ValidateClickListener implements View.OnClickListener {
        final TextView title;
        final TextView subtitle;

        ValidateClickListener(BillingServiceFragment fragment, TextView title, TextView subtitle) {
            this.fragment = fragment;
            this.title = title;
            this.subtitle = subtitle;
        }

        final BillingServiceFragment fragment;

        @Override
        public void onClick(View v) {
            // A payment service validates the user's phone number.
            if (fragment.paymentService.validateService(fragment.currentUserInfo.getPhone())) {
                // Runs synchronously on the click's thread.
                new HeaderRefresher(this).run();
            }
        }

        /**
         * Rereads both texts from the payment service, which now reflect its validated state.
         */
        static class HeaderRefresher implements Runnable {
            HeaderRefresher(ValidateClickListener listener){
                this.listener = listener;
            }

            final ValidateClickListener listener;
            @Override
            public void run() {
                listener.title.setText(listener.fragment.paymentService.getValidateDescr());
                listener.subtitle.setText(listener.fragment.paymentService.getValidateDataDescr());
            }
        }
    }
}

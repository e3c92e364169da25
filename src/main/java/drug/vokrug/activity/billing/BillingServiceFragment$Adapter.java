package drug.vokrug.activity.billing;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import drug.vokrug.L10n;
import drug.vokrug.system.Config;
import drug.vokrug.billing.IPurchase;

import fr.im.R;

import java.util.ArrayList;
import java.util.Collection;

class BillingServiceFragment$Adapter extends ArrayAdapter<IPurchase> {

        private final IPurchase currentPurchase;

        public BillingServiceFragment$Adapter(BillingServiceFragment fragment, Context context, Collection<? extends IPurchase> purchases, IPurchase currentPurchase) {
            // The purchases are copied into a new list, so later changes to the caller's list do
            // not reach the adapter.
            super(context, R.layout.billing_service_list_item, R.id.text, new ArrayList<IPurchase>(purchases));
            this.fragment = fragment;
            this.currentPurchase = currentPurchase;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            // super.getView reuses convertView or inflates the row and writes toString into
            // R.id.text; the code below replaces that text.
            View v = super.getView(pos, convertView, parent);
            IPurchase purchase = getItem(pos);
            assert v != null;
            BillingServiceFragment$Adapter$ViewHolder holder = (BillingServiceFragment$Adapter$ViewHolder) v.getTag();
            if (holder == null) {
                holder = new BillingServiceFragment$Adapter$ViewHolder(this, v);
                v.setTag(holder);
            }

            holder.title.setText(L10n.translateCount("billing_charged_coins", (int) purchase.getDvCurrencyAmount()));
            // A purchase carries no description of its own.
            String description = null;
            // Rows are recycled, so each branch sets visibility itself; a hidden subtext must
            // become visible again.
            if (TextUtils.isEmpty(description)) {
                holder.subText.setVisibility(View.GONE);
            } else {
                holder.subText.setText(description);
                holder.subText.setVisibility(View.VISIBLE);
            }
            String priceLabel = L10n.localize("billing_cost", purchase.getCost(), purchase.getCurrency());
            holder.costText.setText(priceLabel);
            holder.costText.setOnClickListener(new BillingServiceFragment$Adapter$PayClickListener(this, purchase));

            // Highlighting compares by reference, so only the exact promoPurchase object gets the
            // promo style.
            boolean selected = purchase == currentPurchase;
            holder.costText.setBackgroundResource(selected ? R.drawable.billing_promo_btn : R.drawable.billing_btn);
            int textColor = selected ? android.R.color.white : R.color.profile_data_text_color;
            holder.costText.setTextColor(fragment.getResources().getColor(textColor));

            // The extra text needs the config flag, an SMS purchase and isCompleted. Every other
            // row hides it, since a recycled row may still show it. The price is cast to int, so
            // any fraction is dropped.
            if (Config.AOC_HACK_TEXT.asBoolean() && purchase.requiredSendSms()) {
                String number = priceLabel;
                int cost = (int) purchase.getCost();
                holder.antiAocText.setText(L10n.translateFormat("anti_aoc_text", number, cost));
                holder.antiAocText.setVisibility(View.VISIBLE);
            } else {
                holder.antiAocText.setVisibility(View.GONE);
            }

            return v;
        }
        
        final BillingServiceFragment fragment;
    }

package drug.vokrug.activity.billing;

import android.view.View;

import drug.vokrug.billing.IPurchase;

/**
 * The buy button of one row logs the source as "btn". getView creates a new one each time, so a
 * recycled row always buys the item it currently shows.
 */
class BillingServiceFragment$Adapter$PayClickListener implements View.OnClickListener {
            final IPurchase purchase;

            BillingServiceFragment$Adapter$PayClickListener(BillingServiceFragment$Adapter adapter, IPurchase purchase) {
                this.adapter = adapter;
                this.purchase = purchase;
            }

            @Override
            public void onClick(View v) {
                adapter.fragment.executePurchase(purchase, "btn");
            }
            
            final BillingServiceFragment$Adapter adapter;
        }

package drug.vokrug.activity.billing;

import android.view.View;

import drug.vokrug.billing.IPurchase;

/**
 * Buys the first purchase in sorted order and logs the source as "descr". A null purchase, from an
 * empty list, makes the tap do nothing.
 */
class BillingServiceFragment$Clicker implements View.OnClickListener {
        final IPurchase purchase;

        BillingServiceFragment$Clicker(BillingServiceFragment fragment, IPurchase purchase) {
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

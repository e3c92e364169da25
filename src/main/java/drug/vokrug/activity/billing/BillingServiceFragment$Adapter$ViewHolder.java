package drug.vokrug.activity.billing;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

/**
 * Kept on the row with setTag, so each inflated row looks up its views only once.
 */
class BillingServiceFragment$Adapter$ViewHolder {
        TextView title;
        TextView costText;
        TextView subText;
        TextView antiAocText;

        BillingServiceFragment$Adapter$ViewHolder(BillingServiceFragment$Adapter adapter, View v) {
            this.adapter = adapter;
            Views.inject(this, v);
        }
        
        final BillingServiceFragment$Adapter adapter;
    }

package drug.vokrug.activity.billing;

import android.view.View;
import android.widget.TextView;

/**
 * Click on the validation header. It keeps the header's TextViews so HeaderRefresher can update
 * them after validate runs with the hosting activity.
 */
class BillingServiceFragment$ValidateClickListener implements View.OnClickListener {
        final TextView title;
        final TextView subtitle;

        BillingServiceFragment$ValidateClickListener(BillingServiceFragment fragment, TextView title, TextView subtitle) {
            this.fragment = fragment;
            this.title = title;
            this.subtitle = subtitle;
        }
        
        final BillingServiceFragment fragment;

        @Override
        public void onClick(View v) {
            // A payment service validates the user's phone number.
            if (fragment.paymentService.validateService(fragment.currentUserInfo.getPhone())) {
                new BillingServiceFragment$ValidateClickListener$HeaderRefresher(this).run();
            }
        }

    }

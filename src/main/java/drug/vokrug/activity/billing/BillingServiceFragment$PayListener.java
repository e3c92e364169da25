package drug.vokrug.activity.billing;

import android.app.Activity;
import android.app.ProgressDialog;

import drug.vokrug.billing.IPaymentRequestHandler;

class BillingServiceFragment$PayListener implements IPaymentRequestHandler {
        final ProgressDialog progressDialog;

        BillingServiceFragment$PayListener(BillingServiceFragment fragment, ProgressDialog progressDialog) {
            this.fragment = fragment;
            this.progressDialog = progressDialog;
        }
        final BillingServiceFragment fragment;

        /**
         * On success the activity returns RESULT_OK and is finished. Failure only closes the
         * dialog, so the user stays on the list and can pick again.
         */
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

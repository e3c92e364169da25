package drug.vokrug.activity.billing;

/**
 * Passed to validate as the callback. It rereads the title and subtitle from the fragment's
 * current paymentService into the header's own TextViews.
 */
class BillingServiceFragment$ValidateClickListener$HeaderRefresher implements Runnable {
                BillingServiceFragment$ValidateClickListener$HeaderRefresher(BillingServiceFragment$ValidateClickListener listener){
                    this.listener = listener;
                }
                
                final BillingServiceFragment$ValidateClickListener listener;
                @Override
                public void run() {
                    listener.title.setText(listener.fragment.paymentService.getValidateDescr());
                    listener.subtitle.setText(listener.fragment.paymentService.getValidateDataDescr());
                }
            }

package drug.vokrug.activity.billing;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import drug.vokrug.utils.payments.IPaymentService;
import drug.vokrug.utils.payments.impl.QiwiComepayPaymentServices;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This holds the fragment's list itself, not a copy, so getCount follows later changes to it.
 */
class BillingFragment$Adapter extends FragmentPagerAdapter {

		final BillingFragment billingFragment;
        
		private final Map<IPaymentService, Fragment> fragments = new HashMap<IPaymentService, Fragment>();

		private final List<IPaymentService> services;
		
		public BillingFragment$Adapter(BillingFragment billingFragment, FragmentManager fm, List<IPaymentService> services) {
			super(fm);
			this.billingFragment = billingFragment;
			this.services = services;
		}

		@Override
		public Fragment getItem(int position) {
			IPaymentService paymentService = services.get(position);
			// Fragments are cached per service, so asking again for the same service returns the
			// same instance.
			Fragment result = fragments.get(paymentService);
			if(result == null) {
				if(paymentService instanceof QiwiComepayPaymentServices) {
					result = QiwiFragment.newInstance();
				} else {
					// Paid service, image id and executor are read from the fragment when the page
					// is first built; the Qiwi page takes none.
					result = BillingServiceFragment.newInstance(billingFragment.paidService, paymentService, null, billingFragment.imageId, billingFragment.executor);
				}
				fragments.put(paymentService, result);
			}
			return result;
		}
		

		@Override
		public int getCount() {
			return services.size();
		}
		
	}

package drug.vokrug.activity.billing;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.os.Bundle;

import com.lannetia.offerwall.presentation.OfferwallContainerFragment;

import drug.vokrug.billing.IPaymentService;
import drug.vokrug.billing.presentation.QiwiWebPaymentFragment;
import drug.vokrug.billing.presentation.YooKassaWebPaymentFragment;
import drug.vokrug.utils.payments.QiwiPaymentService;
import drug.vokrug.utils.payments.YandexKassaPaymentService;
import drug.vokrug.utils.payments.impl.SmsGooglePaymentService;
import drug.vokrug.utils.Utils;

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

		/** Null: no offerwall page; else whether that page opens the casino quests. */
		Boolean offerwallQuests;

		private Fragment offerwall;

		/** After the services, or first when they are reversed (RTL); -1 without the page. */
		int offerwallPosition() {
			return offerwallQuests == null ? -1 : Utils.isRtl() ? 0 : services.size();
		}
		
		public BillingFragment$Adapter(BillingFragment billingFragment, FragmentManager fm, List<IPaymentService> services) {
			super(fm);
			this.billingFragment = billingFragment;
			this.services = services;
		}

		@Override
		public Fragment getItem(int position) {
			if(position == offerwallPosition()) {
				if(offerwall == null) {
					Bundle args = new Bundle();
					args.putBoolean(OfferwallContainerFragment.BUNDLE_QUESTS_ENABLED, offerwallQuests);
					offerwall = new OfferwallContainerFragment();
					offerwall.setArguments(args);
				}
				return offerwall;
			}
			IPaymentService paymentService = services.get(offerwallPosition() == 0 ? position - 1 : position);
			// Fragments are cached per service, so asking again for the same service returns the
			// same instance.
			Fragment result = fragments.get(paymentService);
			if(result == null) {
				// Paid service, currency, image id and executor are read from the fragment when the
				// page is first built; each web payment service has its own page.
				BillingFragment b = billingFragment;
				if(paymentService instanceof QiwiPaymentService) {
					result = QiwiWebPaymentFragment.getFragment(b.dvCurrencyId, b.paidService, paymentService, b.imageId, b.executorUnique);
				} else if(paymentService instanceof YandexKassaPaymentService) {
					result = YooKassaWebPaymentFragment.getFragment(b.dvCurrencyId, b.paidService, paymentService, b.imageId, b.executorUnique);
				} else if(paymentService instanceof SmsGooglePaymentService) {
					result = SmsGooglePlayBillingFragment.getFragment(b.dvCurrencyId, b.paidService, paymentService, b.imageId, b.executorUnique);
				} else {
					result = BillingServiceFragment.newInstance(b.paidService, paymentService, null, b.dvCurrencyId, b.imageId, b.executorUnique);
				}
				fragments.put(paymentService, result);
			}
			return result;
		}
		

		@Override
		public int getCount() {
			return services.size() + (offerwallQuests == null ? 0 : 1);
		}
		
	}

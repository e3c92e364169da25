package drug.vokrug.activity.billing;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Views;

import com.lannetia.offerwall.domain.IOfferwallUseCases;
import com.lannetia.offerwall.presentation.OfferwallContainerFragment;

import dagger.android.support.AndroidSupportInjection;

import drug.vokrug.billing.ICasinoQuestsUseCases;
import drug.vokrug.billing.IPaymentService;
import drug.vokrug.billing.PaidService;
import drug.vokrug.billing.presentation.QiwiWebPaymentFragment;
import drug.vokrug.billing.presentation.YooKassaWebPaymentFragment;
import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.payments.QiwiPaymentService;
import drug.vokrug.utils.payments.YandexKassaPaymentService;
import drug.vokrug.utils.payments.impl.SmsGooglePaymentService;
import drug.vokrug.widget.UpdatableFragment;

import fr.im.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingFragment extends UpdatableFragment {
	TabsView tabBar;
	ViewPager pager;
	
	PaidService paidService;
	long imageId;
	long executorUnique;
	long dvCurrencyId;

	// set by BillingFragment_MembersInjector
	IOfferwallUseCases offerwallUseCases;
	ICasinoQuestsUseCases casinoQuestsUseCases;

	public static BillingFragment newInstance(PaidService paidService, long imageId, long executorUnique, long dvCurrencyId) {
		BillingFragment result = new BillingFragment();
		Bundle args = new Bundle();
		args.putSerializable("PAID_SERVICE", paidService);
		args.putLong("IMAGE_ID", imageId);
		args.putLong("EXECUTOR", executorUnique);
		args.putLong("DV_CURRENCY_ID", dvCurrencyId);
        result.setArguments(args);
		return result;
	}
	
	@Override
	public void onAttach(Context context) {
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_billing, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Views.inject(this, view);
		
		final Bundle args = getArguments();
		
		// Arguments are read here, so they are in place before the pager below builds any page
		// that reads them.
		paidService = (PaidService) args.getSerializable("PAID_SERVICE");
		imageId = args.getLong("IMAGE_ID");
		executorUnique = args.getLong("EXECUTOR");
		dvCurrencyId = args.getLong("DV_CURRENCY_ID");
		
		// The signed-in user's payment services (Qiwi among them) in the configured order.
		List<IPaymentService> services = new ArrayList<IPaymentService>(Components.getBillingUseCases().sortServices(Components.getBilling().getPaymentServices(null)));
		
		List<String> tabNames = new ArrayList<String>();
		for(IPaymentService service : services) {
			tabNames.add(service.getTitle());
		}
		
		// For right-to-left layouts the pages are reversed, so the first service ends up at the
		// right edge.
		if(Utils.isRtl()) {
			Collections.reverse(services);
		}
		
		Adapter adapter = new Adapter(this, getFragmentManager(), services);
		// An enabled offerwall gets the last tab; its page opens the casino quests when those are on.
		if(offerwallUseCases.getCurrentState().getEnabled()) {
			adapter.offerwallQuests = casinoQuestsUseCases.casinoQuestsEnabled();
			tabNames.add(L10n.localize("offerwall_button"));
		}
		pager.setAdapter(adapter);
		tabBar.setupTabs(tabNames, pager);
		// Selecting the last page shows the first service at start. With 3 pages, item 2 is
		// selected.
		if(Utils.isRtl()) {
			pager.setCurrentItem(adapter.getCount() - 1);
		}
		// The page a deep link names: a payment service's name, or the offerwall.
		String productToOpen = args.getString("PRODUCT_TO_OPEN");
		if ("Offerwall".equals(productToOpen)) {
			switchToOfferwall();
		}
		for (int i = 0; i < services.size(); i++) {
			if (services.get(i).getName().equals(productToOpen)) {
				pager.setCurrentItem(adapter.offerwallPosition() == 0 ? i + 1 : i);
			}
		}
	}

	/**
	 * Shows the offerwall page ("wallet free" deep link); without one the page stays as it is.
	 */
	public void switchToOfferwall() {
		Adapter adapter = pager == null ? null : (Adapter) pager.getAdapter();
		if(adapter != null && adapter.offerwallPosition() >= 0) {
			pager.setCurrentItem(adapter.offerwallPosition());
		}
	}

	/**
	 * This holds the fragment's list itself, not a copy, so getCount follows later changes to it.
	 */
	static class Adapter extends FragmentPagerAdapter {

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

		public Adapter(BillingFragment billingFragment, FragmentManager fm, List<IPaymentService> services) {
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
}
